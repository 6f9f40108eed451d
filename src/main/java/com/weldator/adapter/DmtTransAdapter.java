/*
 * Shows a list of DMRHistoryBean transaction records in a RecyclerView, styles each row by its
 * status string, and lets the user open or share a row's invoice and lodge a complaint about it.
 * Rows start as the list the caller passes in, and binding the last row calls loadHistory, which
 * posts the saved date, number and status filters with an offset to the server. The reply arrives
 * in onStatus, which appends the new page to both the full copy and the shown list. filter narrows
 * the shown list from the full copy and remembers the query, so later pages are filtered the same
 * way. A complaint runs from the row's refund button through a confirmation popup and OffersDialog
 * to onComplaint, whose reply also lands in onStatus, and the static flag AppConfig.SHOW_DIALOG,
 * written in onStatus and read while binding, decides whether paging may run.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.weldator.model.DMRHistoryBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.ComplaintRequest;
import com.weldator.request.DMRHistoryListRequest;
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
 * Acts as its own RequestListener, so the one onStatus method handles every server reply for both
 * history pages and complaints and tells them apart only by the response code.
 */
public class DmtTransAdapter extends RecyclerView.Adapter<DmtTransAdapter.MyViewHolder> implements RequestListener {
    public static final String TAG = "DmtTransAdapter";
    public final Context CONTEXT;
    /**
     * Bottom-anchored wait dialog opened by loadHistory and closed by hideDialog when any reply
     * arrives.
     */
    public ProgressDialog pDialog;
    public SessionManager session;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Holds the progress popup opened by onComplaint, which hideDialog dismisses on every reply.
     * The form in OffersDialog is a separate local variable of the same name.
     */
    public PopupDialog dialog;
    public List<DMRHistoryBean> loadlist;
    public List<DMRHistoryBean> arraylist;
    /**
     * The list the RecyclerView shows. getItemCount and every bind read it, and filter and
     * onStatus change it in place.
     */
    public List<DMRHistoryBean> DMR_HISTORY_LIST;
    /**
     * Told through onUpdate after a complaint succeeds; may be null, in which case nothing is
     * told.
     */
    public UpdateListener _historyListener;
    public RequestListener _requestListener;
    /**
     * Date range, number and status given at construction and resent unchanged with each page
     * request made while binding.
     */
    public String _d1, _d2, _mn, _status;
    /**
     * Last filter text in lower case, where empty means no filter. onStatus reads it to decide
     * whether new rows go straight into the shown list or through filter.
     */
    private String _query = "";

    /**
     * Stores the shown list and the query parameters, copies the first rows into arraylist, and
     * builds the session and wait dialog once. The context must be able to show dialogs, and
     * sharing further needs it to be an AppCompatActivity.
     */
    public DmtTransAdapter(Context context, List<DMRHistoryBean> dmr_history_list, UpdateListener historyListener, String d1, String d2, String mn, String status) {
        this.CONTEXT = context;
        this.DMR_HISTORY_LIST = dmr_history_list;
        this._historyListener = historyListener;
        // Replies from both request classes are delivered to onStatus of this adapter.
        this._requestListener = this;
        this._d1 = d1;
        this._d2 = d2;
        this._mn = mn;
        this._status = status;

        session = new SessionManager(context);

        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // This is a copy of every loaded row, later pages included, and filter() rebuilds the shown
        // list from it. DMR_HISTORY_LIST is the very list the caller passed, so clearing it in
        // filter() also empties the caller's list.
        arraylist = new ArrayList<>();
        arraylist.addAll(DMR_HISTORY_LIST);

        pDialog = new ProgressDialog(context);
        // Not cancelable, so a back press cannot close the wait dialog while a page is loading;
        // only hideDialog removes it.
        pDialog.setCancelable(false);
    }

    /**
     * Inflates list_history without attaching it to the parent, as RecyclerView requires. All view
     * lookups and click wiring happen once in MyViewHolder.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_history, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Fills one row from the shown list according to its status. Each branch sets every view the
     * other branches might change, because holders are reused and a view hidden for one status
     * must be shown again for the next row. Any exception, a commission that is not a number
     * included, reaches the outer handler. The rest of that row then keeps whatever a previous row
     * left, and the paging check below is skipped for that bind.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            if (DMR_HISTORY_LIST.size() > 0) {

                // The icon address is file domain, then icon path, then operator name, then
                // AppConfig.ICON_FORMAT, so the operator name must match an icon file name on the
                // server.
                String URL = session.fileDomain() + session.getIconpath() + DMR_HISTORY_LIST.get(position).getOpname() + AppConfig.ICON_FORMAT;
                Picasso.get().load(URL).into(holder.provider_icon);
                // Reset here because each branch hides the balance when it is empty, and a reused
                // holder would otherwise stay hidden.
                holder.balance.setVisibility(View.VISIBLE);

                // The comparison with AppConfig.SUCCESS_TEXT is exact and case-sensitive. Success
                // rows show commission and deduction and keep the refund button.
                if (DMR_HISTORY_LIST.get(position).getStatus().equals(AppConfig.SUCCESS_TEXT)) {

                    // The spinner appears only on pending rows.
                    holder.loading.setVisibility(View.GONE);
                    // An empty amount or exactly "0" hides the amount with INVISIBLE, which keeps
                    // its space so the row does not shift; "0.00" does not match and is still
                    // shown. Success and pending rows put a minus after the rupee sign, the other
                    // statuses a space.
                    if (!DMR_HISTORY_LIST.get(position).getAmt().isEmpty() && !DMR_HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + "-" + DMR_HISTORY_LIST.get(position).getAmt());
                    } else
                        holder.amt.setVisibility(View.INVISIBLE);

                    if (!DMR_HISTORY_LIST.get(position).getComm().isEmpty()) {
                        holder.comm_text.setVisibility(View.VISIBLE);
                        holder.comm.setTextColor(Color.BLACK);
                        // The commission is parsed as a double and printed with at most two
                        // decimals and no trailing zeros: "7.126" shows 7.13, "10.0" shows 10 and
                        // "100.5" shows 100.5. Text that is not a number throws here and ends the
                        // whole bind.
                        double comm = Double.parseDouble(DMR_HISTORY_LIST.get(position).getComm());
                        DecimalFormat precision = new DecimalFormat("##.##");
                        holder.comm.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + precision.format(comm));

                    } else
                        holder.comm_text.setVisibility(View.GONE);

                    holder.mn.setText(DMR_HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(DMR_HISTORY_LIST.get(position).getStatus());
                    // Color.parseColor accepts a "#RRGGBB" or "#AARRGGBB" string or a known color
                    // name and throws on anything else.
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));

                    holder.provider.setText(DMR_HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.VISIBLE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    // The deduction is shown only for success rows and RECHARGECOM_TEXT rows.
                    holder.deduction.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getDeduction());
                    if (!DMR_HISTORY_LIST.get(position).getBalance().isEmpty())
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getBalance());
                    else
                        holder.balance.setVisibility(View.GONE);


                    // The operator transaction id row is hidden when the id is empty.
                    if (!DMR_HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(DMR_HISTORY_LIST.get(position).getOptranid());
                    } else
                        holder.trans_hide.setVisibility(View.GONE);

                    try {
                        // A timestamp equal to AppConfig.NULL is shown as it is. Others go through
                        // convertTime, which returns the raw text when it cannot parse, so this
                        // catch mainly meets a null timestamp.
                        if (!DMR_HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(DMR_HISTORY_LIST.get(position).getTimestamp()));
                        } else
                            holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    holder.summary.setText(DMR_HISTORY_LIST.get(position).getSummary());
                    // The refund button's label is the row's refund-processed text, not a fixed
                    // string.
                    holder.request_refund.setText(DMR_HISTORY_LIST.get(position).getIsrefundprocessed());

                    // Pending, success and RECHARGECOM_TEXT rows keep the refund button; failed,
                    // refunded and any other status hide it.
                    holder.request_refund_card.setVisibility(View.VISIBLE);
                    holder.request_refund.setVisibility(View.VISIBLE);

                } else if (DMR_HISTORY_LIST.get(position).getStatus().equals(AppConfig.PENDING_TEXT)) {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.VISIBLE);
                    if (!DMR_HISTORY_LIST.get(position).getAmt().isEmpty() && !DMR_HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + "-" + DMR_HISTORY_LIST.get(position).getAmt());
                    } else
                        holder.amt.setVisibility(View.INVISIBLE);

                    holder.mn.setText(DMR_HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(DMR_HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.PENDING));

                    holder.provider.setText(DMR_HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!DMR_HISTORY_LIST.get(position).getBalance().isEmpty())
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getBalance());
                    else
                        holder.balance.setVisibility(View.GONE);

                    if (!DMR_HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(DMR_HISTORY_LIST.get(position).getOptranid());
                    } else
                        holder.trans_hide.setVisibility(View.GONE);

                    try {
                        if (!DMR_HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(DMR_HISTORY_LIST.get(position).getTimestamp()));
                        } else
                            holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    holder.summary.setText(DMR_HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(DMR_HISTORY_LIST.get(position).getIsrefundprocessed());

                    holder.request_refund_card.setVisibility(View.VISIBLE);
                    holder.request_refund.setVisibility(View.VISIBLE);

                } else if (DMR_HISTORY_LIST.get(position).getStatus().equals(AppConfig.FAILED_TEXT)) {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.GONE);
                    holder.mn.setText(DMR_HISTORY_LIST.get(position).getMn());
                    if (!DMR_HISTORY_LIST.get(position).getAmt().isEmpty() && !DMR_HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getAmt());
                    } else
                        holder.amt.setVisibility(View.INVISIBLE);

                    holder.status_first.setText(DMR_HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.FAILED));

                    holder.provider.setText(DMR_HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!DMR_HISTORY_LIST.get(position).getBalance().isEmpty())
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getBalance());
                    else
                        holder.balance.setVisibility(View.GONE);

                    if (!DMR_HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(DMR_HISTORY_LIST.get(position).getOptranid());
                    } else
                        holder.trans_hide.setVisibility(View.GONE);

                    try {
                        if (!DMR_HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(DMR_HISTORY_LIST.get(position).getTimestamp()));
                        } else
                            holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    holder.summary.setText(DMR_HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(DMR_HISTORY_LIST.get(position).getIsrefundprocessed());

                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);

                } else if (DMR_HISTORY_LIST.get(position).getStatus().equals(AppConfig.REFUND_TEXT)) {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.GONE);
                    holder.mn.setText(DMR_HISTORY_LIST.get(position).getMn());
                    if (!DMR_HISTORY_LIST.get(position).getAmt().isEmpty() && !DMR_HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getAmt());
                    } else
                        holder.amt.setVisibility(View.INVISIBLE);

                    holder.status_first.setText(DMR_HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.REFUND));

                    holder.provider.setText(DMR_HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!DMR_HISTORY_LIST.get(position).getBalance().isEmpty())
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getBalance());
                    else
                        holder.balance.setVisibility(View.GONE);

                    if (!DMR_HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(DMR_HISTORY_LIST.get(position).getOptranid());
                    } else
                        holder.trans_hide.setVisibility(View.GONE);

                    try {
                        if (!DMR_HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(DMR_HISTORY_LIST.get(position).getTimestamp()));
                        } else
                            holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    holder.summary.setText(DMR_HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(DMR_HISTORY_LIST.get(position).getIsrefundprocessed());

                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);
                } else if (DMR_HISTORY_LIST.get(position).getStatus().equals(AppConfig.RECHARGECOM_TEXT)) {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.GONE);
                    if (!DMR_HISTORY_LIST.get(position).getAmt().isEmpty() && !DMR_HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getAmt());
                    } else
                        holder.amt.setVisibility(View.INVISIBLE);

                    holder.mn.setText(DMR_HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(DMR_HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));

                    holder.provider.setText(DMR_HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.VISIBLE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    holder.deduction.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getDeduction());
                    if (!DMR_HISTORY_LIST.get(position).getBalance().isEmpty())
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getBalance());
                    else
                        holder.balance.setVisibility(View.GONE);


                    if (!DMR_HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(DMR_HISTORY_LIST.get(position).getOptranid());
                    } else
                        holder.trans_hide.setVisibility(View.GONE);

                    try {
                        if (!DMR_HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(DMR_HISTORY_LIST.get(position).getTimestamp()));
                        } else
                            holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    holder.summary.setText(DMR_HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(DMR_HISTORY_LIST.get(position).getIsrefundprocessed());

                    holder.request_refund_card.setVisibility(View.VISIBLE);
                    holder.request_refund.setVisibility(View.VISIBLE);
                } else {
                    holder.comm_text.setVisibility(View.GONE);
                    holder.loading.setVisibility(View.GONE);
                    if (!DMR_HISTORY_LIST.get(position).getAmt().isEmpty() && !DMR_HISTORY_LIST.get(position).getAmt().equals("0")) {
                        holder.amt.setVisibility(View.VISIBLE);
                        holder.amt.setTextColor(Color.BLACK);
                        holder.amt.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getAmt());
                    } else
                        holder.amt.setVisibility(View.INVISIBLE);

                    holder.mn.setText(DMR_HISTORY_LIST.get(position).getMn());
                    holder.status_first.setText(DMR_HISTORY_LIST.get(position).getStatus());
                    holder.status_first.setTextColor(Color.BLACK);

                    holder.provider.setText(DMR_HISTORY_LIST.get(position).getOpname());
                    holder.deductionview.setVisibility(View.GONE);
                    holder.balanceview.setVisibility(View.VISIBLE);
                    if (!DMR_HISTORY_LIST.get(position).getBalance().isEmpty())
                        holder.balance.setText(CONTEXT.getResources().getString(R.string.ruppe_sign) + " " + DMR_HISTORY_LIST.get(position).getBalance());
                    else
                        holder.balance.setVisibility(View.GONE);

                    if (!DMR_HISTORY_LIST.get(position).getOptranid().isEmpty()) {
                        holder.trans_hide.setVisibility(View.VISIBLE);
                        holder.txnid.setText(DMR_HISTORY_LIST.get(position).getOptranid());
                    } else
                        holder.trans_hide.setVisibility(View.GONE);

                    try {
                        if (!DMR_HISTORY_LIST.get(position).getTimestamp().equals(AppConfig.NULL)) {
                            holder.time.setText(convertTime(DMR_HISTORY_LIST.get(position).getTimestamp()));
                        } else
                            holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        holder.time.setText(DMR_HISTORY_LIST.get(position).getTimestamp());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    holder.summary.setText(DMR_HISTORY_LIST.get(position).getSummary());
                    holder.request_refund.setText(DMR_HISTORY_LIST.get(position).getIsrefundprocessed());

                    holder.request_refund_card.setVisibility(View.GONE);
                    holder.request_refund.setVisibility(View.GONE);
                }
            }

            // Paging trigger. Binding the last row asks the server for the next page, starting at
            // the current row count. With 50 rows loaded, binding position 49 requests offset "50"
            // and AppConfig.ROWS_NO more rows. Lists shorter than 50 never page.
            // AppConfig.SHOW_DIALOG is a static flag shared with onStatus, and an "ELSE" response
            // turns paging off through it. The offset counts every loaded row, filtered or not.
            if (position == getItemCount() - 1) {
                String offset = Integer.toString(arraylist.size());
                // The 50-row check uses the shown count, so a filter that leaves fewer than 50
                // rows stops paging until it is cleared. Before a reply changes arraylist, binding
                // the last row again, such as scrolling it back into view, sends the same offset
                // again.
                if (AppConfig.SHOW_DIALOG && getItemCount() >= 50) {
                    loadHistory(offset, AppConfig.ROWS_NO, _d1, _d2, _mn, _status);
                }
            }

        } catch (Exception e) {
            // The exception is only logged and recorded with the adapter tag; nothing is retried.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Counts the shown list, so after filter this is the number of matching rows, not of all
     * loaded rows.
     */
    @Override
    public int getItemCount() {
        return DMR_HISTORY_LIST.size();
    }

    /**
     * Renders a view into a new ARGB_8888 bitmap of its current size, drawing its background
     * first, or plain white when it has none, so the shared image never has a transparent
     * backdrop. A view not yet laid out has zero width or height; createBitmap then throws, and
     * the method returns null.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        try {
            // Define a bitmap with the same size as the view.
            // CreateBitmap : Returns a mutable bitmap with the specified width and height
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // Bind a canvas to it
            Canvas canvas = new Canvas(returnedBitmap);
            // Get the view's background
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                // Has background drawable, then draw it on the canvas
                bgDrawable.draw(canvas);
            } else {
                // Does not have background drawable, then draw white background on the canvas
                canvas.drawColor(Color.WHITE);
            }
            // Draw the view on the canvas
            view.draw(canvas);
            // Finally, return the Bitmap
            return returnedBitmap;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return returnedBitmap;

    }


    //Filter
    public void filter(String charText) {
        try {
            String finalCharText = charText.toLowerCase(Locale.getDefault());
            // Saved before filtering so onStatus can apply the same query to rows that arrive
            // later.
            _query = finalCharText;
            DMR_HISTORY_LIST.clear();
            if (finalCharText.length() == 0) {
                DMR_HISTORY_LIST.addAll(arraylist);
            } else {
                for (DMRHistoryBean wp : arraylist) {
                    if (wp.getBalance().toLowerCase(Locale.getDefault()).contains(finalCharText)) {
                        DMR_HISTORY_LIST.add(wp);
                    } else if (wp.getStatus().toLowerCase(Locale.getDefault()).contains(finalCharText)) {
                        DMR_HISTORY_LIST.add(wp);
                    } else if (wp.getOptranid().toLowerCase(Locale.getDefault()).contains(finalCharText)) {
                        DMR_HISTORY_LIST.add(wp);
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
     * Sends one page request and returns at once; the rows arrive later in onStatus. Without a
     * network the user gets an alert, nothing is sent, and the wait dialog is not opened.
     */
    public final void loadHistory(String offset, String rows, String d1, String d2, String mn, String status) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage("Please wait loading...");
                // Placing the dialog at the bottom keeps the rows above it visible while the next
                // page loads.
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                showDialog();

                String _status = "";
                // "ALL" is sent as an empty status; any other value, an empty one included, is
                // sent unchanged.
                if (status.equals("ALL"))
                    _status = "";
                else
                    _status = status;

                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, this.session.getApiToken());
                // The offset is the number of rows already held, and rows is how many more to
                // return; the paging check passes arraylist.size() and AppConfig.ROWS_NO.
                map.put(AppConfig.OFFSET, offset);
                map.put(AppConfig.ROWS, rows);
                map.put(AppConfig.DATE1, d1);
                map.put(AppConfig.DATE2, d2);
                map.put(AppConfig.MN, mn);
                map.put(AppConfig.STATUS, _status);
                map.put(AppConfig.FORMAT, AppConfig.JSON);

                DMRHistoryListRequest.getInstance(CONTEXT).serverRequest(
                        this._requestListener,
                        AppConfig.DMRHISTORY_URL,
                        map);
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
     * Posts a complaint for the transaction id reqId with the user's reason and shows a progress
     * popup kept in the dialog field, which onStatus closes when the reply comes. Without a
     * network it shows an alert and sends nothing.
     */
    public final void onComplaint(String reqId, String des) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, this.session.getApiToken());
                map.put(AppConfig.REQID, reqId);
                map.put(AppConfig.REASON, des);
                map.put(AppConfig.FORMAT, AppConfig.JSON);

                ComplaintRequest.getInstance(CONTEXT).serverRequest(
                        this._requestListener,
                        AppConfig.COMPLAINT_URL,
                        map);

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
     * Handles every reply to this adapter's requests, closing the wait dialog and any complaint
     * popup first, whatever the code. "COMP" shows the server message and tells the history
     * listener, "ERROR" shows the message under the oops heading, and any unknown code is shown
     * with the code itself as the heading.
     */
    @Override
    public void onStatus(String response_code, String message) {
        try {
            hideDialog();

            // "DMRHISTORY" appends Constant.DMRHISTORY to the shown list and re-enables paging. It
            // does this only when Constant.DMRHISTORY holds at least AppConfig.HISTORY_SIZE_COMPARE
            // entries; otherwise the response changes nothing.
            if (response_code.equals("DMRHISTORY")) {
                if (Constant.DMRHISTORY.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                    // New rows go into the full copy first, so filter, which rebuilds from that
                    // copy, includes them. With no query they are appended to the shown list
                    // directly; doing both that and filter would add them twice.
                    arraylist.addAll(Constant.DMRHISTORY);
                    if (_query.length() == 0)
                        DMR_HISTORY_LIST.addAll(Constant.DMRHISTORY);
                    else
                        filter(_query);
                    AppConfig.SHOW_DIALOG = true;
                    notifyDataSetChanged();
                }
            } else if (response_code.equals("ELSE")) {
                // Paging stays off until a later "DMRHISTORY" response that passes the size check
                // turns it back on.
                AppConfig.SHOW_DIALOG = false;
            } else if (response_code.equals("COMP")) {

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

                // When set, the listener receives the session, a null second argument and three
                // empty strings.
                if (this._historyListener != null) {
                    String offset = "";
                    String rows = "";
                    String status = "";
                    this._historyListener.onUpdate(session, null, offset, rows, status);
                }

            } else if (response_code.equals("ERROR")) {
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
                        .setHeading(response_code)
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
     * The guard keeps a second page request, made while one is still loading, from calling show
     * again.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Closes both kinds of wait indicator, because it runs before onStatus looks at the response
     * code.
     */
    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Looks up the row's views once and handles taps on the invoice, print, share and refund
     * controls. Each tap reads its record through getAdapterPosition, so it acts on the row
     * currently bound rather than the one the holder was created for.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView provider_icon;
        public TextView mn, provider, amt, comm, status_first, time, txnid, summary, balance, deduction, request_refund;
        public RelativeLayout file_share;
        public LinearLayout trans_hide, deductionview, balanceview, comm_text;
        public ProgressBar loading;
        public CardView request_refund_card;

        public MyViewHolder(View view) {
            super(view);
            provider_icon = view.findViewById(R.id.provider_icon);
            mn = view.findViewById(R.id.mn);
            provider = view.findViewById(R.id.provider);
            amt = view.findViewById(R.id.amt);
            comm_text = view.findViewById(R.id.comm_text);
            comm = view.findViewById(R.id.comm);
            status_first = view.findViewById(R.id.status_first);
            loading = view.findViewById(R.id.loading);
            time = view.findViewById(R.id.time);
            trans_hide = view.findViewById(R.id.trans_hide);
            txnid = view.findViewById(R.id.txnid);
            deductionview = view.findViewById(R.id.deductionview);
            deduction = view.findViewById(R.id.deduction);
            balanceview = view.findViewById(R.id.balanceview);
            balance = view.findViewById(R.id.balance);
            summary = view.findViewById(R.id.summary);
            request_refund_card = view.findViewById(R.id.request_refund_card);
            request_refund = view.findViewById(R.id.request_refund);
            // This is the same view as request_refund; the click listener placed on it is what
            // routes refund taps into onClick.
            TextView setRefund = view.findViewById(R.id.request_refund);
            setRefund.setOnClickListener(this);

            file_share = view.findViewById(R.id.file_share);
            file_share.setDrawingCacheEnabled(true);

            View pdf = view.findViewById(R.id.pdf);
            pdf.setOnClickListener(this);

            View print = view.findViewById(R.id.print);
            print.setOnClickListener(this);
            View share = view.findViewById(R.id.share);
            share.setOnClickListener(this);
        }

        /**
         * Dispatches on the tapped view's id. The PDF and print taps open
         * AppConfig.PRINT_INVOICE_URL followed by the transaction id in a viewer, the PDF one with
         * AppConfig.TYPE_PDF appended; if no app handles the address, the exception is only
         * logged. If the holder is no longer bound, getAdapterPosition gives -1 and the list
         * lookup throws into the outer catch.
         */
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.pdf) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AppConfig.PRINT_INVOICE_URL + DMR_HISTORY_LIST.get(getAdapterPosition()).getTranid() + AppConfig.TYPE_PDF));
                        CONTEXT.startActivity(intent);
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                } else if (v.getId() == R.id.print) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AppConfig.PRINT_INVOICE_URL + DMR_HISTORY_LIST.get(getAdapterPosition()).getTranid()));
                        CONTEXT.startActivity(intent);
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                } else if (v.getId() == R.id.share) {
                    // Balance and deduction are hidden before the capture so the shared image
                    // leaves them out. Success rows use INVISIBLE for the deduction, keeping the
                    // layout as drawn, while other rows, RECHARGECOM_TEXT included, use GONE.
                    if (DMR_HISTORY_LIST.get(getAdapterPosition()).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                        deductionview.setVisibility(View.INVISIBLE);
                        balanceview.setVisibility(View.INVISIBLE);
                    } else {
                        deductionview.setVisibility(View.GONE);
                        balanceview.setVisibility(View.INVISIBLE);
                    }

                    file_share.buildDrawingCache();
                    // The bitmap is drawn from the row's current state, so the hiding above must
                    // come first. A null bitmap from an unmeasured view is passed on unchanged.
                    Bitmap bm = getBitmapFromView(file_share);
                    // The file name starts with the current time in milliseconds, so shares made
                    // at different milliseconds get different names.
                    String path = System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name);
                    String header = CONTEXT.getResources().getString(R.string.share_transaction_title);
                    String message = CONTEXT.getResources().getString(R.string.share_transaction);
                    // The cast requires CONTEXT to be an AppCompatActivity; any other context
                    // throws here, and the share ends in the outer catch.
                    SaveAndShare.save((AppCompatActivity) CONTEXT, bm, path, header, message, false);
                    // Rebinding every row restores the balance and deduction views hidden for the
                    // capture.
                    notifyDataSetChanged();
                } else if (v.getId() == R.id.request_refund) {

                    // The complaint is keyed by the transaction id, and the summary is what the
                    // complaint form shows.
                    String req_id = DMR_HISTORY_LIST.get(getAdapterPosition()).getTranid();
                    String refund_status = DMR_HISTORY_LIST.get(getAdapterPosition()).getIsrefundprocessed();
                    String msg = DMR_HISTORY_LIST.get(getAdapterPosition()).getSummary();

                    // A null or empty transaction id stops here with an alert instead of a form.
                    if (req_id != null && req_id.length() > 0) {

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
                                        // Only the positive button opens the complaint form; the
                                        // negative one just closes the popup.
                                        OffersDialog(msg, req_id);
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
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }

    /**
     * Reformats "yyyy-MM-ddTHH:mm:ss" text into day-month-year, a line break, then 12-hour time
     * with AM or PM, both in English; a time part of 14:05:30 becomes "02:05 PM". The parser
     * ignores text after the seconds, and text whose start does not match the pattern is returned
     * unchanged.
     */
    public final String convertTime(String time) {
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = dateFormat.parse(time);
            SimpleDateFormat timeFormat = new SimpleDateFormat("dd-MM-yyyy\nhh:mm aa", Locale.ENGLISH);
            return timeFormat.format(date);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
            return time;
        }
    }

    /**
     * Shows the complaint form for one transaction: the row summary on top, a reason box, and
     * cancel and submit buttons. Being not cancelable, the form closes only through cancel or a
     * valid submit, and submit passes the trimmed reason and req_id to onComplaint.
     */
    public final void OffersDialog(String msg, String req_id) {
        try {
            // This local dialog is the form and hides the field of the same name, which holds the
            // progress popup.
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // A transparent window background leaves only the complain layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.complain);

            TextView summary = dialog.findViewById(R.id.summary);
            summary.setText(msg);

            EditText reason_text = dialog.findViewById(R.id.reason);
            Button cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button submit = dialog.findViewById(R.id.btn_submit);
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The check and the reason sent both use the trimmed text, so a reason of only
                    // spaces is refused.
                    if (reason_text.getText().toString().trim().length() < 1) {
                        Toast.makeText(CONTEXT, CONTEXT.getString(R.string.err_msg_reason), Toast.LENGTH_LONG).show();
                        return;
                    }

                    // The form closes before the request starts, so the progress popup opened by
                    // onComplaint is what stays on screen while it runs.
                    dialog.dismiss();
                    onComplaint(req_id, reason_text.getText().toString().trim());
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
