/*
 * Shows a paged list of received-fund statement rows in a RecyclerView, lets the user search them
 * and shares one row as an image. The constructor keeps the caller's list as the displayed list
 * and a second list of every row loaded so far, and filter rebuilds the displayed list from that
 * second list. Binding the last row while no filter narrows the list calls loadHistory for the
 * next page. The adapter is its own request listener, so onStatus receives the result and appends
 * new rows to both lists. The static AppConfig.SHOW_DIALOG flag, set in onStatus, decides whether
 * binding asks for more pages.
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
import com.weldator.model.FundReceivedBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.FundReceivedRequest;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import savebitmapandsharelib.SaveAndShare;

public class FundRecAdapter extends RecyclerView.Adapter<FundRecAdapter.MyViewHolder> implements RequestListener {
    public static final String TAG = "FundRecAdapter";
    public List<FundReceivedBean> loadlist;
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public ProgressDialog pDialog;
    /**
     * Rows currently on screen. This is the same list object the caller passed in, so filter's
     * clear and add also change the caller's list.
     */
    public List<FundReceivedBean> FUND_RECEIVED;
    public UpdateListener _historyListener;
    /**
     * Points at this adapter, so every page request reports back to onStatus.
     */
    public RequestListener _requestListener;
    /**
     * Start and end dates, sent unchanged with every page request.
     */
    public String _d1, _d2;
    public SessionManager session;
    /**
     * "dmr" selects the DMR statement URL in loadHistory, and any other value selects the
     * fund-received URL.
     */
    public String REP_SWAP;
    /**
     * Every row loaded so far, whatever the current filter. Its size equals getItemCount only when
     * no filter narrows the list.
     */
    public List<FundReceivedBean> arraylist;

    public FundRecAdapter(Context context, List<FundReceivedBean> historyBean, UpdateListener _UpdateListener, String dateStart, String dateEnd, String repSwap) {
        this.CONTEXT = context;
        this.FUND_RECEIVED = historyBean;
        this._historyListener = _UpdateListener;
        this._requestListener = this;

        this._d1 = dateStart;
        this._d2 = dateEnd;
        this.REP_SWAP = repSwap;

        this.session = new SessionManager(CONTEXT);
        this.LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Copy of the rows passed in. filter rebuilds FUND_RECEIVED from this copy, and onStatus
        // appends later pages to it as well.
        this.arraylist = new ArrayList<>();
        arraylist.addAll(FUND_RECEIVED);

        // The dialog cannot be dismissed by the user, so it stays up until onStatus calls
        // hideDialog.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
    }

    @Override
    @NonNull
    public FundRecAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_fundtransfer, parent, false);

        return new MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FundRecAdapter.MyViewHolder holder, int position) {
        try {
            // Binding needs at least one row, but the paging check below runs even when the list
            // is empty.
            if (FUND_RECEIVED.size() > 0) {
                // The picture comes from the session's KYC profile, not from the row, so every row
                // shows the same image.
                String fileUrl = session.fileDomain() + session.getKyc().getProfilepicturepath();
                Picasso.get().load(fileUrl).into(holder.icon);

                // A debit that is null, empty or the literal text "null" is shown as blank.
                // Otherwise the text is parsed as a double, and toPlainString keeps it out of
                // exponent form: "10000000" parses to 1.0E7 and prints as 10000000.
                if (FUND_RECEIVED.get(position).getDEBIT() != null && FUND_RECEIVED.get(position).getDEBIT().length() > 0 && !FUND_RECEIVED.get(position).getDEBIT().equals("null")) {
                    holder.debit.setText(AppConfig.RUPEE_SIGN + BigDecimal.valueOf(Double.valueOf(FUND_RECEIVED.get(position).getDEBIT())).toPlainString());
                } else {
                    holder.debit.setText("");
                }

                holder.mode.setText(FUND_RECEIVED.get(position).getPaymentMode());

                // Credit uses the same missing-value test but prints through Double.toString, so
                // "250" shows as 250.0 after the sign.
                if (FUND_RECEIVED.get(position).getCREDIT() != null && FUND_RECEIVED.get(position).getCREDIT().length() > 0 && !FUND_RECEIVED.get(position).getCREDIT().equals("null")) {
                    holder.credit.setText(AppConfig.RUPEE_SIGN + Double.valueOf(FUND_RECEIVED.get(position).getCREDIT()).toString());
                } else {
                    holder.credit.setText("");
                }

                // This label is fixed text; only the payer name below comes from the row.
                holder.firstname.setText("Payment By");
                holder.username.setText(FUND_RECEIVED.get(position).getPaymentby());
                holder.balance.setText(AppConfig.RUPEE_SIGN + FUND_RECEIVED.get(position).getBalance());

                // An empty transaction id hides its view, so the row takes no blank line for it.
                if (FUND_RECEIVED.get(position).getTranid().length() > 0) {
                    holder.trans.setVisibility(View.VISIBLE);
                    holder.trans.setText(FUND_RECEIVED.get(position).getTranid());
                } else {
                    holder.trans.setVisibility(View.GONE);
                }

                holder.info.setText(FUND_RECEIVED.get(position).getPaymentinfo());


                try {
                    // Expects "yyyy-MM-dd'T'HH:mm:ss" and redisplays it as day-month-year on a
                    // 12-hour clock with AM/PM. An empty, "null" or unparsable value is shown as
                    // received.
                    if (!FUND_RECEIVED.get(position).getTimestamp().equals("null") && !FUND_RECEIVED.get(position).getTimestamp().equals("")) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                        Date date = null;

                        // A value in any other layout throws ParseException, and the catch below
                        // shows the raw text. For example, 14:05:09 is displayed as 02:05:09 PM.
                        date = format.parse(FUND_RECEIVED.get(position).getTimestamp());

                        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);

                        holder.time.setText(displayFormat.format(date));
                    } else {
                        holder.time.setText(FUND_RECEIVED.get(position).getTimestamp());
                    }
                } catch (Exception e) {
                    holder.time.setText(FUND_RECEIVED.get(position).getTimestamp());

                    // Failures are sent to Crashlytics and logged, and the row keeps its raw
                    // timestamp.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }

            // Reaching the last row loads the next page, while no filter narrows the list
            if (position == getItemCount() - 1 && getItemCount() == arraylist.size()) {
                // The offset is the number of rows already loaded, so with 50 rows the next page
                // starts at offset 50.
                String offset = Integer.toString(getItemCount());

                // Paging needs the shared flag to be true and at least 50 rows loaded. onStatus
                // clears the flag on "ELSE", which stops further requests.
                if (AppConfig.SHOW_DIALOG && getItemCount() >= 50) {
                    loadHistory(offset, AppConfig.ROWS_NO, _d1, _d2);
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
        return FUND_RECEIVED.size();
    }

    /**
     * Holds one row's views and shares that row as an image when its share control is tapped.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView icon;
        public TextView balance, firstname, username, debit, credit, info, time, mode, trans;
        public TextView share;
        public RelativeLayout file_share;

        public MyViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.icon);
            firstname = itemView.findViewById(R.id.list_firstname);
            username = itemView.findViewById(R.id.list_username);
            balance = itemView.findViewById(R.id.list_balance);
            debit = itemView.findViewById(R.id.list_debit);
            credit = itemView.findViewById(R.id.list_credit);
            mode = itemView.findViewById(R.id.list_mode);
            trans = itemView.findViewById(R.id.list_transid);
            info = itemView.findViewById(R.id.list_info);
            time = itemView.findViewById(R.id.list_time);

            file_share = itemView.findViewById(R.id.file_share);
            // Drawing cache is enabled here so that buildDrawingCache in onClick can work on this
            // layout.
            file_share.setDrawingCacheEnabled(true);

            // Only the share control gets this listener, so onClick handles only R.id.share and
            // returns for any other id.
            itemView.findViewById(R.id.share).setOnClickListener(this);
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            try {
                switch (v.getId()) {
                    case R.id.share:
                        file_share.buildDrawingCache();
                        Bitmap bitmap = getBitmapFromView(file_share);

                        // The file name joins the current millis with the app name, so each save
                        // gets its own name. The cast needs CONTEXT to be an AppCompatActivity; if
                        // it is not, the ClassCastException is caught below.
                        SaveAndShare.save((AppCompatActivity) CONTEXT, bitmap, System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name),
                                CONTEXT.getResources().getString(R.string.share_transaction_title),
                                CONTEXT.getResources().getString(R.string.share_transaction), false);

                        break;

                    default:
                        return;
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }

    /**
     * Draws the view onto a new ARGB_8888 bitmap the size of the view. A view with zero width or
     * height makes createBitmap throw, and null is returned.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;

        try {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);

            Drawable bgDrawable = view.getBackground();

            // The view's background is painted first, or white when it has none, so transparent
            // areas come out white in the shared image.
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }

            view.draw(canvas);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

        return returnedBitmap;
    }

    /**
     * Case-insensitive substring search over payer, balance, transaction id, info, mode and debit;
     * credit and timestamp are not searched. The else-if chain adds a row at most once even when
     * several fields match. An empty query puts back every loaded row.
     */
    public void filter(String charText) {
        try {
            charText = charText.toLowerCase(Locale.getDefault());

            // The list is rebuilt from arraylist each time, so a shorter query widens the results
            // again.
            FUND_RECEIVED.clear();

            if (charText.length() == 0) {
                FUND_RECEIVED.addAll(arraylist);
            } else {
                for (FundReceivedBean h : arraylist) {
                    if (h.getPaymentby().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(h);
                    } else if (h.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(h);
                    } else if (h.getTranid().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(h);
                    } else if (h.getPaymentinfo().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(h);
                    } else if (h.getPaymentMode().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(h);
                    } else if (h.getDEBIT().toLowerCase(Locale.getDefault()).contains(charText)) {
                        FUND_RECEIVED.add(h);
                    }
                }
            }

            // The whole list is redrawn because rows can be removed and added anywhere.
            this.notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Requests one page: count is the offset and noof is the number of rows. Without a network
     * connection it shows an alert, sends nothing and leaves the dialog hidden.
     */
    public final void loadHistory(String count, String noof, String date1, String date2) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                pDialog.setMessage("Please wait loading...");
                // The progress dialog sits at the bottom of the screen so the rows above stay
                // visible while the next page loads.
                pDialog.getWindow().setGravity(Gravity.BOTTOM);

                showDialog();

                Map<String, String> params = new HashMap<>();
                // The session's API token and the date range go with every page, and format asks
                // for JSON.
                params.put(AppConfig.API_TOKEN, this.session.getApiToken());
                params.put(AppConfig.OFFSET, count);
                params.put(AppConfig.ROWS, noof);
                params.put(AppConfig.DATE1, date1);
                params.put(AppConfig.DATE2, date2);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                if (this.REP_SWAP.equals("dmr")) {
                    FundReceivedRequest.getInstance(CONTEXT).serverRequest(this._requestListener, AppConfig.DMRFUND_RECEIVED_STATEMENT_URL, params);
                } else {
                    FundReceivedRequest.getInstance(CONTEXT).serverRequest(this._requestListener, AppConfig.FUND_RECEIVED_STATEMENT_URL, params);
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

    /**
     * Handles the status code from a page request. The dialog is hidden before the switch, so it
     * closes whatever code arrives.
     */
    @Override
    public void onStatus(String str_code, String str_message) {
        try {
            hideDialog();

            switch (str_code) {
                case "FUND":
                    // A batch is appended only when it holds at least HISTORY_SIZE_COMPARE rows. A
                    // smaller batch is ignored and leaves the shared flag as it was. Rows go into
                    // both lists so that later filtering also searches them.
                    if (Constant.FUND_RECEIVED.size() >= AppConfig.HISTORY_SIZE_COMPARE) {
                        FUND_RECEIVED.addAll(Constant.FUND_RECEIVED);
                        arraylist.addAll(Constant.FUND_RECEIVED);
                        AppConfig.SHOW_DIALOG = true;
                        this.notifyDataSetChanged();
                    }

                    break;

                // "ELSE" turns the shared flag off, so binding the last row no longer requests
                // pages.
                case "ELSE":
                    AppConfig.SHOW_DIALOG = false;
                    break;

                // "ERROR" shows the message under the generic oops heading.
                case "ERROR":
                    PopupDialog.getInstance(CONTEXT)
                            .setStyle(Styles.ALERT)
                            .setHeading(CONTEXT.getString(R.string.oops))
                            .setDescription(str_message)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }
                            });

                    break;

                default:
                    // Any other code becomes the popup heading, with the message as its text.
                    PopupDialog.getInstance(CONTEXT)
                            .setStyle(Styles.ALERT)
                            .setHeading(str_code)
                            .setDescription(str_message)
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
     * Showing only when not already visible keeps a second request from showing the dialog again.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
