/*
 * Shows money transfers in a RecyclerView, one card per transaction with account details, amount,
 * RRN, a status coloured by its value and a reformatted timestamp. The constructor keeps the
 * caller's list as TRANS_LIST, which binding and counting read, and copies it into arraylist, from
 * which filter rebuilds TRANS_LIST for every query.
 */
package com.weldator.clare.clareadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.clare.claremodel.TransaListBean;
import com.weldator.config.AppConfig;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ListTransAdapter extends RecyclerView.Adapter<ListTransAdapter.MyViewHolder> {
    public final static String TAG = ListTransAdapter.class.getSimpleName();
    /**
     * Same object the caller passed in, so filter clears and refills the caller's list as well.
     */
    public List<TransaListBean> TRANS_LIST;
    public final Context CONTEXT;
    public SessionManager session;


    /**
     * Snapshot taken at construction; filter always searches this copy, never the live list.
     */
    public List<TransaListBean> arraylist;
    public List<TransaListBean> loadlist;
    public LayoutInflater LAYOUT_INFLATER;
    public ListTransAdapter(Context context, List<TransaListBean> list) {
        CONTEXT =  context;
        TRANS_LIST = list;
        session = new SessionManager(context);

        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<>();
        arraylist.addAll(TRANS_LIST);

        loadlist = new ArrayList<>();
        loadlist.addAll(TRANS_LIST);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_clare_trans, parent, false);
        return new MyViewHolder(itemView);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        try{
            if (!TRANS_LIST.isEmpty()) {
                holder.acname.setText(TRANS_LIST.get(position).getAcname());
                holder.acno.setText(TRANS_LIST.get(position).getAcno());
                holder.ifsc.setText(TRANS_LIST.get(position).getIfsc());
                // Amount and cost are shown as the raw strings with AppConfig.RUPEE_SIGN
                // prepended.
                holder.amt.setText(AppConfig.RUPEE_SIGN + TRANS_LIST.get(position).getAmt());
                holder.yourcost.setText(AppConfig.RUPEE_SIGN + TRANS_LIST.get(position).getYourcost());
                // The cost text is filled but made INVISIBLE, which keeps its space in the layout
                // unlike GONE, and filter can still match on it.
                holder.yourcost.setVisibility(View.INVISIBLE);
                holder.rrn.setText("RRN " + TRANS_LIST.get(position).getRrn());
                /*
                 * colour the status text according to the transaction status
                 * */
                if (TRANS_LIST.get(position).getStatus().equals("SUCCESS")) {
                    holder.status.setText(TRANS_LIST.get(position).getStatus());
                    holder.status.setTextColor(Color.parseColor("#009900"));
                } else if (TRANS_LIST.get(position).getStatus().equals("PENDING")) {
                    holder.status.setText(TRANS_LIST.get(position).getStatus());
                    holder.status.setTextColor(Color.parseColor("#226DFF"));
                } else if (TRANS_LIST.get(position).getStatus().equals("FAILED")) {
                    holder.status.setText(TRANS_LIST.get(position).getStatus());
                    holder.status.setTextColor(Color.parseColor("#FF1616"));
                } else if (TRANS_LIST.get(position).getStatus().equals("REFUND")) {
                    holder.status.setText(TRANS_LIST.get(position).getStatus());
                    holder.status.setTextColor(Color.parseColor("#5f50e1"));
                } else {
                    holder.status.setText(TRANS_LIST.get(position).getStatus());
                    // Any status other than the four exact, case-sensitive strings above, such as
                    // success in lower case, is shown in black; every branch shows the raw status
                    // text.
                    holder.status.setTextColor(Color.BLACK);
                }
                try {
                    // The timestamp may arrive as the literal text null, which is shown unchanged
                    // instead of being parsed.
                    if(!TRANS_LIST.get(position).getTimestamp().equals("null")) {
                        String sub = TRANS_LIST.get(position).getTimestamp();
                        DateFormat outputformat;
                        // Input is a date and time joined by T with no zone; both formats use the
                        // default time zone, so the clock time is not shifted, only the T turns
                        // into a space.
                        @SuppressLint("SimpleDateFormat") DateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                        Date date;
                        String str;

                        // DateFormat.parse reads from the start and ignores trailing text, so
                        // fractional seconds or a zone suffix after the seconds are dropped; text
                        // that does not fit the pattern throws ParseException.
                        date = inputformat.parse(sub);
                        // HH is the 24-hour clock, so T13:05:07 is
                        // shown as 13:05:07.
                        outputformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        str = outputformat.format(date);
                        holder.timestamp.setText(str);
                    }else{
                        holder.timestamp.setText(TRANS_LIST.get(position).getTimestamp());
                    }
                }
                catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    // A parse failure falls back to the raw timestamp, and the outer catch is not
                    // reached.
                    holder.timestamp.setText(TRANS_LIST.get(position).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts TRANS_LIST, so the visible rows follow the current filter.
        return TRANS_LIST.size();
    }

    /**
     * Binds one transaction card's text views; the view with id time is stored as timestamp.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView time, acname, acno, ifsc, amt, status, timestamp,
                yourcost, rrn;
       public AppCompatImageView share, print, pdf;

        public MyViewHolder(View view) {
            super(view);

            acname = view.findViewById(R.id.acname);
            acno = view.findViewById(R.id.acno);
            ifsc = view.findViewById(R.id.ifsc);
            amt =  view.findViewById(R.id.amt);
            yourcost = view.findViewById(R.id.yourcost);
            status = view.findViewById(R.id.status);
            rrn = view.findViewById(R.id.rrn);
            timestamp = view.findViewById(R.id.time);

        }

        @Override
        public void onClick(View view) {
        }
    }

    // Filters by status, account name, IFSC, account number, cost or RRN

    public void filter(String query) {
        try {
            // Matching ignores case by lower-casing both query and fields with the default locale,
            // so the query fail matches the status FAILED.
            String charText = query.toLowerCase(Locale.getDefault());
            // Cleared before refilling, so a null value from any checked getter throws midway and
            // leaves only the matches found so far.
            TRANS_LIST.clear();
            // An empty query restores every transaction from the snapshot.
            if (charText.isEmpty()) {
                TRANS_LIST.addAll(arraylist);
            } else {
                for (TransaListBean wet : arraylist) {
                    // The else-if chain adds each transaction at most once; amount and timestamp
                    // are not searched, but the hidden cost field is.
                    if (wet.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TRANS_LIST.add(wet);
                    }
                    else if (wet.getAcname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TRANS_LIST.add(wet);
                    }
                    else if (wet.getIfsc().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TRANS_LIST.add(wet);
                    }
                    else if (wet.getAcno().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TRANS_LIST.add(wet);
                    }
                    else if (wet.getYourcost().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TRANS_LIST.add(wet);
                    }
                    else if (wet.getRrn().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TRANS_LIST.add(wet);
                    }
                }
            }
            // Redraws all rows, since the filtered list can differ anywhere.
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " FILTER");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
