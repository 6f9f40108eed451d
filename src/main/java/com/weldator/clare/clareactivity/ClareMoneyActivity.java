/*
 * Collects a customer mobile number, makes sure fine-location permission is granted and device
 * location is on, and then asks the server for that customer's beneficiaries. When the reply code
 * is "BENE", it opens MoneyIconTextTabsActivity. onCreate wires the views, registers the activity
 * as the static balance listener, sends a settings request, binds LocationUpdatesService and
 * starts the coin animations. mServiceConnection fills the shared fields mService and mBound;
 * onStart binds again when needed and onStop unbinds. mService is then used by onClick, the
 * location-settings success callback and onActivityResult. The location-settings prompt reports
 * back through REQUEST_CHECK_SETTINGS and is shown again each time it is cancelled while location
 * stays off.
 */
package com.weldator.clare.clareactivity;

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
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.weldator.clare.clareimps.BeneficiariesListRequest;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.SettingsRequest;
import com.weldator.service.LocationUpdatesService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Activity that is both the click handler and the RequestListener and UpdateListener, so server
 * replies reach onStatus and balance changes reach onUpdate.
 */
@SuppressLint("SetTextI18n")
public class ClareMoneyActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener {

    /**
     * Sent with the fine-location permission request and matched in onRequestPermissionsResult;
     * answers carrying other codes are ignored there.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Passed to startResolutionForResult when location settings need changing, and matched in
     * onActivityResult to tell that prompt's result apart.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Both settings fields are rebuilt on every showSettingDialog call rather than kept from an
     * earlier check.
     */
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;

    public static final String TAG = ClareMoneyActivity.class.getSimpleName();
    /**
     * Always this activity itself; onStatus relies on that when it casts CONTEXT to Activity to
     * set the transition animation.
     */
    public Context CONTEXT;
    /**
     * Handed to BeneficiariesListRequest so that the beneficiaries reply comes back to onStatus.
     */
    public RequestListener requestListener;
    public UpdateListener balUpdateListener;
    /**
     * Holds the progress popup opened by getBeneficiaries; hideDialog dismisses it when onStatus
     * runs.
     */
    public PopupDialog dialog;
    public SessionManager session;
    public EditText inputCustomer;
    public TextView errorinputMobile, claremsg;
    public TextView
            marqueetext, validate,
            dmr;
    /**
     * Thirteen coin views, each given a frame animation by coinanimation.
     */
    public ImageView coin0, coin1, coin2, coin3, coin4, coin5, coin6, coin7, coin8, coin9, coin10, coin11, coin12;

    // Monitors the state of the connection to the service.
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works only when the binder is the service's LocalBinder, that is, when the
            // service runs in this app's process.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Runs only when the connection is lost unexpectedly; a normal unbindService does not
            // call it, so onStop clears mBound itself.
            mService = null;
            mBound = false;
        }
    };
    // A reference to the service used to get location updates.
    public LocationUpdatesService mService = null;
    // Tracks the bound state of the service.
    public boolean mBound = false;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the keyboard hidden on entry; requestFocus switches the mode to ALWAYS_VISIBLE
        // when validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clare);

        new SessionManager(this).ApplyDisplayCutouts(this.getWindow(), this.getWindow().getDecorView());
        CONTEXT = ClareMoneyActivity.this;
        requestListener = this;
        balUpdateListener = this;
        // Static registration lets other screens push balance changes into onUpdate; onDestroy
        // clears it only while it still points to this instance.
        AppConfig.BALUPDATELISTENER_MONEY_CLARE = this; // Register current Listener
        session = new SessionManager(CONTEXT);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(session.getClaredmrBean().getName());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        marqueetext = findViewById(R.id.marqueetext);
        // The notice is shown only when it has more than one character; single-line mode and
        // setSelected(true) are both needed for the marquee to scroll.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            marqueetext.setVisibility(View.VISIBLE);
            marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
            marqueetext.setSingleLine(true);
            marqueetext.setSelected(true);
        } else {
            marqueetext.setVisibility(View.GONE);
        }

        coin0 = findViewById(R.id.coin0);
        coin1 = findViewById(R.id.coin1);
        coin2 = findViewById(R.id.coin2);
        coin3 = findViewById(R.id.coin3);
        coin4 = findViewById(R.id.coin4);
        coin5 = findViewById(R.id.coin5);
        coin6 = findViewById(R.id.coin6);
        coin7 = findViewById(R.id.coin7);
        coin8 = findViewById(R.id.coin8);
        coin9 = findViewById(R.id.coin9);
        coin10 = findViewById(R.id.coin10);
        coin11 = findViewById(R.id.coin11);
        coin12 = findViewById(R.id.coin12);

        inputCustomer = findViewById(R.id.customer_no);
        errorinputMobile = findViewById(R.id.errorinputMobile);
        validate = findViewById(R.id.validate);
        dmr = findViewById(R.id.dmr);


        // Shows the separate DMR wallet when the session says it is split off, otherwise the main
        // wallet; onUpdate repeats this choice when a balance change arrives.
        if (session.isSeparatedmrbalance()) {
            dmr.setText(session.getDmrwalletname() + " " + AppConfig.RUPEE_SIGN + session.getDmrbalance());
        } else {
            dmr.setText(session.getMainwalletname() + " " + AppConfig.RUPEE_SIGN + session.getBalance());
        }
        claremsg = findViewById(R.id.claremsg);
        claremsg.setText(session.getClaredmrBean().getDisplaymessage());

        // The settings request is sent with a null listener, so this activity gets no callback
        // from it.
        userSettings();

        // First bind; onStart binds again only while mBound is still false, and mBound becomes
        // true only once onServiceConnected runs.
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);

        // Without the permission, a non-cancellable popup explains why location is needed before
        // the system request is made; with it, only the location switch is checked.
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
                            // Permission is checked again on the positive click, so the system
                            // request is made only if it is still missing.
                            if (!checkPermissions()) {
                                requestPermissions();
                            } else {
                                if (!SessionManager.isLocationEnabled(CONTEXT)) showSettingDialog();
                            }
                        }

                        @Override
                        public void onNegativeClicked(Dialog dialog) {
                            // A negative click only closes the popup; the number can still be
                            // typed, but validate will show this popup again.
                            super.onNegativeClicked(dialog);
                        }
                    });

        } else {
            // Permission is already granted, so the only thing left to check is whether device
            // location is switched on.
            if (!SessionManager.isLocationEnabled(CONTEXT)) showSettingDialog();
        }
        findViewById(R.id.validate).setOnClickListener(this);


        coinanimation();
        // The watcher controls whether the validate button is visible, based on the length of the
        // typed number.
        inputCustomer.addTextChangedListener(new ClareMoneyActivity.MyTextWatcher(inputCustomer));
    }

    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean rechargeBean, String txnId, String amount, String updatefrom) {
        try {
            if (sessionManager != null) {
                this.session = sessionManager;
            }
            if (session.isSeparatedmrbalance()) {
                dmr.setText(session.getDmrwalletname() + AppConfig.RUPEE_SIGN + session.getDmrbalance());
            } else {
                dmr.setText(session.getMainwalletname() + AppConfig.RUPEE_SIGN + session.getBalance());
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onClick(View view) {

        try {
            if (view.getId() == R.id.validate) {
                try {
                    if (checkPermissions()) {
                        // Both conditions must hold. With a bad number and location on, only
                        // validateNumber's error text appears; with location off, the settings
                        // prompt is shown.
                        if (validateNumber() && SessionManager.isLocationEnabled(CONTEXT)) {
                            // Location updates are started through the bound service before the
                            // beneficiaries request is sent.
                            mService.requestLocationUpdates();
                            // The number is stored in the session before the request and the field
                            // is cleared afterwards; clearing fires the text watcher, which hides
                            // validate because the length drops to zero.
                            session.setCustomerNumber(inputCustomer.getText().toString().trim());
                            getBeneficiaries(inputCustomer.getText().toString().trim());
                            inputCustomer.setText("");
                        } else {
                            if (!SessionManager.isLocationEnabled(CONTEXT)) showSettingDialog();
                        }
                    } else {

                        // Same explanation popup as in onCreate, shown when validate is pressed
                        // without permission.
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
                                            if (!SessionManager.isLocationEnabled(CONTEXT))
                                                showSettingDialog();
                                        }
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                    }
                                });

                    }

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns false on every error branch and also when an exception is caught, so a failure
     * counts as an invalid number.
     */
    private boolean validateNumber() {
        boolean valid = false;
        try {
            // After trimming, an empty field gives err_msg_number, 1 to 9 characters give
            // err_msg_vnumber, and 10 or more pass. For example, " 123456789" shows the button at
            // 10 characters but trims to 9 here and is rejected. The error view is hidden on
            // success; the error branches change its text and show it.
            if (inputCustomer.getText().toString().trim().isEmpty()) {
                errorinputMobile.setText(getString(R.string.err_msg_number));
                errorinputMobile.setVisibility(View.VISIBLE);
                requestFocus(inputCustomer);
            } else if (inputCustomer.getText().toString().trim().length() <= 9) {
                errorinputMobile.setText(getString(R.string.err_msg_vnumber));
                errorinputMobile.setVisibility(View.VISIBLE);
                requestFocus(inputCustomer);
            } else {
                valid = true;
                errorinputMobile.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return valid;
    }

    /**
     * The soft-input mode changes only if the view actually took focus, so the keyboard comes up
     * next to the field that has the error.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends a JSON-format settings request when the network check passes; when it fails, an alert
     * is shown instead and nothing is sent.
     */
    private void userSettings() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                SettingsRequest.getInstance(CONTEXT).serverRequest(null, AppConfig.SETTINGS_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Opens the progress popup, then posts the API token, the customer number and the JSON format
     * to GETBEN_URL. When offline, an alert is shown and no popup is opened, so hideDialog has
     * nothing new to close.
     */
    public final void getBeneficiaries(String tranfer_id) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // This popup stays open until onStatus runs hideDialog.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.TRANSFERER, tranfer_id);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                BeneficiariesListRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.GETBEN_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Closes the progress popup first, so it goes away for success, failure and exceptions alike.
     * A "BENE" code opens the tabs screen; any other code shows msg in an alert. A null code
     * throws inside the try, after the popup has already been dismissed.
     */
    @Override
    public void onStatus(String code, String msg) {
        try {
            hideDialog();
            if (code.equals("BENE")) {
                Intent in = new Intent(CONTEXT, MoneyIconTextTabsActivity.class);
                // Slide transition for the tabs screen, applied right after startActivity.
                startActivity(in);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), msg);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Safe to call before any request has been made, because dialog stays null until
     * getBeneficiaries assigns it.
     */
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /*
     * Live Location Methods
     * */
    @Override
    public void onStart() {
        // Binds again after the activity returns to the foreground, because onStop unbinds each
        // time it becomes invisible.
        super.onStart();
        if (!mBound) {
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);
        }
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
        // Unbinds only when a connection was recorded; the flag is reset here because
        // unbindService does not trigger onServiceDisconnected.
        if (mBound) {
            // Unbind from the service.
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Clears the static listener only if it still refers to this instance, so a newer instance
        // that registered itself is left in place.
        if (AppConfig.BALUPDATELISTENER_MONEY_CLARE == this) {
            AppConfig.BALUPDATELISTENER_MONEY_CLARE = null;
        }
        super.onDestroy();
    }

    /**
     * Returns the current state of the permissions needed.
     */
    private boolean checkPermissions() {
        // Only ACCESS_FINE_LOCATION is checked; coarse location alone does not count as granted.
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // The same request is made whether or not a rationale should be shown.
        if (shouldProvideRationale) {

            // A single permission is requested, so grantResults[0] in the result handler is its
            // answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (AppConfig.LOG) Log.e(TAG, "onRequestPermissionResult");

        // An empty grantResults array means the request was interrupted, and only a log entry is
        // written.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                if (AppConfig.LOG) Log.e(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    // Permission was just granted, but updates start only after the settings check
                    // succeeds or the user accepts the prompt.
                    showSettingDialog();
                }
            } else {
                // Permission denied.

                // Notify the user via a SnackBar that they have rejected a core permission, with
                // an action that opens the app's settings screen.
                Snackbar.make(
                        findViewById(R.id.coordinator),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The settings page opened is the one for the package name given
                                // here.
                                Uri uri = Uri.fromParts("package",
                                        "com.weldator", null);
                                intent.setData(uri);
                                // The settings screen is started as a new task.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }

    /**
     * Asks whether the device settings can satisfy a high-accuracy request every 10000 ms, with
     * updates no faster than every 5000 ms. If they can, updates start; if they need changing, the
     * system prompt is shown.
     */
    private void showSettingDialog() {
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
        try {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            // The settings already meet the request, so updates start at once
                            // through the bound service.
                            mService.requestLocationUpdates();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The failure is cast to ApiException to read its status; only
                            // RESOLUTION_REQUIRED is acted on, and any other code leaves the
                            // failure without any response.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case CommonStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // Shows the system dialog for turning location on; the
                                        // user's choice comes back to onActivityResult with
                                        // REQUEST_CHECK_SETTINGS.
                                        rae.startResolutionForResult(ClareMoneyActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                        // The resolution could not be started; nothing else to do.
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // On RESULT_OK, updates start. On RESULT_CANCELED, the prompt is shown again while
        // location is still off, so it keeps returning until location is turned on or the screen
        // is left. Other result codes do nothing.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            try {
                if (resultCode == Activity.RESULT_OK) {

                    mService.requestLocationUpdates();

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (!SessionManager.isLocationEnabled(CONTEXT)) {
                        showSettingDialog();
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Watches one view and reacts only when that view is the customer number field; the before and
     * after hooks are left empty.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (view.getId() == R.id.customer_no) {
                try {
                    // The untrimmed length must be exactly 10 for validate to be visible. For
                    // example, 9 or 11 characters hide it, and "12345 6789" (10 characters with a
                    // space) shows it, even though validateNumber trims before checking.
                    if (inputCustomer.getText().toString().toLowerCase(Locale.getDefault()).length() != 10) {
                        validate.setVisibility(View.INVISIBLE);
                    } else {
                        validate.setVisibility(View.VISIBLE);
                        if (inputCustomer != null) {
                            // The keyboard is closed as soon as the tenth character is typed, so
                            // the validate button is not covered.
                            InputMethodManager imm = (InputMethodManager) CONTEXT.getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(inputCustomer.getWindowToken(), 0);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

        }

        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Each coin's background is set to its drawable, cast to AnimationDrawable and started, so
     * every coin drawable must be an animation list. One try covers all thirteen, so a failure
     * stops the coins that come after it.
     */
    public final void coinanimation() {
        try {
            // The foreground image is cleared so that the animated background is visible.
            coin0.setImageDrawable(null);
            coin0.setBackgroundResource(R.drawable.coin0);
            AnimationDrawable coin0anim = (AnimationDrawable) coin0.getBackground();
            coin0anim.start();

            coin1.setImageDrawable(null);
            coin1.setBackgroundResource(R.drawable.coin1);
            AnimationDrawable coin1anim = (AnimationDrawable) coin1.getBackground();
            coin1anim.start();

            coin2.setImageDrawable(null);
            coin2.setBackgroundResource(R.drawable.coin2);
            AnimationDrawable coin2anim = (AnimationDrawable) coin2.getBackground();
            coin2anim.start();

            coin3.setImageDrawable(null);
            coin3.setBackgroundResource(R.drawable.coin3);
            AnimationDrawable coin3anim = (AnimationDrawable) coin3.getBackground();
            coin3anim.start();

            coin4.setImageDrawable(null);
            coin4.setBackgroundResource(R.drawable.coin4);
            AnimationDrawable coin4anim = (AnimationDrawable) coin4.getBackground();
            coin4anim.start();

            coin5.setImageDrawable(null);
            coin5.setBackgroundResource(R.drawable.coin5);
            AnimationDrawable coin5anim = (AnimationDrawable) coin5.getBackground();
            coin5anim.start();

            coin6.setImageDrawable(null);
            coin6.setBackgroundResource(R.drawable.coin6);
            AnimationDrawable coin6anim = (AnimationDrawable) coin6.getBackground();
            coin6anim.start();

            coin7.setImageDrawable(null);
            coin7.setBackgroundResource(R.drawable.coin7);
            AnimationDrawable coin7anim = (AnimationDrawable) coin7.getBackground();
            coin7anim.start();

            coin8.setImageDrawable(null);
            coin8.setBackgroundResource(R.drawable.coin8);
            AnimationDrawable coin8anim = (AnimationDrawable) coin8.getBackground();
            coin8anim.start();

            coin9.setImageDrawable(null);
            coin9.setBackgroundResource(R.drawable.coin9);
            AnimationDrawable coin9anim = (AnimationDrawable) coin9.getBackground();
            coin9anim.start();

            coin10.setImageDrawable(null);
            coin10.setBackgroundResource(R.drawable.coin10);
            AnimationDrawable coin10anim = (AnimationDrawable) coin10.getBackground();
            coin10anim.start();

            coin11.setImageDrawable(null);
            coin11.setBackgroundResource(R.drawable.coin11);
            AnimationDrawable coin11anim = (AnimationDrawable) coin11.getBackground();
            coin11anim.start();

            coin12.setImageDrawable(null);
            coin12.setBackgroundResource(R.drawable.coin12);
            AnimationDrawable coin12anim = (AnimationDrawable) coin12.getBackground();
            coin12anim.start();

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
