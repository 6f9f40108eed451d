/*
 * Shows a list of payment beneficiaries as RecyclerView rows, hiding any detail row whose value is
 * empty, and gives each row a transfer action and a delete action. Transfer opens TransferActivity
 * with the beneficiary's details as intent extras. Delete asks for confirmation, then
 * DeactivateBeneficiary sends a request through DeleteRequest with this adapter as the listener,
 * and the reply arrives in onStatus. onStatus closes the progress dialog it finds in the shared
 * dialog field and, on success, restarts AddBeneMain. filter rebuilds the shown list from a copy
 * taken in the constructor, and the Context must be an Activity because it is cast to one to start
 * screens.
 */
package com.weldator.ekodmr.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.eko.AddBeneMain;
import com.weldator.ekodmr.eko.TransferActivity;
import com.weldator.ekodmr.ekomodel.GetBeneficiariesEkoBean;
import com.weldator.ekodmr.ekorequestmanager.DeleteRequest;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EkoBeneficiariesAdapter extends RecyclerView.Adapter<EkoBeneficiariesAdapter.MyViewHolder> implements RequestListener{

    /**
     * Label written to Crashlytics before each recorded exception, so reports can be traced to
     * this adapter.
     */
    public static final String TAG = EkoBeneficiariesAdapter.class.getSimpleName();
    /**
     * Cast to Activity in onClick and onStatus, so passing a non-Activity Context makes those
     * casts throw, and the catch blocks swallow the error.
     */
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public final SessionManager session;
    public Intent intent;
    /**
     * Holds this adapter, so DeleteRequest reports its outcome back to onStatus here.
     */
    public final RequestListener _requestListener;
    /**
     * Progress dialog shown by DeactivateBeneficiary and closed in onStatus; it stays null until a
     * delete request is first sent.
     */
    public PopupDialog dialog;
    /**
     * The caller's list kept by reference, not copied; filter clears and refills it, so the caller
     * sees the filtered contents too.
     */
    public final List<GetBeneficiariesEkoBean> EKO_BENEFICIARIES_LIST;

    public EkoBeneficiariesAdapter(Context context, List<GetBeneficiariesEkoBean> itemsList){
        this.CONTEXT = context;
        this.EKO_BENEFICIARIES_LIST = itemsList;
        this._requestListener = this;
        session = new SessionManager(CONTEXT);
        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Snapshot of the items at construction that filter reads from, so entries removed by an
        // earlier search can come back; items added to the caller's list later are not in it.
        this.arraylist = new ArrayList<>();
        this.arraylist.addAll(EKO_BENEFICIARIES_LIST);
        this.loadlist = new ArrayList<>();
        this.loadlist.addAll(EKO_BENEFICIARIES_LIST);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row the right layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ekobene,parent,false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position){
        try {
            // With an empty list there is no row to bind, so nothing is set.
            if(!EKO_BENEFICIARIES_LIST.isEmpty()) {
                // Visibility is set in both branches because holders are recycled; without the
                // VISIBLE call a row hidden for one beneficiary would stay hidden for the next. A
                // null field makes isEmpty throw, and the catch leaves the rest of the row
                // unbound.
                if(!EKO_BENEFICIARIES_LIST.get(position).getBank().isEmpty()){
                    holder.bankname.setText(EKO_BENEFICIARIES_LIST.get(position).getBank());
                    holder.bank.setVisibility(View.VISIBLE);
                }else {
                    holder.bank.setVisibility(View.GONE);
                }

                if(!EKO_BENEFICIARIES_LIST.get(position).getRecipient_name().isEmpty()){
                    holder.nickname.setText(EKO_BENEFICIARIES_LIST.get(position).getRecipient_name());
                    holder.ac.setVisibility(View.VISIBLE);
                }else {
                    holder.ac.setVisibility(View.GONE);
                }

                if(!EKO_BENEFICIARIES_LIST.get(position).getAccount().isEmpty()){
                    holder.accountnumber.setText(EKO_BENEFICIARIES_LIST.get(position).getAccount());
                    holder.ac_no.setVisibility(View.VISIBLE);
                }else {
                    holder.ac_no.setVisibility(View.GONE);
                }

                if(!EKO_BENEFICIARIES_LIST.get(position).getIfsc().isEmpty()){
                    holder.ifsc.setText(EKO_BENEFICIARIES_LIST.get(position).getIfsc());
                    holder.ifsc_code.setVisibility(View.VISIBLE);
                }else {
                    holder.ifsc_code.setVisibility(View.GONE);
                }

                if(!EKO_BENEFICIARIES_LIST.get(position).getRecipient_mobile().isEmpty()){
                    holder.mobile_number.setText(EKO_BENEFICIARIES_LIST.get(position).getRecipient_mobile());
                    holder.mob_no.setVisibility(View.VISIBLE);
                }else {
                    holder.mob_no.setVisibility(View.GONE);
                }

                // Position is stored as a tag, but onClick reads the live position from
                // getAbsoluteAdapterPosition instead.
                holder.transfer.setTag(position);
                holder.del.setTag(position);
            }
        }catch (Exception e){
            // The exception is recorded to Crashlytics and logcat, and binding stops at the field
            // that failed.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    @Override
    public int getItemCount(){
        // Counts the filtered list, so the number of rows shrinks and grows with filter.
        return EKO_BENEFICIARIES_LIST.size();
    }

    /**
     * Holds one row's views, and handles that row's transfer and delete clicks itself.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView bankname,nickname,accountnumber,ifsc,mobile_number,transfer,del;
        public LinearLayout bank,ac,ac_no,ifsc_code,mob_no;

        public MyViewHolder(View view){
            super(view);
            bankname             = (TextView) view.findViewById(R.id.bankname);
            nickname             = (TextView) view.findViewById(R.id.nickname);
            accountnumber        = (TextView) view.findViewById(R.id.accountnumber);
            ifsc                 = (TextView) view.findViewById(R.id.ifsc);
            mobile_number        = (TextView) view.findViewById(R.id.mobile_number);

            bank                 = (LinearLayout) view.findViewById(R.id.bank);
            ac                   = (LinearLayout) view.findViewById(R.id.ac);
            ac_no                = (LinearLayout) view.findViewById(R.id.ac_no);
            ifsc_code            = (LinearLayout) view.findViewById(R.id.ifsc_code);
            mob_no               = (LinearLayout) view.findViewById(R.id.mob_no);

            transfer             = (TextView) view.findViewById(R.id.transfer);
            del                  = (TextView) view.findViewById(R.id.del);

            // Registers this holder as the click listener on the same two views stored in transfer
            // and del.
            view.findViewById(R.id.transfer).setOnClickListener(this);
            view.findViewById(R.id.del).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                if (v.getId() == R.id.del) {
                    PopupDialog.getInstance(CONTEXT).
                            setStyle(Styles.STANDARD).
                            setHeading(CONTEXT.getString(R.string.are)).
                            setDescription(CONTEXT.getString(R.string.del)).
                            setPopupDialogIcon(R.drawable.ic_delete_dust).
                            setPositiveButtonText(CONTEXT.getResources().getString(R.string.yes)).
                            setNegativeButtonText(CONTEXT.getResources().getString(R.string.no)).
                            setCancelable(false).
                            showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    // Position is read when Yes is pressed, not when the row was
                                    // bound; NO_POSITION means the row has left the adapter, and
                                    // then no request is sent.
                                    int position = getAbsoluteAdapterPosition();
                                    if (position != RecyclerView.NO_POSITION) {
                                        DeactivateBeneficiary(EKO_BENEFICIARIES_LIST.get(position).getRecipient_id());
                                    }
                                }
                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                }
                            });

                }else if (v.getId() == R.id.transfer) {
                    // Each extra comes from the shared Constant.EKO_BENEFICIARIES list, indexed by
                    // this row's position in the adapter.
                    Intent intent = new Intent(CONTEXT, TransferActivity.class);

                    intent.putExtra(AppConfig.INTENT_ID, Constant.EKO_BENEFICIARIES.get(getAbsoluteAdapterPosition()).getRecipient_id());
                    intent.putExtra(AppConfig.INTENT_BANK, Constant.EKO_BENEFICIARIES.get(getAbsoluteAdapterPosition()).getBank());
                    intent.putExtra(AppConfig.INTENT_NAME, Constant.EKO_BENEFICIARIES.get(getAbsoluteAdapterPosition()).getRecipient_name());
                    intent.putExtra(AppConfig.INTENT_NO, Constant.EKO_BENEFICIARIES.get(getAbsoluteAdapterPosition()).getAccount());
                    intent.putExtra(AppConfig.INTENT_IFSC, Constant.EKO_BENEFICIARIES.get(getAbsoluteAdapterPosition()).getIfsc());
                    intent.putExtra(AppConfig.INTENT_IS_IMPS_SCHEDULED, Constant.EKO_BENEFICIARIES.get(getAbsoluteAdapterPosition()).getIs_imps_scheduled());

                    ((Activity) CONTEXT).startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception"," == "+e);
            }
        }
    }

    /**
     * Sends a delete for one recipient, using the API token and Eko customer id held by the
     * session. The progress dialog it opens stays up until onStatus closes it.
     */
    public final void DeactivateBeneficiary(String RECIPIENT_ID){
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)){
                // Stored in the field so onStatus, called later by the request listener, can close
                // it.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT,Styles.PROGRESS,0,false);
                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN,session.getApiToken());
                    params.put(AppConfig.CUST_ID, session.getPrefEkoCustomerId());
                    params.put(AppConfig.RECIPIENT_ID,RECIPIENT_ID);
                    params.put(AppConfig.FORMAT, AppConfig.JSON);
                    DeleteRequest
                            .getInstance(CONTEXT)
                            .serverRequest(_requestListener, AppConfig.DELETERECEIPENT,params);
            }else {
                // With no network, only an alert is shown: no progress dialog and no request.
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,CONTEXT.getString(R.string.oops),CONTEXT.getString(R.string.internet));
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Receives the delete outcome: the action string picks success or failure, and message is the
     * text shown to the user.
     */
    @Override
    public void onStatus(String action, String message){
       try {
           // The progress dialog is closed first on every outcome; the null check covers the case
           // where no request was sent from this adapter.
           if (dialog != null) {
               dialog.dismissDialog();
           }
           // Only the action "DEL" counts as success; any other action shows message as an error
           // alert. A null action throws here and is caught below.
           if (action.equals("DEL")) {
               PopupDialog.getInstance(CONTEXT).
                       setStyle(Styles.SUCCESS).
                       setHeading(CONTEXT.getResources().getString(R.string.success)).
                       setDescription(message).
                       setCancelable(false).
                       showDialog(new OnDialogButtonClickListener() {
                           @Override
                           public void onDismissClicked(Dialog dialog) {
                               super.onDismissClicked(dialog);
                               // The list is refreshed by restarting AddBeneMain with CLEAR_TOP
                               // and finishing the current Activity, not by removing the row from
                               // this adapter.
                               Intent intent = new Intent(CONTEXT, AddBeneMain.class);
                               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                               ((Activity) CONTEXT).startActivity(intent);
                               ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                               ((Activity) CONTEXT).finish();
                           }
                       });

           }else {
               session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), message);
           }
       }catch (Exception e){
           Log.e("Exception"," == "+e);
           FirebaseCrashlytics.getInstance().log(TAG);
           FirebaseCrashlytics.getInstance().recordException(e);
       }

    }

    /**
     * Full copy used as filter's source; loadlist gets the same items in the constructor and is
     * not read in this adapter.
     */
    public List<GetBeneficiariesEkoBean> arraylist;
    public List<GetBeneficiariesEkoBean> loadlist;

    // Rebuilds the shown list from the full copy, matching bank, account, name, mobile or IFSC.
    public void filter(String charText) {
        try {
            // The query and each field are lower-cased with the same default locale, so matching
            // ignores case. For example "Sbi" becomes "sbi" and matches bank "SBI".
            charText = charText.toLowerCase(Locale.getDefault());
            // The shown list is cleared before refilling; an empty query then restores every item
            // from arraylist.
            EKO_BENEFICIARIES_LIST.clear();
            if (charText.isEmpty()) {
                EKO_BENEFICIARIES_LIST.addAll(arraylist);
            } else {
                // The else-if chain adds each beneficiary at most once. For example, query "sbi"
                // against bank "SBI" and IFSC "SBIN0001" adds that beneficiary once, on the bank
                // check.
                for (GetBeneficiariesEkoBean geb : arraylist) {
                    if (geb.getBank().toLowerCase(Locale.getDefault()).contains(charText)) {
                        EKO_BENEFICIARIES_LIST.add(geb);
                    }else if (geb.getAccount().toLowerCase(Locale.getDefault()).contains(charText)) {
                        EKO_BENEFICIARIES_LIST.add(geb);
                    }else if (geb.getRecipient_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        EKO_BENEFICIARIES_LIST.add(geb);
                    }else if (geb.getRecipient_mobile().toLowerCase(Locale.getDefault()).contains(charText)) {
                        EKO_BENEFICIARIES_LIST.add(geb);
                    }else if (geb.getIfsc().toLowerCase(Locale.getDefault()).contains(charText)) {
                        EKO_BENEFICIARIES_LIST.add(geb);
                    }
                }
            }
            // The whole list may have changed, so every row is redrawn.
            notifyDataSetChanged();
        }catch (Exception ex){
            // An exception skips notifyDataSetChanged, so the list may have changed without the
            // rows being redrawn.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }


}
