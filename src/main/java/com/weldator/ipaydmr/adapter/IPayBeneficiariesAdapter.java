/*
 * Shows a list of money-transfer beneficiaries in a RecyclerView and handles the row actions. Each
 * row shows name, bank, IFSC and account, with either a transfer button or a validate button
 * depending on the row's status. A confirmed delete sends a remove request built from session
 * values, and the adapter is its own RequestListener, so the reply comes back to onStatus. The
 * field bencode carries the chosen beneficiary id from the click to that reply. filter rebuilds
 * the displayed list from a snapshot taken in the constructor and refreshes the view.
 */
package com.weldator.ipaydmr.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.activity.IPayOTPActivity;
import com.weldator.ipaydmr.activity.IPayTabsActivity;
import com.weldator.ipaydmr.activity.IPayTransferActivity;
import com.weldator.ipaydmr.ipayrequestmanager.IPayBeneficiaryRemoveRequest;
import com.weldator.ipaydmr.model.IPayBeneficiaryDetail;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class IPayBeneficiariesAdapter extends RecyclerView.Adapter<IPayBeneficiariesAdapter.MyViewHolder> implements RequestListener {

    /**
     * Used as the Crashlytics log message in every catch block, with " FILTER" appended in filter.
     */
    public static final String TAG = "IPayBeneficiariesAdapter";
    public final Context CONTEXT;
    /**
     * IPAY_BENEFICIARIES_LIST is the same list object the caller passed in and is the one
     * displayed; arraylist and loadlist are separate copies made in the constructor, and arraylist
     * is the source filter searches.
     */
    public List<IPayBeneficiaryDetail> IPAY_BENEFICIARIES_LIST, arraylist,loadlist;
    public LayoutInflater LAYOUT_INFLATER;
    /**
     * bencode is set when a delete is confirmed and read again in onStatus, so it must keep that
     * id until the server reply arrives; _requestListener is this adapter and receives that reply.
     */
    public Intent intent; public RequestListener _requestListener; public String trans_no = "", bencode = "",_OP=AppConfig.IPAY_VALIDATE_OP,_AMT="1";
    /**
     * Progress dialog opened by DeactivateBeneficiary and closed in onStatus; it stays null until
     * a remove request is started.
     */
    public PopupDialog dialog;

    public SessionManager session;

    public IPayBeneficiariesAdapter(Context context, List<IPayBeneficiaryDetail> IPAY_BENEFICIARIES_LIST) {
        this.CONTEXT = context;
        this.IPAY_BENEFICIARIES_LIST = IPAY_BENEFICIARIES_LIST;
        _requestListener = this;
        session = new SessionManager(context);

        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<>();
        // The copy is taken once, so items added to the caller's list later never reach arraylist,
        // and an empty filter query restores only the construction-time contents.
        arraylist.addAll(IPAY_BENEFICIARIES_LIST);
        loadlist= new ArrayList<>();
        loadlist.addAll(IPAY_BENEFICIARIES_LIST);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_ipaybenef, parent, false);
        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        try {
            if (IPAY_BENEFICIARIES_LIST.size() > 0) {
                holder.nickname.setText(IPAY_BENEFICIARIES_LIST.get(position).getName());
                // Status "1" shows the active icon and transfer button; any other value shows the
                // validate button instead. A null status throws inside equals, and the catch below
                // leaves the row partly bound.
                if(IPAY_BENEFICIARIES_LIST.get(position).getStatus().equals("1")){
                    holder.active.setVisibility(View.VISIBLE);
                    holder.trans.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the validate button's space in the layout, while the hidden
                    // views in the else branch use GONE and take no space.
                    holder.validates.setVisibility(View.INVISIBLE);
                }else{
                    holder.active.setVisibility(View.GONE);
                    holder.trans.setVisibility(View.GONE);
                    holder.validates.setVisibility(View.VISIBLE);
                }
                holder.bank.setText(IPAY_BENEFICIARIES_LIST.get(position).getBank());
                holder.ifsc.setText(IPAY_BENEFICIARIES_LIST.get(position).getIfsc());
                holder.accountnumber.setText(IPAY_BENEFICIARIES_LIST.get(position).getAccount());
                // These tags are set on each bind, but onClick reads the holder's adapter position
                // rather than the tags.
                holder.del.setTag(position);
                holder.trans.setTag(position);
                holder.validates.setTag(position);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count drops when filter narrows it.
        return IPAY_BENEFICIARIES_LIST.size();
    }

    /**
     * Inner class, so its click handling can reach CONTEXT, the displayed list, bencode and
     * DeactivateBeneficiary directly.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nickname,bank,ifsc,accountnumber,trans,del,btn_validate,validates;
        public ImageView active;
        public TextView type;
        public MyViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.nickname);
            active=itemView.findViewById(R.id.active);
            bank = itemView.findViewById(R.id.bank);
            ifsc = itemView.findViewById(R.id.ifsc);
            accountnumber = itemView.findViewById(R.id.accountnumber);
            trans = itemView.findViewById(R.id.trans);
            del = itemView.findViewById(R.id.del);
            validates =  itemView.findViewById(R.id.validates);
            // One listener serves the delete, transfer and validate views; onClick tells them
            // apart by view id.
            itemView.findViewById(R.id.del).setOnClickListener(this);
            itemView.findViewById(R.id.trans).setOnClickListener(this);
            itemView.findViewById(R.id.validates).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
            if (v.getId() == R.id.del) {
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.STANDARD)
                        .setHeading(CONTEXT.getString(R.string.are))
                        .setDescription(CONTEXT.getString(R.string.del))
                        .setPopupDialogIcon(R.drawable.ic_delete_dust)
                        .setPositiveButtonText(CONTEXT.getResources().getString(R.string.yes))
                        .setNegativeButtonText(CONTEXT.getResources().getString(R.string.no))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                // The position is read when Yes is pressed, not when delete was
                                // tapped, and NO_POSITION means the row is no longer bound, so
                                // nothing is sent.
                                int position = getAbsoluteAdapterPosition();
                                if (position != RecyclerView.NO_POSITION) {
                                    // Stored in the field before the request so onStatus can use
                                    // the same id for the OTP screen or for removing the entry.
                                    bencode = IPAY_BENEFICIARIES_LIST.get(position).getId();
                                    DeactivateBeneficiary(bencode);
                                }
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                            }
                        });
            } else if (v.getId() == R.id.trans) {
                // The "bencode" extra carries getResponse() rather than getId(). The context is
                // cast to Activity to start the screen, finish the current one and set the slide
                // animation, so the adapter must be built with an Activity context.
                Intent intent = new Intent(CONTEXT, IPayTransferActivity.class);
                intent.putExtra("bencode", IPAY_BENEFICIARIES_LIST.get(getAdapterPosition()).getResponse());
                intent.putExtra(AppConfig.IPAY_INTENT_NAME, IPAY_BENEFICIARIES_LIST.get(getAdapterPosition()).getName());
                intent.putExtra(AppConfig.IPAY_INTENT_NO, IPAY_BENEFICIARIES_LIST.get(getAdapterPosition()).getAccount());
                intent.putExtra(AppConfig.IPAY_INTENT_BANK, IPAY_BENEFICIARIES_LIST.get(getAdapterPosition()).getBank());
                intent.putExtra(AppConfig.IPAY_INTENT_IFSC, IPAY_BENEFICIARIES_LIST.get(getAdapterPosition()).getIfsc());
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }else if(v.getId() == R.id.validates){
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.STANDARD)
                        .setHeading(CONTEXT.getString(R.string.attention))
                        .setDescription("Are you sure to active this beneficiary account?")
                        .setPopupDialogIcon(R.drawable.approve_icon)
                        .setPositiveButtonText(CONTEXT.getResources().getString(R.string.yes))
                        .setNegativeButtonText(CONTEXT.getResources().getString(R.string.no))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                int position = getAdapterPosition();
                                if (position == RecyclerView.NO_POSITION) {
                                    return;
                                }

                                // Validation opens the OTP screen with an empty otpReference and
                                // the mode "VAL_BEN" under the key "false". The delete flow in
                                // onStatus uses the same keys with mode "DEL" and the server
                                // response as the reference.
                                Intent intent = new Intent(CONTEXT, IPayOTPActivity.class);
                                intent.putExtra("beneficiary_id", IPAY_BENEFICIARIES_LIST.get(position).getId());
                                intent.putExtra("otpReference","");
                                intent.putExtra(AppConfig.IPAY_INTENT_NO,"");
                                intent.putExtra("false","VAL_BEN");
                                ((Activity) CONTEXT).startActivity(intent);
                                ((Activity) CONTEXT).finish();
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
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

    private void DeactivateBeneficiary(String bnamecode) {
        try {
            // When offline, an alert is shown and no request or progress dialog is started, so
            // onStatus is not reached.
            if (!SessionManager.networkCheck.checkNow(CONTEXT)) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
            } else {
                // Kept in a field because the dismissal happens later, in the asynchronous
                // onStatus callback.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                // The remitter id and outlet id come from the session, so they must be stored
                // there before a delete is attempted.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put("remitter_id",session.getPref_IPAY_ID());
                params.put("beneficiary_id", bnamecode);
                params.put(AppConfig.OUTLETID, session.getIpayoutletid());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The URL depends on the DMR type held in the session; any type other than these
                // two sends no request.
                if(session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayBeneficiaryRemoveRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.IPAY_BENEFICIARY_REMOVE_URL, params);
                }else if(session.getDMRType().equals(AppConfig.DMR6_TYPE)){
                    IPayBeneficiaryRemoveRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.DMR6_BENEFICIARY_REMOVE_URL, params);
                }

            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The flag picks the outcome: "SEND" opens the OTP screen with the response as otpReference,
     * "0" removes the entry and shows a success dialog with the response text, and any other flag
     * shows the response in an alert.
     */
    @Override
    public void onStatus(String flag, String response) {
        try {
            // Checked for null because dialog is only set once DeactivateBeneficiary has started a
            // request.
            if (dialog != null) {
                dialog.dismissDialog();
            }

            if (flag.equals("SEND")) {
                intent = new Intent(CONTEXT, IPayOTPActivity.class);
                intent.putExtra("beneficiary_id", bencode);
                intent.putExtra("otpReference",response);
                intent.putExtra(AppConfig.IPAY_INTENT_NO, "");
                intent.putExtra("false", "DEL");
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else  if (flag.equals("0")) {

                // Removes only the first entry in the shared IPayConstant list whose id equals
                // bencode, then stops; for example, ids [a, b, c] with bencode b leave [a, c]. The
                // adapter's own lists are not changed here.
                if(IPayConstant.IPAY_BENEFICIARYDETAIL.size()>0) {
                    for (int j = 0; j < IPayConstant.IPAY_BENEFICIARYDETAIL.size(); j++) {
                        if (IPayConstant.IPAY_BENEFICIARYDETAIL.get(j).getId().equals(bencode)) {
                            IPayConstant.IPAY_BENEFICIARYDETAIL.remove(j);
                            break;
                        }
                    }
                }
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getResources().getString(R.string.success))
                        .setDescription(response)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                // Pressing dismiss opens the tabs screen and finishes the current
                                // one instead of updating this adapter in place.
                                CONTEXT.startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
                                ((Activity) CONTEXT).finish();
                            }
                        });
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), response);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Lowercases the query with the default locale. An empty query restores the whole snapshot;
     * otherwise an item is kept if its name, bank, IFSC or account contains the query.
     */
    public void filter(String query) {
        try {
            query = query.toLowerCase(Locale.getDefault());
            // Clears the list object the caller passed in, because the adapter holds that same
            // reference, not a copy.
            IPAY_BENEFICIARIES_LIST.clear();
            if (query.length() == 0) {
                IPAY_BENEFICIARIES_LIST.addAll(arraylist);
            } else {
                // The else-if chain adds each item at most once; for example, "sbi" matching both
                // bank "SBI" and IFSC "SBIN0001" still adds the item once. A null field throws,
                // and the catch leaves the list holding only the matches found so far.
                for (IPayBeneficiaryDetail rl : arraylist) {
                    if (rl.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                        IPAY_BENEFICIARIES_LIST.add(rl);
                    }

                    else if (rl.getBank().toLowerCase(Locale.getDefault()).contains(query)) {
                        IPAY_BENEFICIARIES_LIST.add(rl);
                    }

                    else if (rl.getIfsc().toLowerCase(Locale.getDefault()).contains(query)) {
                        IPAY_BENEFICIARIES_LIST.add(rl);
                    }
                    else if (rl.getAccount().toLowerCase(Locale.getDefault()).contains(query)) {
                        IPAY_BENEFICIARIES_LIST.add(rl);
                    }
                }
            }
            // A full refresh is used because the whole displayed list has been replaced.
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " FILTER");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
