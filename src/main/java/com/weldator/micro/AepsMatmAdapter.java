/*
 * Shows report rows in a RecyclerView and narrows them by search text. The constructor keeps the
 * caller's list for display and takes a private copy of every row. filter rebuilds the displayed
 * list from that copy, so repeated filtering never loses rows. onBindViewHolder copies ten bean
 * values into the row's views.
 */
package com.weldator.micro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weldator.databinding.ListAepsMatmReportBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The rows of AepsMatmReportActivity, one list_aeps_matm_report card a transaction. filter keeps
 * the rows whose RRN, mobile, Aadhaar number, bank or status contains the text; empty text brings
 * every row back. The list is the caller's and is filtered in place.
 */
public class AepsMatmAdapter extends RecyclerView.Adapter<AepsMatmAdapter.Holder> {
    public final Context CONTEXT;
    public final List<AepsMatmReportBean> REPORT_LIST;
    /**
     * This snapshot is taken once, at construction. Rows added to the caller's list later are not
     * in it, so the next call to filter drops them.
     */
    public final List<AepsMatmReportBean> arraylist;
    public final String date1, date2, type_report;

    public AepsMatmAdapter(Context context, List<AepsMatmReportBean> list, String date1, String date2, String type_report) {
        this.CONTEXT = context;
        this.REPORT_LIST = list;
        this.arraylist = new ArrayList<>(list);
        this.date1 = date1;
        this.date2 = date2;
        this.type_report = type_report;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ListAepsMatmReportBinding binding;

        public Holder(ListAepsMatmReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ListAepsMatmReportBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // position indexes the displayed list, which filter may have shortened.
        AepsMatmReportBean bean = REPORT_LIST.get(position);
        ListAepsMatmReportBinding b = holder.binding;
        b.type.setText(bean.getType());
        b.status.setText(bean.getStatus());
        b.amount.setText(bean.getAmount());
        b.settledamt.setText(bean.getSettledamount());
        b.bank.setText(bean.getBankname());
        b.aadhaarNo.setText(bean.getAadhaarno());
        b.mob.setText(bean.getMobile());
        b.rrn.setText(bean.getRrn());
        b.desc.setText(bean.getDescription());
        b.time.setText(bean.getTimestamp());
    }

    @Override
    public int getItemCount() {
        return REPORT_LIST.size();
    }

    public void filter(String text) {
        // Both the search text and each row are lowercased with the default locale, so matching
        // ignores case. text must not be null.
        text = text.toLowerCase(Locale.getDefault());
        REPORT_LIST.clear();
        for (AepsMatmReportBean bean : arraylist) {
            // Joining the five values with spaces lets one search hit any of them; for example
            // "sbi" matches a row whose bank is "SBI". A match can also span the space between two
            // neighbouring values.
            String row = (bean.getRrn() + " " + bean.getMobile() + " " + bean.getAadhaarno() + " " + bean.getBankname() + " " + bean.getStatus()).toLowerCase(Locale.getDefault());
            if (text.isEmpty() || row.contains(text)) REPORT_LIST.add(bean);
        }
        // The list size can change in any way, so every row is redrawn.
        notifyDataSetChanged();
    }
}
