/*
 * Lists settlement bank accounts in a RecyclerView and lets the user send money to one or delete
 * it. Each row shows the bank, account number and IFSC. Its transfer button opens a dialog that
 * collects an amount and a mode and calls DoSettlement, and its delete button asks for
 * confirmation and calls DeleteSettlement. Both calls show a progress popup kept in the dialog
 * field and send form parameters through the DoSettlementRequest or DeleteSettlementRequest
 * singleton, with this adapter as listener. Each reply comes back to onStatus, which dismisses
 * that popup, shows the server's status as an alert and then notifies AppConfig.DELETELISTENER.
 */
package com.weldator.ipaysettlement.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaysettlement.model.SettlementBean;
import com.weldator.ipaysettlement.request.DeleteSettlementRequest;
import com.weldator.ipaysettlement.request.DoSettlementRequest;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementAdapter extends RecyclerView.Adapter<SettlementAdapter.MyViewHolder> implements RequestListener {
    public final Context CONTEXT;
    public static final String TAG = SettlementAdapter.class.getSimpleName();
    /**
     * Rows are read straight from this list, which is the caller's own object and not a copy;
     * getItemCount and onBindViewHolder both use it.
     */
    public List<SettlementBean> SETTLEMENT_LIST;
    public RequestListener requestListener;
    /**
     * Progress popup of the latest request. Each DoSettlement or DeleteSettlement call replaces
     * it, and hideDialog dismisses only the one stored last.
     */
    public com.weldator.popupdialoglib.PopupDialog dialog;
    public SessionManager session;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * Shallow copies of the list taken in the constructor; later additions or removals on
     * SETTLEMENT_LIST do not reach them.
     */
    public List<SettlementBean> arraylist;
    public List<SettlementBean> loadlist;
    /**
     * This field lives on the adapter, not on each dialog. It is reset to IMPS each time a dialog
     * opens, and follows the radio group's changes after that.
     */
    public String MODE= "IMPS";

    public SettlementAdapter(Context context, List<SettlementBean> settlement_list) {

        this.CONTEXT = context;
        this.SETTLEMENT_LIST = settlement_list;
        // Handing this reference to the request singletons makes their replies come back to
        // onStatus on this adapter.
        requestListener=this;
        session = new SessionManager(context);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.arraylist = new ArrayList<>();
        arraylist.addAll(SETTLEMENT_LIST);
        this.loadlist = new ArrayList<>();
        loadlist.addAll(SETTLEMENT_LIST);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.settlement_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        try {
            // With an empty list nothing is bound. Any exception while binding is recorded in
            // Crashlytics and swallowed, so a recycled row then keeps its previous text.
            if (SETTLEMENT_LIST.size() > 0 && SETTLEMENT_LIST!=null) {
                holder.accountname.setText(SETTLEMENT_LIST.get(position).getBank());
                holder.accountnumber.setText(SETTLEMENT_LIST.get(position).getAccountno());
                holder.ifsc.setText(SETTLEMENT_LIST.get(position).getIfsc());
                // The bound position is stored as a tag, but the click handler looks the row up
                // through getAdapterPosition instead.
                holder.transfer.setTag(position);
                holder.del.setTag(position);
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

    /**
     * One holder per row. It is its own click listener for the transfer and delete views and tells
     * them apart by view id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView accountname, accountnumber,ifsc,transfer,del;

        public MyViewHolder(View view) {
            super(view);
            accountname = view.findViewById(R.id.accountname);
            accountnumber = view.findViewById(R.id.accountnumber);
            ifsc = view.findViewById(R.id.ifsc);
            transfer = view.findViewById(R.id.transfer);
            del = view.findViewById(R.id.del);
            view.findViewById(R.id.transfer).setOnClickListener(this);
            view.findViewById(R.id.del).setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            try {
                if (view.getId() == R.id.transfer) {
                    // The id is read from the clicked row at click time and captured by the
                    // transfer dialog, which sends it only when the amount is submitted.
                    DoSettlementDialog(SETTLEMENT_LIST.get(getAdapterPosition()).getId());
                } else if (view.getId() == R.id.del) {
                    try {
                         // With setCancelable(false), back or an outside touch can't dismiss the
                         // popup, so it closes only through Yes or No.
                         PopupDialog.getInstance(CONTEXT)
                                .setStyle(Styles.STANDARD)
                                .setHeading(CONTEXT.getResources().getString(R.string.are))
                                .setDescription(CONTEXT.getResources().getString(R.string.del_settlement))
                                .setPopupDialogIcon(R.drawable.deleted)
                                // The positive button deletes, so it reads "Yes".
                                .setPositiveButtonText(CONTEXT.getResources().getString(R.string.yes))
                                .setNegativeButtonText(CONTEXT.getResources().getString(R.string.no))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        // The position is read again at confirmation time, because
                                        // the row may have moved or gone while the popup was open;
                                        // NO_POSITION (-1) makes Yes do nothing.
                                        int position = getAdapterPosition();
                                        if (position != RecyclerView.NO_POSITION) {
                                            DeleteSettlement(SETTLEMENT_LIST.get(position).getId());
                                        }
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                     }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast toast = Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something_try), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
            }catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }

    }

        /**
         * A new Dialog is built on every call. The id is captured by the submit listener, and the
         * chosen mode travels through the shared MODE field.
         */
        private void DoSettlementDialog(final String beneId) {
            try {
                final Dialog dialog = new Dialog(CONTEXT);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.setContentView(R.layout.settlement_transfer);
                TextView title = dialog.findViewById(R.id.title);
                RadioGroup radiogroup = dialog.findViewById(R.id.radiogroup);
                // The radio listener only fires on a change, so MODE is reset here; otherwise a
                // mode picked in an earlier dialog would be sent when the user leaves the group
                // untouched.
                MODE = "IMPS";
                radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // A checked id outside these four leaves MODE as it was.
                        if (checkedId==R.id.imps){
                            MODE="IMPS";
                        }else if (checkedId==R.id.neft){
                            MODE="NEFT";
                        }else if (checkedId==R.id.rtgs){
                            MODE="RTGS";
                        }else if (checkedId==R.id.upi){
                            MODE="UPI";
                        }
                    }
                });
                final EditText amt=dialog.findViewById(R.id.amt);
                final TextView erroramt=dialog.findViewById(R.id.erroramt);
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
                         // Only a blank amount is refused. "  " shows the error and keeps the
                         // dialog open, while " 250 " is sent as "250" with no numeric check here.
                         if (amt.getText().toString().trim().length() < 1) {
                            erroramt.setVisibility(View.VISIBLE);
                        } else {
                            // The input dialog closes before the request starts, and the progress
                            // popup from DoSettlement takes its place.
                            dialog.dismiss();
                             erroramt.setVisibility(View.GONE);
                            // MODE is read at submit time, so it reflects the last radio change
                            // made in this dialog.
                            DoSettlement(beneId,amt.getText().toString().trim(),MODE);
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

    /**
     * Sends one transfer. If the network check passes, it shows the progress popup, builds the
     * form map and queues the request; otherwise it shows the no-internet alert and sends nothing.
     * The reply arrives in onStatus.
     */
    public void DoSettlement(String beneId,String amt,String mode) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.API_TOKEN, session.getApiToken());
                param.put(AppConfig.BENEID, beneId);
                param.put(AppConfig.AMT, amt);
                param.put(AppConfig.LATLONG,session.getDeviceLOC());
                param.put(AppConfig.MODE, mode);
                param.put(AppConfig.FORMAT, AppConfig.JSON);
                DoSettlementRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DO_SETTLEMENT_URL, param);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same flow as DoSettlement, but for removing the account with this id; only the token, id and
     * format are sent.
     */
    public void DeleteSettlement(String id) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.API_TOKEN, session.getApiToken());
                param.put(AppConfig.ID, id);
                param.put(AppConfig.FORMAT, AppConfig.JSON);
                DeleteSettlementRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DELETE_SETTLEMENT_ACCOUNT_URL, param);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    /**
     * Receives replies from both request types, including their ERROR and ELSE results. Only the
     * exact code "SUCCESS" gets the success style; any other code, e.g. "ERROR" after a network
     * failure, is shown as an alert with the code as its heading.
     */
    @Override
    public void onStatus(String statuscode, String message) {

        try {
            hideDialog();
            if (statuscode.equals("SUCCESS")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, statuscode, message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, message);
            }
            // The registered listener hears about every finished request, transfer or delete,
            // successful or not, always with three empty strings.
            DeleteListener listener = AppConfig.DELETELISTENER;
            if(listener!=null){
                listener.onDelete("","","");
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * dialog stays null until the first request has been started, and the check skips the dismiss
     * in that case.
     */
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }

    }
}
