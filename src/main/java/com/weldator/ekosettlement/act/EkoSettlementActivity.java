/*
 * Shows the user's Eko settlement accounts and balance, and lets them add an account through a
 * form with a searchable bank picker, but only once fine location permission is granted and device
 * location is on. The list, bank-list and add-account requests all pass this activity as their
 * RequestListener, and every reply comes back through onStatus, keyed by a status string. The bank
 * picker writes the chosen bank name and bank_id into fields the add form reads on submit. A
 * LocationUpdatesService is bound in onStart and released in onStop, and mService is non-null only
 * between connection and onStop. The settings check and the Add button call requestLocationUpdates
 * on it.
 */
package com.weldator.ekosettlement.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekosettlement.adapter.EkoSettlementAdapter;
import com.weldator.ekosettlement.request.EkoAddSettlementRequest;
import com.weldator.ekosettlement.request.EkoSettlementListRequest;
import com.weldator.ekosettlement.request.GetBankListRequest;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.service.LocationUpdatesService;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Serves as its own click handler for the Add button, as the receiver of every server reply, and
 * as the global delete callback that reloads the list after a row is removed.
 */
public class EkoSettlementActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, DeleteListener {

    /**
     * Used as the Crashlytics log line whenever an exception is recorded, and as the log tag.
     */
    public static final String TAG = EkoSettlementActivity.class.getSimpleName();
    /**
     * Holds the activity itself rather than the application context, because the dialogs, popups
     * and location checks here need an activity context.
     */
    public Context CONTEXT;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView settlement_bal;
    public LinearLayout settlement_amt;
    /**
     * Points to this activity and is handed to each request singleton, so every reply lands in
     * onStatus.
     */
    public RequestListener requestListener;
    /**
     * Holds the most recent progress popup so hideDialog can dismiss it when a reply arrives. It
     * stays null until the first popup is shown.
     */
    public PopupDialog dialog;
    public SessionManager session;
    public EkoSettlementAdapter adapterSocial;
    public AlertDialog.Builder builder;
    /**
     * Holds the last values submitted from the add form. They prefill the form when it reopens,
     * for example after a FAILED reply.
     */
    public String typeacno,typebank,typeifsc;
    /**
     * Hold the bank and IFSC fields of the add form that is currently open, so the bank picker can
     * write the chosen bank name into it.
     */
    public EditText bank,ifsc;
    /**
     * Lives in the bank picker dialog and shows the code of the bank chosen there.
     */
    public TextView ifsc_select;
    public EditText SEARCH_FIELD;
    /**
     * bank_id starts empty and is set only by a pick in the bank picker. Submit refuses to send
     * until it is non-empty.
     */
    public String bank_code = "",bank_id="";
    public ListView lv;
    /**
     * Holds the bank names the picker shows. It is rebuilt from Constant.BANKIFSC_LIST on each
     * search change and replaced by the filtered copy while a query is typed.
     */
    public ArrayList<String> ifsclist;
    public ArrayAdapter<String> stringArrayAdapter;
    /**
     * Kept so setAdapter can detach the previous touch listener before attaching a new one.
     * Without this, each reload would stack another listener on the same RecyclerView.
     */
    private RecyclerTouchListener recyclerTouchListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens, even though the add form contains text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ekosettlement);
        new SessionManager(EkoSettlementActivity.this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = EkoSettlementActivity.this;
        requestListener = this;
        // Registers this instance as the global delete listener. onDestroy clears it only if it
        // still points here.
        AppConfig.DELETELISTENER = this;
        session = new SessionManager(getApplicationContext());
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(session.getEkodmrBean().getSettlementname());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        settlement_amt = findViewById(R.id.settlement_amt);
        settlement_bal = findViewById(R.id.bal);
        // Shows the balance cached in the session straight away. onStatus refreshes it when the
        // settlement list arrives.
        settlement_bal.setText(session.getEKOST_Bal_STR());
        findViewById(R.id.add).setOnClickListener(EkoSettlementActivity.this);

        // Both requests are sent at once, so the bank list is usually ready before the user opens
        // the picker. Only the first settlement load passes true, so it alone blocks the screen
        // with a progress popup.
        getbankIFSC();
        loadSettlement(true);
        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull-to-refresh reload shows no progress popup. The spinner stops in
                    // onStatus, or right away when there is no network.
                    loadSettlement(false);
                }
            });
            // Without permission, an explanation popup comes first and the system prompt appears
            // only after the positive button. With permission already granted, the settings check
            // runs only if device location is off.
            if (!checkPermissions()) {
                PopupDialog.getInstance(this)
                        .setStyle(Styles.STANDARD)
                        .setHeading(getString(R.string.location_permission))
                        .setDescription(getString(R.string.location_des))
                        .setPopupDialogIcon(R.drawable.per_location)
                        .setPositiveButtonText(getResources().getString(R.string.positive))
                        .setNegativeButtonText(getResources().getString(R.string.negative))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                // Permission is checked again because it may have been granted
                                // while the popup was showing. In that case the code moves
                                // straight on to the device location check.
                                if (!checkPermissions()) {
                                    requestPermissions();
                                } else {
                                    if (!session.isLocationEnabled(CONTEXT))
                                        showSettingDialog();
                                }
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                // Declining only closes the popup. The Add button repeats the same
                                // permission flow when pressed.
                                super.onNegativeClicked(dialog);
                            }
                        });
            } else {
                if (!session.isLocationEnabled(CONTEXT))
                    showSettingDialog();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // The add form is reached only when both location permission is granted and device
            // location is on. Otherwise the same prompts as in onCreate are shown instead.
            if (id == R.id.add) {
                if (!checkPermissions()) {
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.STANDARD)
                            .setHeading(getString(R.string.location_permission))
                            .setDescription(getString(R.string.location_des))
                            .setPopupDialogIcon(R.drawable.per_location)
                            .setPositiveButtonText(getResources().getString(R.string.positive))
                            .setNegativeButtonText(getResources().getString(R.string.negative))
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    if (!checkPermissions()) {
                                        requestPermissions();
                                    } else {
                                        if (!session.isLocationEnabled(CONTEXT))
                                            showSettingDialog();
                                    }
                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                }
                            });
                } else {
                    if (session.isLocationEnabled(CONTEXT)) {
                        // Opening the form and asking the bound service for location updates
                        // happen together. mService is only set while the service binding from
                        // onStart is connected.
                        AddAccountDialog();
                        mService.requestLocationUpdates();
                    } else if (!session.isLocationEnabled(CONTEXT)) {
                        showSettingDialog();
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    @Override
    public void onDelete(String bname, String accountNo, String settlementptype) {
        // The bank name, account number and type are not used. Any delete simply triggers a full
        // silent reload of the list.
        loadSettlement(false);
    }
    /**
     * Sends the settlement-account list request with the API token and JSON format. isDialog
     * controls only whether a blocking progress popup is shown. The reply is handled in onStatus,
     * where the status "SETTLEMENT" rebuilds the list.
     */
    public final void loadSettlement(boolean isDialog) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                if (isDialog)
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                EkoSettlementListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.EKO_GET_SETTLEMENT_ACCOUNTS_URL, map);
            } else {
                // With no network, no request is sent, so the refresh spinner must be stopped here
                // or it would keep spinning.
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    /**
     * Fetches the bank list used by the picker, without a progress popup. The reply goes to
     * onStatus like every other request. Exceptions here are only recorded to Crashlytics, not
     * written to the log.
     */
    public void getbankIFSC() {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                GetBankListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GETBANKLIST_IFSC_URL, map);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Submits a new settlement account: account number, IFSC, the device location string kept in
     * the session, and the bank id chosen in the picker. The reply arrives in onStatus as SUCCESS
     * or FAILED.
     */
    public void AddSettlement(final String accno, final String ifscCode, final String bank_id) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.ACCOUNTNO, accno);
                map.put(AppConfig.IFSC_CODE, ifscCode);
                map.put(AppConfig.LATLONG, session.getDeviceLOC());
                map.put(AppConfig.BANKID, bank_id);
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                EkoAddSettlementRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.EKO_ADD_SETTLEMENT_ACCOUNT_URL, map);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    @Override
    public void onStatus(String status, String msg) {
        try {
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            // A settlement-list reply re-reads the balance from the session and rebuilds the list
            // from Constant.EKO_SETTLEMENTLIST.
            if (status.equals("SETTLEMENT")) {
                settlement_bal.setText(session.getEKOST_Bal_STR());
                setAdapter();
            } else if (status.equals("SUCCESS")) {
                // Success only shows an alert with the server message. The list is not reloaded
                // from this branch.
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, status, msg);
            } else if (status.equals("FAILED")) {
                // A failed add shows a non-cancelable alert. Dismissing it reopens the add form,
                // prefilled from typeacno, typebank and typeifsc, so the user can correct the
                // entry.
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(status)
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                AddAccountDialog();

                            }
                        });
            } else if (status.equals("ELSE")) {
                // ELSE, ERROR and any unrecognised status all end in the same alert showing the
                // server's message.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), msg);
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), msg);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), msg);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    /**
     * Does nothing when no progress popup has ever been shown, for example after a
     * pull-to-refresh-only session.
     */
    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Builds a new adapter over the static settlement list on every call and sets the global
     * AppConfig.SHOW_DIALOG flag to true. The RecyclerView is reconfigured each time rather than
     * just notified of changes.
     */
    public void setAdapter() {
        try {
            AppConfig.SHOW_DIALOG = true;
            RecyclerView recyclerView = findViewById(R.id.activity_listview);
            adapterSocial = new EkoSettlementAdapter(EkoSettlementActivity.this, Constant.EKO_SETTLEMENTLIST);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapterSocial);
            // Removes the listener from the previous call so that touches are not delivered once
            // per reload.
            if (recyclerTouchListener != null)
                recyclerView.removeOnItemTouchListener(recyclerTouchListener);
            // Both click and long click are empty here, so taps on rows do nothing from this
            // listener.
            recyclerTouchListener = new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                }

                @Override
                public void onLongClick(View view, int position) {
                }
            });
            recyclerView.addOnItemTouchListener(recyclerTouchListener);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Builds the add-account form as a plain, non-cancelable dialog. The local dialog variable
     * shadows the progress-popup field, so closing this form never touches the progress popup.
     */
    public final void AddAccountDialog() {
        try {
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.settlement_add_eko);
            TextView title = dialog.findViewById(R.id.title);

            final EditText ac_no = dialog.findViewById(R.id.ac_no);
            // Refills the field from the last submission and puts the cursor at the end of the
            // text.
            ac_no.setText(typeacno);
            ac_no.setSelection(ac_no.length());
            final TextView errorac_no = dialog.findViewById(R.id.errorac_no);

            // Stored in the field rather than a local variable, because the bank picker's item
            // click writes the chosen bank name into it.
            bank = dialog.findViewById(R.id.input_bank);
            bank.setText(typebank);
            bank.setSelection(bank.length());

            ifsc = dialog.findViewById(R.id.ifsc);
            ifsc.setText(typeifsc);
            ifsc.setSelection(ifsc.length());
            final TextView errorifsc = dialog.findViewById(R.id.errorifsc);
            // The search icon opens the bank picker, which sets bank, bank_id and the picker's
            // code label.
            final ImageView search =  dialog.findViewById(R.id.search);
            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    createCustomDialog(CONTEXT);
                }
            });

            Button btn_cancel = (Button) dialog.findViewById(R.id.cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Error labels are shown only for an empty account number or IFSC. A missing
                    // bank choice shows no error text, and the form just stays open.
                    if (ac_no.getText().toString().trim().length() < 1) {
                        errorac_no.setVisibility(View.VISIBLE);
                    } else {
                        errorac_no.setVisibility(View.GONE);
                    }

                    if (ifsc.getText().toString().trim().length() < 1) {
                        errorifsc.setVisibility(View.VISIBLE);
                    } else {
                        errorifsc.setVisibility(View.GONE);
                    }
                    // All three checks must pass. For example, an account number of " 1234 " is
                    // trimmed to "1234" and accepted, while one made only of spaces trims to empty
                    // and is rejected.
                    if (ac_no.getText().toString().trim().length() > 0 && ifsc.getText().toString().trim().length() > 0 &&  bank_id.length() > 0) {
                        dialog.dismiss();
                        // The trimmed values are saved before the request is sent, so a FAILED
                        // reply can reopen the form with them.
                        typeacno = ac_no.getText().toString().trim();
                        typebank = bank.getText().toString().trim();
                        typeifsc = ifsc.getText().toString().trim();
                        AddSettlement(ac_no.getText().toString().trim(), ifsc.getText().toString().trim(),bank_id);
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
    /**
     * Rebuilds ifsclist from scratch with bank names in the same order as Constant.BANKIFSC_LIST.
     * It leaves an empty list when that source is null or empty.
     */
    public final void getBankArray(){

        ifsclist = new ArrayList<>();
        if (Constant.BANKIFSC_LIST!=null && !Constant.BANKIFSC_LIST.isEmpty()) {
            for (int i = 0; i < Constant.BANKIFSC_LIST.size(); i++) {
                ifsclist.add(i, Constant.BANKIFSC_LIST.get(i).getBank_Name());
            }
        }
    }

    /**
     * Builds the bank picker: a search box over a list of bank names. A tap on a name applies the
     * bank immediately, and the Done and Cancel buttons only close the picker.
     */
    public void createCustomDialog(final Context context) {
        try {
            View view = View.inflate(context, R.layout.abc_dialog, null);
            getBankArray();

            ifsc_select = view.findViewById(R.id.ifsc_select);
            lv = (ListView) view.findViewById(R.id.banklist);

            // This first adapter wraps the unfiltered ifsclist. Each later search swaps in a new
            // adapter.
            stringArrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, ifsclist);

            SEARCH_FIELD = view.findViewById(R.id.search_field);

            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // An empty query restores the full list. Any other text keeps names containing
                    // it, ignoring case; for example, "ab" keeps "xAbc" but drops "xyz".
                    if (charSequence.length() == 0) {
                        getBankArray();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, ifsclist));
                    } else {
                        getBankArray();
                        ArrayList<String> strings = new ArrayList<>(ifsclist.size());
                        for (int a = 0; a < ifsclist.size(); a++) {
                            String name = ifsclist.get(a);
                            if (name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                strings.add(name);
                            }
                        }
                        // ifsclist is replaced by the filtered copy, so the position passed to
                        // onItemClick indexes the same list the user sees.
                        ifsclist.clear();
                        ifsclist = strings;
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, ifsclist));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }
                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Maps the tapped name back to the first entry in Constant.BANKIFSC_LIST with
                    // an equal name. That entry supplies the bank field text, bank_id and the code
                    // label. If two banks share a name, the first one wins.
                    if (Constant.BANKIFSC_LIST!=null && !Constant.BANKIFSC_LIST.isEmpty()) {
                        for (int a = 0; a < Constant.BANKIFSC_LIST.size(); a++) {
                            if (Constant.BANKIFSC_LIST.get(a).getBank_Name().equals(ifsclist.get(i))) {
                                bank.setText(Constant.BANKIFSC_LIST.get(a).getBank_Name());
                                bank_id = Constant.BANKIFSC_LIST.get(a).getBank_id();
                                ifsc_select.setText(Constant.BANKIFSC_LIST.get(a).getBank_code());
                                break;
                            }
                        }
                    }
                }
            });
            // The choice is already applied when a row is tapped, so pressing Cancel does not undo
            // a bank selection.
            builder = new AlertDialog.Builder(context)
                    .setView(view)
                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });

            final AlertDialog dialogs = builder.create();
            dialogs.show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Becomes the bound location service once connected. It is null before that and again after
     * onStop.
     */
    public LocationUpdatesService mService = null;
    public boolean mBound = false;
    /**
     * Records whether bindService accepted the binding, so onStop unbinds only a connection that
     * was actually registered.
     */
    private boolean mBindRequested = false;
    /**
     * Fills mService from the service's local binder when the connection is made, and clears it if
     * the connection is lost.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };
    /**
     * The permission request code is matched in onRequestPermissionsResult, and the settings code
     * in onActivityResult.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    public static final int REQUEST_CHECK_SETTINGS = 100;
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Only fine location is checked. Coarse-only access counts as not granted.
     */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void requestPermissions() {
        // Either way the system permission prompt is shown, and its answer arrives in
        // onRequestPermissionsResult.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (shouldProvideRationale) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG)
            Log.e(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the prompt was dismissed without an answer, so nothing
            // further happens.
            if (grantResults.length <= 0) {
                if (AppConfig.LOG)
                    Log.e(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With permission granted, the device location setting is checked next. Its prompt
                // result arrives in onActivityResult.
                if (!session.isLocationEnabled(CONTEXT))
                    showSettingDialog();
            } else {
                // A denial shows a snackbar that stays until acted on. Its action opens the app
                // details settings screen for the package "com.weldator", where the permission can
                // be granted by hand.
                Snackbar.make(findViewById(R.id.coordinator), R.string.permission_denied_explanation, Snackbar.LENGTH_INDEFINITE).setAction(R.string.settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", "com.weldator", null);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).show();

            }
        }
    }

    private void showSettingDialog() {
        // Asks the location settings service whether a high-accuracy request, with a 10000 ms
        // interval and a 5000 ms fastest interval, can be met. If so, updates start at once. If
        // the settings can be fixed by the user, the system dialog is launched.
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
        try {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            mService.requestLocationUpdates();

                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Only RESOLUTION_REQUIRED is acted on. Every other status code leaves
                            // location off without any message to the user.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case CommonStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // The user's answer to the system dialog is delivered to
                                        // onActivityResult with REQUEST_CHECK_SETTINGS.
                                        rae.startResolutionForResult(EkoSettlementActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepting starts location updates. Declining runs the settings check again while
        // location stays off, so the prompt keeps returning until location is turned on.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            try {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        mService.requestLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        if (!session.isLocationEnabled(CONTEXT))
                            showSettingDialog();
                        break;
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service if it is not running. mService is filled only
        // later, when onServiceConnected fires.
        mBindRequested = bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // The service is unbound only if the binding was registered, since unbinding a connection
        // that is not registered throws.
        if (mBindRequested) {
            // Unbind from the service.
            unbindService(mServiceConnection);
            mBindRequested = false;
        }
        // Both are reset here because an explicit unbind does not trigger onServiceDisconnected,
        // which only fires when a live connection is lost.
        mService = null;
        mBound = false;
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Clears the global delete listener only if it still refers to this instance, so a newer
        // instance's registration is left in place.
        if (AppConfig.DELETELISTENER == this)
            AppConfig.DELETELISTENER = null;
        super.onDestroy();
    }
}
