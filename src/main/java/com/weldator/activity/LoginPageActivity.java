/*
 * Runs the login screen: the user types an identifier and ticks the consent box, the server is
 * asked whether that identifier uses OTP login, and the layout then either sends an OTP or reveals
 * the password form. Every server call passes this activity as its RequestListener, so all replies
 * come back through onStatus, which dismisses the progress popup and opens the next screen based
 * on the status string. Alongside this, the screen fetches the messaging token and binds
 * LocationUpdatesService. It also walks through the location permission and location-settings
 * prompts. Location updates start from whichever of onServiceConnected, onRequestPermissionsResult
 * or onActivityResult runs once the service is bound and both conditions hold.
 */
package com.weldator.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.payment.KycPageActivity;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.CheckRoleRequest;
import com.weldator.request.ForgotRequest;
import com.weldator.request.LoginRequest;
import com.weldator.request.MobileOtpSendRequest;
import com.weldator.request.SettingsRequest;
import com.weldator.service.LocationUpdatesService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the click handler for its buttons and as the RequestListener given to every request
 * singleton, so each network reply, whatever its kind, ends up in onStatus.
 */
public class LoginPageActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = LoginPageActivity.class.getSimpleName();
    /**
     * Always this activity; the many casts of CONTEXT to Activity below depend on that.
     */
    public Context CONTEXT;
    /**
     * Set to this in onCreate before userSettings runs, because every request call passes this
     * field as its callback.
     */
    public RequestListener requestListener;
    public SessionManager session;
    /**
     * Progress popup from the most recent request; each request method overwrites it, and onStatus
     * dismisses it on any reply before branching.
     */
    public PopupDialog dialog;

    public TextView appversion;

    public EditText inputPassword, inputUserName;
    public TextView errorinputPassword, errorinputUserName, eye;
    public Button btn_login;
    /**
     * True while the password is masked; each press of show_hide_pw flips it and switches the
     * input type to match.
     */
    public boolean show = true;

    /**
     * Last path segment of a VIEW intent's URI, or empty otherwise; it is only forwarded to
     * RegisterPageActivity when the OTP reply says the number is not registered.
     */
    public String referralcode = "";
    /**
     * Mirrors the consent checkbox; onClick also checks it, so a login cannot start while it is
     * false even if a button still receives a click.
     */
    public boolean agree = false;

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen first opens.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_login);
        new SessionManager(LoginPageActivity.this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = LoginPageActivity.this;
        requestListener = this;
        session = new SessionManager(CONTEXT);
        // Clears the stored API token and the first-login flag each time this screen is created;
        // the flag becomes true again only in the SUCCESS branch of onStatus.
        session.setApiToken("");
        session.setLoginFirstTime(false);
        try {
            // Sent before any view lookups; this depends on CONTEXT and requestListener already
            // being assigned above, because the network check and the request callback use them.
            userSettings();
            inputUserName = (EditText) findViewById(R.id.input_username);
            errorinputUserName = (TextView) findViewById(R.id.errorinputUserName);
            // The screen starts in OTP mode: the password row, the password login button and the
            // forgot link stay hidden until an OTP_VAL reply other than "1" reveals them.
            findViewById(R.id.pwd).setVisibility(View.GONE);
            inputPassword = (EditText) findViewById(R.id.input_password);
            errorinputPassword = (TextView) findViewById(R.id.errorinputPassword);
            eye = (TextView) findViewById(R.id.eye);
            findViewById(R.id.show_hide_pw).setOnClickListener(this);
            btn_login = (Button) findViewById(R.id.btn_login);
            btn_login.setVisibility(View.GONE);
            findViewById(R.id.otplogin).setOnClickListener(this);
            findViewById(R.id.btn_login).setOnClickListener(this);
            findViewById(R.id.forgot).setOnClickListener(this);
            findViewById(R.id.forgot).setVisibility(View.GONE);

            findViewById(R.id.btn_tc).setOnClickListener(this);
            findViewById(R.id.btn_pp).setOnClickListener(this);
            findViewById(R.id.btn_help).setOnClickListener(this);
            findViewById(R.id.btn_com).setOnClickListener(this);


            // The watcher validates the identifier as it is typed and returns the layout to OTP
            // mode when the field is emptied.
            inputUserName.addTextChangedListener(new MyTextWatcher(inputUserName));
            appversion = (TextView) findViewById(R.id.appversion);
            // The version lookup has its own try, so a failure here only skips the label and the
            // rest of setup still runs.
            try {
                PackageManager manager = getPackageManager();
                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                String version = info.versionName;
                appversion.setText("App Version: " + version);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }

            // Both login buttons start greyed out and not clickable; only the checkbox listener
            // below enables them.
            agree = false;
            findViewById(R.id.otplogin).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_disable));
            findViewById(R.id.otplogin).setClickable(false);
            findViewById(R.id.btn_login).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_disable));
            findViewById(R.id.btn_login).setClickable(false);
            ((CheckBox) findViewById(R.id.agree)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Swaps the background and clickability of both buttons together, so the OTP
                    // and password paths are always enabled or disabled as a pair.
                    if (isChecked) {
                        agree = true;
                        findViewById(R.id.otplogin).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));
                        findViewById(R.id.otplogin).setClickable(true);
                        findViewById(R.id.btn_login).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));
                        findViewById(R.id.btn_login).setClickable(true);
                    } else {
                        agree = false;
                        findViewById(R.id.otplogin).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_disable));
                        findViewById(R.id.otplogin).setClickable(false);
                        findViewById(R.id.btn_login).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_disable));
                        findViewById(R.id.btn_login).setClickable(false);
                    }
                }
            });


            ////TOKEN
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(@NonNull Task<String> task) {
                            if (!task.isSuccessful()) {
                                if (AppConfig.LOG) {
                                    Log.w("TOKEN Failed", task.getException());
                                }
                                return;
                            }
                            String token = task.getResult();
                            session.setRegID(token);
                            if (AppConfig.LOG) {
                                Log.e("TOKEN", token);
                            }
                        }
                    });


            // mService is filled in later by mServiceConnection.onServiceConnected, not by this
            // call, so code below cannot assume the service is available yet.
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
            ///Permission handling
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
                                // Permission is checked again at tap time, because it may have
                                // been granted while the popup was open.
                                if (!checkPermissions()) {
                                    requestPermissions();
                                } else {
                                    // Permission is already present here, so only a disabled
                                    // location setting still needs the settings prompt.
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
            } else {
                // If location is turned off, the settings prompt comes first; otherwise the
                // permission request is used to reach the start-updates path.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else {
                    // With the permission already granted, this request returns straight to
                    // onRequestPermissionsResult with PERMISSION_GRANTED and no prompt. That path
                    // starts location updates if the service bound above has connected by then;
                    // otherwise onServiceConnected starts them.
                    requestPermissions();
                }
            }

            // On Android 13 and later, notification permission is requested with code 100;
            // onRequestPermissionsResult only acts on code 34, so this result changes nothing in
            // the flow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
            }

            // Handles a deep link that opened the screen. For example, a VIEW intent whose path
            // ends in /invite/XYZ sets referralcode to "XYZ"; any other launch leaves it empty.
            try {
                Intent intent = getIntent();
                String action = intent.getAction();
                Uri data = intent.getData();

                if (Intent.ACTION_VIEW.equals(action) && data != null) {
                    referralcode = data.getLastPathSegment();
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
            }
        } catch (Exception e) {
            // Any exception thrown during setup lands here, and every setup step after the failing
            // one is skipped.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Bind to the service again after onStop released it.
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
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
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.show_hide_pw) {
                // The input type change would otherwise reset the text style and cursor, so the
                // bold typeface is set again and the cursor is put back at the end.
                if (show) {
                    inputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    inputPassword.setTypeface(null, Typeface.BOLD);
                    inputPassword.setSelection(inputPassword.getText().length());
                    show = false;
                    eye.setTextColor(Color.BLACK);
                } else {
                    inputPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    inputPassword.setTypeface(null, Typeface.BOLD);
                    inputPassword.setSelection(inputPassword.getText().length());
                    show = true;
                    eye.setTextColor(Color.parseColor("#90000000"));
                }

            } else if (v.getId() == R.id.otplogin) {
                // Saves the identifier to the session and asks the server whether it uses OTP
                // login. Validation failure shows the error instead, and the keyboard is hidden
                // either way.
                if (validateUserName() && agree) {
                    session.setUserName(inputUserName.getText().toString().trim());
                    checkOTP(inputUserName.getText().toString().trim());
                }
                // A failed validation calls requestFocus, which switches the window to
                // keyboard-visible; the lines below force it back to hidden.
                InputMethodManager in = (InputMethodManager) LoginPageActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(inputUserName.getWindowToken(), 0);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (v.getId() == R.id.btn_login) {
                // The password path needs a valid identifier, a non-empty password and consent;
                // only then does userLogin send the credentials.
                if (validateUserName() && validatePassword() && agree) {
                    session.setUserName(inputUserName.getText().toString().trim());
                    userLogin();
                }
                InputMethodManager in = (InputMethodManager) LoginPageActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(inputUserName.getWindowToken(), 0);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (v.getId() == R.id.forgot) {
                // Only the identifier is validated here, and consent is not checked.
                if (validateUserName()) {
                    passwordforgot();
                }
                InputMethodManager in = (InputMethodManager) LoginPageActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(inputPassword.getWindowToken(), 0);
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (v.getId() == R.id.btn_tc) {
                // The three policy buttons open AppPolicyActivity with a title string and a URL
                // built from AppConfig.DOMAIN plus a path; the last one passes the bare domain.
                Intent i = new Intent(CONTEXT, AppPolicyActivity.class);
                i.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                i.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/terms-conditions");
                ((Activity) CONTEXT).startActivity(i);
            } else if (v.getId() == R.id.btn_pp) {
                Intent i = new Intent(CONTEXT, AppPolicyActivity.class);
                i.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                i.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/privacy-policy");
                ((Activity) CONTEXT).startActivity(i);
            } else if (v.getId() == R.id.btn_help) {
                Intent i = new Intent(CONTEXT, ContactDetailsActivity.class);
                ((Activity) CONTEXT).startActivity(i);
            } else if (v.getId() == R.id.btn_com) {
                Intent i = new Intent(CONTEXT, AppPolicyActivity.class);
                i.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.app_name));
                i.putExtra(AppConfig.TYPE, AppConfig.DOMAIN);
                ((Activity) CONTEXT).startActivity(i);
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Returns true only when the identifier passes the rule for the current session mode, and
     * shows or hides errorinputUserName to match. On failure it also focuses the field, which
     * makes the keyboard visible.
     */
    private boolean validateUserName() {
        try {
            if (inputUserName.getText().toString().trim().isEmpty()) {
                errorinputUserName.setText(getString(R.string.err_msg_userid));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else {
                // In mobile-number mode the trimmed input must be longer than 9 characters.
                if (session.isIsusernamemobilenumber()) {
                    // For example, "98765" has length 5 and fails, while "9876543210" has length
                    // 10 and passes. The length counts characters and does not check that they are
                    // digits.
                    if (inputUserName.getText().toString().trim().length() <= 9) {
                        errorinputUserName.setText(getString(R.string.err_msg_userid));
                        errorinputUserName.setVisibility(View.VISIBLE);
                        requestFocus(inputUserName);
                        return false;
                    } else {
                        errorinputUserName.setVisibility(View.GONE);
                    }
                } else {
                    // Outside mobile-number mode the only rule is non-empty, which the outer check
                    // has already passed, so this path clears the error.
                    if (!session.isIsusernamemobilenumber()) {
                        if (inputUserName.getText().toString().trim().isEmpty()) {
                            errorinputUserName.setText(getString(R.string.err_msg_userid));
                            errorinputUserName.setVisibility(View.VISIBLE);
                            requestFocus(inputUserName);
                            return false;
                        } else {
                            errorinputUserName.setVisibility(View.GONE);

                        }
                    } else {
                        errorinputUserName.setVisibility(View.GONE);
                    }
                }
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            // An exception counts as invalid, which blocks every caller's request.
            return false;
        }
    }

    /**
     * Passes any password that is non-empty after trimming; on failure it shows the error and
     * focuses the field.
     */
    public final boolean validatePassword() {
        try {
            if (inputPassword.getText().toString().trim().isEmpty()) {
                errorinputPassword.setText(getString(R.string.err_msg_password));
                errorinputPassword.setVisibility(View.VISIBLE);
                requestFocus(inputPassword);
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Opens the keyboard only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Requests app settings with only the format parameter; the reply goes to onStatus. When
     * offline, an internet alert is shown instead and nothing is sent.
     */
    private void userSettings() {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                SettingsRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.SETTINGS_URL, params);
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
     * First step of OTP login: sends the identifier to GET_OTP_VAL_URL, and onStatus handles the
     * OTP_VAL reply. Uses the application context for the request singleton, while the progress
     * popup uses this activity.
     */
    public final void checkOTP(String username) {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.UID, username);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                CheckRoleRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GET_OTP_VAL_URL, params);
            } else {

                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Called from onStatus when OTP_VAL returns "1". It sends the number with the device ID under
     * the IP key and shows a progress popup that onStatus dismisses when the reply arrives.
     */
    public final void otpLogin(String number) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.MOBILE, number);
                params.put(AppConfig.IP, session.getDeviceID());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                MobileOtpSendRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GET_LOGINOTPNOAUTH1_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    ////normal login
    private void userLogin() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.UID, inputUserName.getText().toString().trim());
                params.put(AppConfig.PWD, inputPassword.getText().toString().trim());
                params.put(AppConfig.IP, session.getDeviceID());
                params.put(AppConfig.LOC, session.getDeviceLOC());
                params.put(AppConfig.REG, session.getRegID());
                params.put(AppConfig.VER, AppConfig.VERSION_NAME);
                params.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
                params.put(AppConfig.TYPE, "android");
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener, "0", AppConfig.USER_LOGIN_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Sends only the identifier to the password-reset endpoint; onStatus then shows a success
     * alert for SEND, or a failure alert for any unrecognised status.
     */
    public final void passwordforgot() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.UID, inputUserName.getText().toString().trim());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                ForgotRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.USER_PASSWORD_FORGOT_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));

            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }


    @Override
    public void onStatus(String status, String response) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // A reply of "1" keeps OTP mode and immediately sends the OTP; any other reply reveals
            // the password row, the password button and the forgot link, and hides the OTP button.
            if (status.equals("OTP_VAL")) {
                if (response.equals("1")) {
                    findViewById(R.id.forgot).setVisibility(View.GONE);
                    findViewById(R.id.pwd).setVisibility(View.GONE);
                    btn_login.setVisibility(View.GONE);
                    findViewById(R.id.otplogin).setVisibility(View.VISIBLE);
                    otpLogin(inputUserName.getText().toString().trim());

                } else {
                    findViewById(R.id.forgot).setVisibility(View.VISIBLE);
                    findViewById(R.id.pwd).setVisibility(View.VISIBLE);
                    btn_login.setVisibility(View.VISIBLE);
                    findViewById(R.id.otplogin).setVisibility(View.GONE);
                }
            } else if (status.equals("OTP_LOGINOTP")) {
                // The reply is JSON; a missing statuscode, status, isreg or hash key throws, which
                // the outer catch only logs. When statuscode is LOGINOTP, isreg decides the next
                // screen: "true" opens OtpPageHashActivity, and "false" opens RegisterPageActivity
                // with the referral code. Any other value stays on this screen.
                JSONObject result = new JSONObject(response);
                String statusCode = result.getString("statuscode");
                String message = result.getString("status");
                if (statusCode.equals("LOGINOTP")) {
                    String isreg = result.getString("isreg");
                    String hash = result.getString("hash");
                    if (isreg.equals("true")) {
                        Intent i = new Intent(CONTEXT, OtpPageHashActivity.class);
                        i.putExtra(AppConfig.INPUT_NUMBER, inputUserName.getText().toString().trim());
                        i.putExtra(AppConfig.HASH, hash);
                        ((Activity) CONTEXT).startActivity(i);
                        ((Activity) CONTEXT).finish();
                    } else if (isreg.equals("false")) {
                        Intent i = new Intent(CONTEXT, RegisterPageActivity.class);
                        i.putExtra(AppConfig.INPUT_NUMBER, inputUserName.getText().toString().trim());
                        i.putExtra(AppConfig.HASH, hash);
                        i.putExtra(AppConfig.REFERRALCODE, referralcode);
                        ((Activity) CONTEXT).startActivity(i);
                        ((Activity) CONTEXT).finish();
                    }
                    return;
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.FAILED, statusCode, message);
                    return;
                }
            } else if (status.equals("SUCCESS")) {

                // Members go to the main screen only when the session KYC status is exactly
                // "APPROVED"; otherwise they go to KycPageActivity with SELECTTYPE "ON". All other
                // roles go straight to the main screen.
                session.setLoginFirstTime(true);
                if (session.getRole().equals("Member")) {
                    if (session.getKycstatus().equals("APPROVED")) {
                        startActivity(new Intent(CONTEXT, MainGateActivity.class));
                        ((Activity) CONTEXT).finish();
                    } else {
                        Intent i = new Intent(CONTEXT, KycPageActivity.class);
                        i.putExtra(AppConfig.SELECTTYPE, "ON");
                        ((Activity) CONTEXT).startActivity(i);
                        ((Activity) CONTEXT).finish();
                    }
                } else {
                    startActivity(new Intent(CONTEXT, MainGateActivity.class));
                    ((Activity) CONTEXT).finish();
                }
            } else if (status.equals("LOGINOTP")) {
                // Passes the typed password on to OtpPageActivity and closes this screen.
                Intent ii = new Intent(CONTEXT, OtpPageActivity.class);
                ii.putExtra(AppConfig.PWD, inputPassword.getText().toString().trim());
                ((Activity) CONTEXT).startActivity(ii);
                ((Activity) CONTEXT).finish();
            } else if (status.equals("SEND")) {
                // Shows the server text as a success message.
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, CONTEXT.getString(R.string.success), response);
            } else if (status.equals("SET")) {
                // nothing to show for SET
            } else {
                // Shows the status itself as the alert heading and the response as its body.
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, status, response);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Checks only fine location; coarse-only access counts as not granted.
     */
    public final boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * When the system reports that a rationale should be shown, an explanation popup comes first;
     * otherwise the prompt is requested directly. Either way the result arrives in
     * onRequestPermissionsResult with code 34.
     */
    public final void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);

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
                            ActivityCompat.requestPermissions(LoginPageActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_PERMISSIONS_REQUEST_CODE);
                        }

                        @Override
                        public void onNegativeClicked(Dialog dialog) {
                            super.onNegativeClicked(dialog);
                        }
                    });
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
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
                // Location must also be switched on; if it is off, the settings prompt runs and
                // onActivityResult starts updates after the user accepts.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else {
                    // The service may still be unbound here. In that case onServiceConnected
                    // starts the updates.
                    if (mService != null) {
                        mService.requestLocationUpdates();
                    }
                }
            } else {
                // The positive button opens this app's details page in system settings through a
                // package URI, since the permission prompt itself may no longer appear.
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
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        getPackageName(), null);
                                intent.setData(uri);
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
     * 34 identifies location permission results, and 100 identifies the location-settings
     * resolution in onActivityResult.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    public static final int REQUEST_CHECK_SETTINGS = 100;


    /**
     * Rebuilt on every showSettingDialog call and kept only as the latest instance.
     */
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Checks whether device settings can serve a high-accuracy request at 10000 ms with a 5000 ms
     * fastest interval. Success does nothing. When a resolution is required, the system dialog is
     * shown and its result returns to onActivityResult as REQUEST_CHECK_SETTINGS.
     */
    public final void showSettingDialog() {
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


                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Only RESOLUTION_REQUIRED is acted on; every other status code leaves
                            // the screen as it is.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        rae.startResolutionForResult(LoginPageActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                        // Ignore the error.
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
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            try {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.e(TAG, "User agreed to make required location settings changes.");
                        mService.requestLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.e(TAG, "User chose not to make required location settings changes.");
                        break;
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    public static final int PERMISSION_REQUEST_CODE = 1;

    // The bound location updates service, or null while not connected.
    public LocationUpdatesService mService = null;
    // Monitors the state of the connection to the service.
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Covers the case where permission and location were already in place before binding
            // finished: updates start here as soon as the service is available.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            if (checkPermissions() && SessionManager.isLocationEnabled(CONTEXT)) {
                mService.requestLocationUpdates();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the reference so the permission and settings paths see a null service.
            mService = null;
            mBound = false;
        }
    };
    // A flag indicating whether Service is bound or not
    public boolean mBound = false;

    @Override
    public void onStop() {
        // Binding happens in onCreate and again in onRestart, once unbound here.
        if (mBound) {
            // Unbind from the service.
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

    /**
     * Only acts when attached to the username field; it runs validation on each edit and resets
     * the layout when the text is emptied.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        public void afterTextChanged(Editable editable) {
            try {
                if (view.getId() == R.id.input_username) {
                    // A non-empty edit runs full validation, so the error appears while typing; an
                    // empty field only hides the error.
                    if (!inputUserName.getText().toString().trim().isEmpty()) {

                        validateUserName();
                    } else {
                        errorinputUserName.setVisibility(View.GONE);
                    }
                    // Emptying the identifier returns the screen to OTP mode, so the next
                    // identifier goes through the OTP_VAL check again.
                    if (inputUserName.getText().toString().trim().length() == 0) {
                        findViewById(R.id.forgot).setVisibility(View.GONE);
                        findViewById(R.id.pwd).setVisibility(View.GONE);
                        btn_login.setVisibility(View.GONE);
                        findViewById(R.id.otplogin).setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

}
