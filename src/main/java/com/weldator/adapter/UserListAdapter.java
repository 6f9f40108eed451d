/*
 * Shows a list of users with their wallet balances in a RecyclerView and runs per-row account
 * actions: password reset, calling, balance transfer and unlocking. The adapter registers itself
 * as the RequestListener for the requests it sends, so every server reply comes back into
 * onStatus. onStatus dismisses the progress dialog, routes on the status string and, for "USER",
 * appends a further page from Constant.USELIST. Clicks on a row's controls go to
 * MyViewHolder.onClick. Forgot and unlock first ask for confirmation in a PopupDialog and then
 * call onForgot or User_unlock.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.activity.BalanceTransferActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.UserListBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.ForgotRequest;
import com.weldator.request.UnLockUserRequest;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> implements RequestListener {

    /**
     * Used as the Crashlytics log message in every catch block here.
     */
    public static final String TAG = "UserListAdapter";
    public final Context CONTEXT;
    /**
     * The caller's own list object. filter() clears and refills it and onStatus appends to it, so
     * the caller sees these changes.
     */
    public List<UserListBean> USER_LIST;
    /**
     * The filter source is copied once here. Rows appended later in onStatus("USER") are also added
     * to it, so filter() keeps them.
     */
    public List<UserListBean> arraylist;
    public List<UserListBean> loadlist;
    /**
     * Set to this adapter in the constructor and passed to each request, which is how server
     * replies reach onStatus.
     */
    public RequestListener _requestListener;
    public UpdateListener userListener;
    public SessionManager session;
    /**
     * Holds the progress dialog of the latest request so onStatus can dismiss it; a second request
     * sent before the first reply replaces this reference.
     */
    public PopupDialog dialog;
    public int Size = 0;
    public LayoutInflater LAYOUT_INFLATER;

    public UserListAdapter(Context context, List<UserListBean> list, UpdateListener userListener) {
        this.CONTEXT = context;
        this.USER_LIST = list;
        this.userListener = userListener;
        this._requestListener = this;
        this.session = new SessionManager(context);
        this.LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList();
        this.arraylist.addAll(this.USER_LIST);
        this.loadlist = new ArrayList();
        this.loadlist.addAll(this.USER_LIST);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_user, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            if (!USER_LIST.isEmpty()) {
                // The label prefixes are fixed English text joined to the bean values.
                holder.outletname.setText("Outlet Name : " + USER_LIST.get(position).getOutletname());
                holder.user_name.setText("User ID : " + USER_LIST.get(position).getUsername());
                holder.name.setText("Name : " + USER_LIST.get(position).getName());
                // Wallet names come from the session, so every row shows the same labels.
                holder.main.setText(session.getMainwalletname());
                holder.dmr.setText(session.getDmrwalletname());
                holder.balance.setText(USER_LIST.get(position).getBalance());
                // The DMR label and balance appear only when the session says DMR balance is kept
                // separately; otherwise both are removed from layout.
                if (session.isSeparatedmrbalance()) {
                    holder.dmr.setVisibility(View.VISIBLE);
                    holder.dmrbalance.setVisibility(View.VISIBLE);
                    holder.dmrbalance.setText(USER_LIST.get(position).getDmrbalance());
                } else {
                    holder.dmr.setVisibility(View.GONE);
                    holder.dmrbalance.setVisibility(View.GONE);
                }
                // Only the exact string "true" shows the unlock button; a null value throws into
                // the catch below, which also skips the image load for that row.
                if (USER_LIST.get(position).getIslockedout().equals("true")) {
                    holder.list_unlock.setVisibility(View.VISIBLE);
                } else {
                    holder.list_unlock.setVisibility(View.GONE);
                }
                // The profile image is looked up by username under PROFILE_IMAGE_PATH; if loading
                // fails, Picasso shows the reg_bearded_man drawable instead.
                Picasso.get().load(session.fileDomain() + AppConfig.PROFILE_IMAGE_PATH + USER_LIST.get(position).getUsername() + AppConfig.ICON_FORMAT_JPG).error(R.drawable.reg_bearded_man).into(holder.image);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return USER_LIST.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void filter(String text) {
        try {
            String charText = text.toLowerCase(Locale.getDefault());
            this.USER_LIST.clear();
            if (charText.length() == 0) {
                this.USER_LIST.addAll(this.arraylist);
            } else {
                for (UserListBean userListBean : this.arraylist) {
                    if (userListBean.getUsername().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.USER_LIST.add(userListBean);
                    } else if (userListBean.getBalance().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.USER_LIST.add(userListBean);
                    } else if (userListBean.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                        this.USER_LIST.add(userListBean);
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
     * Sends a password-reset request for the given username when the network check passes. It
     * shows a progress dialog first and returns early; offline it shows the no-internet alert
     * instead. The reply is expected in onStatus, where "SEND" shows the success message.
     */
    public final void onForgot(String username) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(AppConfig.UID, username);
                hashMap.put(AppConfig.FORMAT, AppConfig.JSON);
                ForgotRequest.getInstance(CONTEXT).serverRequest(this._requestListener, AppConfig.USER_PASSWORD_FORGOT_URL, hashMap);
                return;
            }
            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends an unlock request carrying the session API token and the user id, following the same
     * online-check and progress pattern as onForgot. An "UNLOCK" reply in onStatus tells
     * userListener so its owner can refresh.
     */
    public final void User_unlock(String userid) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(AppConfig.API_TOKEN, session.getApiToken());
                hashMap.put(AppConfig.USERID, userid);
                hashMap.put(AppConfig.FORMAT, AppConfig.JSON);
                UnLockUserRequest.getInstance(CONTEXT).serverRequest(this._requestListener, AppConfig.USER_UNLOCK_URL, hashMap);
                return;
            }
            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onStatus(String status, String message) {
        // The progress dialog is dismissed before routing, so it closes whatever the outcome.
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("USER")) {
                // A page is appended only when Constant.USELIST has at least USER_SIZE_COMPARE
                // entries; smaller pages are ignored and leave SHOW_DIALOG unchanged.
                if (Constant.USELIST.size() >= AppConfig.USER_SIZE_COMPARE) {
                    this.USER_LIST.addAll(Constant.USELIST);
                    this.arraylist.addAll(Constant.USELIST);
                    // SHOW_DIALOG is a static field on AppConfig, so this value is shared
                    // app-wide. It becomes true only when the page size equals OFFSET_COMPARE, and
                    // is false otherwise and on "ELSE".
                    if (Constant.USELIST.size() == AppConfig.OFFSET_COMPARE) {
                        AppConfig.SHOW_DIALOG = true;
                    } else {
                        AppConfig.SHOW_DIALOG = false;
                    }
                    notifyDataSetChanged();
                }
            } else if (status.equals("ELSE")) {
                AppConfig.SHOW_DIALOG = false;
            } else if (status.equals("SEND")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, CONTEXT.getString(R.string.success), message);
            } else if (status.equals("UNLOCK")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, CONTEXT.getString(R.string.success), message);
                if (userListener != null) {
                    // Only the "UNLOCK" status triggers the callback, with the session and the
                    // status name and empty strings as the other arguments.
                    userListener.onUpdate(session, null, "UNLOCK", "", "");
                }
            } else if (status.equals("FAILED")) {
                // For "FAILED" and any status not listed, the status text itself is used as the
                // alert heading.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Binds the row's views once per holder and sends clicks from the forgot, call, add/reverse
     * and unlock controls to a single onClick.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public AppCompatImageView image;
        public TextView outletname;
        public TextView user_name;
        public TextView name;
        public TextView main;
        public TextView dmr;
        public TextView balance;
        public TextView dmrbalance;
        public TextView list_add_reverse;
        public TextView list_unlock;

        public MyViewHolder(@NonNull View view) {
            super(view);
            this.image = view.findViewById(R.id.list_media_image);
            this.outletname = view.findViewById(R.id.list_outletname);
            this.user_name = view.findViewById(R.id.list_username);
            this.name = view.findViewById(R.id.list_name);
            this.main = view.findViewById(R.id.main);
            this.dmr = view.findViewById(R.id.dmr);
            this.balance = view.findViewById(R.id.list_balance);
            this.dmrbalance = view.findViewById(R.id.list_dmrbalance);
            this.list_add_reverse = view.findViewById(R.id.list_add_reverse);
            this.list_unlock = view.findViewById(R.id.list_unlock);
            // Whether balance transfer is allowed is checked only when a holder is created; a
            // change to the setting after that does not update existing rows.
            if (!session.isAllowaddbalance()) {
                list_add_reverse.setVisibility(View.GONE);
            }
            view.findViewById(R.id.list_add_reverse).setOnClickListener(this);
            view.findViewById(R.id.list_unlock).setOnClickListener(this);
            view.findViewById(R.id.list_forgot).setOnClickListener(this);
            view.findViewById(R.id.list_call).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.list_forgot) {
                    // The position is read at click time, so the click acts on the row currently
                    // shown after filtering or appending. RecyclerView returns -1 for an item
                    // being removed; get(-1) then throws and the catch logs it.
                    String user = USER_LIST.get(getAdapterPosition()).getUsername();
                    if (user.length() >= 1) {
                        PopupDialog.getInstance(CONTEXT).setStyle(Styles.STANDARD).setHeading(CONTEXT.getString(R.string.are)).setDescription(CONTEXT.getString(R.string.forgot_send)).setPopupDialogIcon(R.drawable.menu_password)
                                .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                                .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative)).setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        // The reset request is sent only on the positive button;
                                        // the negative button just closes the dialog.
                                        onForgot(user);
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                    }
                                });
                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), "User Name Not Valid!");
                    }
                } else if (view.getId() == R.id.list_call) {
                    // The username is dialled as a phone number, and only if it is longer than 8
                    // characters; shorter names do nothing without any message.
                    if (USER_LIST.get(getAdapterPosition()).getUsername().length() > 8) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("tel:" + USER_LIST.get(getAdapterPosition()).getUsername()));
                        // NEW_TASK lets the dialer start even when CONTEXT is not an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CONTEXT.startActivity(intent);
                    }
                } else if (view.getId() == R.id.list_add_reverse) {
                    // Opens the balance transfer screen for this row's username; the cast needs
                    // CONTEXT to be an Activity.
                    Intent intent = new Intent(CONTEXT, BalanceTransferActivity.class);
                    intent.putExtra(AppConfig.USERNAME, USER_LIST.get(getAdapterPosition()).getUsername());
                    ((Activity) CONTEXT).startActivity(intent);
                } else if (view.getId() == R.id.list_unlock) {
                    // Unlock is keyed by the user id, not the username as in the forgot branch; an
                    // empty id shows an alert instead of the confirmation.
                    String user = USER_LIST.get(getAdapterPosition()).getUserid();
                    if (!user.isEmpty()) {
                        PopupDialog.getInstance(CONTEXT).setStyle(Styles.STANDARD).setHeading(CONTEXT.getString(R.string.are)).setDescription(CONTEXT.getString(R.string.user_unlock)).setPopupDialogIcon(R.drawable.trapped_cage)
                                .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                                .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative)).setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        User_unlock(user);
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                    }
                                });
                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), "User Name Not Valid!");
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
