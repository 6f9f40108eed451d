/*
 * Shows saved payment beneficiaries in a RecyclerView and lets the user search, delete or open a
 * transfer for one. The constructor stores the caller's list in the static BENE_LIST, which
 * binding, counting and clicks read, and copies it into arraylist, from which filter rebuilds
 * BENE_LIST per query. A delete goes from the row button through a confirmation popup to delete,
 * which sends a request with this adapter as RequestListener. onStatus then closes the progress
 * dialog, reports the result and, on success, notifies the DeleteListener. BENE_LIST and CONTEXT
 * are static, so a newly built adapter replaces them for all instances.
 */
package com.weldator.clare.clareadapter;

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
import com.weldator.clare.clareactivity.ClareTransferActivity;
import com.weldator.clare.clareimps.DelBeneRequest;
import com.weldator.clare.claremodel.BeneficiariesListBean;
import com.weldator.config.AppConfig;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ListBeneAdapter extends RecyclerView.Adapter<ListBeneAdapter.MyViewHolder> implements RequestListener {
    public final static String TAG = ListBeneAdapter.class.getSimpleName();
    /**
     * Static and shared by all instances; it is the same object the caller passed in, so filter
     * changes that caller's list too.
     */
    public static List<BeneficiariesListBean> BENE_LIST;
    /**
     * Also static; rows and popups use it, and the transfer button casts it to Activity, so the
     * constructor must be given an Activity context.
     */
    public static Context CONTEXT;
    public SessionManager session;
    /**
     * Progress dialog opened by delete and dismissed in onStatus; it stays null until the first
     * delete request is sent.
     */
    public PopupDialog dialog;
    public RequestListener _requestListener;
    public DeleteListener _deleteListener;
    public Intent intent;

    /**
     * Snapshot of the beneficiaries taken at construction; filter always rebuilds BENE_LIST from
     * it, so entries added to the caller's list later are dropped by the next filter call.
     */
    public List<BeneficiariesListBean> arraylist;
    public List<BeneficiariesListBean> loadlist;
    public LayoutInflater LAYOUT_INFLATER;
    public ListBeneAdapter(Context context, List<BeneficiariesListBean> list, DeleteListener deleteListener) {
        CONTEXT = context;
        BENE_LIST = list;
        _requestListener = this;
        _deleteListener = deleteListener;
        session = new SessionManager(CONTEXT);

        LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        arraylist = new ArrayList<>();
        arraylist.addAll(BENE_LIST);

        loadlist = new ArrayList<>();
        loadlist.addAll(BENE_LIST);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_clbene, parent, false);
        return new MyViewHolder(itemView);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        try {
            // Each detail row below is shown only when its field is non-empty and hidden with GONE
            // otherwise, so the card shrinks to the details present; a null field throws and is
            // only logged.
            if (!BENE_LIST.isEmpty()) {

                if (!BENE_LIST.get(position).getBankname().isEmpty()) {
                    holder.bankname.setText(BENE_LIST.get(position).getBankname());
                    holder.bank.setVisibility(View.VISIBLE);
                }else {
                    holder.bank.setVisibility(View.GONE);
                }
                if (!BENE_LIST.get(position).getAcname().isEmpty()) {
                    holder.acname.setText(BENE_LIST.get(position).getAcname());
                    holder.ac.setVisibility(View.VISIBLE);
                }else {
                    holder.ac.setVisibility(View.GONE);
                }
                if (!BENE_LIST.get(position).getAcno().isEmpty()) {
                    holder.acno.setText(BENE_LIST.get(position).getAcno());
                    holder.ac_no.setVisibility(View.VISIBLE);
                }else {
                    holder.ac_no.setVisibility(View.GONE);
                }
                if (!BENE_LIST.get(position).getIfsc().isEmpty()) {
                    holder.ifsc.setText(BENE_LIST.get(position).getIfsc());
                    holder.ifsc_code.setVisibility(View.VISIBLE);
                }else {
                    holder.ifsc_code.setVisibility(View.GONE);
                }
                if (!BENE_LIST.get(position).getUpihandle().isEmpty()) {
                    holder.upi.setText(BENE_LIST.get(position).getUpihandle());
                    holder.upi_id.setVisibility(View.VISIBLE);
                }else {
                    holder.upi_id.setVisibility(View.GONE);
                }
                // The active-status row is hidden for every entry.
                holder.active_text.setVisibility(View.GONE);
                if (!BENE_LIST.get(position).getMobile().isEmpty()) {
                    holder.mob.setText(BENE_LIST.get(position).getMobile());
                    holder.mob_no.setVisibility(View.VISIBLE);
                }else {
                    holder.mob_no.setVisibility(View.GONE);
                }

                holder.del.setTag(position);
                holder.transfer.setTag(position);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts BENE_LIST, so after filter the RecyclerView shows only the matches.
        return BENE_LIST.size();
    }

    /**
     * Holds one card's views and handles its delete and transfer buttons, acting itself as the
     * click listener for both.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView bankname, acname, acno, ifsc, mob, upi, del, transfer, active;
        public LinearLayout bank, ac, ac_no, ifsc_code, active_text, upi_id, mob_no;

        public MyViewHolder(View view) {
            super(view);

            acname = view.findViewById(R.id.acname);
            acno = view.findViewById(R.id.acno);
            ifsc = view.findViewById(R.id.ifsc);
            mob = view.findViewById(R.id.mob);
            bankname = view.findViewById(R.id.bankname);
            upi = view.findViewById(R.id.upi);
            active = view.findViewById(R.id.active);

            bank = view.findViewById(R.id.bank);
            ac = view.findViewById(R.id.ac);
            ac_no = view.findViewById(R.id.ac_no);
            ifsc_code = view.findViewById(R.id.ifsc_code);
            upi_id = view.findViewById(R.id.upi_id);
            active_text = view.findViewById(R.id.active_text);
            mob_no = view.findViewById(R.id.mob_no);

            del = view.findViewById(R.id.del);
            transfer = view.findViewById(R.id.transfer);
            view.findViewById(R.id.del).setOnClickListener(this);
            view.findViewById(R.id.transfer).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Delete first asks for confirmation in a popup marked not cancelable; only the
                // Yes button leads to a delete request.
                if (view.getId() == R.id.del) {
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

                                    // The position is read when Yes is tapped, not when the popup
                                    // opened, so the id comes from whatever row the holder shows
                                    // then; NO_POSITION means the row has left the adapter and
                                    // nothing is deleted.
                                    int position = getAbsoluteAdapterPosition();
                                    if (position != RecyclerView.NO_POSITION) {
                                        delete(BENE_LIST.get(position).getId());
                                    }
                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                }
                            });
                } else if (view.getId() == R.id.transfer) {
                        // Passes the beneficiary's id, account name, number, IFSC, mobile and bank
                        // name to the transfer screen, reading the holder's current position for
                        // each.
                        Intent intent = new Intent(CONTEXT, ClareTransferActivity.class);
                        intent.putExtra(AppConfig.INTENT_BID, BENE_LIST.get(getAbsoluteAdapterPosition()).getId());
                        intent.putExtra(AppConfig.INTENT_NAME, BENE_LIST.get(getAbsoluteAdapterPosition()).getAcname());
                        intent.putExtra(AppConfig.INTENT_NO, BENE_LIST.get(getAbsoluteAdapterPosition()).getAcno());
                        intent.putExtra(AppConfig.INTENT_IFSC, BENE_LIST.get(getAbsoluteAdapterPosition()).getIfsc());
                        intent.putExtra(AppConfig.INTENT_MOB,BENE_LIST.get(getAbsoluteAdapterPosition()).getMobile());
                        intent.putExtra(AppConfig.INTENT_BANK,BENE_LIST.get(getAbsoluteAdapterPosition()).getBankname());
                        ((Activity) CONTEXT).startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }

    /**
     * Sends the delete request only when the network check passes; otherwise an alert is shown and
     * no progress dialog is opened. The map carries the session's API token, the beneficiary id
     * and the JSON format flag.
     */
    private void delete(String id) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.API_TOKEN, session.getApiToken());
                param.put(AppConfig.BID, id);
                param.put(AppConfig.FORMAT, AppConfig.JSON);

                // The adapter passes itself as the listener, so the reply is handled by onStatus
                // below.
                DelBeneRequest.getInstance(CONTEXT).serverRequest(_requestListener, AppConfig.DELETE_BEN_URL, param);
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

    /**
     * Handles the delete reply; the status must equal SUCCESS exactly, case included, and anything
     * else, such as success in lower case, shows the server message as an alert.
     */
    @Override
    public void onStatus(String status, String msg) {
        try {
            // Dismissed first so the spinner closes on both outcomes; the null check covers a
            // reply arriving when no delete started from this adapter.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("SUCCESS")) {

                // Tells the owner the delete succeeded so it can reload; all three arguments are
                // null, so the owner is not told which entry was removed.
                _deleteListener.onDelete(null,null,null);

                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getResources().getString(R.string.success))
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), msg);
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Filters by account name, bank name, IFSC or account number

    public void filter(String query) {
        try {
            // Lower-cases with the default locale and compares against lower-cased fields, so
            // matching ignores case: the query SBIN becomes sbin and matches an IFSC containing
            // those letters in any case.
            String charText = query.toLowerCase(Locale.getDefault());
            // Cleared before refilling, so if a field getter returns null the loop throws and the
            // list keeps only the matches found so far.
            BENE_LIST.clear();
            // An empty query restores every entry from the snapshot.
            if (charText.isEmpty()) {
                BENE_LIST.addAll(arraylist);
            } else {
                for (BeneficiariesListBean wet : arraylist) {
                    // The else-if chain adds a beneficiary once even when several fields match;
                    // mobile number and UPI handle are not searched.
                    if (wet.getAcname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        BENE_LIST.add(wet);
                    }
                    else if (wet.getBankname().toLowerCase(Locale.getDefault()).contains(charText)) {
                        BENE_LIST.add(wet);
                    }
                    else if (wet.getIfsc().toLowerCase(Locale.getDefault()).contains(charText)) {
                        BENE_LIST.add(wet);
                    }
                    else if (wet.getAcno().toLowerCase(Locale.getDefault()).contains(charText)) {
                        BENE_LIST.add(wet);
                    }
                }
            }
            // Redraws the whole list, since any number of rows may have changed.
            notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " FILTER");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }
}
