/*
 * Shows fund-transfer history rows in a RecyclerView, lets the user search them in place and share
 * one row as an image, and fetches further pages from the server when the list is scrolled to its
 * end. The list passed in is used directly as the shown list, while arraylist keeps every loaded
 * row. filter() narrows the shown list, and onBindViewHolder() calls loadHistory() when the last
 * row binds. The adapter registers itself as the request listener, so replies return through
 * onStatus(), which appends rows read from the static Constant.FUND_TRANSFER. Paging is switched
 * on and off through the static AppConfig.SHOW_DIALOG, which other code reading that flag also
 * sees.
 */
package com.weldator.adapter;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.FundTransferBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.FundTransferRequest;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import savebitmapandsharelib.SaveAndShare;

public class FundTransAdapter extends RecyclerView.Adapter<FundTransAdapter.MyViewHolder> implements RequestListener {

    public static final String TAG = FundTransAdapter.class.getSimpleName();
    /**
     * Used for resources and as the host activity. Sharing casts it to AppCompatActivity, so it
     * must be one for the share button to work.
     */
    public final Context CONTEXT;
    /**
     * This is the caller's own list, not a copy. filter() clears and refills it, so the caller
     * sees the narrowed contents too, and getItemCount() reports its size.
     */
    public List<FundTransferBean> FUND_TRANSFER;
    public List<FundTransferBean> loadlist;
    /**
     * Snapshot of the rows present at construction. filter() always rebuilds FUND_TRANSFER from
     * this snapshot, and rows appended later by paging are added to it as well.
     */
    public List<FundTransferBean> arraylist;
    public LayoutInflater LAYOUT_INFLATER;
    public SessionManager session;
    /**
     * Start and end of the date range; _d1 and _d2 are passed unchanged with every page request.
     */
    public String _d1;
    public String _d2;
    /**
     * Chooses the endpoint in loadHistory(): exactly "dmr" uses the DMR statement URL and any
     * other value uses the regular one. A null value throws there, and the exception is only
     * logged.
     */
    public String REP_SWAP;
    public UpdateListener _UpdateListener;
    /**
     * Set to this adapter in the constructor, so server replies arrive in onStatus().
     */
    public RequestListener _requestListener;
    /**
     * One non-cancelable progress dialog is reused for every page load. loadHistory() shows it,
     * and the start of onStatus() hides it.
     */
    public ProgressDialog pDialog;

    /**
     * Holds one row's views. Only the share button has a click handler, and sharing renders that
     * row's file_share layout, not the whole item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ImageView icon;
        public TextView firstname, username, balance, debit, credit, mode, trans, time, info;
        public TextView share;
        public RelativeLayout file_share;

        public MyViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            firstname = view.findViewById(R.id.list_firstname);
            username = view.findViewById(R.id.list_username);
            balance = view.findViewById(R.id.list_balance);
            debit = view.findViewById(R.id.list_debit);
            credit = view.findViewById(R.id.list_credit);
            mode = view.findViewById(R.id.list_mode);
            trans = view.findViewById(R.id.list_transid);
            info = view.findViewById(R.id.list_info);
            time = view.findViewById(R.id.list_time);
            file_share = view.findViewById(R.id.file_share);
            file_share.setDrawingCacheEnabled(true);
            view.findViewById(R.id.share).setOnClickListener(this);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View view) {
            // Any failure is logged and the tap then does nothing; this includes CONTEXT not being
            // an AppCompatActivity, which makes the cast throw.
            try {
                switch (view.getId()) {
                    case R.id.share:
                        file_share.buildDrawingCache();
                        Bitmap bitmap = getBitmapFromView(file_share);
                        // The file name is the current time in milliseconds, an underscore and the
                        // app name, so repeated shares get different names.
                        SaveAndShare.save((AppCompatActivity) CONTEXT, bitmap, System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name), CONTEXT.getResources().getString(R.string.share_transaction_title), CONTEXT.getResources().getString(R.string.share_transaction), false);
                        break;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }

    /**
     * Copies the incoming rows into arraylist before any filtering, so the full set survives a
     * later filter(), while the shown list itself is kept by reference.
     */
    public FundTransAdapter(Context context, List<FundTransferBean> list,
                            UpdateListener listener, String date1, String date2, String REPORTS_SWAP) {
        this.CONTEXT = context;
        this.FUND_TRANSFER = list;
        this._UpdateListener = listener;
        this._requestListener = this;
        this._d1 = date1;
        this._d2 = date2;
        this.REP_SWAP = REPORTS_SWAP;
        session = new SessionManager(CONTEXT);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<>();
        arraylist.addAll(FUND_TRANSFER);
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_fundtransfer, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            if (FUND_TRANSFER.size() > 0) {
                // Every row shows the same picture: the logged-in user's KYC profile picture,
                // addressed by the session's file domain followed by its stored path.
                String fileUrl = session.fileDomain() + session.getKyc().getProfilepicturepath();
                Picasso.get().load(fileUrl).into(holder.icon);

                // Debit goes through BigDecimal.toPlainString, so large amounts print without an
                // exponent: "10000000" parses to 1.0E7 and shows as 10000000, while "150" shows as
                // 150.0. Empty values and the literal string "null" blank the field, which is
                // needed because row views are recycled.
                if (FUND_TRANSFER.get(position).getDEBIT().length() > 0 && !FUND_TRANSFER.get(position).getDEBIT().equals("null") && FUND_TRANSFER.get(position).getDEBIT() != null) {
                    holder.debit.setText(AppConfig.RUPEE_SIGN + BigDecimal.valueOf(Double.valueOf((FUND_TRANSFER.get(position).getDEBIT()))).toPlainString());
                } else {
                    holder.debit.setText("");
                }

                holder.mode.setText(FUND_TRANSFER.get(position).getPaymentMode());

                if (FUND_TRANSFER.get(position).getCREDIT().length() > 0 && !FUND_TRANSFER.get(position).getCREDIT().equals("null") && FUND_TRANSFER.get(position).getCREDIT() != null) {
                    // Credit goes through Double.toString instead, so "150" shows as 150.0 but
                    // "10000000" shows as 1.0E7.
                    holder.credit.setText(AppConfig.RUPEE_SIGN + Double.valueOf((FUND_TRANSFER.get(position).getCREDIT())).toString());
                } else {
                    holder.credit.setText("");
                }

                holder.firstname.setText(FUND_TRANSFER.get(position).getFirstName());
                holder.username.setText(FUND_TRANSFER.get(position).getUserName());
                // Balance is shown exactly as received, after the rupee sign, with no number
                // formatting.
                holder.balance.setText(AppConfig.RUPEE_SIGN + FUND_TRANSFER.get(position).getBalance());

                // An empty transaction id hides the view instead of leaving a blank line. Both
                // branches set visibility because a recycled row may still carry the other state.
                if (FUND_TRANSFER.get(position).getTranid().length() > 0) {
                    holder.trans.setVisibility(View.VISIBLE);
                    holder.trans.setText(FUND_TRANSFER.get(position).getTranid());
                } else {
                    holder.trans.setVisibility(View.GONE);
                }
                holder.info.setText(FUND_TRANSFER.get(position).getPaymentinfo());

                try {

                    // Turns the server's timestamp (24-hour clock with a literal T) into
                    // day-month-year with a 12-hour clock and AM/PM marker. The strings "null" and
                    // "" are shown as they are, and any parse failure falls back to the raw text
                    // in the catch below.
                    if (!FUND_TRANSFER.get(position).getTimestamp().equals("null") && !FUND_TRANSFER.get(position).getTimestamp().equals("")) {
                        SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                        Date date = null;
                        date = fmt1.parse(FUND_TRANSFER.get(position).getTimestamp());
                        SimpleDateFormat fmtOut = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        holder.time.setText(fmtOut.format(date));
                    } else {
                        holder.time.setText(FUND_TRANSFER.get(position).getTimestamp());
                    }
                } catch (Exception e) {
                    holder.time.setText(FUND_TRANSFER.get(position).getTimestamp());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }

            }

            // Reaching the last row loads the next page
            if (position == getItemCount() - 1) {
                // The offset is the number of rows already shown. For example, with 50 rows,
                // binding position 49 asks for rows starting at offset "50".
                int OFFSET_VALUE = getItemCount();
                String VALUE_OFFSET = Integer.toString(OFFSET_VALUE);
                // Paging runs only while the static AppConfig.SHOW_DIALOG is true and at least 50
                // rows are loaded with no filter narrowing them, so a short first page never
                // triggers a request.
                if (AppConfig.SHOW_DIALOG && getItemCount() >= 50 && getItemCount() == arraylist.size()) {
                    loadHistory(VALUE_OFFSET, AppConfig.ROWS_NO, _d1, _d2);
                }
            }
        } catch (Exception e) {
            // A failure anywhere in binding, such as a non-numeric debit or credit, is only
            // logged. Views not yet set in this pass keep whatever a recycled row left in them.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    @Override
    public int getItemCount() {
        return FUND_TRANSFER.size();
    }


    /**
     * Draws the view onto a new ARGB bitmap of its current size, painting the background first, or
     * white when there is none, so the shared image is not transparent. A view with zero width or
     * height makes createBitmap throw; that is logged and null is returned.
     */
    private Bitmap getBitmapFromView(View v) {
        Bitmap returnedBitmap = null;
        try {
            returnedBitmap = Bitmap.createBitmap(v.getWidth(), v
                    .getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = v.getBackground();
            if (bgDrawable != null) bgDrawable.draw(canvas);
            else canvas.drawColor(Color.WHITE);
            v.draw(canvas);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return returnedBitmap;
    }

    /**
     * Matches case-insensitively, lower-casing in the default locale, against user name, balance,
     * first name, transaction id, payment info, payment mode and debit. The else-if chain adds
     * each row at most once even when several fields match. If a field is null the exception is
     * logged and the list stays partly rebuilt without a refresh call.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            FUND_TRANSFER.clear();
            if (charText.length() == 0) {
                FUND_TRANSFER.addAll(arraylist);
            } else {
                for (FundTransferBean wp : arraylist) {
                    if (wp.getUserName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getFirstName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getPaymentinfo().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getPaymentMode().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
                    } else if (wp.getDEBIT().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_TRANSFER.add(wp);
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
     * When the network check fails this only shows an alert. Otherwise it shows the progress
     * dialog at the bottom of the screen and posts the token, offset, row count, date range and
     * JSON format to one of two statement endpoints. The reply comes back asynchronously to
     * onStatus() through _requestListener.
     */
    private void loadHistory(String _offset, String _rows, String _date1, String _date2) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage("Please wait loading...");
                pDialog.getWindow().setGravity(Gravity.BOTTOM);
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, this.session.getApiToken());
                params.put(AppConfig.OFFSET, _offset);
                params.put(AppConfig.ROWS, _rows);
                params.put(AppConfig.DATE1, _date1);
                params.put(AppConfig.DATE2, _date2);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                if (REP_SWAP.equals("dmr")) {
                    FundTransferRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.DMRFUND_TRANSFER_STATEMENT_URL, params);
                } else {
                    FundTransferRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.FUND_TRANSFER_STATEMENT_URL, params);
                }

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
    public void onStatus(String STATUS, String MESSAGE) {
        try {
            // Hiding first, for every status, keeps the dialog from staying up after any reply.
            hideDialog();
            switch (STATUS) {
                case "FUND":
                    // A page is appended only when it holds at least
                    // AppConfig.HISTORY_SIZE_COMPARE rows, and a shorter page is ignored. Rows go
                    // into both lists, so with no filter active the shown count still equals
                    // arraylist.size() and the next end-of-list bind can page again.
                    if (Constant.FUND_TRANSFER.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                        List<FundTransferBean> fundTransfer = Constant.FUND_TRANSFER;
                        FUND_TRANSFER.addAll(fundTransfer);
                        arraylist.addAll(fundTransfer);
                        AppConfig.SHOW_DIALOG = true;
                        notifyDataSetChanged();
                    }
                    break;

                case "ELSE":
                    // Turning the shared flag off stops all later paging until a "FUND" reply with
                    // a full page turns it back on.
                    AppConfig.SHOW_DIALOG = false;
                    break;

                case "ERROR":
                    // Server errors are shown under the generic "oops" heading with the server's
                    // message as the text.
                    PopupDialog.getInstance(CONTEXT).setStyle(Styles.ALERT).setHeading(CONTEXT.getString(R.string.oops)).setDescription(MESSAGE).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                        @Override
                        public void onDismissClicked(Dialog dialog) {
                            super.onDismissClicked(dialog);
                        }
                    });
                    break;

                default:
                    // Any unrecognised STATUS is shown to the user as the dialog heading, with
                    // MESSAGE as the text.
                    PopupDialog.getInstance(CONTEXT).setStyle(Styles.ALERT).setHeading(STATUS).setDescription(MESSAGE).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                        @Override
                        public void onDismissClicked(Dialog dialog) {
                            super.onDismissClicked(dialog);
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void showDialog() {
        // The isShowing() checks let showDialog() and hideDialog() be called in any order without
        // showing twice or dismissing a dialog that is not up.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Parses the same timestamp pattern as the row binding but returns the date and a 12-hour time
     * without seconds on two lines. On a parse failure or null input, the input is returned
     * unchanged.
     */
    private String convertTime(String time) {
        Date date;
        String outputTime = time;
        try {
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            date = format.parse(time);
            SimpleDateFormat currentTime = new SimpleDateFormat("dd-MM-yyyy\nhh:mm aa", Locale.ENGLISH);
            outputTime = currentTime.format(date);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return outputTime;
    }
}
