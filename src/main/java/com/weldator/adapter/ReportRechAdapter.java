/*
 * Shows a paged list of transaction history rows and handles the actions on each row. Rows live in
 * HISTORY_LIST, which is what is drawn, and in arraylist, the unfiltered copy that filter
 * searches. Binding the last row calls loadHistory, which sends a HistoryListRequest with this
 * adapter as listener. onStatus then appends the rows in Constant.HISTORY and sets the static
 * AppConfig.SHOW_DIALOG flag that gates the next page. Row clicks copy the operator transaction
 * id, open invoice URLs, share the row as an image, or run the complaint flow: confirmation popup,
 * OffersDialog, onComplaint, then onStatus with "COMP". Each onStatus call first runs hideDialog,
 * which dismisses the paging progress dialog and the complaint progress popup.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
 * Acting as its own RequestListener routes the replies to both the history request and the
 * complaint request into the one onStatus method, which tells them apart by the status string.
 */
public class ReportRechAdapter extends RecyclerView.Adapter<ReportRechAdapter.MyViewHolder> implements RequestListener {
    public static final String TAG = "ReportRechAdapter";
    public SessionManager session;
    public String CODE = "", ICON = "", ICONNAME = "", NUMBER = "", AMOUNT = "";
    /**
     * The list being drawn. The constructor stores the caller's list object itself, so filter's
     * clear and refill also change the caller's list.
     */
    public List<HistoryBean> HISTORY_LIST;
    /**
     * Every row loaded so far, unaffected by filtering. It is seeded in the constructor and grown
     * with each appended page, and filter rebuilds HISTORY_LIST from it.
     */
    public List<HistoryBean> arraylist;
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public ProgressDialog pDialog;
    /**
     * Called after a complaint reply so the owner of the adapter can react. It may be null, which
     * onStatus checks.
     */
    public UpdateListener _historyListener;
    /**
     * Date range, number and status filters from the caller, resent unchanged with every page
     * request.
     */
    public String _d1, _d2, _mn, _status;
    /**
     * Always this adapter, set in the constructor. Both request classes are given it as the
     * callback.
     */
    public RequestListener _requestListener;
    /**
     * Progress popup shown while a complaint request runs. hideDialog dismisses it but keeps the
     * reference.
     */
    public PopupDialog dialog;
    public List<HistoryBean> loadlist;
    /**
     * True while a non-empty search string is applied. Paging is blocked then, because
     * getItemCount would count only the filtered rows and give a wrong offset.
     */
    private boolean filterActive = false;

    /**
     * Must be given a Context that can show dialogs. The share action also casts it to
     * AppCompatActivity, so it needs an activity context there.
     */
    public ReportRechAdapter(Context context, List<HistoryBean> list, UpdateListener historyListener, String d1, String d2, String mn, String status) {
        this.CONTEXT = context;
        this.HISTORY_LIST = list;
        this._historyListener = historyListener;
        this._requestListener = this;
        this._d1 = d1;
        this._d2 = d2;
        this._mn = mn;
        this._status = status;
        session = new SessionManager(context);
        this.LAYOUT_INFLATER = (LayoutInflater) this.CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Taken after HISTORY_LIST is stored, so it holds the rows present at construction.
        // Without this copy, the first filter call would clear the only copy of the data.
        arraylist = new ArrayList<HistoryBean>();
        arraylist.addAll(HISTORY_LIST);
        // Built once and reused for every page load. It is not cancelable, so the user cannot
        // dismiss it while a page request is pending.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_history, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Picks one of six branches by exact match of the row's status: success, pending, failed,
     * refund, RECHARGECOM_TEXT, or anything else. Holders are recycled, so every branch sets the
     * visibility of each optional view it uses. Without this, a row would inherit a spinner, a
     * deduction line or a refund button from the row it last showed. Any exception, such as a null
     * field or a bad commission number, skips the rest of the binding and is only logged and
     * reported.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ReportRechAdapter.MyViewHolder holder, final int position) {
        try {

            // With no rows there is nothing to draw, but the paging check below still runs.
            if (!HISTORY_LIST.isEmpty()) {
                // Icon URL is the session's file domain, then its icon path, then the operator
                // name, then AppConfig.ICON_FORMAT. For operator name "X" it is domain + iconpath
                // + "X" + format.
                String path = session.fileDomain() + session.getIconpath() + "" + HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;

                Picasso.get().load(path).into(holder.provider_icon);
                // Reset because a previous binding may have hidden the balance. The branches below
                // hide it again only when the balance text is empty.
                holder.balance.setVisibility(View.VISIBLE);
                // Success rows are the only ones that show commission. Like RECHARGECOM_TEXT rows
                // they also show the deduction line, and like pending and RECHARGECOM_TEXT rows
                // they keep the refund button visible.
                if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                    holder.loading.setVisibility(View.GONE);
                    // INVISIBLE keeps the amount's space in the layout, so the row does not shift.
                    // An amount of "100" is drawn as the ruppe_sign text followed by "-100".
                    if (HISTORY_LIST.get(position).getAmt().isEmpty() || HISTORY_LIST.get(position).getAmt().equals("") || HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.INVISIBLE);
                    } else {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + '-' + HISTORY_LIST.get(position).getAmt());
                    }
                    if (!HISTORY_LIST.get(position).getComm().isEmpty()) {
                        holder.comm_text.setVisibility(View.VISIBLE);
                        holder.comm.setTextColor(Color.BLACK);
                        // The "##.##" pattern keeps at most two decimals and drops trailing zeros.
                        // So "12.50" shows 12.5, "3.456" rounds to 3.46 and "5.00" shows 5. A
                        // non-numeric value throws here and the outer catch abandons the rest of
                        // this row.
                        double comm = Double.parseDouble(HISTORY_LIST.get(position).getComm());
                        DecimalFormat df = new DecimalFormat("##.##");
                        holder.comm.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + df.format(comm));
                    } else {
                        holder.comm_text.setVisibility(View.GONE);
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.VISIBLE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    // Shown as given, with no number formatting.
                    holder.deduction.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getDeduction());
                    if (!HISTORY_LIST.get(position).getBalance().isEmpty()) {
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getBalance());
                    } else {
                        holder.balance.setVisibility(View.GONE);
                    }
                    // The id row is hidden when the id is empty. Its text is what a tap on txnid
                    // copies to the clipboard.
                    if (!HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(HISTORY_LIST.get(position).getOptranid());
                    } else {
                        holder.trans_hide.setVisibility(View.GONE);
                    }
                    // A timestamp equal to AppConfig.NULL is shown raw. convertTime returns its
                    // input when parsing fails. This catch covers a null timestamp, whose equals
                    // call throws, and falls back to the raw value.
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    // The button label comes from the data. onClick only acts on it when the label
                    // is exactly "Complain"; any other label makes the tap do nothing.
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.VISIBLE);
                    holder.request_refund.setVisibility(View.VISIBLE);
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.PENDING_TEXT)) {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.VISIBLE);
                    if (HISTORY_LIST.get(position).getAmt().isEmpty() || HISTORY_LIST.get(position).getAmt().equals("") || HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.INVISIBLE);
                    } else {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + '-' + HISTORY_LIST.get(position).getAmt());
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.PENDING));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!HISTORY_LIST.get(position).getBalance().isEmpty()) {
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getBalance());
                    } else {
                        holder.balance.setVisibility(View.GONE);
                    }
                    if (!HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(HISTORY_LIST.get(position).getOptranid());
                    } else {
                        holder.trans_hide.setVisibility(View.GONE);
                    }
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.VISIBLE);
                    holder.request_refund.setVisibility(View.VISIBLE);
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.FAILED_TEXT)) {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.GONE);
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    if (HISTORY_LIST.get(position).getAmt().isEmpty() || HISTORY_LIST.get(position).getAmt().equals("") || HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.INVISIBLE);
                    } else {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getAmt());
                    }
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.FAILED));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!HISTORY_LIST.get(position).getBalance().isEmpty()) {
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getBalance());
                    } else {
                        holder.balance.setVisibility(View.GONE);
                    }
                    // Same test as the isEmpty checks in the other branches: the id row shows only
                    // for a non-empty id.
                    if (HISTORY_LIST.get(position).getOptranid().length() > 0) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(HISTORY_LIST.get(position).getOptranid());
                    } else {
                        holder.trans_hide.setVisibility(View.GONE);
                    }
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.INVISIBLE);
                    holder.request_refund.setVisibility(View.INVISIBLE);
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.REFUND_TEXT)) {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.GONE);
                    if (HISTORY_LIST.get(position).getAmt().isEmpty() || HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.INVISIBLE);
                    } else {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + '+' + HISTORY_LIST.get(position).getAmt());
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.BLACK);
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!HISTORY_LIST.get(position).getBalance().isEmpty()) {
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getBalance());
                    } else {
                        holder.balance.setVisibility(View.GONE);
                    }
                    if (!HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(HISTORY_LIST.get(position).getOptranid());
                    } else {
                        holder.trans_hide.setVisibility(View.GONE);
                    }
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.INVISIBLE);
                    holder.request_refund.setVisibility(View.INVISIBLE);
                } else if (HISTORY_LIST.get(position).getStatus().equals(AppConfig.RECHARGECOM_TEXT)) {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.GONE);
                    if (HISTORY_LIST.get(position).getAmt().isEmpty() || HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.INVISIBLE);
                    } else {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getAmt());
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.VISIBLE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    holder.deduction.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getDeduction());
                    if (!HISTORY_LIST.get(position).getBalance().isEmpty()) {
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getBalance());
                    } else {
                        holder.balance.setVisibility(View.GONE);
                    }
                    if (!HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(HISTORY_LIST.get(position).getOptranid());
                    } else {
                        holder.trans_hide.setVisibility(View.GONE);
                    }
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.VISIBLE);
                    holder.request_refund.setVisibility(View.VISIBLE);
                } else {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.GONE);
                    if (HISTORY_LIST.get(position).getAmt().isEmpty() || HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.INVISIBLE);
                    } else {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getAmt());
                    }
                    holder.mn.setText(HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.BLACK);
                    holder.provider.setText(HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!HISTORY_LIST.get(position).getBalance().isEmpty()) {
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + ' ' + HISTORY_LIST.get(position).getBalance());
                    } else {
                        holder.balance.setVisibility(View.GONE);
                    }
                    if (!HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(HISTORY_LIST.get(position).getOptranid());
                    } else {
                        holder.trans_hide.setVisibility(View.GONE);
                    }
                    try {
                        if (!HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(HISTORY_LIST.get(position).getTimestamp()));
                        } else {
                            holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    holder.summary.setText(HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(HISTORY_LIST.get(position).getIsrefundprocessed());
                    holder.request_refund_card.setVisibility(View.INVISIBLE);
                    holder.request_refund.setVisibility(View.INVISIBLE);
                }
            }
            // Reaching the last row loads the next page
            if (position == getItemCount() - 1) {
                // The offset is the number of rows already held, so the next request starts right
                // after them. For example, 50 rows shown gives offset "50". Paging runs only while
                // AppConfig.SHOW_DIALOG is true, no filter is active and at least 50 rows are present.
                String offset = Integer.toString(getItemCount());
                if (AppConfig.SHOW_DIALOG) {
                    // This runs on every bind of the last row, so scrolling back to it repeats the
                    // request with the same offset until new rows arrive. A list that started with
                    // fewer than 50 rows never pages.
                    if (getItemCount() >= 50 && !filterActive) {
                        loadHistory(offset, AppConfig.ROWS_NO, _d1, _d2, _mn, _status);
                    }
                }
            }
        } catch (Exception e) {
            // A failure anywhere in binding, including the paging call, ends here. The row may be
            // left partly filled with values from its previous binding.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Counts only the rows drawn, so while a filter is active it is the filtered count, not the
     * total loaded.
     */
    @Override
    public int getItemCount() {
        return HISTORY_LIST.size();
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap. The view's background is
     * painted first, or white when it has none, so transparent parts do not come out transparent
     * in the shared image. A view that has not been laid out has zero width or height.
     * createBitmap then throws, and the method returns null.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Drawable drawable = view.getBackground();
            if (drawable != null)
                drawable.draw(canvas);
            else
                canvas.drawColor(Color.WHITE);
            view.draw(canvas);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return bitmap;
    }

    /**
     * Matches a case-insensitive substring of the balance, status or operator transaction id. The
     * else-if chain adds each row at most once, even when several fields match. For example,
     * "succ" keeps every row whose status contains "Succ" in any case. A null field throws midway,
     * which leaves HISTORY_LIST partly rebuilt and skips the refresh.
     */
    public void filter(String s) {
        try {
            s = s.toLowerCase(Locale.getDefault());
            // Set before the list changes, so the paging check in onBindViewHolder already sees
            // the new state when the rebinding starts.
            filterActive = s.length() != 0;
            HISTORY_LIST.clear();

            if (s.length() == 0) {
                // An empty search restores every loaded row in load order, including pages
                // appended since the adapter was built.
                HISTORY_LIST.addAll(arraylist);
            } else {
                for (HistoryBean wp : arraylist) {
                    if (wp.getBalance().toLowerCase(Locale.getDefault()).contains(s)) {
                        HISTORY_LIST.add(wp);
                    } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(s)) {
                        HISTORY_LIST.add(wp);
                    } else if (wp.getOptranid().toLowerCase(Locale.getDefault()).contains(s)) {
                        HISTORY_LIST.add(wp);
                    }
                }
            }
            // A full refresh is needed because rows may have been removed, added or reordered at
            // any position.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends one page request. Offline, it shows an alert and neither shows the progress dialog nor
     * sends anything. The reply does not come back here: HistoryListRequest calls onStatus on
     * _requestListener, which appends the page.
     */
    private void loadHistory(final String offset, final String rows, final String date1, final String date2, final String mn, String status) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage("Please wait loading...");
                // Puts the progress dialog at the bottom of the screen while the list stays
                // visible above it.
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                showDialog();
                // Only the local parameter changes; _status keeps "ALL". The next page call maps
                // it again, and the server receives an empty status each time.
                if (status.equals("ALL")) {
                    status = "";
                }
                final Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, this.session.getApiToken());
                params.put(AppConfig.OFFSET, offset);
                params.put(AppConfig.ROWS, rows);
                params.put(AppConfig.DATE1, date1);
                params.put(AppConfig.DATE2, date2);
                params.put(AppConfig.MN, mn);
                params.put(AppConfig.STATUS, status);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // Passing this adapter as the listener ties the reply to onStatus. That is where
                // the progress dialog is dismissed and paging is turned on or off.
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
     * Sends the complaint for one transaction id with the user's reason. The progress popup is
     * kept in dialog so that hideDialog, called first in onStatus, can close it whatever the reply
     * is. Offline, an alert is shown and no popup is created.
     */
    private void onComplaint(String reqid, String reason) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.API_TOKEN, this.session.getApiToken());
                param.put(AppConfig.REQID, reqid);
                param.put(AppConfig.REASON, reason);
                param.put(AppConfig.FORMAT, AppConfig.JSON);
                ComplaintRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.COMPLAINT_URL, param);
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
     * Dispatches on the status string the request classes report. "HISTORY" appends a page, "ELSE"
     * stops paging, "COMP" confirms a complaint and "ERROR" shows the message. Any other value is
     * shown with the status itself as heading. Dialogs are hidden before any branch runs, so a
     * failed or unknown reply never leaves a spinner on screen.
     */
    @Override
    public void onStatus(String status, String result) {
        try {
            hideDialog();
            if (status.equals("HISTORY")) {
                // A fetched page is appended only when Constant.HISTORY holds at least
                // AppConfig.HISTORY_SIZE_COMPARE rows. SHOW_DIALOG then turns true, so reaching
                // the new last row can ask for the page after it. Appended rows go into
                // arraylist too, so a later filter searches them as well.
                if (Constant.HISTORY.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                    // Appended to both lists, so the drawn list and the filter source stay in
                    // step. The next offset is then the new row count.
                    HISTORY_LIST.addAll(Constant.HISTORY);
                    arraylist.addAll(Constant.HISTORY);
                    AppConfig.SHOW_DIALOG = true;
                    notifyDataSetChanged();
                }
            } else if (status.equals("ELSE")) {
                // Stops paging. Binding the last row makes no further request until a later
                // "HISTORY" reply sets the flag again.
                AppConfig.SHOW_DIALOG = false;
            } else if (status.equals("COMP")) {
                // Uses the success style, with the oops string as heading and the server's text as
                // the description. The popup cannot be cancelled, so it stays until its button is
                // pressed.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getString(R.string.oops))
                        .setDescription(result)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
                if (_historyListener != null) {
                    // Passes the session, a null value and three empty strings to the owner's
                    // listener after a complaint reply.
                    _historyListener.onUpdate(session, null, "", "", "");
                }
            } else if (status.equals("ERROR")) {
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.ALERT)
                        .setHeading(CONTEXT.getString(R.string.oops))
                        .setDescription(result)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            } else {
                // For statuses this method does not know, the raw status string becomes the popup
                // heading and the result its body.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.ALERT)
                        .setHeading(status)
                        .setDescription(result)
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
     * Checked first so that repeated page requests do not call show on a dialog already on screen.
     */
    private void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    /**
     * Closes both progress displays, since onStatus cannot tell which request is replying before
     * it reads the status. dialog keeps its reference after dismissal, so later replies dismiss
     * the same popup again.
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
     * Being an inner class lets each holder read HISTORY_LIST and CONTEXT and call the adapter's
     * private helpers. It registers itself as the click handler for txnid, request_refund, pdf,
     * print and share, and onClick tells them apart by view id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView provider_icon;
        public TextView mn, provider, amt, comm, status_first, time, txnid, deduction, balance, summary, request_refund;
        public LinearLayout comm_text, trans_hide, deductionview, balanceview;
        public ProgressBar loading;
        public RelativeLayout file_share;
        public CardView request_refund_card;

        public MyViewHolder(View itemView) {
            super(itemView);
            provider_icon = itemView.findViewById(R.id.provider_icon);
            mn = itemView.findViewById(R.id.mn);
            provider = itemView.findViewById(R.id.provider);
            amt = itemView.findViewById(R.id.amt);
            comm_text = (itemView.findViewById(R.id.comm_text));
            comm = itemView.findViewById(R.id.comm);
            status_first = itemView.findViewById(R.id.status_first);
            loading = itemView.findViewById(R.id.loading);
            time = itemView.findViewById(R.id.time);
            trans_hide = itemView.findViewById(R.id.trans_hide);
            txnid = itemView.findViewById(R.id.txnid);
            itemView.findViewById(R.id.txnid).setOnClickListener(this);
            deductionview = itemView.findViewById((R.id.deductionview));
            deduction = itemView.findViewById(R.id.deduction);
            balanceview = itemView.findViewById((R.id.balanceview));
            balance = itemView.findViewById(R.id.balance);
            summary = itemView.findViewById(R.id.summary);
            request_refund_card = itemView.findViewById(R.id.request_refund_card);
            request_refund = itemView.findViewById(R.id.request_refund);
            itemView.findViewById(R.id.request_refund).setOnClickListener(this);
            file_share = itemView.findViewById(R.id.file_share);
            // file_share is the part of the row captured as an image when the share button is
            // tapped.
            file_share.setDrawingCacheEnabled(true);

            itemView.findViewById(R.id.pdf).setOnClickListener(this);
            itemView.findViewById(R.id.print).setOnClickListener(this);
            itemView.findViewById(R.id.share).setOnClickListener(this);
        }

        /**
         * Reads the row at tap time through getAdapterPosition, so it acts on whatever the holder
         * shows now. During a layout change the position is NO_POSITION (-1), the list lookup
         * throws, and the catch only logs it.
         */
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.txnid) {
                    // Copies the operator transaction id shown in the row as plain text, then
                    // confirms with a short toast.
                    ClipboardManager clipboard = (ClipboardManager) CONTEXT.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", HISTORY_LIST.get(getAdapterPosition()).getOptranid());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(CONTEXT, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                } else if (view.getId() == R.id.pdf) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // The PDF link is PRINT_INVOICE_URL plus the transaction id plus
                        // AppConfig.TYPE_PDF. The print link below is the same without the suffix.
                        // If no app can open the URL, the exception is only logged.
                        i.setData(Uri.parse(AppConfig.PRINT_INVOICE_URL + HISTORY_LIST.get(getAdapterPosition()).getTranid() + AppConfig.TYPE_PDF));
                        CONTEXT.startActivity(i);
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                } else if (view.getId() == R.id.print) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(AppConfig.PRINT_INVOICE_URL + HISTORY_LIST.get(getAdapterPosition()).getTranid()));
                        CONTEXT.startActivity(i);
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                } else if (view.getId() == R.id.share) {
                    // Hide balance details before capturing the row as an image
                    if (HISTORY_LIST.get(getAdapterPosition()).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                        // INVISIBLE keeps the row's height, so the captured image has the same
                        // layout as on screen. Only success rows also hide the commission line.
                        deductionview.setVisibility(View.INVISIBLE);
                        balanceview.setVisibility(View.INVISIBLE);
                        comm_text.setVisibility(View.INVISIBLE);
                    } else {
                        deductionview.setVisibility(View.GONE);
                        balanceview.setVisibility(View.INVISIBLE);
                    }
                    // getBitmapFromView draws the view directly onto its own canvas, so the image
                    // does not depend on this cache.
                    file_share.buildDrawingCache();
                    Bitmap bm = getBitmapFromView(file_share);
                    // The file name is the current time in milliseconds, then "_", then the
                    // app_name string. The cast needs CONTEXT to be an AppCompatActivity;
                    // otherwise the share fails and is only logged.
                    SaveAndShare.save((AppCompatActivity) CONTEXT, bm, System.currentTimeMillis() +
                                    "_" + CONTEXT.getResources().getString(R.string.app_name),
                            CONTEXT.getResources().getString(R.string.share_transaction_title),
                            CONTEXT.getResources().getString(R.string.share_transaction), false);

                    // Rebinding restores the views hidden for the capture, because
                    // onBindViewHolder sets them again by status.
                    notifyDataSetChanged();
                } else if (view.getId() == R.id.request_refund) {
                    // Values are read into finals before the popup appears, so the complaint keeps
                    // this row's data even if the list changes while the popup is open.
                    final String req = HISTORY_LIST.get(getAdapterPosition()).getTranid();
                    final String isrefundprocessed = HISTORY_LIST.get(getAdapterPosition()).getIsrefundprocessed();
                    final String summary = HISTORY_LIST.get(getAdapterPosition()).getSummary();
                    // Only the "Complain" label starts a complaint. A row without a transaction id
                    // gets an alert instead, because the id is what onComplaint sends.
                    if (isrefundprocessed.equals("Complain")) {
                        if (req != null && !req.isEmpty()) {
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
                                            // Opens the reason form. The complaint request is sent
                                            // only after a non-blank reason is submitted.
                                            OffersDialog(summary, req);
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
                Log.e("Exception", " == " + e);
            }
        }
    }

    /**
     * Turns "yyyy-MM-dd'T'HH:mm:ss" into "dd-MM-yyyy hh:mm aa", so a time of 14:05:00 is shown as
     * 02:05 PM, with the day first. The English locale fixes the AM/PM text whatever the device
     * language. Both formats use the default time zone, so the clock time is not shifted. Trailing
     * text after the seconds is ignored. Text that does not parse from the start is logged, and
     * the original string is returned unchanged.
     */
    private String convertTime(final String time) {
        String outputPattern = "dd-MM-yyyy hh:mm aa";
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.ENGLISH);
        try {
            Date date = inputFormat.parse(time);
            return outputFormat.format(date);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return time;
    }

    /**
     * Builds the complaint form from the complain layout with no title and a transparent window
     * background. It cannot be dismissed by tapping outside, only by its cancel or submit button.
     * The summary is shown for context, and reqid is the transaction id passed on to onComplaint.
     */
    private void OffersDialog(String summary, String reqid) {
        try {
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.complain);
            TextView summary_text = dialog.findViewById(R.id.summary);
            summary_text.setText(summary);
            final EditText reason_text = dialog.findViewById(R.id.reason);
            Button btn_cancel = dialog.findViewById(R.id.cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button btn_submit = dialog.findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason is trimmed, so input made only of spaces is rejected with a toast
                    // and the form stays open.
                    if (reason_text.getText().toString().trim().length() < 1) {
                        Toast.makeText(CONTEXT, CONTEXT.getString(R.string.err_msg_reason),
                                Toast.LENGTH_LONG).show();
                    } else {
                        // The form is closed before the request starts, leaving the progress popup
                        // from onComplaint as the only dialog on screen.
                        dialog.dismiss();
                        onComplaint(reqid, reason_text.getText().toString().trim());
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
