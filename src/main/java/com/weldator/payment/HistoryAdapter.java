/*
 * Shows a list of payment history rows in a RecyclerView, draws each row by its status, loads
 * further pages from the server, filters rows by text, and lets the user share a row as an image
 * or file a complaint about it. HISTORY_LIST is the list on screen, and arraylist keeps every row
 * loaded so far so that filter can rebuild the screen list. Paging and complaints both send server
 * requests with this adapter as the listener, and onStatus handles both replies by their code.
 * Paging goes on only while the static AppConfig.SHOW_DIALOG flag is true; onStatus sets it true
 * after a full page arrives and false on the "ELSE" code.
 */
package com.weldator.payment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.HistoryBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.ComplaintRequest;
import com.weldator.request.HistoryListRequest;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import savebitmapandsharelib.SaveAndShare;

/**
 * Acts as its own RequestListener, so replies to history and complaint requests both come back
 * through onStatus.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.MyViewHolder> implements RequestListener {

    /**
     * Label passed to Crashlytics before each recorded exception.
     */
    public static final String TAG = "HistoryAdapter";
    /**
     * Used for resources, dialogs and requests; the share action casts it to AppCompatActivity, so
     * sharing works only when the adapter is built with such an activity.
     */
    public final Context CONTEXT;
    /**
     * Told to refresh after a complaint is accepted; may be null, which onStatus checks.
     */
    public UpdateListener _historyListener;
    /**
     * Always this adapter; passed to both request classes so their results reach onStatus.
     */
    public RequestListener _requestListener;
    public SessionManager session;
    /**
     * The caller's own list object, shown as is; filter and onStatus change it in place, so the
     * caller sees those changes too.
     */
    public List<HistoryBean> HISTORY_LIST;
    /**
     * Every row loaded so far, whatever the filter text; new pages are added here as well as to
     * HISTORY_LIST.
     */
    public List<HistoryBean> arraylist;
    public LayoutInflater LAYOUT_INFLATER;

    /**
     * Progress popup opened by onComplaint; hideDialog dismisses it when any reply arrives.
     */
    public PopupDialog dialog;

    /**
     * Progress dialog shown while a further history page loads.
     */
    public ProgressDialog pDialog;
    /**
     * Date range, number and status filters from the caller, resent unchanged with every page
     * request.
     */
    public String _d1, _d2, _mn, _status;
    public List<HistoryBean> loadlist;
    public String CODE = "";
    public String ICON = "";
    public String ICONNAME = "";
    public String NUMBER = "";
    public String AMOUNT = "";

    /**
     * Keeps the caller's filters for later page requests and takes a snapshot of the rows given so
     * filter has a full copy to rebuild from.
     */
    public HistoryAdapter(Context context, List<HistoryBean> historyBeans, UpdateListener historyListener, String from, String to, String mn, String status) {
        this.CONTEXT = context;
        this.HISTORY_LIST = historyBeans;
        this._historyListener = historyListener;
        this._requestListener = this;
        this._d1 = from;
        this._d2 = to;
        this._mn = mn;
        this._status = status;

        session = new SessionManager(CONTEXT);

        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Copy of the rows given here, plus pages appended later. filter always rebuilds
        // HISTORY_LIST from this copy, because it clears HISTORY_LIST before matching.
        arraylist = new ArrayList<HistoryBean>();
        arraylist.addAll(HISTORY_LIST);

        // Not cancelable, so the user cannot dismiss it while a page loads; only hideDialog closes
        // it.
        pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView attaches it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_history_mem, parent, false);
        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder h, final int position) {

        try {
            // Rows are drawn only when the list has entries.
            if (HISTORY_LIST.size() > 0 && HISTORY_LIST != null) {
                // Icon URL is the session's file domain, then its icon path, then the operator
                // name, then the icon file suffix.
                String ICON_NAME = (session.fileDomain() + session.getIconpath() + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT);
                Picasso.get().load(ICON_NAME).into(h.provider_icon);

                // Opening balance rows show the status in the number slot and the balance, not an
                // amount, and never offer a complaint.
                if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.OPENING_BAL)) {
                    h.comm_text.setVisibility(View.GONE);
                    h.loading.setVisibility(View.GONE);
                    h.mn.setText(HISTORY_LIST.get(position).getStatus());
                    h.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    h.status_first.setTextColor(Color.BLACK);
                    h.provider.setText(HISTORY_LIST.get(position).getOpname());
                    h.amt.setVisibility(View.VISIBLE);
                    h.amt.setTextColor(Color.BLACK);
                    h.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + HISTORY_LIST.get(position).getBalance());
                    h.summary.setText(HISTORY_LIST.get(position).getSummary());
                    try {
                        // A timestamp equal to AppConfig.NULL is shown as it is. A null timestamp
                        // throws on equals, and the catch then shows the raw value.
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            h.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    // The label is set even though the button is hidden for this status.
                    h.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    h.request_refund_card.setVisibility(View.GONE);
                    h.request_refund.setVisibility(View.GONE);

                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                    h.loading.setVisibility(View.GONE);
                    // Shows the amount unless it is empty or exactly "0"; for example "0" hides
                    // it, while "0.00" is shown as a debit of 0.00.
                    if (HISTORY_LIST.get(position).getAmt().length() > 0 && !HISTORY_LIST.get(position).getAmt().equals("") && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        h.amt.setVisibility(View.VISIBLE);
                        h.amt.setTextColor(Color.BLACK);
                        h.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + "-" + HISTORY_LIST.get(position).getAmt());
                    } else {
                        h.amt.setVisibility(View.INVISIBLE);
                    }
                    h.mn.setText(HISTORY_LIST.get(position).getMn());
                    h.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    h.status_first.setTextColor(Color.parseColor("#007a00"));
                    h.provider.setText(HISTORY_LIST.get(position).getOpname());
                    // The commission is parsed as a double and printed with at most two decimals,
                    // so "5.0" shows as "5" and "12.5" as "12.5". Text that is not a number
                    // throws, and the outer catch leaves time, summary and refund views of this
                    // row unset.
                    if (!HISTORY_LIST.get(position).getComm().isEmpty()) {
                        h.comm_text.setVisibility(View.VISIBLE);
                        h.comm.setTextColor(Color.BLACK);
                        h.comm.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + new DecimalFormat("##.##").format(Double.parseDouble(HISTORY_LIST.get(position).getComm())));
                    } else {
                        h.comm_text.setVisibility(View.GONE);
                    }
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            h.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    h.summary.setText(HISTORY_LIST.get(position).getSummary());
                    h.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    // Only success and pending rows make the complaint button visible.
                    h.request_refund_card.setVisibility(View.VISIBLE);
                    h.request_refund.setVisibility(View.VISIBLE);

                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.PENDING_TEXT)) {
                    h.comm_text.setVisibility(View.GONE);
                    h.loading.setVisibility(View.VISIBLE);
                    if (HISTORY_LIST.get(position).getAmt().length() > 0 && !HISTORY_LIST.get(position).getAmt().equals("") && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        h.amt.setVisibility(View.VISIBLE);
                        h.amt.setTextColor(Color.BLACK);
                        h.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + "-" + HISTORY_LIST.get(position).getAmt());
                    } else {
                        h.amt.setVisibility(View.INVISIBLE);
                    }
                    h.mn.setText(HISTORY_LIST.get(position).getMn());
                    h.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    h.status_first.setTextColor(Color.parseColor(AppConfig.PENDING));
                    h.provider.setText(HISTORY_LIST.get(position).getOpname());
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            h.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    h.summary.setText(HISTORY_LIST.get(position).getSummary());
                    h.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    h.request_refund_card.setVisibility(View.VISIBLE);
                    h.request_refund.setVisibility(View.VISIBLE);

                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.FAILED_TEXT)) {
                    h.comm_text.setVisibility(View.GONE);
                    h.loading.setVisibility(View.GONE);
                    h.mn.setText(HISTORY_LIST.get(position).getMn());
                    if (HISTORY_LIST.get(position).getAmt().length() > 0 && !HISTORY_LIST.get(position).getAmt().equals("") && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        h.amt.setVisibility(View.VISIBLE);
                        h.amt.setTextColor(Color.BLACK);
                        h.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + HISTORY_LIST.get(position).getAmt());
                    } else {
                        h.amt.setVisibility(View.INVISIBLE);
                    }
                    h.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    h.status_first.setTextColor(Color.parseColor(AppConfig.FAILED));
                    h.provider.setText(HISTORY_LIST.get(position).getOpname());
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            h.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    h.summary.setText(HISTORY_LIST.get(position).getSummary());
                    h.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    h.request_refund_card.setVisibility(View.GONE);
                    h.request_refund.setVisibility(View.GONE);

                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.REFUND_TEXT)) {
                    h.comm_text.setVisibility(View.GONE);
                    h.loading.setVisibility(View.GONE);

                    if (HISTORY_LIST.get(position).getAmt().length() > 0 && !HISTORY_LIST.get(position).getAmt().equals("") && !HISTORY_LIST.get(position).getAmt().equals("0") && !HISTORY_LIST.get(position).getAmt().equals("") && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        h.amt.setVisibility(View.VISIBLE);
                        h.amt.setTextColor(Color.BLACK);
                        h.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + "+" + HISTORY_LIST.get(position).getAmt());
                    } else {
                        h.amt.setVisibility(View.INVISIBLE);
                    }

                    h.mn.setText(HISTORY_LIST.get(position).getMn());
                    h.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    h.status_first.setTextColor(Color.BLACK);
                    h.provider.setText(HISTORY_LIST.get(position).getOpname());
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            h.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    h.summary.setText(HISTORY_LIST.get(position).getSummary());
                    h.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    h.request_refund_card.setVisibility(View.GONE);
                    h.request_refund.setVisibility(View.GONE);

                } else {
                    h.comm_text.setVisibility(View.GONE);
                    h.loading.setVisibility(View.GONE);

                    if (HISTORY_LIST.get(position).getAmt().length() > 0 && !HISTORY_LIST.get(position).getAmt().equals("") && !HISTORY_LIST.get(position).getAmt().equals("0") && !HISTORY_LIST.get(position).getAmt().equals("") && !HISTORY_LIST.get(position).getAmt().equals("0")) {
                        h.amt.setVisibility(View.VISIBLE);
                        h.amt.setTextColor(Color.BLACK);
                        h.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + HISTORY_LIST.get(position).getAmt());
                    } else {
                        h.amt.setVisibility(View.INVISIBLE);
                    }

                    h.mn.setText(HISTORY_LIST.get(position).getMn());
                    h.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    h.status_first.setTextColor(Color.BLACK);
                    h.provider.setText(HISTORY_LIST.get(position).getOpname());
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            h.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        h.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    h.summary.setText(HISTORY_LIST.get(position).getSummary());
                    h.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    h.request_refund_card.setVisibility(View.GONE);
                    h.request_refund.setVisibility(View.GONE);

                }
            }

            // Binding the last row triggers the next page, with offset equal to the rows on
            // screen; with 50 rows, binding position 49 asks for rows from offset "50". Nothing is
            // requested while SHOW_DIALOG is false or fewer than 50 rows are shown, as after a
            // filter.
            if (position == getItemCount() - 1) {
                String offset = Integer.toString(getItemCount());
                String row = AppConfig.ROWS_NO;
                if (AppConfig.SHOW_DIALOG) {
                    if (getItemCount() >= 50) {
                        loadHistory(offset, row, _d1, _d2, _mn, _status);
                    }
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
        // Counts the rows on screen, not the full copy, so the paging offset follows the filtered
        // list.
        return HISTORY_LIST.size();
    }

    /**
     * Renders the view into an ARGB bitmap the size of the view, painting its background first or
     * plain white when it has none, then the view itself. A view not yet laid out has zero width
     * or height, createBitmap throws, and null is returned.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable drawable = view.getBackground();
            if (drawable != null) {
                drawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return bitmap;
    }

    /* for filtering */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            HISTORY_LIST.clear();
            if (charText.length() == 0) {
                HISTORY_LIST.addAll(arraylist);
            } else {
                for (HistoryBean wp : arraylist) {
                    if (wp.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        HISTORY_LIST.add(wp);
                    } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(charText)) {
                        HISTORY_LIST.add(wp);
                    } else if (wp.getOptranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        HISTORY_LIST.add(wp);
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

    /**
     * Sends one history page request when the network check passes, otherwise shows an alert and
     * sends nothing. The reply arrives in onStatus, which hides the progress dialog.
     */
    private void loadHistory(String offset, String row, String from, String to, String mn, String status) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage("Please wait loading...");
                // Places the progress dialog at the bottom of the screen, near the row that
                // triggered the load.
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                showDialog();
                // The "ALL" status is sent as an empty string.
                if (status.equals("ALL")) {
                    status = "";
                }
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.OFFSET, offset);
                params.put(AppConfig.ROWS, row);
                params.put(AppConfig.DATE1, from);
                params.put(AppConfig.DATE2, to);
                params.put(AppConfig.MN, mn);
                params.put(AppConfig.STATUS, status);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                HistoryListRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.HISTORY_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends a complaint with the transaction id and the user's reason. The progress popup is kept
     * in the dialog field so hideDialog can close it when onStatus receives the reply.
     */
    private void onComplaint(String reqid, String reason) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.REQID, reqid);
                params.put(AppConfig.REASON, reason);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                ComplaintRequest.getInstance(CONTEXT).serverRequest(
                        _requestListener, AppConfig.COMPLAINT_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String code, String message) {
        try {
            hideDialog();
            if (code.equals("HISTORY")) {
                // A page smaller than AppConfig.HISTORY_SIZE_COMPARE is not added at all, and
                // SHOW_DIALOG keeps its value. A page that is added goes to both lists so a later
                // filter still sees it, and it shows even if filter text is active.
                if (Constant.HISTORY.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                    HISTORY_LIST.addAll(Constant.HISTORY);
                    arraylist.addAll(Constant.HISTORY);
                    AppConfig.SHOW_DIALOG = true;
                    notifyDataSetChanged();
                }
            } else if (code.equals("ELSE")) {
                // Stops further page requests from onBindViewHolder until a later page reply sets
                // the flag again.
                AppConfig.SHOW_DIALOG = false;
            } else if (code.equals("COMP")) {
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
                // After the success popup, the caller is told to refresh, passing the session,
                // null and empty strings.
                if (_historyListener != null) {
                    _historyListener.onUpdate(session, null, "", "", "");
                }
            } else if (code.equals("ERROR")) {
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.ALERT)
                        .setHeading(CONTEXT.getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            } else {
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.ALERT)
                        .setHeading(code)
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Guarded so a second page request while one is loading does not show the dialog twice.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * The dialog field is not reset, so later replies call dismissDialog on the same popup again.
     */
    private void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Inner class, so click handling reaches the adapter's list, context, session and dialog
     * helpers.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView provider_icon;
        public TextView mn, provider, amt, comm, status_first, time, txnid, share, summary, request_refund;
        public RelativeLayout file_share;
        public ProgressBar loading;
        public CardView request_refund_card;
        public LinearLayout comm_text;

        public MyViewHolder(View view) {
            super(view);

            provider_icon = (ImageView) view.findViewById(R.id.provider_icon);
            mn = (TextView) view.findViewById(R.id.mn);
            provider = (TextView) view.findViewById(R.id.provider);
            amt = (TextView) view.findViewById(R.id.amt);
            comm_text = (LinearLayout) view.findViewById(R.id.comm_text);
            comm = (TextView) view.findViewById(R.id.comm);
            status_first = (TextView) view.findViewById(R.id.status_first);
            loading = (ProgressBar) view.findViewById(R.id.loading);
            time = (TextView) view.findViewById(R.id.time);
            summary = (TextView) view.findViewById(R.id.summary);
            request_refund_card = (CardView) view.findViewById(R.id.request_refund_card);
            request_refund = (TextView) view.findViewById(R.id.request_refund);

            // The refund button and the share icon both route to onClick below, told apart by view
            // id.
            view.findViewById(R.id.request_refund).setOnClickListener(this);

            file_share = (RelativeLayout) view.findViewById(R.id.file_share);
            // Drawing cache is enabled so onClick can build it before rendering the row for
            // sharing.
            file_share.setDrawingCacheEnabled(true);
            view.findViewById(R.id.share).setOnClickListener(this);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            try {
                // Renders the shareable part of the row and hands it to SaveAndShare, naming the
                // file with the current milliseconds, an underscore and the app name.
                if (view.getId() == R.id.share) {
                    file_share.buildDrawingCache();
                    Bitmap bm = getBitmapFromView(file_share);
                    SaveAndShare.save((AppCompatActivity) CONTEXT, bm, System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name),
                            CONTEXT.getResources().getString(R.string.share_transaction_title), CONTEXT.getResources().getString(R.string.share_transaction), false);
                } else if (view.getId() == R.id.request_refund) {
                    // getAdapterPosition returns -1 when the holder has no position yet; get then
                    // throws and the catch ignores the click.
                    String req_id = HISTORY_LIST.get(getAdapterPosition()).getTranid();
                    String REFUND_REQUEST = HISTORY_LIST.get(getAdapterPosition()).getIsrefundprocessed();
                    String SUMMARY = HISTORY_LIST.get(getAdapterPosition()).getSummary();

                    // Only the label "Complain" starts a complaint; any other label makes the
                    // click do nothing.
                    if (REFUND_REQUEST.equals("Complain")) {
                        // A complaint needs a non-empty transaction id, otherwise an alert is
                        // shown.
                        if (req_id != null && !req_id.isEmpty()) {
                            PopupDialog.getInstance(CONTEXT)
                                    .setStyle(Styles.STANDARD)
                                    .setHeading(CONTEXT.getString(R.string.are))
                                    .setDescription(CONTEXT.getString(R.string.refund))
                                    .setPopupDialogIcon(R.drawable.transaction_search)
                                    .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                                    .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative))
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {

                                        @Override
                                        public void onPositiveClicked(Dialog dialog) {
                                            super.onPositiveClicked(dialog);
                                            // A confirmed request opens the reason dialog with
                                            // this row's summary and id.
                                            OffersDialog(SUMMARY, req_id);
                                        }

                                        @Override
                                        public void onNegativeClicked(Dialog dialog) {
                                            super.onNegativeClicked(dialog);

                                        }
                                    });
                        } else {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getResources().getString(R.string.req_not));
                        }
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses a timestamp of the form year-month-day, 'T', then 24-hour time, and returns
     * day-month-year, a line break, and 12-hour time with AM or PM. Text after the seconds is
     * ignored by the parse. Text that does not parse is logged and returned unchanged.
     */
    private String convertTime(String dateStr) {
        try {
            SimpleDateFormat date_f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = date_f.parse(dateStr);
            SimpleDateFormat date_format = new SimpleDateFormat("dd-MM-yyyy\nhh:mm aa", Locale.ENGLISH);
            return date_format.format(date);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e("Exception", " == " + ex);
        }
        return dateStr;
    }

    /**
     * Opens a titleless, non-cancelable dialog with a transparent background showing the row
     * summary and a reason box, so only its buttons close it. This local dialog shadows the field
     * of the same name, so hideDialog never closes it.
     */
    private void OffersDialog(String summary, String req_id) {
        try {
            Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.complain);
            TextView summary_txt, btn_cancel;
            Button btn_submit;
            final EditText reason_text;

            summary_txt = (TextView) dialog.findViewById(R.id.summary);
            reason_text = (EditText) dialog.findViewById(R.id.reason);
            btn_cancel = (Button) dialog.findViewById(R.id.cancel);
            btn_submit = (Button) dialog.findViewById(R.id.btn_submit);

            summary_txt.setText(summary);
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Cancel only closes the dialog; no request is sent.
                    dialog.dismiss();
                }
            });

            btn_submit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // An empty reason, or one of only spaces, keeps the dialog open and shows a
                    // toast. The trimmed reason is sent.
                    if (reason_text.getText().toString().trim().length() < 1) {
                        Toast.makeText(CONTEXT, CONTEXT.getString(R.string.err_msg_reason), Toast.LENGTH_LONG).show();
                    } else {
                        // The dialog closes before the request goes out, so only the progress
                        // popup from onComplaint stays on screen.
                        dialog.dismiss();
                        onComplaint(req_id, reason_text.getText().toString().trim());
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}
