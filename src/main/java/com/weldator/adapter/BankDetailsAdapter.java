/*
 * Lists bank accounts in a RecyclerView, one row per BankBean, showing bank, branch, IFSC, account
 * name, account number and a wallet label. The wallet label joins a resource string with a wallet
 * display name read from the SessionManager. Each row has two copy icons that put that row's
 * account number or IFSC code on the clipboard. BANK_LIST is the caller's list, read live for
 * binding, counting and copying; arraylist is a copy made once at construction.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.model.BankBean;

import java.util.ArrayList;
import java.util.List;

public class BankDetailsAdapter extends RecyclerView.Adapter<BankDetailsAdapter.MyViewHolder> {

    public static final String TAG = "BankDetailsAdapter";
    public final LayoutInflater LAYOUT_INFLATER;
    public final List<BankBean> arraylist;
    /**
     * Source of the main and DMR wallet display names used in each row's wallet label.
     */
    public SessionManager session;
    public Context CONTEXT;
    public List<BankBean> BANK_LIST;

    public BankDetailsAdapter(Context context, List<BankBean> list) {
        CONTEXT = context;
        BANK_LIST = list;
        session = new SessionManager(CONTEXT);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<>();
        arraylist.addAll(BANK_LIST);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Rows are inflated from the parent's context, not through LAYOUT_INFLATER.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_bank, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        try {
            // Guards the binding; on an empty list getItemCount is zero, so no row is bound
            // anyway.
            if (!BANK_LIST.isEmpty()) {

                holder.bank_name.setText(BANK_LIST.get(position).getBankname());
                holder.branch_name.setText(BANK_LIST.get(position).getBranchname());
                holder.ifsc.setText(BANK_LIST.get(position).getIfsc());
                holder.ac_name.setText(BANK_LIST.get(position).getAccountname());
                holder.ac_no.setText(BANK_LIST.get(position).getAccountnumber());

                // A wallettype of exactly "main" picks the main wallet name, and any other value
                // picks the DMR name. For example, a main wallet named "Prime" gives the
                // wallet_type text followed by "Prime Wallet.". A null wallettype throws here, and
                // the row keeps the label it had before.
                if (BANK_LIST.get(position).getWallettype().equals("main")) {
                    holder.wallettype.setText(CONTEXT.getResources().getString(R.string.wallet_type) + session.getMainwalletname() + " Wallet.");
                } else {
                    holder.wallettype.setText(CONTEXT.getResources().getString(R.string.wallet_type) + session.getDmrwalletname() + " Wallet.");
                }
            }
        } catch (Exception e) {
            // A binding error is reported to Crashlytics and logcat, and the row stays partly
            // filled instead of crashing the list.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return BANK_LIST.size();
    }

    /**
     * The holder is an inner class so that its click handler can reach the adapter's BANK_LIST and
     * CONTEXT.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView bank_name, branch_name, ifsc, wallettype, ac_name, ac_no;
        public AppCompatImageView bank_svg, copy_ifsc, copy_no;

        public MyViewHolder(View view) {
            super(view);
            bank_name = view.findViewById(R.id.bank_name);
            branch_name = view.findViewById(R.id.branch_name);
            ifsc = view.findViewById(R.id.ifsc);
            wallettype = view.findViewById(R.id.wallettype);
            bank_svg = view.findViewById(R.id.bank_svg);
            copy_ifsc = view.findViewById(R.id.copy_ifsc);
            copy_no = view.findViewById(R.id.copy_no);
            ac_name = view.findViewById(R.id.ac_name);
            ac_no = view.findViewById(R.id.ac_number);

            // Only the two copy icons get a listener; this one holder handles both and tells them
            // apart by view id in onClick.
            view.findViewById(R.id.copy_ifsc).setOnClickListener(this);
            view.findViewById(R.id.copy_no).setOnClickListener(this);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.copy_no) {
                    ClipboardManager clipboard = (ClipboardManager) CONTEXT.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The position is read when the click happens, so the copied value belongs to
                    // the row as it is now bound. If the holder has no position (-1), get throws
                    // and the catch below logs it without copying anything.
                    ClipData clip = ClipData.newPlainText("text", BANK_LIST.get(getAdapterPosition()).getAccountnumber());
                    clipboard.setPrimaryClip(clip);
                    // Both copy actions show the same confirmation, whichever value was copied.
                    Toast.makeText(CONTEXT, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                } else if (v.getId() == R.id.copy_ifsc) {
                    ClipboardManager clipboard = (ClipboardManager) CONTEXT.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", BANK_LIST.get(getAdapterPosition()).getIfsc());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(CONTEXT, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }
}
