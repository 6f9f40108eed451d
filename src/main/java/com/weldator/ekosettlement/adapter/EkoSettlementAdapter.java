/*
 * Shows settlement bank accounts in a RecyclerView and lets the user send a settlement to one of
 * them. Tapping a row's transfer button opens a dialog for the mode and amount; submitting it
 * calls DoSettlement, which shows a progress popup and sends the request with this adapter as
 * listener. The result comes back to onStatus, which closes the popup, shows an alert and notifies
 * AppConfig.DELETELISTENER. MODE is shared between the dialog's radio group and its submit button,
 * and the dialog field is shared between DoSettlement and onStatus.
 */
package com.weldator.ekosettlement.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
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
import com.weldator.ekosettlement.model.EkoSettlementBean;
import com.weldator.ekosettlement.request.EkoDoSettlementRequest;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class EkoSettlementAdapter extends RecyclerView.Adapter<EkoSettlementAdapter.MyViewHolder> implements RequestListener {
    public static final String TAG = EkoSettlementAdapter.class.getSimpleName();
    public final Context CONTEXT;
    /**
     * The caller's list is held by reference; rows are bound and indexed from it, and getItemCount
     * reads its size.
     */
    public List<EkoSettlementBean> SETTLEMENT_LIST = null;
    /**
     * arraylist and loadlist are separate lists filled with the same items at construction, so
     * later changes to SETTLEMENT_LIST don't appear in them.
     */
    public List<EkoSettlementBean> arraylist;
    public List<EkoSettlementBean> loadlist;
    /**
     * MODE is reset to IMPS each time a dialog opens, and follows the radio group's changes
     * after that.
     */
    public String MODE = "IMPS";
    public LayoutInflater LAYOUT_INFLATER;
    public RequestListener requestListener;
    public SessionManager session;
    /**
     * Progress popup opened by DoSettlement and closed by onStatus; it stays null until the first
     * request.
     */
    public PopupDialog dialog;

    public EkoSettlementAdapter(Context context, List<EkoSettlementBean> list_settlement) {
        this.CONTEXT = context;
        this.SETTLEMENT_LIST = list_settlement;
        // Settlement results are sent to this adapter's own onStatus.
        requestListener = this;
        session = new SessionManager(context);

        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.arraylist = new ArrayList<EkoSettlementBean>();
        this.arraylist.addAll(SETTLEMENT_LIST);

        this.loadlist = new ArrayList<EkoSettlementBean>();
        this.loadlist.addAll(SETTLEMENT_LIST);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView accountname, accountnumber, ifsc, transfer, del;

        public MyViewHolder(View view) {
            super(view);

            accountname = (TextView) view.findViewById(R.id.accountname);
            accountnumber = (TextView) view.findViewById(R.id.accountnumber);
            ifsc = (TextView) view.findViewById(R.id.ifsc);
            transfer = (TextView) view.findViewById(R.id.transfer);
            del = (TextView) view.findViewById(R.id.del);

            // Both buttons use the holder's onClick, which tells them apart by view id.
            view.findViewById(R.id.transfer).setOnClickListener(this);
            view.findViewById(R.id.del).setOnClickListener(this);
            view.findViewById(R.id.del).setVisibility(View.GONE);
        }

        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.del) {
                    // the delete button is hidden, so no action is taken
                } else if (view.getId() == R.id.transfer) {
                    // The row's current layout position picks the bean whose id becomes the
                    // beneficiary id; a stale position such as -1 throws and is logged by the
                    // catch.
                    DoSettlementDialog(SETTLEMENT_LIST.get(getLayoutPosition()).getId());
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View listItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.settlement_eko_list, viewGroup, false);
        return new MyViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        try {
            // The tags store the bound position on each button.
            if (!SETTLEMENT_LIST.isEmpty()) {
                holder.accountname.setText(SETTLEMENT_LIST.get(position).getBank());
                holder.accountnumber.setText(SETTLEMENT_LIST.get(position).getAccountno());
                holder.ifsc.setText(SETTLEMENT_LIST.get(position).getIfsc());
                holder.transfer.setTag(position);
                holder.del.setTag(position);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        return SETTLEMENT_LIST.size();
    }


    /**
     * Builds a non-cancelable transfer dialog for one beneficiary; the local dialog variable is
     * separate from the dialog field used for the progress popup.
     */
    public final void DoSettlementDialog(String beneId) {
        try {
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            // requireNonNull throws when the dialog has no window, and the catch below logs it.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.settlement_eko_transfer);

            TextView title = (TextView) dialog.findViewById(R.id.title);
            RadioGroup payment = (RadioGroup) dialog.findViewById(R.id.radiogroup);
            MODE = "IMPS";
            payment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.imps) {
                        MODE = "IMPS";
                    } else if (checkedId == R.id.neft) {
                        MODE = "NEFT";
                    } else if (checkedId == R.id.rtgs) {
                        MODE = "RTGS";
                    } else if (checkedId == R.id.upi) {
                        MODE = "UPI";
                    }
                }
            });
            // amt and erroramt are read inside the submit listener, so they must be effectively
            // final locals of this call.
            EditText amt = (EditText) dialog.findViewById(R.id.amt);
            TextView erroramt = (TextView) dialog.findViewById(R.id.erroramt);

            Button cancel = (Button) dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The amount is checked only for emptiness after trimming: "  " shows the
                    // error, while " 500 " is sent as "500".
                    if (amt.getText().toString().trim().isEmpty()) {
                        erroramt.setVisibility(View.VISIBLE);
                    } else {
                        // The dialog closes before the request is sent, and MODE is read at submit
                        // time, so the last radio choice is the one used.
                        dialog.dismiss();
                        erroramt.setVisibility(View.GONE);
                        DoSettlement(beneId, amt.getText().toString().trim(), MODE);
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

    public void DoSettlement(String beneid, String amount, String mode) {
        try {
            // When the network check fails, the user sees an alert and no request or progress
            // popup is created.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The popup is stored in the field so that onStatus can dismiss it when the result
                // arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.BENEID, beneid);
                params.put(AppConfig.AMT, amount);
                params.put(AppConfig.LATLONG, session.getDeviceLOC());
                params.put(AppConfig.MODE, mode);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // The parameters carry the API token, beneficiary id, amount, device location,
                // mode and JSON format, and are sent through the shared EkoDoSettlementRequest
                // instance.
                EkoDoSettlementRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.EKO_DO_SETTLEMENT_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStatus(String type, String val) {
        try {
            // The progress popup is closed first; only type "SUCCESS" gets the success style, and
            // any other type, e.g. "ERROR", is shown as an alert.
            hideDialog();
            if (type.equals("SUCCESS")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, type, val);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, type, val);
            }

            // DELETELISTENER, when set, is notified with empty strings after every result, whether
            // it succeeded or failed.
            if (AppConfig.DELETELISTENER != null)
                AppConfig.DELETELISTENER.onDelete("", "", "");

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void hideDialog() {
        // Null-checked because onStatus can run before any request has opened a popup.
        if (dialog != null) dialog.dismissDialog();
    }

}
