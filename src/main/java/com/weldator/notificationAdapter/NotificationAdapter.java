/*
 * RecyclerView adapter that lists notifications with a reformatted time and message; each row's
 * delete icon opens a confirmation dialog. On confirm, clearNotification posts the row's id with
 * the session API token through ClearNotificationsRequest, with the adapter itself as the
 * RequestListener. onStatus then either shows an alert or, on "SUCCESS", calls the DeleteListener
 * given by the owner. The adapter never removes the row from its own list, so refreshing is left
 * to that listener.
 */
package com.weldator.notificationAdapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RequestListener;
import com.weldator.notificationModel.NotificationsMsg;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.ClearNotificationsRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> implements RequestListener {

    public static final String TAG = NotificationAdapter.class.getSimpleName();
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Held by reference, so changes the owner makes to this list show after the adapter is
     * notified.
     */
    public List<NotificationsMsg> NOTIFICATIONS_LIST;
    public SessionManager session;
    /**
     * Points at the adapter itself, so server results for clearNotification arrive in onStatus
     * below.
     */
    public RequestListener requestListener;
    public DeleteListener deleteListener;


    public NotificationAdapter(Context context, List<NotificationsMsg> notificationsList, DeleteListener listener) {
        this.CONTEXT = context;
        this.NOTIFICATIONS_LIST = notificationsList;
        this.requestListener = this;
        this.deleteListener = listener;
        // Supplies the API token for requests and the alert dialogs shown on failure.
        this.session = new SessionManager(context);

        this.LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // Guards against an empty list; any bound position otherwise lies below size().
            if (NOTIFICATIONS_LIST.size() > 0) {
                if (NOTIFICATIONS_LIST.get(position).getTimestamp() != null) {
                    holder.text_time.setText(convertTime(NOTIFICATIONS_LIST.get(position).getTimestamp()));
                } else {
                    // Timestamp is null on this branch, which TextView shows as empty text.
                    holder.text_time.setText(NOTIFICATIONS_LIST.get(position).getTimestamp());
                }

                holder.text_msg.setText(NOTIFICATIONS_LIST.get(position).getMessage());
                holder.ic_delete.setTag(position);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }
    }

    @Override
    public int getItemCount() {
        return NOTIFICATIONS_LIST.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView text_time, text_msg;
        public ImageView ic_delete;

        public MyViewHolder(View view) {
            super(view);

            text_time = view.findViewById(R.id.text_time);
            text_msg = view.findViewById(R.id.text_msg);
            ic_delete = view.findViewById(R.id.ic_delete);

            // Only the delete icon gets a click listener, so tapping elsewhere on the row does
            // nothing.
            view.findViewById(R.id.ic_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                int id = v.getId();
                if (id == R.id.ic_delete) {

                    PopupDialog.getInstance(CONTEXT)
                            .setStyle(Styles.STANDARD)
                            .setHeading(CONTEXT.getString(R.string.are))
                            .setDescription(CONTEXT.getString(R.string.del_notifications))
                            .setPopupDialogIcon(R.drawable.ic_delete_dust)
                            .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                            .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative))
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    // Position is read when the user confirms, not when the icon
                                    // was tapped, so it reflects the row's current place;
                                    // NO_POSITION means the row is gone and nothing is sent.
                                    int position = getAdapterPosition();
                                    if (position != RecyclerView.NO_POSITION) {
                                        clearNotification(NOTIFICATIONS_LIST.get(position).getId());
                                    }
                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    // Only closes the dialog through the base handler; no request
                                    // is made.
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

    //clear notification api
    public final void clearNotification(String id) {
        try {
            // Offline devices get an alert and no request is queued.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                final Map<String, String> params = new HashMap<>();
                // The body carries the session token, the notification id and the response format
                // flag.
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.ID, id);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                ClearNotificationsRequest.getInstance(CONTEXT).
                        serverRequest(requestListener, AppConfig.CLEARNOTIFICATIONS_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops),
                        CONTEXT.getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }

    }

    @Override
    public void onStatus(String status, String msg) {
        try {
            // Any status except exactly "SUCCESS" is shown with the status as the alert title; a
            // null status throws inside equals and is only logged by the catch.
            if (!status.equals("SUCCESS")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, msg);
            } else {
                if (deleteListener != null) {
                    // Empty strings are passed, so the listener learns that a delete succeeded but
                    // not which one.
                    deleteListener.onDelete("", "", "");
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }

    }

    //converting timestamp format for display
    private String convertTime(String time) {
        try {
            // Parses from the start of the string, so extra text after the seconds is ignored. The
            // time is re-shown in dd-MM-yyyy and 12-hour form with an AM/PM marker, and both
            // formats use the device zone, so the clock time is unchanged.
            Date currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(time);
            return new SimpleDateFormat("dd-MM-yyyy hh:mm aa").format(currentDate);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            // Unparseable input is shown as received rather than blank.
            return time;
        }
    }
}
