/*
 * Collects an amount to send to one beneficiary passed in the launching intent, checks it against
 * limits held in SessionManager, and posts it to the transfer endpoint with the chosen transfer
 * type and the stored location. On creation it binds LocationUpdatesService and leads the user
 * through the location permission and device location settings dialogs, because the transfer
 * button needs a stored latitude and longitude. A transfer tap asks the service for updates, reads
 * the coordinates from the session, validates the amount and shows a confirmation popup, whose
 * positive button calls onRechargeCall, which may collect a PIN first. Replies to both the
 * transfer and the token check arrive in onStatus, which dismisses the progress popup and shows
 * the outcome. Leaving through back or the toolbar arrow notifies the shared
 * AppConfig.TRANSACTIONS_LISTENER_EKO with three zeros.
 */
package com.weldator.ekodmr.eko;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.ekolistener.EkoTransactionsListener;
import com.weldator.ekodmr.ekorequestmanager.GetAutoCustomersRequest;
import com.weldator.ekodmr.ekorequestmanager.TransferRequest;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.LoginRequest;
import com.weldator.secure.EnterPinAPI;
import com.weldator.secure.EnterPinListener;
import com.weldator.service.LocationUpdatesService;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click handler for the transfer button and as the RequestListener handed to
 * TransferRequest and LoginRequest, so both kinds of request report back through onStatus.
 */
public class TransferActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = TransferActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate and used for dialogs, network checks and requests; the
     * session field below is built on the application context instead.
     */
    public Context CONTEXT;
    public SessionManager session;
    public Toolbar toolbar;
    public static long BACK_PRESS;
    public EditText inputAmt;
    public TextView errorinputAmt;
    /**
     * Holds this activity and is passed to every server request, which is how replies reach
     * onStatus.
     */
    public RequestListener requestListener;
    public RechargeListener rechargeListener;
    /**
     * Progress popup for a running transfer; only onRechargeCall assigns it, and onStatus
     * dismisses it when it is non-null.
     */
    public PopupDialog dialog;
    /**
     * Beneficiary id from the intent, sent as FIELD1; while it is null the transfer button does
     * nothing.
     */
    public String recipientId;
    public TextView ac_name, no, name, ac_no, ac_ifsc, bankname;
    /**
     * Beneficiary details from the intent extras, shown in the text views and again in the
     * confirmation popup heading.
     */
    public String bank, acname, acno, ifsc;
    public RadioGroup radioGroup;

    public RadioButton imps, neft;

    /**
     * Transfer type code that starts FIELD2: 2 by default and while IMPS is checked, 1 after NEFT
     * is checked. is_imps_scheduled comes from the intent and follows it; if that extra is missing
     * it stays null and concatenates as the text null.
     */
    public String impstype = "2", is_imps_scheduled;


    /**
     * latlongaccuracy is rebuilt from the session's latitude and longitude on every transfer tap
     * and again when the transfer is confirmed.
     */
    public String address = "address", longitude_ = "", latitude_ = "", accuracy_ = "", pincode_ = "", latlongaccuracy = "";
    /*  Check Permission and Location    */
    public static final int PERMISSION_REQUEST_CODE = 1, REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * REQUEST_PERMISSIONS_REQUEST_CODE and REQUEST_CHECK_SETTINGS tag the permission request and
     * the settings resolution, so onRequestPermissionsResult and onActivityResult react only to
     * their own results.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Both are rebuilt on every showSettingDialog call.
     */
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Set when the binding connects and cleared on disconnect; mBound follows it and guards
     * binding and unbinding in onStart and onStop.
     */
    public LocationUpdatesService mService = null;
    public boolean mBound = false;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE); // show keyboard
        setContentView(R.layout.activity_ekotransfer);
        // A separate SessionManager on the activity context applies display cutout handling to
        // this window.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        // The navigation arrow behaves like onBackPressed: it notifies the shared transactions
        // listener with three zeros and then closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EkoTransactionsListener listener = AppConfig.TRANSACTIONS_LISTENER_EKO;
                if (listener != null) {
                    listener.onTransactions("0", "0", "0");
                }
                finish();
            }
        });

        errorinputAmt = findViewById(R.id.errorinputAmt);
        inputAmt = findViewById(R.id.input_amt);
        name = findViewById(R.id.name);
        bankname = findViewById(R.id.bankname);
        ac_name = findViewById(R.id.acname);
        ac_no = findViewById(R.id.acno);
        ac_ifsc = findViewById(R.id.ifsc);

        // Any exception in this block, such as a ClassCastException from a non-String extra, is
        // only logged and skips the binding and permission prompt below; onStart still binds
        // because mBound is false.
        try {

            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {

                recipientId = (String) bundle.get(AppConfig.INTENT_ID);
                bank = (String) bundle.get(AppConfig.INTENT_BANK);
                acname = (String) bundle.get(AppConfig.INTENT_NAME);
                acno = (String) bundle.get(AppConfig.INTENT_NO);
                ifsc = (String) bundle.get(AppConfig.INTENT_IFSC);
                is_imps_scheduled = (String) bundle.get(AppConfig.INTENT_IS_IMPS_SCHEDULED);

                // The views are filled only when extras exist; without them they keep their layout
                // text and recipientId stays null.
                name.setText("Paying to \n" + acname);
                bankname.setText("Bank : " + bank);
                ac_name.setText("A/C Name : " + acname);
                ac_no.setText("A/C Number : " + acno);
                ac_ifsc.setText("IFSC Code : " + ifsc);

            }

            Intent intent = new Intent(this, LocationUpdatesService.class);
            // Bound here and again in onStart; unbound in onStop only while mBound is true.
            bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);


            // Without fine location the user first sees an explanatory popup, and only its
            // positive button starts the system request. When permission is already granted, only
            // the device location switch is checked.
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
                                // Checked again because permission may have changed between
                                // showing the popup and tapping it.
                                if (!checkPermissions()) {
                                    requestPermissions();
                                } else {
                                    if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                        showSettingDialog();
                                    }
                                }
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                // Declining makes no request, and this popup is not offered again
                                // until onCreate runs again.
                                super.onNegativeClicked(dialog);
                            }
                        });
            } else {
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }


        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);

        // Only the two known radio ids change impstype; any other id keeps the last value.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case (R.id.imps):
                        impstype = "2";
                        break;

                    case (R.id.neft):
                        impstype = "1";
                        break;

                }
            }
        });


        // Amount edits are validated live through MyTextWatcher, and the button validates again
        // before confirming.
        findViewById(R.id.btn_transfer).setOnClickListener(this);
        // EditText
        inputAmt.addTextChangedListener(new MyTextWatcher(inputAmt));

    }

    /**
     * Callbacks arrive asynchronously after bindService, so mService can still be null when the
     * user first taps transfer or returns from the settings dialog.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the service to return its LocalBinder from onBind.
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
     * Checks in a fixed order and stops at the first failure, writing a message into errorinputAmt
     * and focusing the field: empty, below getMinamt, above getMaxamt, then above getEKOLimit.
     * With min 100, max 5000 and limit 3000, an input of 4000 passes the first three checks and
     * fails the last one with Available Monthly Limit ₹ 3000. Non-numeric text or an unparsable
     * limit throws, is reported to Crashlytics and counts as invalid, and the shown error is left
     * unchanged.
     */
    @SuppressLint("SetTextI18n")
    private boolean validateAmount() {
        try {
            if (inputAmt.getText().toString().trim().isEmpty()) {
                errorinputAmt.setText(getString(R.string.hint_amt));
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(inputAmt);
                return false;
            } else if (Double.parseDouble(inputAmt.getText().toString().trim()) < Double.parseDouble(session.getEkodmrBean().getMinamt())) {
                errorinputAmt.setText(session.getEkodmrBean().getDisplaymessage());
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(inputAmt);
                return false;
            } else if (Double.parseDouble(inputAmt.getText().toString().trim()) > Double.parseDouble(session.getEkodmrBean().getMaxamt())) {
                errorinputAmt.setText(session.getEkodmrBean().getValidationmessage());
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(inputAmt);
                return false;
            } else if (Double.parseDouble(inputAmt.getText().toString().trim()) > Double.parseDouble(session.getEKOLimit())) {
                errorinputAmt.setText("Available Monthly Limit \u20b9 " + session.getEKOLimit());
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(inputAmt);
                return false;
            } else {
                // The error view is hidden only when every check passes.
                errorinputAmt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            //Crashlytics
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;

    }

    /**
     * The keyboard mode is set only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {

        try {
            switch (view.getId()) {
                case R.id.btn_transfer:
                    try {
                        // Runs on every tap; if the service connection has not completed, mService
                        // is null, the call throws and the inner catch only logs it, so no dialog
                        // appears for that tap.
                        mService.requestLocationUpdates();
                        // The coordinates come from the session, not from the service directly.
                        // Before any fix is stored one side of the "," is empty, and no dialog is
                        // shown.
                        latlongaccuracy = session.getLatitude() + "," + session.getLongitude();
                        // The recipient must be present and the amount valid before the location
                        // is looked at; validateAmount shows its own error when it fails.
                        if (recipientId != null && validateAmount()) {
                            // The string is never null after concatenation. For latitude 12.97 and
                            // an empty longitude it reads 12.97, which ends with a comma and fails
                            // this test.
                            if (latlongaccuracy != null && !latlongaccuracy.startsWith(",") && !latlongaccuracy.endsWith(",")) {
                                PopupDialog.getInstance(TransferActivity.this)
                                        .setStyle(Styles.STANDARD)
                                        .setHeading(acname + "\n" + acno + "\n" + AppConfig.RUPEE_SIGN + inputAmt.getText().toString().trim())
                                        .setDescription(getResources().getString(R.string.imps_note))
                                        .setPopupDialogIcon(R.drawable.rupee_bag)
                                        .setPositiveButtonText(getResources().getString(R.string.positive))
                                        .setNegativeButtonText(getResources().getString(R.string.negative))
                                        .setCancelable(false)
                                        .showDialog(new OnDialogButtonClickListener() {
                                            @Override
                                            public void onPositiveClicked(Dialog dialog) {
                                                super.onPositiveClicked(dialog);
                                                // Read again on confirmation so the latest stored
                                                // coordinates are used; the trailing comma leaves an
                                                // empty third slot, so 12.97 and 77.59 give
                                                // 12.97,77.59, here.
                                                latlongaccuracy = session.getLatitude() + "," + session.getLongitude() + ",";
                                                onRechargeCall(inputAmt.getText().toString().trim(), recipientId, impstype, "", "", "", latlongaccuracy);
                                            }

                                            @Override
                                            public void onNegativeClicked(Dialog dialog) {
                                                super.onNegativeClicked(dialog);
                                                // Clearing the field triggers MyTextWatcher, which
                                                // then fails the empty check and shows the amount
                                                // hint.
                                                inputAmt.setText("");
                                            }
                                        });
                            }

                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);

                    }
                    break;

            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            //Crashlytics
            FirebaseCrashlytics.getInstance().log(TAG+""+"ONCK");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }



    /**
     * Posts the token check with request id 1 and an empty parameter map; its reply returns
     * through onStatus like a transfer reply. It runs after a transfer reported as EKO or PENDING.
     */
    private void userLogin() {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener, "1", AppConfig.VERIFYTOKE_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            //Crashlytics
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    /**
     * Builds one transfer request for TransferRequest. Both branches send the same keys, but the
     * PIN branch waits for EnterPinAPI to supply a PIN and adds it under PIN. FIELD2 joins the
     * type, the schedule flag and the location with underscores: with impstype 2,
     * is_imps_scheduled S and 12.97,77.59, it is 2_S_12.97,77.59, . The progress popup is stored
     * in dialog before sending so onStatus can dismiss it. Without network only an alert is shown.
     */
    public final void onRechargeCall(final String amt, final String id, final String transfertype, final String name, final String ac1, final String ac2, final String latlong) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                // The PIN step runs only when the session enables PINs and the Banking setting is
                // exactly the string true.
                if(session.enablepin() && SessionManager.getEnablePinCode(AppConfig.Banking).equals("true")) {
                    EnterPinAPI.GetGlobalPin(CONTEXT, new EnterPinListener() {
                        @Override
                        public void currentPin(String pin, String second, String third) {
                            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                            String field2 = transfertype + "_" + is_imps_scheduled + "_" + latlong;
                            Map<String, String> params = new HashMap<>();
                            params.put(AppConfig.API_TOKEN, session.getApiToken());
                            params.put(AppConfig.MN, session.getPrefEkoCustomerId());
                            params.put(AppConfig.OP, "89");
                            params.put(AppConfig.AMT, amt);
                            params.put(AppConfig.FIELD1, id);
                            params.put(AppConfig.FIELD2, field2);
                            // REQID joins the API token and the current time in milliseconds, for
                            // example abc_123456, so taps made in different milliseconds get
                            // distinct ids.
                            params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                            params.put(AppConfig.PIN, pin);
                            params.put(AppConfig.FORMAT, AppConfig.JSON);
                            TransferRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.RECHARGE_EKO_URL, params);
                        }
                    });
                }
                else{
                        // The same request as the PIN branch, without the PIN key, sent
                        // immediately.
                        dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                     String field2 = transfertype + "_" + is_imps_scheduled + "_" + latlong;
                        Map<String, String> params = new HashMap<>();
                        params.put(AppConfig.API_TOKEN, session.getApiToken());
                        params.put(AppConfig.MN, session.getPrefEkoCustomerId());
                        params.put(AppConfig.OP, "89");
                        params.put(AppConfig.AMT, amt);
                        params.put(AppConfig.FIELD1, id);
                        params.put(AppConfig.FIELD2, field2);
                        params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                        params.put(AppConfig.FORMAT, AppConfig.JSON);
                        TransferRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.RECHARGE_EKO_URL, params);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            //Crashlytics
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles replies from both transfer and token requests. SUCCESS only notifies the shared
     * transactions listener with zeros and shows no alert. EKO and PENDING are both shown as
     * success, clear the amount, run userLogin again and refresh the auto customers. FAILED and
     * any other status are shown with their own text, in failed or alert style.
     */
    @Override
    public void onStatus(String status, String msg) {
        try {
            // Dismiss Dialog
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // A null status throws here and, with the popup already dismissed, is only logged and
            // reported.
            if (!status.equals("SUCCESS")) {
                if (status.equals("EKO")) {
                    session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, "SUCCESS",msg);
                    inputAmt.setText("");
                    // The token check's own reply comes back into this method.
                    userLogin();
                    GetAutoCustomersRequest.getInstance(CONTEXT).serverRequest();
                } else if (status.equals("PENDING")) {
                    session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, "SUCCESS",msg);
                    inputAmt.setText("");
                    userLogin();
                    GetAutoCustomersRequest.getInstance(CONTEXT).serverRequest();
                } else if (status.equals("FAILED")) {
                    session.SHOW_ALERT(CONTEXT, Styles.FAILED, status, msg);
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, msg);
                }
            } else {
                EkoTransactionsListener listener = AppConfig.TRANSACTIONS_LISTENER_EKO;
                if (listener != null) {
                    listener.onTransactions("0", "0", "0");
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            //Crashlytics
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Notifies the shared listener with three zeros before closing, the same way the toolbar arrow
     * does.
     */
    @Override
    public void onBackPressed() {
        EkoTransactionsListener listener = AppConfig.TRANSACTIONS_LISTENER_EKO;
        if (listener != null) {
            listener.onTransactions("0", "0", "0");
        }
        super.onBackPressed();
        finish();
    }

    /**
     * Bound to one view, and reacts only when that view is the amount field.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (view.getId() == R.id.input_amt) {
                try {
                        // A lone 0 is cleared; setText calls onTextChanged again with empty text,
                        // which fails validateAmount and shows the amount hint. Entries such as 05
                        // or 0.5 are not equal to 0 and go straight to validation.
                        if (inputAmt.getText().toString().trim().equals("0")) {
                            inputAmt.setText("");
                        } else {
                            validateAmount();
                        }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);

                    //Crashlytics
                    FirebaseCrashlytics.getInstance().log(TAG+""+" ON_TEXTCH");
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }
        }


        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Return the current state of the permissions needed.
     */
    private boolean checkPermissions() {
        // Only fine location is checked, so a grant of coarse location alone counts as not
        // granted.
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Either shows a rationale popup whose positive button makes the system request, or requests
     * straight away; the answer returns through onRequestPermissionsResult under
     * REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't select the "Do not Grant this permission" checkbox.
        if (shouldProvideRationale) {
            PopupDialog.getInstance(this)
                    .setStyle(Styles.IOS)
                    .setHeading(getResources().getString(R.string.grant_permission))
                    .setDescription(getResources().getString(R.string.permission_rationale))
                    .setPositiveButtonText(getResources().getString(R.string.positive))
                    .setNegativeButtonText(getResources().getString(R.string.negative))
                    .setCancelable(false)
                    .showDialog(new OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveClicked(Dialog dialog) {
                            super.onPositiveClicked(dialog);
                            ActivityCompat.requestPermissions(TransferActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_PERMISSIONS_REQUEST_CODE);
                        }

                        @Override
                        public void onNegativeClicked(Dialog dialog) {
                            super.onNegativeClicked(dialog);
                        }
                    });

        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Only the first result is read, because one permission is requested. A grant leads on to the
     * device location settings check; a denial offers a popup that opens this app's system details
     * page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG) {
            Log.e(TAG, "onRequestPermissionResult");
        }
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                }
            } else {
                // Permission denied.
                PopupDialog.getInstance(this)
                        .setStyle(Styles.IOS)
                        .setHeading(getResources().getString(R.string.grant_permission))
                        .setDescription(getResources().getString(R.string.permission_denied_explanation))
                        .setPositiveButtonText(getResources().getString(R.string.settings))
                        .setNegativeButtonText(getResources().getString(R.string.negative))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", TransferActivity.this.getPackageName(), null);
                                intent.setData(uri);
                                // NEW_TASK starts the settings screen in its own task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);

                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                            }
                        });

            }
        }
    }

    /**
     * Builds a high-accuracy request with a 10 second interval and a 5 second fastest interval,
     * used only to ask Play services whether device settings satisfy it; no updates are started
     * here. When the user can change the settings, a system dialog is started and its answer comes
     * back in onActivityResult under REQUEST_CHECK_SETTINGS. When the settings cannot be changed,
     * nothing is shown.
     */
    private void showSettingDialog() {
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();

        try {
            // Check whether location settings are satisfied
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The status code is read from the failure cast to ApiException.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied, but this can be fixed
                                    // by showing the user a dialog.
                                    try {
                                        // Show the dialog by calling startResolutionForResult(),
                                        // and check the result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        rae.startResolutionForResult(TransferActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }
                                    break;
                                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                    // Location settings are not satisfied. However, we have no way to fix the
                                    // settings so we won't show the dialog.
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            //Crashlytics
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Only the settings resolution result is handled. On RESULT_OK the bound service is asked to
     * start updates; if the connection has not completed, the call throws and is reported to
     * Crashlytics. On RESULT_CANCELED only a log line is written.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                try {
                    Log.e(TAG, "User agreed to make required location settings changes.");
                    mService.requestLocationUpdates();
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);

                    //Crashlytics
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (resultCode == RESULT_CANCELED) {
                try {
                    Log.e(TAG, "User chose not to make required location settings changes.");
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);

                    //Crashlytics
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        }
    }

    /**
     * Binds again only when no connection is recorded; mBound becomes true only in the
     * asynchronous onServiceConnected callback.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!mBound) {
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onStop() {
        // Unbinds only a recorded connection and clears the flag so the next onStart binds again;
        // unbinding does not call onServiceDisconnected, so mService keeps its last value.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

}
