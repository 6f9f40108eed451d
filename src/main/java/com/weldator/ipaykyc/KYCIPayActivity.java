/*
 * Collects a user's PAN, Aadhaar, email, bank account and IFSC for a KYC request, sends them with
 * the session's API token and device location, and opens the OTP screen when the server accepts
 * them. onCreate fills the fields from the session, binds LocationUpdatesService and starts the
 * location permission and settings flow. A submit click runs the validators in a fixed order,
 * starts location updates and calls update(). The server's answer comes back through onStatus,
 * which closes the progress dialog that update() opened. Location permission and settings results
 * return through onRequestPermissionsResult and onActivityResult, which may reopen the settings
 * check.
 */
package com.weldator.ipaykyc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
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
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.service.LocationUpdatesService;
import com.weldator.utilities.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Registered as the click handler for the submit button and passed to the KYC request as the
 * listener, so server replies arrive in onStatus on this same instance.
 */
public class KYCIPayActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Request code for the location permission prompt; onRequestPermissionsResult acts only when
     * it gets this value back.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Request code given to startResolutionForResult in showSettingDialog; onActivityResult
     * handles only results that carry it.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Form inputs, looked up in onCreate and read again by the validators, update() and onStatus
     * when the request is built and the OTP screen is opened.
     */
    public EditText inputNumber, inputpancard, inputaadhaar,inputAcount,inputIFSC,inputEmail;
    /**
     * Error labels under each input: a validator sets the text and shows its label on failure and
     * hides it on success.
     */
    public TextView errorinputNumber, errorinputpancard,errorinputaadhaar,errorinputAcount,errorinputIfsc,errorinputEmail;



    public static final String TAG = KYCIPayActivity.class.getSimpleName();
    /**
     * Set to this activity in onCreate; onStatus casts it back to Activity to start the OTP
     * screen.
     */
    public Context CONTEXT;
    public RequestListener requestListener;
    public UpdateListener balUpdateListener;
    /**
     * Progress dialog opened by update() just before the request is sent; onStatus dismisses it
     * when any reply arrives.
     */
    public PopupDialog dialog;
    public SessionManager session;
    /**
     * Set only by mServiceConnection once the bind completes; onClick and onActivityResult call
     * requestLocationUpdates on it.
     */
    public LocationUpdatesService mService = null;
    /**
     * True only between onServiceConnected and either onServiceDisconnected or onStop, so onStop
     * unbinds only a binding that did connect.
     */
    public boolean mBound = false;

    // Location Settings
    public SettingsClient mSettingsClient;
    /**
     * Rebuilt on each showSettingDialog call from a high-accuracy request, then passed to the
     * settings check.
     */
    public LocationSettingsRequest mLocationSettingsRequest;

    // Monitors the state of the connection to the service.
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder can be cast to LocalBinder because the bind targets
            // LocationUpdatesService inside this app.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // The system calls this when the service process is lost, not on unbindService, so
            // onStop clears mBound on its own.
            mService = null;
            mBound = false;
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; requestFocus switches it to always
        // visible once a validator moves focus to a bad field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_kycipay);
        // A separate SessionManager built on the activity, used here only to fit the window to
        // display cutouts, while session below uses the application context.
        SessionManager obj= new SessionManager(this);
        obj.ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());
        CONTEXT = this;
        requestListener = this;
        // Copied from the shared AppConfig field when the activity is created.
        balUpdateListener = AppConfig.BALUPDATELISTENER;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.kyc_otp));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        errorinputNumber = findViewById(R.id.errorinputNumber);
        errorinputpancard= findViewById(R.id.errorinputpancard);
        errorinputaadhaar = findViewById(R.id.errorinputaadhaar);
        errorinputEmail = findViewById(R.id.errorinputEmail);
        errorinputAcount = findViewById(R.id.errorinputacnumber);
        errorinputIfsc = findViewById(R.id.errorinputifsccode);

        inputNumber = findViewById(R.id.input_number);
        inputNumber.setCursorVisible(false);
        // The number field shows the session user name and is disabled, so the user cannot edit
        // it.
        inputNumber.setEnabled(false);
        inputNumber.setText(session.getUserName());

        inputpancard = findViewById(R.id.input_pancard);
        inputpancard.setText(session.getPancard());

        inputaadhaar = findViewById(R.id.input_aadhaar);
        inputaadhaar.setText(session.getAadhaarnumber());

        inputEmail = findViewById(R.id.input_email);
        inputEmail.setText(session.getEmail());

        inputAcount = findViewById(R.id.input_acnumber);
        inputAcount.setText(session.getBankAccountNumber());

        inputIFSC = findViewById(R.id.input_ifsc);
        inputIFSC.setText(session.getIFSCODE());



        // The watchers are added after the prefill above, so setting the saved values does not
        // trigger live validation or errors.
        inputNumber.addTextChangedListener(new MyTextWatcher(inputNumber));
        inputpancard.addTextChangedListener(new MyTextWatcher(inputpancard));
        inputaadhaar.addTextChangedListener(new MyTextWatcher(inputaadhaar));
        inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));
        inputAcount.addTextChangedListener(new MyTextWatcher(inputAcount));
        inputIFSC.addTextChangedListener(new MyTextWatcher(inputIFSC));




        // Only this button is routed to onClick; the toolbar back arrow has its own listener that
        // finishes the activity.
        findViewById(R.id.btn_reg).setOnClickListener(this);

        // Bind service
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,BIND_AUTO_CREATE);


        // Without fine location permission, an explanation popup is shown first; with it, only the
        // device location setting is checked.
        if (!checkPermissions()) {


            // The popup cannot be cancelled, so the user must pick a button; the negative button
            // just closes it and asks nothing further.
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
                            // Permission is checked again because it may have been granted while
                            // the popup was open; if so, only the location setting is checked.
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
                            super.onNegativeClicked(dialog);
                        }
                    });
        }else {
            // Permission is already held, so the only remaining step is asking the user to turn
            // location on if it is off.
            if (!SessionManager.isLocationEnabled(CONTEXT)) {
                showSettingDialog();
            }

        }

    }

    /**
     * The resource-id switch triggers this lint warning, which is suppressed here.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            // Each validator runs only if the one before it passed, so at most one new error
            // appears per click, in the order PAN, Aadhaar, email, account, IFSC.
            switch (view.getId()) {
                case R.id.btn_reg:

                    if (validatePanCard()) {
                        if (validateAadhaar()) {
                            if (validateEmail()) {
                                if (validateAccount()) {
                                    if(validateifsc()){
                                        // With location off, a valid form produces no request and
                                        // no message; the request is sent only after updates start
                                        // on the bound service.
                                        if (SessionManager.isLocationEnabled(CONTEXT)) {
                                            mService.requestLocationUpdates();
                                            // update() reads the session's stored device location,
                                            // so updates are started first.
                                            update();

                                        }
                                    }
                                }
                            }
                        }
                    }

                    break;


            }
        }catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }


    /**
     * Called only from the text watcher, not from onClick. Empty text gives err_msg_number; 1 to 9
     * characters after trimming give err_msg_vnumber, so "98765" fails and a 10-digit number
     * passes.
     */
    private boolean validateMobileNumber() {

        try {
            if (inputNumber.getText().toString().trim().length()<1) {
                errorinputNumber.setText(getString(R.string.err_msg_number));
                errorinputNumber.setVisibility(View.VISIBLE);
                requestFocus(inputNumber);
                return false;
            }else if (inputNumber.getText().toString().trim().length()<=9) {
                errorinputNumber.setText(getString(R.string.err_msg_vnumber));
                errorinputNumber.setVisibility(View.VISIBLE);
                requestFocus(inputNumber);
                return false;
            } else {
                errorinputNumber.setVisibility(View.GONE);
            }
            return true;
        }catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return false;
    }



    /**
     * An empty field gets the "required" message; non-empty text is checked by
     * ValidationUtils.validatePanNumber and gets a different message if it fails.
     */
    private boolean  validatePanCard() {
        if (inputpancard.getText().toString().trim().length()<1) {
            errorinputpancard.setText(getString(R.string.err_msg_pan));
            errorinputpancard.setVisibility(View.VISIBLE);
            requestFocus(inputpancard);
            return false;
        }  else if (!ValidationUtils.validatePanNumber(inputpancard.getText().toString().trim())){
            errorinputpancard.setText(getString(R.string.err_msg_v_pan));
            errorinputpancard.setVisibility(View.VISIBLE);
            requestFocus(inputpancard);
            return false;
        }
        else {
            errorinputpancard.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Runs three checks in order: empty, ValidationUtils.validateAadharNumber, then a length under
     * 12. For example, an 11-digit value passes the utility check only if the utility allows it,
     * and is then rejected by the length test.
     */
    private boolean  validateAadhaar() {
        if (inputaadhaar.getText().toString().trim().length()<1) {
            errorinputaadhaar.setText(getString(R.string.err_msg_aadhaar));
            errorinputaadhaar.setVisibility(View.VISIBLE);
            requestFocus(inputaadhaar);
            return false;
        }  else if (!ValidationUtils.validateAadharNumber(inputaadhaar.getText().toString().trim())){
            errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
            errorinputaadhaar.setVisibility(View.VISIBLE);
            requestFocus(inputaadhaar);
            return false;
        }
        else if (inputaadhaar.getText().toString().trim().length()<12) {
            errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
            errorinputaadhaar.setVisibility(View.VISIBLE);
            return false;
        }

        else {
            errorinputaadhaar.setVisibility(View.GONE);
        }

        return true;
    }

    /**
     * Only checks that the trimmed account number is not empty; the hint string is used as the
     * error text.
     */
    public final boolean validateAccount() {
        if (inputAcount.getText().toString().trim().length() < 1) {
            errorinputAcount.setText(getString(R.string.hint_bene_ac_no));
            errorinputAcount.setVisibility(View.VISIBLE);
            requestFocus(inputAcount);
            return false;
        } else {
            errorinputAcount.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * As with the account number, only checks that the trimmed text is not empty, with the IFSC
     * hint as the error.
     */
    public final boolean validateifsc() {
        if (inputIFSC.getText().toString().trim().length() < 1) {
            errorinputIfsc.setText(getString(R.string.hint_bene_ifsc));
            errorinputIfsc.setVisibility(View.VISIBLE);
            requestFocus(inputIFSC);
            return false;
        } else {
            errorinputIfsc.setVisibility(View.GONE);
        }
        return true;
    }


    /**
     * Empty text and an invalid format both show the same err_v_msg_email message.
     */
    private boolean validateEmail() {

        try {
            String email = inputEmail.getText().toString().trim();
            if (email.isEmpty() || !isValidEmail(email)) {
                errorinputEmail.setText(getString(R.string.err_v_msg_email));
                errorinputEmail.setVisibility(View.VISIBLE);
                requestFocus(inputEmail);
                return false;
            } else {
                errorinputEmail.setVisibility(View.GONE);
            }

            return true;

        }catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return false;
    }

    /**
     * Uses Android's built-in EMAIL_ADDRESS pattern, which must match the whole trimmed string;
     * empty text returns false before the matcher runs.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    /**
     * The keyboard is forced open only when the focus request succeeds.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private void update() {

        try {
            // Without a network, an alert is shown and no dialog is opened, so onStatus has
            // nothing to dismiss.
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {

                // Stored in the field so onStatus can close it when the reply arrives, whatever
                // the outcome.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.EMAIL, inputEmail.getText().toString().trim());
                params.put(AppConfig.AADHAAR_NUMBER, inputaadhaar.getText().toString().trim());
                params.put(AppConfig.PANCARD_NO, inputpancard.getText().toString().trim());
                // The location is read from the session rather than the service, so it is whatever
                // value the session last stored.
                params.put(AppConfig.LATLONG, session.getDeviceLOC());
                params.put(AppConfig.BANKACCOUNT_NO, inputAcount.getText().toString().trim());
                params.put(AppConfig.BANKIFSC, inputIFSC.getText().toString().trim());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The request is built on the application context but reports back to this
                // activity through requestListener, which leads to onStatus.
                KycUpdateIPayRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAYKYC_V2, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
    }


    /**
     * Handles the server response of the KYC request.
     */
    @Override
    public void onStatus(String onType, String onResponse) {


        // The progress dialog is closed first, so it disappears whichever branch below runs, even
        // if JSON parsing later throws.
        try {

            if (dialog != null)
                dialog.dismissDialog();
            // Only the "UPDATE" type carries a JSON body; the other types pass plain text in
            // onResponse, which goes straight into an alert.
            if (onType.equals("UPDATE")) {
                JSONObject jsonObject = new JSONObject(onResponse);
                String status = "";
                String statuscode = "";
                String timestamp = "";
                String ipaytid = "";
                String orderid = "";
                String environment = "";
                // Each key is read only if present, so a missing field stays an empty string and
                // does not throw.
                if (jsonObject.has("status"))
                    status = jsonObject.getString("status");
                if (jsonObject.has("statuscode"))
                    statuscode = jsonObject.getString("statuscode");
                if (jsonObject.has("timestamp"))
                    timestamp = jsonObject.getString("timestamp");
                if (jsonObject.has("ipay_uuid"))
                    ipaytid = jsonObject.getString("ipay_uuid");
                if (jsonObject.has("orderid"))
                    orderid = jsonObject.getString("orderid");
                if (jsonObject.has("environment"))
                    environment = jsonObject.getString("environment");

                // Any statuscode other than "TXN", including an empty one, shows an alert with
                // statuscode as the heading and status as the message. For example,
                // {"statuscode":"ERR","status":"Invalid PAN"} shows heading "ERR" with message
                // "Invalid PAN".
                if (statuscode.equals("TXN")) {

                    String aadhaar = "";
                    String otpReferenceID = "";
                    String hash = "";
                    // A "TXN" reply without a "data" object falls through and opens nothing.
                    if (jsonObject.has("data")) {
                        JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                        if (jsonObjectData.has("aadhaar"))
                            aadhaar = jsonObjectData.getString("aadhaar");
                        if (jsonObjectData.has("otpReferenceID"))
                            otpReferenceID = jsonObjectData.getString("otpReferenceID");
                        if (jsonObjectData.has("hash"))
                            hash = jsonObjectData.getString("hash");



                        // The OTP screen gets the current form values, not values echoed by the
                        // server, plus the server's otpReferenceID and hash from the data object.
                        Intent in;

                        in = new Intent(CONTEXT, KycOtpIPayActivity.class);
                        in.putExtra("aadhaar", inputaadhaar.getText().toString().trim());
                        in.putExtra("pancard", inputpancard.getText().toString().trim());
                        in.putExtra("email", inputEmail.getText().toString().trim());
                        in.putExtra("acno", inputAcount.getText().toString().trim());
                        in.putExtra("ifsc", inputIFSC.getText().toString().trim());
                        in.putExtra("otpReferenceID", otpReferenceID);
                        in.putExtra("hash", hash);

                        ((Activity) CONTEXT).startActivity(in);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                    }

                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, status);

                }

            } else if (onType.equals("SUCCESS")) {

            } else if (onType.equals("FAILED")) {
                // "FAILED" uses the FAILED style and shows the type itself as the heading; "ERROR"
                // and any unknown type both fall through to the same oops alert.
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, onType, onResponse);

            } else if (onType.equals("ERROR")) {

                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), onResponse);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), onResponse);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }


    @Override
    public void onStart() {
        super.onStart();


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop unbinds the service, so returning to a stopped activity binds it again; onCreate
        // handles the first bind.
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, BIND_AUTO_CREATE);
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
        // Unbinding runs only when a connection was made, and mBound is cleared by hand because
        // onServiceDisconnected does not fire on unbindService.
        if (mBound) {
            // Unbind from the service.
            unbindService(mServiceConnection);
            mBound = false;
        }

        super.onStop();
    }


    /**
     * Returns the current state of the permissions needed.
     */
    private boolean checkPermissions() {
        // Only fine location is checked; coarse location alone counts as not granted.
        int permissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        // True when the user has denied the permission before without choosing "don't ask again",
        // so a Snackbar explains the reason before the system prompt.
        boolean shouldProvide =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user.
        if (shouldProvide) {
            // The Snackbar stays until its action is tapped, and the system prompt is requested
            // only from that action.
            Snackbar.make(
                    findViewById(R.id.coordinator2),
                    R.string.permission_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request permission

                            ActivityCompat.requestPermissions(KYCIPayActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);

                        }
                    })
                    .show();
        } else {
            // Request permission.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // An empty grantResults array means the prompt was dismissed without a choice, and only a
        // log entry is written.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG) {
            Log.e(TAG, "onRequestPermissionResult");
        }
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once the permission is granted, the flow moves to the device location setting,
                // just as in the onCreate path.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                }
            } else {
                // A denial leads to a persistent Snackbar whose action opens the system app
                // details page, where the permission can be granted manually.
                Snackbar.make(
                        findViewById(R.id.coordinator2),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The settings page is opened for the package "com.weldator".
                                Uri uri = Uri.fromParts("package",
                                        "com.weldator", null);
                                intent.setData(uri);
                                // NEW_TASK launches the settings screen in its own task rather
                                // than on this activity's stack.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Show Location Enabled Dialog
     */

    private void showSettingDialog() {

        // Describes a high-accuracy request with a 10000 ms interval and a 5000 ms fastest
        // interval, and asks Play services whether the device settings can support it.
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

                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The failure is cast to ApiException; only RESOLUTION_REQUIRED is
                            // handled, and any other status code is ignored.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult(), and check the
                                        // result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // Opens the system dialog for turning location on; its
                                        // result comes back to onActivityResult with
                                        // REQUEST_CHECK_SETTINGS.
                                        rae.startResolutionForResult(KYCIPayActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }
                                    break;
                            }

                        }
                    });
        } catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Check for the integer request code originally supplied to startResolutionForResult().
            if (requestCode == REQUEST_CHECK_SETTINGS) {
                // RESULT_OK starts location updates on the bound service; RESULT_CANCELED shows
                // the settings dialog again while location stays off, so the user is asked again
                // after each refusal.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        mService.requestLocationUpdates();

                        break;
                    case Activity.RESULT_CANCELED:
                        if (!SessionManager.isLocationEnabled(CONTEXT)) {
                            showSettingDialog();
                        }
                        break;
                }
            }

        }catch (Exception e) {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Gives each input live validation as the user types, using the field's view id to choose
     * which validator to run.
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * The input this watcher belongs to; afterTextChanged compares its id with the form's
         * input ids.
         */
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Clearing a field hides its error rather than showing the "required" message, so
                // empty-field errors appear only when the form is submitted.
                if (view.getId() == R.id.input_number) {
                    if (!inputNumber.getText().toString().trim().isEmpty())
                        validateMobileNumber();
                    else
                        errorinputNumber.setVisibility(View.GONE);

                }
                else   if (view.getId() == R.id.input_pancard) {
                    if (!inputpancard.getText().toString().trim().isEmpty())
                        validatePanCard();
                    else
                        errorinputpancard.setVisibility(View.GONE);
                }
                else   if (view.getId() == R.id.input_email) {
                    if (!inputEmail.getText().toString().trim().isEmpty())
                        validateEmail();
                    else
                        errorinputEmail.setVisibility(View.GONE);
                }
                else   if (view.getId() == R.id.input_aadhaar) {
                    if (!inputaadhaar.getText().toString().trim().isEmpty())
                        validateAadhaar();
                    else
                        errorinputaadhaar.setVisibility(View.GONE);
                }
                else   if (view.getId() == R.id.input_acnumber) {
                    if (!inputAcount.getText().toString().trim().isEmpty())
                        validateAccount();
                    else
                        errorinputAcount.setVisibility(View.GONE);
                }
                else   if (view.getId() == R.id.input_ifsc) {
                    if (!inputIFSC.getText().toString().trim().isEmpty())
                        validateifsc();
                    else
                        errorinputIfsc.setVisibility(View.GONE);
                }



            } catch (Exception e) {
                // Errors while validating are logged and recorded so a failure in one keystroke
                // does not end the activity.
                Log.e("Exception"," == "+e);
                FirebaseCrashlytics.getInstance().recordException(e);

            }
        }
    }




    static {
        // Runs once when the class loads, before any instance exists, so vector drawables such as
        // the toolbar arrow can load from resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

}
