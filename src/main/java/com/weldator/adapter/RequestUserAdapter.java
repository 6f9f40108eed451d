/*
 * Shows payment requests in a RecyclerView and lets the user accept or reject each one on the
 * server. Accepting chains two server calls through onStatus. The confirm dialog stores the
 * request id in prid and calls add, which credits the balance, optionally with a PIN. A CRDR
 * status then triggers accept, and its ACCEPT status notifies the DeleteListener. Rejecting needs
 * a typed reason and then calls reject, whose REJECT status also notifies the listener. The
 * adapter is its own RequestListener. A single progress-dialog field is shared by add, accept and
 * reject, and onStatus closes it first.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RequestListener;
import com.weldator.model.RequestsListBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.Add_ReverseBalanceRequest;
import com.weldator.request.UpdateAcceptStatusPaymentRequest;
import com.weldator.request.UpdateRejectStatusPaymentRequest;
import com.weldator.secure.EnterPinAPI;
import com.weldator.secure.EnterPinListener;
import com.weldator.utils.DateTimeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class RequestUserAdapter extends RecyclerView.Adapter<RequestUserAdapter.MyViewHolder> implements RequestListener {
    public static final String TAG = RequestUserAdapter.class.getSimpleName();

    final public Context CONTEXT;
    public SessionManager session;
    /**
     * REQUEST_LIST is the caller's list; it is shown and rewritten in place by filter. arraylist
     * is the full snapshot that filter searches.
     */
    public List<RequestsListBean> REQUEST_LIST, arraylist;
    public int Size = 0;
    public DeleteListener _deleteListener;
    /**
     * Set to this in the constructor, so every server response comes back to onStatus of this
     * adapter.
     */
    public RequestListener _requestListener;
    public List<RequestsListBean> loadlist;
    /**
     * Holds the most recent progress dialog. Each request overwrites it, and onStatus dismisses
     * whichever is current.
     */
    public PopupDialog dialog;
    /**
     * Id of the request being accepted. It is set before add and read by onStatus when the credit
     * succeeds; while it is still null, the CRDR branch sends "0" instead.
     */
    public String prid = null;

    public RequestUserAdapter(Context context, List<RequestsListBean> requestList, DeleteListener deleteListener) {
        this.CONTEXT = context;
        this.REQUEST_LIST = requestList;
        this._requestListener = this;
        this._deleteListener = deleteListener;
        session = new SessionManager(context);
        this.arraylist = new ArrayList();
        this.arraylist.addAll(REQUEST_LIST);
        this.loadlist = new ArrayList();
        this.loadlist.addAll(REQUEST_LIST);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_request, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try {
            if (REQUEST_LIST.size() > 0) {
                // Holders are recycled, so the reason box is cleared and hidden on every bind;
                // otherwise a reason typed for one request would appear under another.
                holder.input_reject.setText("");
                holder.input_reject.setVisibility(View.GONE);
                holder.name.setText("Name : " + REQUEST_LIST.get(position).getName());
                holder.username.setText("User ID : " + REQUEST_LIST.get(position).getUsername());
                holder.mode.setText("Mode : " + REQUEST_LIST.get(position).getPaymentmode());
                holder.amt.setText("Amount : ₹ " + REQUEST_LIST.get(position).getAmt());
                holder.bank.setText("Bank Name : " + REQUEST_LIST.get(position).getBank());
                holder.accountnumber.setText("A/C Number : " + REQUEST_LIST.get(position).getAccountnumber());
                holder.type.setText("Type : " + REQUEST_LIST.get(position).getType());
                // The profile picture URL is built as file domain + profile image path + user id +
                // JPG suffix. A failed load shows the default avatar.
                Picasso.get().load(session.fileDomain() + AppConfig.PROFILE_IMAGE_PATH + REQUEST_LIST.get(position).getUsername() + AppConfig.ICON_FORMAT_JPG).error(R.drawable.reg_bearded_man).into(holder.image);
                // The slip path from the bean is appended to the file domain; the loaded image is
                // what a tap on the slip later enlarges.
                Picasso.get().load(session.fileDomain() + REQUEST_LIST.get(position).getSlip()).error(R.drawable.default_image).into(holder.slip);
                /***************** Set Date Here ********************************/
                if (!REQUEST_LIST.get(position).getTimestamp().equals("null")) {
                    Date date = DateTimeHelper.parseDateFormat(REQUEST_LIST.get(position).getTimestamp());
                    String dateis = DateTimeHelper.toPostDateTime(date);
                    holder.time.setText("Time : " + dateis);
                } else {
                    holder.time.setText("Time : " + REQUEST_LIST.get(position).getTimestamp());
                }
                /***************** Set Date End ********************************/
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return REQUEST_LIST.size();
    }

    // Filters the requests by amount, account, type, bank, user id or name
    @SuppressLint("DefaultLocale")
    public void filter(String text) {
        try {
            // The query is lowercased once, and each field is lowercased in the default locale
            // before comparing.
            text = text.toLowerCase(Locale.getDefault());
            REQUEST_LIST.clear();
            if (text.length() == 0) REQUEST_LIST.addAll(arraylist);
            else {
                // The else-if chain stops at the first field that matches, so each request is
                // added at most once. For example, "50" matching both amount "500" and an account
                // number containing "50" adds one row. A null field throws inside the loop; the
                // catch then leaves only the rows added so far, and no refresh is issued.
                for (RequestsListBean data : arraylist) {
                    if (data.getAmt().toLowerCase(Locale.getDefault()).contains(text))
                        REQUEST_LIST.add(data);
                    else if (data.getAccountnumber().toLowerCase(Locale.getDefault()).contains(text))
                        REQUEST_LIST.add(data);
                    else if (data.getType().toLowerCase(Locale.getDefault()).contains(text))
                        REQUEST_LIST.add(data);
                    else if (data.getBank().toLowerCase(Locale.getDefault()).contains(text))
                        REQUEST_LIST.add(data);
                    else if (data.getUsername().toLowerCase(Locale.getDefault()).contains(text))
                        REQUEST_LIST.add(data);
                    else if (data.getName().toLowerCase(Locale.getDefault()).contains(text))
                        REQUEST_LIST.add(data);
                }
            }
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    //Add balance for the accepted request
    public final void add(final String _username, final String _amt, final String _info, final String _id, final String _type) {
        try {
            // Without a network connection, only an alert is shown and nothing is sent.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The PIN is fetched only when both the global PIN setting and the fund-transfer
                // PIN setting are on. Otherwise the credit is sent without a PIN field.
                if (session.enablepin() && session.enablepinforfundtransfer())
                    //get current Pin
                    EnterPinAPI.GetGlobalPin(CONTEXT, new EnterPinListener() {
                        @Override
                        public void currentPin(final String pin, final String second, final String third) {
                            // On this path the progress dialog opens only once GetGlobalPin
                            // reports the PIN, not before.
                            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);// Show Progress
                            Map<String, String> params = new HashMap<>();
                            params.put(AppConfig.API_TOKEN, session.getApiToken());
                            params.put(AppConfig.UID, _username);
                            params.put(AppConfig.AMT, _amt);
                            params.put(AppConfig.PAYMENTMODEID, _id);
                            params.put(AppConfig.PAYMENTINFO, _info);
                            params.put(AppConfig.TYPE, _type);
                            // This branch differs from the one below only by this PIN entry.
                            params.put(AppConfig.PIN, pin);
                            params.put(AppConfig.FORMAT, AppConfig.JSON);
                            // The response arrives through _requestListener, that is, onStatus of
                            // this adapter.
                            Add_ReverseBalanceRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.ADDBALANCE_URL, params);
                        }
                    });
                else {
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);// Show Progress
                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.UID, _username);
                    params.put(AppConfig.AMT, _amt);
                    params.put(AppConfig.PAYMENTMODEID, _id);
                    params.put(AppConfig.PAYMENTINFO, _info);
                    params.put(AppConfig.TYPE, _type);
                    params.put(AppConfig.FORMAT, AppConfig.JSON);
                    Add_ReverseBalanceRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.ADDBALANCE_URL, params);
                }
            } else
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    //Accept
    public final void accept(final String _prid, final String _status) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);// Show Progress
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.PRID, _prid);
                // accept is called from onStatus with status "1"; the reject path sends "2" to the
                // same URL.
                params.put(AppConfig.STATUS, _status);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                UpdateAcceptStatusPaymentRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.UPDATEPAYMENTREQUESTSTATUS_URL, params);
            } else
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    //Reject
    public final void reject(final String _prid, final String _status, final String _remark) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);// Show Progress
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.PRID, _prid);
                params.put(AppConfig.STATUS, _status);
                // Unlike accept, the reject call also sends the reason typed in the row as the
                // remark.
                params.put(AppConfig.REMARK, _remark);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // Accept and reject both post to the same status URL, each through its own request
                // class.
                UpdateRejectStatusPaymentRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.UPDATEPAYMENTREQUESTSTATUS_URL, params);
            } else
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            // Dismissing first means every outcome, including failures and errors, closes the
            // spinner. If accept runs below, it opens a new one.
            if (dialog != null) dialog.dismissDialog();
            // CRDR marks a completed credit from add. The stored prid is then marked accepted with
            // status "1", so one acceptance takes two server calls in a row.
            if (status.equals("CRDR")) {
                if (prid != null) accept(prid, "1");
                else accept("0", "1");
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, CONTEXT.getString(R.string.success), message);
            }/*Accept Status Update Listener*/ else if (status.equals("ACCEPT")) {
                if (_deleteListener != null) {
                    // Only nulls are passed, so the listener is not told which request changed.
                    _deleteListener.onDelete(null, null, null);
                }
            }/*Reject Status Update Listener*/ else if (status.equals("REJECT")) {
                if (_deleteListener != null) {
                    _deleteListener.onDelete(null, null, null);
                }
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, CONTEXT.getString(R.string.success), message);
            } else if (status.equals("FAILED"))
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), message);
            else if (status.equals("ERROR"))
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), message);
            else session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Each holder sends taps on the slip, accept and reject views to its own onClick and looks up
     * its item position at click time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public AppCompatImageView slip, image;
        public TextView username, mode, amt, name, time, type, accountnumber, bank, status, accept, reject;
        public EditText input_reject;

        public MyViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.list_media_image);
            slip = v.findViewById(R.id.slip);
            username = v.findViewById(R.id.username);
            name = v.findViewById(R.id.name);
            amt = v.findViewById(R.id.amt);
            mode = v.findViewById(R.id.mode);
            type = v.findViewById(R.id.type);
            time = v.findViewById(R.id.time);
            bank = v.findViewById(R.id.bank);
            accountnumber = v.findViewById(R.id.accountnumber);
            accept = v.findViewById(R.id.accept);
            reject = v.findViewById(R.id.reject);
            input_reject = v.findViewById(R.id.input_reject);

            // Listeners are set once per holder rather than on every bind. This is why clicks read
            // the position through getAdapterPosition instead of a bound index.
            v.findViewById(R.id.slip).setOnClickListener(this); //View
            v.findViewById(R.id.accept).setOnClickListener(this); //Accept
            v.findViewById(R.id.reject).setOnClickListener(this); //Reject
        }

        @Override
        public void onClick(View v) {
            try {
                final Dialog dialog;
                if (v.getId() == R.id.slip) {
                    dialog = new Dialog(CONTEXT);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);

                    // The transparent window background lets only the slip layout show over the
                    // screen.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.image_view); //layout
                    ImageView _slip = dialog.findViewById(R.id.image_slip);
                    // The enlarged image reuses the bitmap already loaded into the row, so the
                    // slip is not downloaded again. If the row holds a drawable that is not a
                    // BitmapDrawable, the cast throws and the catch below records it.
                    _slip.setImageBitmap(((BitmapDrawable) slip.getDrawable()).getBitmap());
                    dialog.show();
                } else if (v.getId() == R.id.accept) {
                    // Hides the reason box in case an earlier reject tap had opened it.
                    input_reject.setVisibility(View.GONE);
                    PopupDialog.getInstance(CONTEXT)
                            .setStyle(Styles.STANDARD)
                            .setHeading(CONTEXT.getString(R.string.are))
                            .setDescription(CONTEXT.getString(R.string.accept_my))
                            .setPopupDialogIcon(R.drawable.rupees_file)
                            .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                            .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative))
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    // The position is read when the positive button is pressed,
                                    // not when the row was bound. NO_POSITION, for a row removed
                                    // or changing meanwhile, sends nothing.
                                    int position = getAdapterPosition();
                                    if (position != RecyclerView.NO_POSITION) {
                                        // prid must be set before add, because the CRDR response
                                        // in onStatus reads it to mark this request accepted.
                                        prid = REQUEST_LIST.get(position).getPrid();
                                        // Sends the request's user id, amount, payment mode id and
                                        // type, with the fixed text "Accept" as payment info.
                                        add(REQUEST_LIST.get(position).getUsername(), REQUEST_LIST.get(position).getAmt(),
                                                "Accept", REQUEST_LIST.get(position).getPaymentmodeid(), REQUEST_LIST.get(position).getType());
                                    }
                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                }
                            });
                } else if (v.getId() == R.id.reject) {
                    // A reject tap with an empty or whitespace-only reason only reveals the box
                    // with an error. The confirm dialog opens on a later tap, once text is
                    // entered.
                    if (input_reject.getText().toString().trim().length() < 1) {
                        input_reject.setError("pls enter reject Reason ?");
                        input_reject.setVisibility(View.VISIBLE);
                    } else
                        PopupDialog.getInstance(CONTEXT)
                                .setStyle(Styles.STANDARD)
                                .setHeading(CONTEXT.getString(R.string.are))
                                .setDescription(CONTEXT.getString(R.string.reject_my))
                                .setPopupDialogIcon(R.drawable.rupees_file)
                                .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                                .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        int position = getAdapterPosition();
                                        if (position != RecyclerView.NO_POSITION) {
                                            // Status "2" marks the request rejected, and the
                                            // trimmed reason goes out as the remark.
                                            reject(REQUEST_LIST.get(position).getPrid(), "2", input_reject.getText().toString().trim());
                                        }
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                    }
                                });
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }
}
