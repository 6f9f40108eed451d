/*
 * Shows withdrawal reports in a RecyclerView, one row per report, with wording and colours chosen
 * by the report's status and payout type. The constructor keeps the caller's list as the displayed
 * list and copies it into a snapshot. filter rebuilds the displayed list from that snapshot and
 * redraws it, and onBindViewHolder reads the displayed list by row position. Each row's pdf and
 * print icons open an invoice address, built from that row's transaction id, through an
 * ACTION_VIEW intent. Exceptions thrown while binding, filtering or handling clicks are caught and
 * not rethrown.
 */
package com.weldator.payment;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WithdrawReportsAdapter extends RecyclerView.Adapter<WithdrawReportsAdapter.MyViewHolder> {
    public static final String TAG = "WithdrawReportsAdapter";
    public final Context CONTEXT;
    /**
     * This is the caller's list object itself, not a copy, and rows are drawn from it. filter
     * clears and refills it in place, so the caller's list changes too.
     */
    public List<WithdrawReports> WITH_REPORTS;
    public Intent intent;
    public SessionManager session;
    public RequestListener _requestListener;
    /**
     * The adapter owns a single dialog, created not cancelable in the constructor, so every
     * holder's showDialog and hideDialog act on the same dialog.
     */
    public ProgressDialog pDialog;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Snapshot of every report present at construction, and the only source filter rebuilds from.
     * Reports added to the caller's list later are missing here, so the next filter call drops
     * them from the display.
     */
    public List<WithdrawReports> arraylist;
    public List<WithdrawReports> loadlist;

    public WithdrawReportsAdapter(Context context, List<WithdrawReports> transactionList) {
        this.CONTEXT = context;
        this.WITH_REPORTS = transactionList;
        this.session = new SessionManager(context);
        this.pDialog = new ProgressDialog(context);
        this.pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<>();
        // The copy must be taken before any filter call, because filter empties WITH_REPORTS
        // before refilling it from this list.
        this.arraylist.addAll(WITH_REPORTS);
        this.loadlist = new ArrayList<>();
        this.loadlist.addAll(WITH_REPORTS);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, so the parent's layout params
        // apply and RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_withdrawreport, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try {
            // With an empty list nothing is bound. A null list would throw at size() before the
            // null check runs, and the outer catch would log it.
            if (WITH_REPORTS.size() > 0 && WITH_REPORTS != null) {
                try {
                    // Status is matched exactly and with case. Any value other than SUCCESS,
                    // PENDING or FAILED shows the amount and status text in black, and the name,
                    // with summary and remark cleared.
                    if (WITH_REPORTS.get(position).getStatus().equals("SUCCESS")) {
                        holder.loading.setVisibility(View.GONE);
                        holder.amt.setText(WITH_REPORTS.get(position).getAmount());
                        holder.status.setTextColor(Color.parseColor("#007a00"));
                        holder.status.setText(WITH_REPORTS.get(position).getStatus());
                        holder.name.setText(WITH_REPORTS.get(position).getBene_name());
                        // Types other than IMPS and UPI set no summary, so a recycled row keeps
                        // the summary text it showed for an earlier report.
                        if (WITH_REPORTS.get(position).getType().equals("IMPS")) {
                            if (WITH_REPORTS.get(position).getAcno().length() > 0) {
                                // Masks the account to its last four characters. For example, acno
                                // "123456789012" shows as "XXXXXXXXXXX9012". An acno of one to
                                // three characters gives a negative substring index, which throws;
                                // the inner catch then sets only the timestamp.
                                holder.summary.setText("₹" + WITH_REPORTS.get(position).getAmount() + " has been credited to your account (" + WITH_REPORTS.get(position).getBank() + ", XXXXXXXXXXX" + WITH_REPORTS.get(position).getAcno().substring(WITH_REPORTS.get(position).getAcno().length() - 4) + ").");
                            } else {
                                holder.summary.setText("₹" + WITH_REPORTS.get(position).getAmount() + " has been credited to your account.");
                            }
                        } else if (WITH_REPORTS.get(position).getType().equals("UPI")) {
                            if (WITH_REPORTS.get(position).getAcno().length() > 0) {
                                // UPI IDs are shown in full, without masking, inside parentheses
                                // with inner spaces.
                                holder.summary.setText("₹" + WITH_REPORTS.get(position).getAmount() + " has been credited to your UPI ID ( " + WITH_REPORTS.get(position).getAcno() + " ).");
                            } else {
                                holder.summary.setText("₹" + WITH_REPORTS.get(position).getAmount() + " has been credited to your UPI ID.");
                            }
                        }
                        holder.remark.setText(CONTEXT.getString(R.string.namaste) + " Thank you for using our services!" + CONTEXT.getString(R.string.handshake) + "\nTXN. " + WITH_REPORTS.get(position).getTranid());
                        holder.remark.setTextColor(Color.parseColor("#007a00"));
                    } else if (WITH_REPORTS.get(position).getStatus().equals("PENDING")) {
                        // Every branch sets the spinner's visibility, so a recycled row that last
                        // showed PENDING does not keep a spinning indicator. Only PENDING shows
                        // it.
                        holder.loading.setVisibility(View.VISIBLE);
                        holder.amt.setText(WITH_REPORTS.get(position).getAmount());
                        // The colour strings come from AppConfig and go through Color.parseColor.
                        // A string it cannot parse throws IllegalArgumentException, which the
                        // inner catch handles.
                        holder.status.setTextColor(Color.parseColor(AppConfig.PENDING));
                        holder.status.setText(WITH_REPORTS.get(position).getStatus());
                        holder.name.setText(WITH_REPORTS.get(position).getBene_name());
                        if (WITH_REPORTS.get(position).getType().equals("IMPS")) {
                            if (WITH_REPORTS.get(position).getAcno().length() > 0) {
                                holder.summary.setText("Your withdrawal request of ₹" + WITH_REPORTS.get(position).getAmount() + " to your account (" + WITH_REPORTS.get(position).getBank() + ", XXXXXXXXXXX" + WITH_REPORTS.get(position).getAcno().substring(WITH_REPORTS.get(position).getAcno().length() - 4) + ") is being processed.");
                            } else {
                                holder.summary.setText("Your withdrawal request of ₹" + WITH_REPORTS.get(position).getAmount() + " to your account is being processed.");
                            }
                        } else if (WITH_REPORTS.get(position).getType().equals("UPI")) {
                            if (WITH_REPORTS.get(position).getAcno().length() > 0) {
                                holder.summary.setText("Your withdrawal request of ₹" + WITH_REPORTS.get(position).getAmount() + " to your UPI ID ( " + WITH_REPORTS.get(position).getAcno() + " ) is being processed.");
                            } else {
                                holder.summary.setText("Your withdrawal request of ₹" + WITH_REPORTS.get(position).getAmount() + " to your UPI ID is being processed.");
                            }
                        }
                        holder.remark.setText("The transaction will be processed within 48 working hours." + CONTEXT.getString(R.string.namaste) + " Thank you for your patience." + CONTEXT.getString(R.string.handshake));
                        // Resetting the remark to black is needed because a recycled row may still
                        // carry the green set by the SUCCESS branch.
                        holder.remark.setTextColor(Color.parseColor("#000000"));
                    } else if (WITH_REPORTS.get(position).getStatus().equals("FAILED")) {
                        holder.loading.setVisibility(View.GONE);
                        holder.amt.setText(WITH_REPORTS.get(position).getAmount());
                        holder.status.setTextColor(Color.parseColor(AppConfig.FAILED));
                        holder.status.setText(WITH_REPORTS.get(position).getStatus());
                        holder.name.setText(WITH_REPORTS.get(position).getBene_name());
                        if (WITH_REPORTS.get(position).getType().equals("IMPS")) {
                            if (WITH_REPORTS.get(position).getAcno().length() > 0) {
                                holder.summary.setText("Unfortunately your withdrawal request of ₹" + WITH_REPORTS.get(position).getAmount() + " to (" + WITH_REPORTS.get(position).getBank() + ", XXXXXXXXXXX" + WITH_REPORTS.get(position).getAcno().substring(WITH_REPORTS.get(position).getAcno().length() - 4) + "). could not be processed due to technical error.");
                            } else {
                                holder.summary.setText("Unfortunately your withdrawal request of ₹" + WITH_REPORTS.get(position).getAmount() + " to account could not be processed due to technical error.");
                            }
                        } else if (WITH_REPORTS.get(position).getType().equals("UPI")) {
                            if (WITH_REPORTS.get(position).getAcno().length() > 0) {
                                holder.summary.setText("Unfortunately your withdrawal request of ₹" + WITH_REPORTS.get(position).getAmount() + " to (" + WITH_REPORTS.get(position).getAcno() + "). could not be processed due to technical error.");
                            } else {
                                holder.summary.setText("Unfortunately your withdrawal request of ₹" + WITH_REPORTS.get(position).getAmount() + " to account could not be processed due to technical error.");
                            }
                        }
                        holder.remark.setText("Please try again or contact our support team for assistance." + CONTEXT.getString(R.string.namaste) + " Thank you for your patience." + CONTEXT.getString(R.string.handshake));
                        holder.remark.setTextColor(Color.parseColor("#000000"));
                    } else {
                        holder.loading.setVisibility(View.GONE);
                        holder.amt.setText(WITH_REPORTS.get(position).getAmount());
                        holder.status.setTextColor(Color.parseColor("#000000"));
                        holder.status.setText(WITH_REPORTS.get(position).getStatus());
                        holder.name.setText(WITH_REPORTS.get(position).getBene_name());
                        // Clearing these prevents a recycled row from showing another report's
                        // summary or remark.
                        holder.summary.setText("");
                        holder.remark.setText("");
                    }
                    // A timestamp equal to AppConfig.NULL is shown as stored. Any other value is
                    // parsed and reformatted for display.
                    if (!WITH_REPORTS.get(position).getTimestamp().equals(AppConfig.NULL)) {
                        Date date = DateTimeHelper.parseDateFormat(WITH_REPORTS.get(position).getTimestamp());
                        holder.timestamp.setText(DateTimeHelper.toPostDateTime(date));
                    } else {
                        holder.timestamp.setText(WITH_REPORTS.get(position).getTimestamp());
                    }

                    holder.pdf.setTag(position);
                    holder.print.setTag(position);
                } catch (Exception e) {
                    // Fallback when anything above throws: the raw timestamp is shown. Fields set
                    // before the exception keep their new values, and fields not yet reached keep
                    // whatever the recycled row showed before.
                    holder.timestamp.setText(WITH_REPORTS.get(position).getTimestamp());
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count drops after a filter narrows it and rises again
        // when an empty query restores it.
        return WITH_REPORTS.size();
    }

    /**
     * Non-static inner class, so each holder reaches the adapter's list, context and dialog
     * directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView amt, timestamp, summary, status, name, remark;
        public AppCompatImageView pdf, print;
        public ProgressBar loading;

        public MyViewHolder(View view) {
            super(view);
            loading = view.findViewById(R.id.loading);
            amt = view.findViewById(R.id.amt);
            status = view.findViewById(R.id.status);
            summary = view.findViewById(R.id.summary);
            name = view.findViewById(R.id.name);
            remark = view.findViewById(R.id.remark);
            timestamp = view.findViewById(R.id.timestamp);
            pdf = view.findViewById(R.id.pdf);
            print = view.findViewById(R.id.print);
            // One listener, the holder itself, serves both icons; onClick tells them apart by view
            // id.
            view.findViewById(R.id.pdf).setOnClickListener(this);
            view.findViewById(R.id.print).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.pdf) {
                    try {
                        Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                        // The PDF address is PRINT_INVOICE_URL, then the transaction id, then
                        // TYPE_PDF; the print branch omits the suffix. getAdapterPosition returns
                        // -1 when the holder has no bound position, and get(-1) then throws. That
                        // exception, like a failure to find a viewer, is caught by the inner catch
                        // and only printed, not sent to Crashlytics.
                        urlIntent.setData(Uri.parse(AppConfig.PRINT_INVOICE_URL + WITH_REPORTS.get(getAdapterPosition()).getTranid() + AppConfig.TYPE_PDF));
                        CONTEXT.startActivity(urlIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else if (view.getId() == R.id.print) {
                    try {
                        Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                        urlIntent.setData(Uri.parse(AppConfig.PRINT_INVOICE_URL + WITH_REPORTS.get(getAdapterPosition()).getTranid()));
                        CONTEXT.startActivity(urlIntent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(ex);
                ex.printStackTrace();
            }
        }

        /**
         * The isShowing checks make repeated show or hide calls no-ops, so callers need not track
         * the dialog's state.
         */
        public final void showDialog() {
            if (!pDialog.isShowing())
                pDialog.show();
        }

        public final void hideDialog() {
            if (pDialog.isShowing())
                pDialog.dismiss();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String charText) {
        try {
            // The query and every searched field are lowercased with the same default locale, so
            // matching ignores case. A null query throws here, before the list is cleared, so the
            // display stays unchanged.
            charText = charText.toLowerCase(Locale.getDefault());
            // Clearing comes before the rebuild. If a field getter throws partway through the
            // loop, the catch skips notifyDataSetChanged, leaving the list partly rebuilt while
            // the view still shows the earlier rows.
            WITH_REPORTS.clear();
            // An empty query restores every report from the snapshot, in its original order.
            if (charText.length() == 0) {
                WITH_REPORTS.addAll(arraylist);
            } else {
                // Fields are tried in the order status, bank, IFSC, account number, transaction
                // id, amount, and the first match adds the report. A report matching several
                // fields is therefore added once. For example, query "9012" matching both the
                // account number and the transaction id yields a single row. Beneficiary name and
                // payout type are not searched.
                for (WithdrawReports walletReport : arraylist) {
                    if (walletReport.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        WITH_REPORTS.add(walletReport);
                    } else if (walletReport.getBank().toLowerCase(Locale.getDefault()).contains(charText)) {
                        WITH_REPORTS.add(walletReport);
                    } else if (walletReport.getIfsc().toLowerCase(Locale.getDefault()).contains(charText)) {
                        WITH_REPORTS.add(walletReport);
                    } else if (walletReport.getAcno().toLowerCase(Locale.getDefault()).contains(charText)) {
                        WITH_REPORTS.add(walletReport);
                    } else if (walletReport.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        WITH_REPORTS.add(walletReport);
                    } else if (walletReport.getAmount().toLowerCase(Locale.getDefault()).contains(charText)) {
                        WITH_REPORTS.add(walletReport);
                    }
                }
            }
            // A full refresh is used because filtering can remove, add and reorder any rows at
            // once.
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + " FILTER");
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
}
