/*
 * Shows a list of money-transfer history records in a RecyclerView and gives each row four
 * actions: open the invoice as a PDF, open the printable invoice, share a text summary, and start
 * a refund. The displayed list is the same list object the caller passed in, while arraylist is a
 * copy taken at construction that filter() searches and refills the displayed list from. Each
 * row's buttons find their record through the holder's current adapter position. A refund goes
 * from onClick to resendOTP, which sends a request and, once the server replies with status "TXN",
 * opens the OTP screen and closes the current screen.
 */
package com.weldator.ipaydmr.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.activity.IPayOTPActivity;
import com.weldator.ipaydmr.ipayrequestmanager.IPayRefundResendOtpRequest;
import com.weldator.ipaydmr.model.IPayGetHistory;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Binds IPayGetHistory records to list_ipayhistory rows; every callback reads records from
 * IPAY_GetHistory_LIST, so the filtered contents decide both what is drawn and which record a
 * click acts on.
 */
public class IPayGetHistoryAdapter extends RecyclerView.Adapter<IPayGetHistoryAdapter.MyViewHolder> {

    public static final String TAG = IPayGetHistoryAdapter.class.getSimpleName();
    public Snackbar snackbar;
    /**
     * Used for inflating, starting activities and showing alerts; the refund success path casts it
     * to Activity, so it must be an Activity when refunds are used.
     */
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public Toolbar toolbar;
    public Intent intent;
    public SessionManager session;
    public RequestListener _requestListener;
    /**
     * Shared by all holders: resendOTP stores the progress dialog here and the reply listener
     * dismisses whatever dialog is stored at that moment.
     */
    public PopupDialog dialog;
    public String trans_no = "", bencode = "";
    /**
     * The caller's own list object, not a copy, so filter() clearing and refilling it also changes
     * the caller's list.
     */
    public List<IPayGetHistory> IPAY_GetHistory_LIST;
    /**
     * Snapshot of the records at construction; filter() always searches this copy, so records
     * added to the caller's list later are never found by a search.
     */
    public List<IPayGetHistory> arraylist;
    public CoordinatorLayout coordinatorLayout;
    public List<IPayGetHistory> loadlist;

    /**
     * Both copies are made here, so an empty search restores exactly the records present when the
     * adapter was created.
     */
    public IPayGetHistoryAdapter(final Context context, List<IPayGetHistory> IPAY_GetHistory_LIST) {
        this.CONTEXT = context;
        this.IPAY_GetHistory_LIST = IPAY_GetHistory_LIST;
        session = new SessionManager(CONTEXT);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<IPayGetHistory>();
        arraylist.addAll(IPAY_GetHistory_LIST);
        loadlist = new ArrayList<IPayGetHistory>();
        loadlist.addAll(IPAY_GetHistory_LIST);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without adding it there directly; the RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_ipayhistory, parent, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {
            if (IPAY_GetHistory_LIST.size() > 0) {

                // Each text is a fixed label plus the raw field, so a null field is shown as the
                // text "null" rather than throwing.
                holder.bank.setText("Bank. " +IPAY_GetHistory_LIST.get(position).getBank());
                holder.accountnumber.setText("A/C No. " +IPAY_GetHistory_LIST.get(position).getAcno());
                holder.ifsc.setText("IFSC Code. " +IPAY_GetHistory_LIST.get(position).getIfsc());
                holder.transfertype.setText("( " +IPAY_GetHistory_LIST.get(position).getType() + " )");
                holder.amt.setText(AppConfig.RUPEE_SIGN+IPAY_GetHistory_LIST.get(position).getAmount());
                holder.tranid.setText("Trans ID. " +IPAY_GetHistory_LIST.get(position).getTranid());
                holder.rrn.setText("Bank RRN. : " +IPAY_GetHistory_LIST.get(position).getOptxn());
                holder.custid.setText("Customer No. " +IPAY_GetHistory_LIST.get(position).getCust_id());

                // Errors from here on, such as a null status or an unparseable timestamp, jump to
                // the catch, which skips any later steps in this block, including the button tags.
                try {
                    // Matching is exact and case-sensitive; a status like "Success" falls through
                    // to the last branch and is drawn in black.
                    if (IPAY_GetHistory_LIST.get(position).getStatus().equals("SUCCESS")) {
                        holder.status.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                        holder.status.setText(IPAY_GetHistory_LIST.get(position).getStatus());
                    } else if (IPAY_GetHistory_LIST.get(position).getStatus().equals("PENDING")) {
                        holder.status.setTextColor(Color.parseColor(AppConfig.PENDING));
                        holder.status.setText(IPAY_GetHistory_LIST.get(position).getStatus());
                    } else if (IPAY_GetHistory_LIST.get(position).getStatus().equals("FAILED")) {
                        holder.status.setTextColor(Color.parseColor(AppConfig.FAILED));
                        holder.status.setText(IPAY_GetHistory_LIST.get(position).getStatus());
                    } else {
                        holder.status.setTextColor(Color.BLACK);
                        holder.status.setText(IPAY_GetHistory_LIST.get(position).getStatus());
                    }

                    // Only the exact string "true" shows the refund button; INVISIBLE still
                    // reserves its space, so row layouts stay aligned.
                    if (IPAY_GetHistory_LIST.get(position).getAllowrefund().equals("true")) {
                        holder.refund.setVisibility(View.VISIBLE);
                    } else {
                        holder.refund.setVisibility(View.INVISIBLE);
                    }

                    // The server's missing value arrives as the literal string "null", which is
                    // shown as is instead of being parsed.
                    if (!IPAY_GetHistory_LIST.get(position).getTimestamp().equals("null")) {
                        // Parses the server's ISO-like form without a zone or locale, using the
                        // device defaults; a mismatch throws ParseException and the catch shows
                        // the raw string.
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(IPAY_GetHistory_LIST.get(position).getTimestamp());
                        // hh gives a 12-hour clock and aa adds the AM/PM marker, so a 14:30 time
                        // is shown as 02:30 followed by PM.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
                        holder.timestamp.setText(formatter.format(date));
                    } else {
                        holder.timestamp.setText(IPAY_GetHistory_LIST.get(position).getTimestamp());
                    }

                    // The click handler reads getAdapterPosition() rather than these tags.
                    holder.refund.setTag(position);
                    holder.pdf.setTag(position);
                    holder.print.setTag(position);
                    holder.share.setTag(position);

                } catch (Exception e) {
                    // Fallback for any failure above: the row still shows the unformatted
                    // timestamp.
                    holder.timestamp.setText(IPAY_GetHistory_LIST.get(position).getTimestamp());
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    public int getItemCount() {
        // Reflects the filtered list, so the row count shrinks and grows with each search.
        return IPAY_GetHistory_LIST.size();
    }

    /**
     * An inner class so click handling can reach the adapter's list, context, session and shared
     * dialog field.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView bank;
        public TextView accountnumber;
        public TextView ifsc, amt, tranid;
        public TextView status, transfertype, timestamp;
        public TextView refund;
        public AppCompatImageView pdf, print, share;
        public TextView rrn,custid;

        public MyViewHolder(View view) {
            super(view);

            bank = (TextView) view.findViewById(R.id.bank);
            accountnumber = (TextView) view.findViewById(R.id.accountnumber);
            ifsc = (TextView) view.findViewById(R.id.ifsc);
            amt = (TextView) view.findViewById(R.id.amt);
            status = (TextView) view.findViewById(R.id.status);
            tranid = (TextView) view.findViewById(R.id.tranid);
            transfertype = (TextView) view.findViewById(R.id.transfertype);
            rrn = (TextView) view.findViewById(R.id.rrn);
            custid = (TextView) view.findViewById(R.id.custid);
            timestamp = (TextView) view.findViewById(R.id.timestamp);
            pdf = (AppCompatImageView) view.findViewById(R.id.pdf);
            print = (AppCompatImageView) view.findViewById(R.id.print);
            share = (AppCompatImageView) view.findViewById(R.id.share);
            // Listeners are registered once per holder; onClick tells the four buttons apart by
            // view id.
            view.findViewById(R.id.pdf).setOnClickListener(this);
            view.findViewById(R.id.print).setOnClickListener(this);
            view.findViewById(R.id.share).setOnClickListener(this);
            refund = (TextView) view.findViewById(R.id.refund);
            view.findViewById(R.id.refund).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {


            try {

                // getAdapterPosition() is -1 while a row is being removed; list.get(-1) then
                // throws and only the outer catch logs it.
                if (v.getId() == R.id.pdf) {


                    try {

                        Intent pdf = new Intent(Intent.ACTION_VIEW);
                        // The PDF link is the invoice URL, the transaction id and the PDF suffix;
                        // the print link below is the same without the suffix. If no app can open
                        // it, the exception is only logged.
                        pdf.setData(Uri.parse(AppConfig.PRINT_INVOICE_URL + IPAY_GetHistory_LIST.get(getAdapterPosition()).getTranid() + AppConfig.TYPE_PDF));
                        CONTEXT.startActivity(pdf);

                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }

                } else if (v.getId() == R.id.print) {
                    try {

                        Intent print = new Intent(Intent.ACTION_VIEW);
                        print.setData(Uri.parse(AppConfig.PRINT_INVOICE_URL + IPAY_GetHistory_LIST.get(getAdapterPosition()).getTranid()));
                        CONTEXT.startActivity(print);

                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                } else if (v.getId() == R.id.share) {
                    try {

                        // The summary is one line per field; the time goes through convertTime,
                        // which returns the raw string if it cannot be parsed.
                        final String body =
                                AppConfig.DMT_BANKNAME + IPAY_GetHistory_LIST.get(getAdapterPosition()).getBank() + "\n" +
                                        AppConfig.DMT_ACCOUNTNO + IPAY_GetHistory_LIST.get(getAdapterPosition()).getAcno() + "\n" +
                                        AppConfig.DMT_IFSCCODE + IPAY_GetHistory_LIST.get(getAdapterPosition()).getIfsc() + "\n" +
                                        AppConfig.DMT_STATUS + IPAY_GetHistory_LIST.get(getAdapterPosition()).getStatus() + "\n" +
                                        AppConfig.DMT_AMOUNT + AppConfig.RUPEE_SIGN + IPAY_GetHistory_LIST.get(getAdapterPosition()).getAmount() + "\n" +
                                        AppConfig.DMT_TRANSID + IPAY_GetHistory_LIST.get(getAdapterPosition()).getTranid() + "\n" +
                                        "Bank RRN " +  IPAY_GetHistory_LIST.get(getAdapterPosition()).getOptxn() + "\n"+
                                        "Customer No. " +  IPAY_GetHistory_LIST.get(getAdapterPosition()).getCust_id() + "\n"+
                                        AppConfig.DMT_TIME + convertTime(IPAY_GetHistory_LIST.get(getAdapterPosition()).getTimestamp()) + "\n";
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, body);
                        // The chooser lets the user pick any app that accepts plain text.
                        CONTEXT.startActivity(Intent.createChooser(shareIntent, "Share via"));

                    } catch (Exception e) {
                        // Only the share path tells the user about a failure; the PDF and print
                        // paths only log it.
                        Toast toast = Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something_try), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else if (v.getId() == R.id.refund) {
                    try {

                        // An empty transaction id stops the refund with an alert before any
                        // request is made; a null id throws and is logged by the catch.
                        if (IPAY_GetHistory_LIST.get(getAdapterPosition()).getDmttxnid().length() > 0) {
                            resendOTP();

                        } else {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), "Trans ID not valid");

                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }

        }

        /**
         * Checks connectivity, shows a blocking progress dialog, then posts the token, transaction
         * id and format to the refund-OTP endpoint that matches the session's DMR type.
         */
        public final void resendOTP() {

            try {
                if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                    // Kept in the adapter field so the asynchronous listener can close it when the
                    // reply arrives.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                    // Read once here and used for both the request parameters and the extras sent
                    // to the next screen.
                    final IPayGetHistory item = IPAY_GetHistory_LIST.get(getAdapterPosition());
                    final Map<String, String> params = new HashMap<String, String>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.TXNID, item.getDmttxnid());
                    params.put(AppConfig.FORMAT, AppConfig.JSON);

                    String url = "";

                    // Endpoint choice depends only on the stored DMR type; the IPay and DMR6 types
                    // each have their own OTP URL.
                    if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                        url = AppConfig.IPAY_SEND_REFUND_OTP_URL;
                    } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                        url = AppConfig.DMR6_SEND_REFUND_OTP_URL;
                    }


                    IPayRefundResendOtpRequest.getInstance(CONTEXT).serverRequest(new RequestListener() {
                        @Override
                        public void onStatus(String statusCode, String message) {

                            // Runs after the network reply. It uses the row captured when the
                            // request was sent, not the current adapter position.
                            if (dialog != null) {
                                dialog.dismissDialog();
                            }

                            // "TXN" is the only status that continues; the OTP screen gets the
                            // transaction ids and a refund marker, and this screen is finished so
                            // Back does not return to the history list.
                            if (statusCode.equals("TXN")) {

                                Intent intent = new Intent(CONTEXT, IPayOTPActivity.class);
                                intent.putExtra("beneficiary_id", item.getDmttxnid());
                                intent.putExtra("otpReference", item.getTranid());
                                intent.putExtra(AppConfig.IPAY_INTENT_NO, item.getUniquetxnid());
                                intent.putExtra("false", "REFUND");
                                ((Activity) CONTEXT).startActivity(intent);
                                ((Activity) CONTEXT).finish();
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                            } else {
                                // On any other status the status code becomes the alert title and
                                // the server message its text.
                                session.SHOW_ALERT(CONTEXT, Styles.ALERT, statusCode, message);
                            }
                        }
                    }, url, params);
                } else {

                    // Without a network no dialog is shown and no request is sent.
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));

                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }

    // Filters the list by status, bank, IFSC, account number, transaction id or amount
    public void filter(String charText) {
        try {
            // Lowercasing both the query and each field makes the search case-insensitive; for
            // example "succ" matches status "SUCCESS" and "500" matches amount "1500".
            charText = charText.toLowerCase(Locale.getDefault());
            // The displayed list is emptied first and rebuilt from the snapshot, so repeated
            // searches never compound.
            IPAY_GetHistory_LIST.clear();
            if (charText.length() == 0) {
                IPAY_GetHistory_LIST.addAll(arraylist);
            } else {
                // The else-if chain adds each record at most once, even when several of its fields
                // contain the query.
                for (IPayGetHistory wp : arraylist) {

                    if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        IPAY_GetHistory_LIST.add(wp);
                    } else if (wp.getBank().toLowerCase(Locale.getDefault()).contains(charText)) {
                        IPAY_GetHistory_LIST.add(wp);
                    } else if (wp.getIfsc().toLowerCase(Locale.getDefault()).contains(charText)) {
                        IPAY_GetHistory_LIST.add(wp);
                    } else if (wp.getAcno().toLowerCase(Locale.getDefault()).contains(charText)) {
                        IPAY_GetHistory_LIST.add(wp);
                    } else if (wp.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        IPAY_GetHistory_LIST.add(wp);
                    } else if (wp.getAmount().toLowerCase(Locale.getDefault()).contains(charText)) {
                        IPAY_GetHistory_LIST.add(wp);
                    }

                }
            }
            // A full refresh is needed because any number of rows may have been added or removed.
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " FILTER");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same parse and display patterns as onBindViewHolder; on any failure, including the literal
     * "null", it returns the input unchanged so the shared text still has a value.
     */
    private String convertTime(String Sdate) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = dateFormat.parse(Sdate);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
            return formatter.format(date);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return Sdate;
        }

    }
}
