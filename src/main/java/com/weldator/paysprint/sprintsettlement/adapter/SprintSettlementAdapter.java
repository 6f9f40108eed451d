/*
 * Lists settlement bank accounts in a RecyclerView and lets the user request a transfer from a
 * row. A row's transfer click opens DoSettlementDialog, which collects an amount and a mode and
 * calls DoSettlement. DoSettlement shows a progress popup, builds the parameters from the session
 * and sends them through the shared SprintDoSettlementRequest, with this adapter as listener. The
 * reply comes back to onStatus, which closes the progress popup and shows a success or error
 * alert. The fields MODE and dialog carry state between these steps, so DoSettlement must run
 * before onStatus can close the popup.
 */
package com.weldator.paysprint.sprintsettlement.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.paysprint.sprintsettlement.model.SprintSettlementBean;
import com.weldator.paysprint.sprintsettlement.request.SprintDoSettlementRequest;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SprintSettlementAdapter extends RecyclerView.Adapter<SprintSettlementAdapter.MyViewHolder> implements RequestListener {

    public static final String TAG = "SprintSettlementAdapter";
    /**
     * Transfer mode sent with the request: "5" when the imps radio is checked, "4" for neft. It is
     * a field, and each dialog resets it from its checked radio when it opens.
     */
    public String MODE = "5";
    /**
     * Used to build the dialogs and alerts, read string resources, create the session and check
     * the network.
     */
    public final Context CONTEXT;

    /**
     * The list the rows are drawn from, held by reference; binding, item count and the click
     * handler all index into it.
     */
    public List<SprintSettlementBean> SETTLEMENT_LIST;
    /**
     * This and loadlist are copies of the list's contents taken in the constructor, so later
     * changes to SETTLEMENT_LIST don't reach them.
     */
    public List<SprintSettlementBean> arraylist;
    public List<SprintSettlementBean> loadlist;
    /**
     * Set to this adapter in the constructor and handed to the request, so its reply reaches
     * onStatus.
     */
    public RequestListener requestListener;
    public SessionManager session;
    /**
     * The progress popup from the last DoSettlement call, which hideDialog closes. A local Dialog
     * in DoSettlementDialog has the same name and hides this field inside that method.
     */
    public PopupDialog dialog;

    /**
     * Holds a row's text views; only the transfer view gets a click listener, and that listener is
     * this holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView bankname, accountname, accountnumber, ifsc, status, transfer;


        public MyViewHolder(View view) {
            super(view);

            bankname = view.findViewById(R.id.bankname);
            accountname = view.findViewById(R.id.accountname);
            accountnumber = view.findViewById(R.id.accountnumber);
            ifsc = view.findViewById(R.id.ifsc);
            status = view.findViewById(R.id.status);
            transfer = view.findViewById(R.id.transfer);

            view.findViewById(R.id.transfer).setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            try {
                int id = view.getId();
                if (id == R.id.transfer) {
                    // The row is looked up by getAdapterPosition at click time, so it follows
                    // moves in the list. If the row is gone, the position is -1 and get throws, so
                    // the catch below records it instead of opening the dialog.
                    DoSettlementDialog(SETTLEMENT_LIST.get(getAdapterPosition()).getId(), SETTLEMENT_LIST.get(getAdapterPosition()).getAccountno(), SETTLEMENT_LIST.get(getAdapterPosition()).getIfsc());

                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
    }


    public SprintSettlementAdapter(Context context, List<SprintSettlementBean> list) {
        this.CONTEXT = context;
        this.SETTLEMENT_LIST = list;
        // The adapter is its own request listener, so settlement replies arrive in onStatus.
        this.requestListener = this;
        this.session = new SessionManager(context);

        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(SETTLEMENT_LIST);

        this.loadlist = new ArrayList<>();
        this.loadlist.addAll(SETTLEMENT_LIST);

    }

    @NonNull
    @Override
    public SprintSettlementAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settlement_sprint_list, parent, false);
        return new SprintSettlementAdapter.MyViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull SprintSettlementAdapter.MyViewHolder holder, int position) {
        try {
            if (SETTLEMENT_LIST.size() > 0) {
                holder.bankname.setText(SETTLEMENT_LIST.get(position).getBank());
                holder.accountname.setText(SETTLEMENT_LIST.get(position).getName());
                holder.accountnumber.setText(SETTLEMENT_LIST.get(position).getAccountno());
                holder.ifsc.setText(SETTLEMENT_LIST.get(position).getIfsc());

                // Status "1" shows Approved in green, and any other value shows Approval Pending
                // in red. A null status throws here, and the catch leaves this row's status text
                // unchanged.
                if(SETTLEMENT_LIST.get(position).getStatus().equals("1")){
                    holder.status.setText("Approved");
                    holder.status.setTextColor(Color.parseColor("#ff007700"));
                }else{
                    holder.status.setText("Approval Pending");
                    holder.status.setTextColor(Color.RED);
                }

                // The position is stored as a tag, but the click handler reads getAdapterPosition
                // rather than this tag.
                holder.transfer.setTag(position);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return SETTLEMENT_LIST.size();
    }


    ///////////////////////// <------------ METHOD FOR SETTLEMENT PROCEED DATA -----------> ////////////////////////////////////////////////

    public final void DoSettlementDialog(String _beneid, String _acno, String _ifsc) {
        // Opens a non-cancelable dialog for one account, so back presses and outside taps don't
        // close it; only cancel or a valid submit do. The account id, number and IFSC are captured
        // by the submit listener and passed unchanged to DoSettlement.
        try {
            final Button btn_submit, cancel;
            final TextView erroramt, title;
            final EditText amt;

            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // requireNonNull throws if the dialog has no window; the catch below then records it
            // and no dialog is shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.settlement_sprint_transfer);


            title = dialog.findViewById(R.id.title);
            RadioGroup radioGroup = dialog.findViewById(R.id.radiogroup);
            // MODE starts from the radio checked when this dialog opens, "5" if none is checked.
            MODE = radioGroup.getCheckedRadioButtonId() == R.id.neft ? "4" : "5";
            // Later checks update the shared MODE field. A checked id that is neither imps nor
            // neft leaves it unchanged.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.imps) {
                        MODE = "5";
                    } else if (checkedId == R.id.neft) {
                        MODE = "4";
                    }
                }
            });

            amt = dialog.findViewById(R.id.amt);
            erroramt = dialog.findViewById(R.id.erroramt);

            cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            btn_submit = dialog.findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String _Amt = amt.getText().toString().trim();

                    // An amount that is empty after trimming shows the error and keeps the dialog
                    // open. Any other text goes through trimmed but otherwise as typed, so " 250 "
                    // is sent as "250".
                    if (!(_Amt.length() > 0)) {
                        erroramt.setVisibility(View.VISIBLE);
                    } else {
                        // The dialog closes before the request starts, so no second submit can
                        // come from it.
                        dialog.dismiss();
                        erroramt.setVisibility(View.GONE);
                        // MODE is read at submit time, so it holds the last radio choice made in
                        // this dialog.
                        DoSettlement(_beneid, _acno, _ifsc, amt.getText().toString().trim(), MODE);
                    }

                }
            });

            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    ///////////////////////// <------------ METHOD FOR SPRINT PROCEED SETTLEMENT ----------> ////////////////////////////////////////////////

    public void DoSettlement(String beneId, String ac, String ifsc, String amt, String mode) {

        try {
            // Without a connection only an alert is shown, and no progress popup is created.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                // Kept in the field so onStatus can close it when the reply arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.LATLONG, session.getDeviceLOC());
                // The amount goes as the trimmed typed string; mode is "5" or "4" from the dialog.
                params.put(AppConfig.AMT, amt);
                params.put(AppConfig.BENEID, beneId);
                params.put(AppConfig.MODE, mode);
                params.put(AppConfig.ACCOUNTNO, ac);
                params.put(AppConfig.ACIFSC, ifsc);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // Move to request method for success failed task
                SprintDoSettlementRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.SPRINT_DO_SETTLEMENT_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
            }
        } catch (Exception e) {
            // Failures here are recorded in Crashlytics without any alert to the user.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    ///////////////////////// <------------METHOD FOR RESPONSE -----------> ////////////////////////////////////////////////

    @Override
    public void onStatus(String status, String message) {
        // Called by SprintDoSettlementRequest with "SUCCESS", the server's own status code, "ELSE"
        // for an empty reply, or "ERROR". The progress popup closes first in each case. Only
        // "SUCCESS" gets the success style and title; any other status becomes the alert title,
        // with the message as its text.
        try {
            hideDialog();
            if (status.equals("SUCCESS")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, CONTEXT.getString(R.string.success), message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    private void hideDialog() {

        // The field is null until the first DoSettlement call, so hideDialog does nothing before
        // then.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }
}
