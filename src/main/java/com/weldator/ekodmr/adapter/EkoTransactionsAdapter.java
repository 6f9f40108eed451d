/*
 * Shows a list of transfer records as cards and lets the list be narrowed by a search string. The
 * constructor keeps the caller's list as the live list, which binding, counting and clicks all
 * read. It also keeps a private snapshot copy, and filter rebuilds the live list from that copy,
 * so filtering empties and refills the caller's list object itself. onBindViewHolder fills each
 * card with a coloured status and a reformatted timestamp. MyViewHolder turns a tap on the refund
 * view into a start of ResendRf for that row's transaction id.
 */
package com.weldator.ekodmr.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.eko.ResendRf;
import com.weldator.ekodmr.ekomodel.GetTransactionsBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EkoTransactionsAdapter extends RecyclerView.Adapter<EkoTransactionsAdapter.MyViewHolder> {
    public static final String TAG = "EkoTransactionsAdapter";

    public PopupDialog dialog;
    public Intent intent;
    public final Context CONTEXT;
    /**
     * Positions used by onBindViewHolder, getItemCount and onClick all index this list, so they
     * stay consistent with each other after a filter.
     */
    public List<GetTransactionsBean> EKO_GETHISTORY_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Filled once in the constructor, so rows added to the caller's list later are not in it and
     * will not come back through filter.
     */
    public List<GetTransactionsBean> arraylist;
    public List<GetTransactionsBean> loadlist;
    public SessionManager session;



    public EkoTransactionsAdapter(Context context, List<GetTransactionsBean> transactionsList) {

        CONTEXT=context;
        this.EKO_GETHISTORY_LIST = transactionsList;
        session=new SessionManager(context);
        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<GetTransactionsBean>();
        // Copying here means the clear in filter does not lose the original rows.
        arraylist.addAll(EKO_GETHISTORY_LIST);
        loadlist = new ArrayList<GetTransactionsBean>();
        loadlist.addAll(EKO_GETHISTORY_LIST);
    }



    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_ekotransactions, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
      try {
        // Returns before any get(position), which would throw on an empty list.
        if(EKO_GETHISTORY_LIST.isEmpty())
            return;

        // Status match is exact and case-sensitive. Any value other than SUCCESS or FAILED gets
        // the same green as SUCCESS. A null status falls through to that last branch.
        if ("SUCCESS".equals(EKO_GETHISTORY_LIST.get(position).getStatus())) {
            holder.status.setText("Status : " + EKO_GETHISTORY_LIST.get(position).getStatus());
            holder.status.setTextColor(Color.parseColor("#ff007700"));
        } else if ("FAILED".equals(EKO_GETHISTORY_LIST.get(position).getStatus())) {
            holder.status.setText("Status : " + EKO_GETHISTORY_LIST.get(position).getStatus());
            holder.status.setTextColor(Color.parseColor("#ffff0000"));
        } else {
            holder.status.setText("Status : " + EKO_GETHISTORY_LIST.get(position).getStatus());
            holder.status.setTextColor(Color.parseColor("#ff007700"));
        }

        holder.optxn.setText("OP Txn. : " + EKO_GETHISTORY_LIST.get(position).getOptxn());
        holder.bank.setText("Bank : " + EKO_GETHISTORY_LIST.get(position).getBank());
        holder.ifsc.setText("IFSC : " + EKO_GETHISTORY_LIST.get(position).getIfsc());
        holder.acno.setText("Account No. : " + EKO_GETHISTORY_LIST.get(position).getAcno());
        holder.amount.setText("Amount : " + AppConfig.RUPEE_SIGN + EKO_GETHISTORY_LIST.get(position).getAmount());
        // The tag records the bind position, but onClick reads the row from
        // getAbsoluteAdapterPosition instead.
        holder.refund.setTag(position);
        try {
            // The literal text "null" is shown as is after the prefix. A real null from
            // getTimestamp throws here and lands in the catch below.
            if (!EKO_GETHISTORY_LIST.get(position).getTimestamp().equals("null")) {
                // parse(String) reads from the start and may ignore text after the seconds, so a
                // trailing fraction or zone suffix does not fail the parse.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(EKO_GETHISTORY_LIST.get(position).getTimestamp());
                // hh is a 12-hour clock with an AM/PM marker, so 14:05:09 is shown as 02:05:09 PM.
                // Parsing and formatting use the default locale and time zone.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa");
                holder.timestamp.setText("Time : " + dateFormat.format(date));
            } else{
                holder.timestamp.setText("Time : " + EKO_GETHISTORY_LIST.get(position).getTimestamp());

            }
        }catch (Exception e){
            // On a parse failure the raw timestamp is shown without the "Time : " prefix, and the
            // error is logged and reported. The other labels were already set above.
            holder.timestamp.setText(EKO_GETHISTORY_LIST.get(position).getTimestamp());
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
      }catch (Exception e){
          // Binding errors are reported and swallowed, so one bad row does not crash the list.
          // Labels set before the failure keep their new values.
          Log.e("Exception", " == " + e);
          FirebaseCrashlytics.getInstance().log(TAG);
          FirebaseCrashlytics.getInstance().recordException(e);
      }
    }


    /**
     * Non-static, so the click handler can read the adapter's list, CONTEXT and session directly.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView timestamp, amount, acno, bank, status, ifsc,optxn, refund;

        public MyViewHolder(final View itemView) {
            super(itemView);

            status = itemView.findViewById(R.id.status);
            optxn = itemView.findViewById(R.id.optxn);
            bank = itemView.findViewById(R.id.bank);
            acno = itemView.findViewById(R.id.acno);
            ifsc = itemView.findViewById(R.id.ifsc);
            amount = itemView.findViewById(R.id.amount);
            timestamp = itemView.findViewById(R.id.timestamp);
            refund = itemView.findViewById(R.id.refund);
            itemView.findViewById(R.id.refund).setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
           try {
               int id=v.getId();

               if(id==R.id.refund) {

                   try {
                       // getAbsoluteAdapterPosition indexes the current live list, so after a
                       // filter it picks the filtered row. A detached holder gives -1 and get
                       // throws, and a null transaction id also throws. Both end in the catch
                       // below with no alert shown.
                       if (!EKO_GETHISTORY_LIST.get(getAbsoluteAdapterPosition()).getT_id().isEmpty()) {
                           // CONTEXT must be an Activity for the casts below; otherwise the cast
                           // throws and is only reported.
                           Intent intent = new Intent(CONTEXT, ResendRf.class);
                           intent.putExtra(AppConfig.INTENT_T_ID, EKO_GETHISTORY_LIST.get(getAbsoluteAdapterPosition()).getT_id());
                           intent.putExtra(AppConfig.INTENT_TXN, EKO_GETHISTORY_LIST.get(getAbsoluteAdapterPosition()).getOptxn());
                           ((Activity) CONTEXT).startActivity(intent);
                           ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right,R.anim.abc_anim);
                       } else{
                           // An empty transaction id only raises an alert and opens nothing.
                           session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), "Trans ID not valid");

                       }

                   } catch (Exception e) {
                       Log.e("Exception", " == " + e);
                       FirebaseCrashlytics.getInstance().log(TAG);
                       FirebaseCrashlytics.getInstance().recordException(e);
                   }
               }
           }catch (Exception e) {
               FirebaseCrashlytics.getInstance().log(TAG);
               FirebaseCrashlytics.getInstance().recordException(e);
               Log.e("Exception", " == " + e);
           }

        }
    }

    @Override
    public int getItemCount() {
        return EKO_GETHISTORY_LIST.size();
    }

    /**
     * Matching is a case-insensitive substring test over status, bank, IFSC, account number,
     * amount and OP txn; timestamp and transaction id are not searched. For example, the query
     * "Fail" becomes "fail" and keeps every row whose status is FAILED. An empty query restores
     * every snapshot row.
     */
    public void filter(String charText) {
      try {
          charText = charText.toLowerCase(Locale.getDefault());
          // A null query throws before this clear, so the list stays unchanged. A null field in
          // a row does not match.
          EKO_GETHISTORY_LIST.clear();
          if (charText.isEmpty()) {
              EKO_GETHISTORY_LIST.addAll(arraylist);
          } else {
              for (GetTransactionsBean wp : arraylist) {
                  // The else-if chain stops at the first matching field, so a row is added once
                  // even when several fields match.
                  if (fieldMatches(wp.getStatus(), charText)) {
                      EKO_GETHISTORY_LIST.add(wp);

                  } else if (fieldMatches(wp.getBank(), charText)) {
                      EKO_GETHISTORY_LIST.add(wp);

                  }
                  else if (fieldMatches(wp.getIfsc(), charText)) {
                      EKO_GETHISTORY_LIST.add(wp);

                  }
                  else if (fieldMatches(wp.getAcno(), charText)) {
                      EKO_GETHISTORY_LIST.add(wp);

                  }
                  else if (fieldMatches(wp.getAmount(), charText)) {
                      EKO_GETHISTORY_LIST.add(wp);

                  }
                  else if (fieldMatches(wp.getOptxn(), charText)) {
                      EKO_GETHISTORY_LIST.add(wp);
                  }
              }
          }
          // Redraws every row, since the whole content of the list may have changed.
          notifyDataSetChanged();
      }catch (Exception e) {
          Log.e("Exception", " == " + e);
          FirebaseCrashlytics.getInstance().log(TAG+ " FILTER");
          FirebaseCrashlytics.getInstance().recordException(e);
      }
    }

    /**
     * A null field never matches. The query is expected to be lowercased already by filter.
     */
    private static boolean fieldMatches(String field, String query) {
        return field != null && field.toLowerCase(Locale.getDefault()).contains(query);
    }

    /**
     * Rewrites a server time such as 14:05:09 into day-month-year order with a 12-hour clock and
     * no seconds, giving 02:05 PM. If parsing fails, including on null input, the error is
     * reported and the input is returned unchanged.
     */
    private String convertTime(String time) {
      try {
          Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(time);
          DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
          return dateFormat.format(date);
      }catch (Exception e) {
          Log.e("Exception", " == " + e);
          FirebaseCrashlytics.getInstance().log(TAG);
          FirebaseCrashlytics.getInstance().recordException(e);
      }
        return time;
    }
}
