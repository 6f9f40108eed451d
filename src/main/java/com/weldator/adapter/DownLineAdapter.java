/*
 * Lists downline transaction records in a RecyclerView, filters them by text, and loads further
 * pages from the server when the last row is bound. Paging goes in a loop: binding the last row of
 * the unfiltered list calls loadHistory with the current count as the offset. The adapter passes
 * itself as the RequestListener, so the result comes back to onStatus, which appends the rows from
 * Constant.DOWNLINE to both lists. onStatus also sets the static AppConfig.SHOW_DIALOG, which
 * decides whether the next bind of the last row asks for more. The share button turns one record
 * into plain text and opens a chooser.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.DownLineBean;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.DownLineRequest;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DownLineAdapter extends RecyclerView.Adapter<DownLineAdapter.MyViewHolder> implements RequestListener {

    public static final String TAG = "DownLineAdapter";
    public final Context CONTEXT;
    /**
     * Progress dialog shown while a page loads; it cannot be cancelled, so it stays up until
     * onStatus hides it.
     */
    public ProgressDialog pDialog;
    /**
     * DOWN_LIST is the caller's list and is the one shown, filtered and counted; arraylist holds
     * every row loaded so far and is what filter() restores from.
     */
    public List<DownLineBean> DOWN_LIST, arraylist;
    public SessionManager session;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Set to this adapter, so that page requests report back to onStatus.
     */
    public RequestListener _requestListener;
    public UpdateListener _updatelistener;
    /**
     * Date range and username that every page request sends unchanged.
     */
    public String _d1, _d2, _username;

    public DownLineAdapter(Context context, List<DownLineBean> list, UpdateListener updateListener, String d1, String d2, String username) {
        CONTEXT = context;
        DOWN_LIST = list;
        _updatelistener = updateListener;
        _requestListener = this;
        _d1 = d1;
        _d2 = d2;
        _username = username;
        session = new SessionManager(context);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // filter() rebuilds DOWN_LIST from this copy, which is taken at construction and extended
        // with each loaded page.
        arraylist = new ArrayList<>();
        arraylist.addAll(DOWN_LIST);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_down, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            if (DOWN_LIST.size() > 0) {

                if (DOWN_LIST != null) {
                    holder.username.setText(DOWN_LIST.get(position).getUname());
                    // Provider line reads as "name ( type ) ".
                    holder.providertype.setText(DOWN_LIST.get(position).getProvidername() + " ( " + DOWN_LIST.get(position).getProvidertype() + " ) ");
                    holder.mn.setText((DOWN_LIST.get(position).getMn()));

                    // The amount is parsed and printed again, so "10" shows as "10.0". A
                    // non-numeric value is shown as received.
                    holder.charged.setText(AppConfig.RUPEE_SIGN + formatAmount(DOWN_LIST.get(position).getAmountcharged()));
                    holder.status.setText(DOWN_LIST.get(position).getStatus());

                    // The ID line shows only when the ID is non-empty, and it is hidden otherwise
                    // so that a reused row drops the older ID. The two ID lines below follow the
                    // same rule.
                    if (DOWN_LIST.get(position).getOptranid().length() > 0) {
                        holder.optrans.setVisibility(View.VISIBLE);
                        holder.optrans.setText((DOWN_LIST.get(position).getOptranid() + " ( OP Txn. ID )"));
                    } else {
                        holder.optrans.setVisibility(View.GONE);
                    }

                    if (DOWN_LIST.get(position).getTranid().length() > 0) {
                        holder.trans.setVisibility(View.VISIBLE);
                        holder.trans.setText((DOWN_LIST.get(position).getTranid() + " ( Txn. ID )"));
                    } else {
                        holder.trans.setVisibility(View.GONE);
                    }

                    if (DOWN_LIST.get(position).getReqid().length() > 0) {
                        holder.reqid.setVisibility(View.VISIBLE);
                        holder.reqid.setText((DOWN_LIST.get(position).getReqid() + " ( Req. ID )"));
                    } else {
                        holder.reqid.setVisibility(View.GONE);
                    }

                    // Unlike the charged amount, a non-numeric amount throws here; the outer catch
                    // then skips the rest of this row and the paging check.
                    holder.amt.setText(AppConfig.RUPEE_SIGN + Double.valueOf(DOWN_LIST.get(position).getAmt()).toString());

                    try {
                        // The icon URL is file domain + icon path + provider name + ICON_FORMAT,
                        // and default_image is shown if the load fails.
                        Picasso.get().load(session.fileDomain() + session.getIconpath() + DOWN_LIST.get(position).getProvidername() + AppConfig.ICON_FORMAT).error(R.drawable.default_image).into(holder.icon);

                        // A literal "null" or an empty timestamp is shown as received.
                        if (DOWN_LIST.get(position).getTimestamp().equals("null") || DOWN_LIST.get(position).getTimestamp().equals("")) {
                            holder.time.setText((DOWN_LIST.get(position).getTimestamp()));
                        } else {
                            // parse uses the default locale and time zone and stops after the
                            // pattern, so text that trails the seconds is ignored.
                            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(DOWN_LIST.get(position).getTimestamp());
                            // This uses a 24-hour clock and puts date and time on two lines.
                            DateFormat newSdf = new SimpleDateFormat("dd-MM-yyyy\nHH:mm:ss");
                            holder.time.setText((newSdf.format(date)));
                        }

                    } catch (Exception e) {
                        // If parsing fails, the raw timestamp is shown and the error is reported.
                        holder.time.setText(DOWN_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        Log.e("Exception", " == " + e);
                    }
                }
            }

            // Loading starts only when the last row binds and DOWN_LIST is as long as arraylist,
            // that is, when no filter has narrowed it. The offset is the row count, so 50 rows
            // give offset "50". SHOW_DIALOG must be true and there must be at least 50 rows, so a
            // list of fewer than 50 rows never loads more.
            if (position == getItemCount() - 1 && DOWN_LIST.size() == arraylist.size()) {
                String _os = Integer.toString(getItemCount());
                if (AppConfig.SHOW_DIALOG && getItemCount() >= 50) {
                    loadHistory(_os, AppConfig.ROWS_NO, _d1, _d2, _username);
                }
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return DOWN_LIST.size();
    }

    public void filter(String _text) {
        try {
            // Matching ignores case because both the query and every field are lowercased with the
            // default locale.
            _text = _text.toLowerCase(Locale.getDefault());

            // DOWN_LIST is emptied and refilled from arraylist. Since it is the caller's list, the
            // caller sees the filtered contents too.
            DOWN_LIST.clear();
            // Empty text restores every loaded row.
            if (_text.length() == 0) {
                DOWN_LIST.addAll(arraylist);
            } else {
                // A bean matches if any of seven fields contains the text, so "succ" would match a
                // status of "SUCCESS". The else-if chain adds each bean at most once, even when
                // several fields match.
                for (DownLineBean bean : arraylist) {
                    if (bean.getUname().toLowerCase(Locale.getDefault()).contains(_text)) {
                        DOWN_LIST.add(bean);
                    } else if (bean.getStatus().toLowerCase(Locale.getDefault()).contains(_text)) {
                        DOWN_LIST.add(bean);
                    } else if (bean.getAmountcharged().toLowerCase(Locale.getDefault()).contains(_text)) {
                        DOWN_LIST.add(bean);
                    } else if (bean.getTranid().toLowerCase(Locale.getDefault()).contains(_text)) {
                        DOWN_LIST.add(bean);
                    } else if (bean.getOptranid().toLowerCase(Locale.getDefault()).contains(_text)) {
                        DOWN_LIST.add(bean);
                    } else if (bean.getReqid().toLowerCase(Locale.getDefault()).contains(_text)) {
                        DOWN_LIST.add(bean);
                    } else if (bean.getMn().toLowerCase(Locale.getDefault()).contains(_text)) {
                        DOWN_LIST.add(bean);
                    }
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public final void loadHistory(String os, String rows, String d1, String d2, String username) {
        try {
            // With no network, an alert is shown and no request is sent.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                pDialog.setMessage("Please wait loading...");
                // The dialog is placed at the bottom of the screen.
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                showDialog();

                // Parameters are the API token, offset, row count, date range, username and a JSON
                // format flag.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.OFFSET, os);
                params.put(AppConfig.ROWS, rows);
                params.put(AppConfig.DATE1, d1);
                params.put(AppConfig.DATE2, d2);
                params.put(AppConfig.USERNAME, username);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The response comes back to onStatus through _requestListener, which is this
                // adapter.
                DownLineRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.DOWNLINE_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onStatus(String status, String msg) {
        try {
            // The dialog is hidden first, whatever the status.
            hideDialog();
            if (status.equals("DOWN")) {

                // Rows from Constant.DOWNLINE are always appended. Paging stays on only when at
                // least HISTORY_SIZE_COMPARE of them arrived; an empty page, the end, stops it.
                DOWN_LIST.addAll(Constant.DOWNLINE);
                arraylist.addAll(Constant.DOWNLINE);
                AppConfig.SHOW_DIALOG = !Constant.DOWNLINE.isEmpty() && Constant.DOWNLINE.size() >= AppConfig.HISTORY_SIZE_COMPARE;
                notifyDataSetChanged();

            } else if (status.equals("ELSE")) {
                AppConfig.SHOW_DIALOG = false;
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), msg);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, msg);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void showDialog() {
        // Checking first keeps repeated calls from showing the dialog twice.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        // Checking first means a call with the dialog already hidden does nothing.
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * The amount goes through Double.toString, so "12.50" gives "12.5" and "12345678" gives
     * "1.2345678E7". A value that does not parse, including null, is returned as is.
     */
    private String formatAmount(String _amount) {
        try {
            return Double.valueOf(_amount).toString();
        } catch (Exception e) {
            return _amount;
        }
    }

    /**
     * Only the share text uses this. It gives a 12-hour time with an AM/PM marker on one line,
     * unlike the 24-hour, two-line form in the row. On failure the input is returned unchanged and
     * the error is reported.
     */
    @SuppressLint("SimpleDateFormat")
    private String convertTime(String _time) {
        SimpleDateFormat sdf1, sdf2;

        try {
            sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date _date = sdf1.parse(_time);

            sdf2 = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
            _time = sdf2.format(_date);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return _time;
    }

    /**
     * An inner class, so the click handler can read DOWN_LIST, CONTEXT and convertTime.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView username, mn, providertype, time, status, reqid, amt, optrans, trans, charged;
        public AppCompatImageView share;
        public ImageView icon;

        public MyViewHolder(View view) {
            super(view);
            username = view.findViewById(R.id.list_username);
            providertype = view.findViewById(R.id.list_provider);
            icon = view.findViewById(R.id.icon);
            mn = view.findViewById(R.id.list_mn);
            charged = view.findViewById(R.id.list_charged);
            optrans = view.findViewById(R.id.list_optrans);
            trans = view.findViewById(R.id.list_transid);
            reqid = view.findViewById(R.id.list_reqid);
            time = view.findViewById(R.id.list_time);
            status = view.findViewById(R.id.list_status);
            amt = view.findViewById(R.id.list_amt);
            share = view.findViewById(R.id.share);

            // Only the share icon gets a click listener.
            view.findViewById(R.id.share).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.share) {
                    try {
                        // The position is read when the click happens, so the shared record is the
                        // row as it is now bound, even after a filter.
                        String _uname = DOWN_LIST.get(getAdapterPosition()).getUname();
                        String _provider = DOWN_LIST.get(getAdapterPosition()).getProvidername();
                        String _providertype = DOWN_LIST.get(getAdapterPosition()).getProvidertype();
                        String _mn = DOWN_LIST.get(getAdapterPosition()).getMn();
                        String _status = DOWN_LIST.get(getAdapterPosition()).getStatus();
                        String _amt = AppConfig.RUPEE_SIGN + DOWN_LIST.get(getAdapterPosition()).getAmt();
                        String _amt_charged = AppConfig.RUPEE_SIGN + DOWN_LIST.get(getAdapterPosition()).getAmountcharged();
                        String _optran = DOWN_LIST.get(getAdapterPosition()).getOptranid();
                        String _tran = DOWN_LIST.get(getAdapterPosition()).getTranid();
                        String _req = DOWN_LIST.get(getAdapterPosition()).getReqid();
                        // The summary lines come in a fixed order; both amounts are the raw
                        // strings with the rupee sign in front, not reformatted as in the row.
                        String _data = "Name ( ID ) : " + _uname + "\nProvider ( Type ) : " + _provider + " ( " + _providertype + " ) " +
                                "\nNumber : " + _mn + "\nStatus : " + _status + "\nAmount : " + _amt + "\nAmount Charged : " + _amt_charged + "\nOP Txn ID : " + _optran + "\nTxn ID : " + _tran + "\nReq ID : " + _req + "\nTimestamp : " + convertTime(DOWN_LIST.get(getAdapterPosition()).getTimestamp()) +
                                "\n";
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, _data);
                        CONTEXT.startActivity(Intent.createChooser(sharingIntent, "Share via"));

                    } catch (Exception e) {
                        // If building or starting the share fails, a centred toast is shown and
                        // nothing is reported to Crashlytics; only errors outside this block reach
                        // the outer catch.
                        Log.e("Exception", " == " + e);
                        Toast toast = Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something_try), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }
}
