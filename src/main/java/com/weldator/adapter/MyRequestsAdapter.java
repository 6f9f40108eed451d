/*
 * Lists the user's payment requests as RecyclerView rows and lets the user view a request's slip
 * image or delete the request. A delete tap opens a confirmation popup. Confirming calls delete,
 * which shows a progress dialog and sends the request through DeleteMyReqRequest with this adapter
 * as its RequestListener. The server outcome arrives in onStatus, which closes that progress
 * dialog, shows an alert and, on success, tells the DeleteListener so the owner can reload. The
 * adapter displays MYREQUEST_LIST, the list it was given, and never changes that list itself.
 */
package com.weldator.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RequestListener;
import com.weldator.model.MyRequestsListBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.DeleteMyReqRequest;
import com.weldator.utils.DateTimeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MyRequestsAdapter extends RecyclerView.Adapter<MyRequestsAdapter.MyViewHolder> implements RequestListener {
    public static final String TAG = MyRequestsAdapter.class.getSimpleName();
    /**
     * Shared by the session, the popups, the slip dialog and the network request.
     */
    public final Context CONTEXT;
    public int Size = 0;
    public LayoutInflater LAYOUT_INFLATER;
    public List<MyRequestsListBean> loadlist;
    public List<MyRequestsListBean> MYREQUEST_LIST;
    public List<MyRequestsListBean> arraylist;
    /**
     * Always this adapter, set in the constructor. It is passed to the delete request so that
     * results come back to onStatus.
     */
    public RequestListener _requestListener;
    /**
     * Owner's callback, invoked with three nulls after a successful delete.
     */
    public DeleteListener _deleteListener;
    public Snackbar snackbar;
    public CoordinatorLayout coordinatorLayout;
    public SessionManager session;
    /**
     * Progress dialog of the latest delete call. It stays null until delete first reaches the
     * network branch.
     */
    public PopupDialog dialog;
    public Toolbar toolbar;

    public MyRequestsAdapter(Context context, List<MyRequestsListBean> myrequest, DeleteListener deleteListener) {
        super();
        CONTEXT = context;
        MYREQUEST_LIST = myrequest;
        _requestListener = this;
        _deleteListener = deleteListener;
        session = new SessionManager(CONTEXT);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // arraylist and loadlist are copies taken at construction and do not follow later changes
        // to MYREQUEST_LIST.
        arraylist = new ArrayList<>();
        arraylist.addAll(MYREQUEST_LIST);
        loadlist = new ArrayList<>();
        loadlist.addAll(MYREQUEST_LIST);
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_myreq, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            if (MYREQUEST_LIST.size() > 0) {
                holder.amt.setText("Amount : ₹ " + MYREQUEST_LIST.get(position).getAmt());
                holder.mode.setText("Mode : " + MYREQUEST_LIST.get(position).getPaymentmode());
                holder.type.setText("Wallet Type : " + MYREQUEST_LIST.get(position).getWallettype());
                // Status matching ignores case, so "approved" and "APPROVED" both get the success
                // color. A status outside the three listed values leaves the text color as the
                // view last had it, which on a recycled row can be another request's color.
                if (MYREQUEST_LIST.get(position).getStatus().equalsIgnoreCase("Approved")) {
                    holder.status.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                } else if (MYREQUEST_LIST.get(position).getStatus().equalsIgnoreCase("Pending")) {
                    holder.status.setTextColor(Color.parseColor(AppConfig.PENDING));
                } else if (MYREQUEST_LIST.get(position).getStatus().equalsIgnoreCase("Rejected")) {
                    holder.status.setTextColor(Color.parseColor(AppConfig.FAILED));
                }
                holder.status.setText("Status : " + MYREQUEST_LIST.get(position).getStatus());
                holder.info.setText("Payment Info : " + MYREQUEST_LIST.get(position).getPaymentinfo());
                holder.reason.setText("Decline Reason : " + MYREQUEST_LIST.get(position).getDeclinereason());
                // The slip URL is the session's file domain followed by the stored slip path. If
                // loading fails, Picasso shows default_image instead.
                Picasso.get().load(session.fileDomain() + MYREQUEST_LIST.get(position).getSlip()).error(R.drawable.default_image).into(holder.slip);
                // A timestamp equal to the text "null" is shown as it is instead of being parsed.
                // A Java null here throws and skips the rest of the bind.
                if (!MYREQUEST_LIST.get(position).getTimestamp().equals("null")) {
                    Date date = DateTimeHelper.parseDateFormat(MYREQUEST_LIST.get(position).getTimestamp());
                    holder.time.setText("Time : " + DateTimeHelper.toPostDateTime(date));
                } else {
                    holder.time.setText("Time : " + MYREQUEST_LIST.get(position).getTimestamp());
                }
                // The bound position is stored on the delete view as a tag, but the confirmation
                // path reads getAdapterPosition instead.
                holder.delete.setTag(position);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return MYREQUEST_LIST.size();
    }

    /**
     * Sends the delete for one request id after a connectivity check; with no network it shows the
     * internet alert and sends nothing. The parameters carry the session API token, the id under
     * PRID and a JSON format flag. The result comes back through onStatus.
     */
    public final void delete(final String prid) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // Kept in the field so that onStatus can dismiss it when the result arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.PRID, prid);
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                DeleteMyReqRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.MYPAYMENTREQUEST_LISTDELETE_URL, map);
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
    public void onStatus(String status, String message) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("SUCCESS")) {
                _deleteListener.onDelete(null, null, null);
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, CONTEXT.getString(R.string.success), message);
            } else if (status.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), message);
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

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView amt, mode, type, status, time, info, reason, delete;
        public AppCompatImageView slip;

        public MyViewHolder(View view) {
            super(view);
            slip = view.findViewById(R.id.slip);
            amt = view.findViewById(R.id.amt);
            mode = view.findViewById(R.id.mode);
            type = view.findViewById(R.id.type);
            status = view.findViewById(R.id.status);
            time = view.findViewById(R.id.time);
            info = view.findViewById(R.id.info);
            reason = view.findViewById(R.id.reason);
            delete = view.findViewById(R.id.delete);
            view.findViewById(R.id.delete).setOnClickListener(this);
            view.findViewById(R.id.slip).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // Deletion goes through a confirmation popup that cannot be cancelled; only the
                // positive button leads to delete.
                if (v.getId() == R.id.delete) {
                    PopupDialog.getInstance(CONTEXT)
                            .setStyle(Styles.STANDARD)
                            .setHeading(CONTEXT.getString(R.string.are))
                            .setDescription(CONTEXT.getString(R.string.delete_my))
                            .setPopupDialogIcon(R.drawable.menu_paymentrequest)
                            .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                            .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative))
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    // The position is read when the user confirms, not when the
                                    // popup opened, so it reflects list changes in between.
                                    // NO_POSITION, as for a row no longer bound, cancels the
                                    // delete.
                                    int position = getAdapterPosition();
                                    if (position != RecyclerView.NO_POSITION) {
                                        delete(MYREQUEST_LIST.get(position).getPrid());
                                    }
                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                }
                            });
                } else if (v.getId() == R.id.slip) {
                    // The slip is shown enlarged in a dialog with no title and a transparent
                    // window background, and the back key can cancel it.
                    final Dialog dialog = new Dialog(CONTEXT);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.image_view);
                    ImageView imageSlip = dialog.findViewById(R.id.image_slip);
                    // Copies the bitmap already shown in the row instead of reloading it from the
                    // URL. The cast expects a BitmapDrawable; any other drawable in the view
                    // throws, and the handler below logs it.
                    imageSlip.setImageBitmap(((BitmapDrawable) slip.getDrawable()).getBitmap());
                    dialog.show();
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }
}
