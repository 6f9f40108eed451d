/*
 * Runs the last sign-up step for a mobile number that has already been sent an OTP. It shows that
 * number read-only, collects name, email, pincode and referral code, and counts down until the OTP
 * can be resent. onCreate reads the number, hash and referral code from the intent extras and
 * starts the timer, and onClick routes the resend, register and back buttons. userOTP and
 * userRegister post form maps through request singletons, and the replies come back to onStatus
 * because this activity is the RequestListener. The shared HASH field starts from the extras and
 * is replaced by each successful resend reply, so userRegister sends the hash from the latest
 * resend.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.payment.KycPageActivity;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.LoginRequest;
import com.weldator.request.MobileOtpSendRequest;
import com.weldator.request.MobileOtpVerifyRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Implements RequestListener so that every server reply from the request singletons, whatever was
 * sent, arrives in onStatus, which tells replies apart only by their action string.
 */
public class RegisterPageActivity extends AppCompatActivity implements View.OnClickListener , RequestListener {

    public static final String TAG = "RegisterPageActivity";
    public SessionManager session;
    public PopupDialog dialog;

    public EditText inputName,inputEmail,inputNumber,inputPincode,inputreferral;
    public TextView errorname,erroremail,errornumber,errorpincode,errortext_referral;
    public TextView textView_send,reverse_timer,btn_resend;

    public PinView firstPinView;

    public String PWD = "";
    public String NUMBER = "";
    /**
     * Sent with the OTP in userRegister. onStatus overwrites it from a resend reply before it
     * checks the isreg flag.
     */
    public String HASH = "";
    public String REFERRALCODE="";

    public Context CONTEXT;
    /**
     * Holds this activity and is handed to each request so its reply reaches onStatus.
     */
    public RequestListener requestListener;

    /**
     * At most one countdown runs at a time: reverseTimer cancels the old one before it makes a new
     * one, and onDestroy cancels the last.
     */
    private CountDownTimer countDownTimer;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens, even though the form starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        /* Apply display cutouts */
        new SessionManager(RegisterPageActivity.this)
                .ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = RegisterPageActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        /* Receive Intent Extras */
        try{
            // Bundle.get returns null for a key that is absent, so a missing extra leaves the
            // field null rather than at its empty-string default. A non-String value throws
            // ClassCastException, which is logged below while onCreate carries on.
            final Bundle extra = getIntent().getExtras();
            if (extra != null) {
                NUMBER=   (String)  extra.get(AppConfig.INPUT_NUMBER);
                HASH=   (String)  extra.get(AppConfig.HASH);
                REFERRALCODE=   (String)  extra.get(AppConfig.REFERRALCODE);
            }
        } catch (Exception e){
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The layout has to be set before any findViewById below. The extras block above touches
        // no views, so it can run first.
        setContentView(R.layout.activity_register);

        /* Edit Text Field Details */
        inputName=findViewById(R.id.input_name);
        inputEmail=findViewById(R.id.input_email);
        inputNumber=findViewById(R.id.input_number);
        inputPincode=findViewById(R.id.input_pincode);

        inputreferral=findViewById(R.id.input_referral);
        // Only prefills the field. userRegister reads the referral code back from this field, so a
        // code the user edits replaces the one passed in.
        inputreferral.setText(REFERRALCODE);

        //Error Text Field Details
        errorname=findViewById(R.id.error_username);
        erroremail=findViewById(R.id.error_useremail);
        errornumber=findViewById(R.id.error_usernumber);
        errorpincode=findViewById(R.id.error_pincode);
        errortext_referral=findViewById(R.id.error_referral);

        /* User EntryKey Changes Listener */
        inputNumber.addTextChangedListener(new MyTextWatcher(inputNumber));
        // The pincode field gets no watcher, so its error text changes only when validatePincode
        // runs on a register tap.
        inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));
        inputName.addTextChangedListener(new MyTextWatcher(inputName));

        /* Show the received number as a read-only field */
        inputNumber.setText(NUMBER);
        // Because the watcher was attached above, this setText already runs validateNumber, so a
        // received number of nine characters or fewer shows its error at once. The field is then
        // locked, so later checks always test this same received value.
        inputNumber.setFocusable(false);
        inputNumber.setEnabled(false);
        inputNumber.setCursorVisible(false);
        inputNumber.setKeyListener(null);
        inputNumber.setBackgroundColor(Color.TRANSPARENT);

        /* Send Verification Method */
        textView_send=findViewById(R.id.textView_send);
        // Shows the user name from its ninth character on. A name of eight characters or fewer
        // shows nothing after the text.
        textView_send.setText(getString(R.string.please_type_the_verification_code_sent_to)+session.getUserName().substring(Math.min(8, session.getUserName().length())));

        /* Use an 8 digit pin view when the configured OTP length is 8 */
        firstPinView =findViewById(R.id.firstPinView);
        // For any other configured length the pin view keeps the item count from the layout.
        // AppConfig.OTPLENGTH is static, so setting it to 8 here affects other code that reads it.
        if(session.getOtplength()==8){
            firstPinView.setItemCount(8);
            AppConfig.OTPLENGTH=8;
        }

        reverse_timer =findViewById(R.id.reverse_timer);
        reverse_timer.setVisibility(View.VISIBLE);
        // Starts the countdown at once. The resend button stays hidden until onFinish shows it.
        reverseTimer(session.getOtptimeoutsecs(), reverse_timer);

        btn_resend =findViewById(R.id.btn_resend);
        btn_resend.setVisibility(View.GONE);

        /* Back Button Actions*/
        findViewById(R.id.back).setOnClickListener(this);

        /* Resend Otp Button Click */
        findViewById(R.id.btn_resend).setOnClickListener(this);

        /* Button Click Actions*/
        findViewById(R.id.btn_reg).setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            /* Button Click Actions*/
            if (v.getId() == R.id.btn_resend ) {
                if(validateNumber()){
                    userOTP(inputNumber.getText().toString().trim());
                }
            } else if (v.getId() == R.id.btn_reg ) {
                // A null pin text throws here, and the catch below logs it, so nothing is sent.
                Objects.requireNonNull(firstPinView.getText());
                // Any code of five characters or fewer is rejected, whatever the pin length. For
                // example, 5 digits raises the alert and 6 digits passes, even on the 8-item pin
                // view.
                if(firstPinView.getText().toString().trim().length() <=5){
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.hint_otp));
                }else if(validateNumber() && validateName() && validateEmail() && validatePincode()) {
                    userRegister(firstPinView.getText().toString().trim());
                }
            }   else if (v.getId() == R.id.back ) {
                // Goes back by starting the login screen afresh and finishing this one.
                Intent intent = new Intent(CONTEXT, LoginPageActivity.class);
                startActivity(intent);
                finish();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private boolean validateNumber() {
        try {
            if (inputNumber.getText().toString().trim().isEmpty()) {
                errornumber.setText(getString(R.string.err_msg_number));
                errornumber.setVisibility(View.VISIBLE);
                return false;
            } else if ((inputNumber.getText().toString().trim().length()) <= 9) {
                errornumber.setText(getString(R.string.err_msg_vnumber));
                errornumber.setVisibility(View.VISIBLE);
                return false;
            } else {
                errornumber.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    private boolean validatePincode () {
        try
        {
            if (inputPincode.getText().toString().trim().isEmpty()) {
                errorpincode.setText(getString(R.string.hint_pincode));
                errorpincode.setVisibility(View.VISIBLE);
                return false;
            } else {
                errorpincode.setVisibility(View.GONE);
            }
        }catch(Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    private boolean validateEmail() {
        try
        {
            String email = inputEmail.getText().toString().trim();
            // isValidEmail also rejects an empty string, so the isEmpty test only saves the
            // pattern match.
            if (email.isEmpty() || !isValidEmail(email)) {
                erroremail.setText(getString(R.string.err_msg_email));
                erroremail.setVisibility(View.VISIBLE);
                return false;
            } else {
                erroremail.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    private static boolean isValidEmail(String email) {
        // Uses the platform's Patterns.EMAIL_ADDRESS and requires the whole string to match.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private boolean validateName() {
        try
        {
            if (inputName.getText().toString().trim().isEmpty()) {
                errorname.setText(getString(R.string.err_msg_name));
                errorname.setVisibility(View.VISIBLE);
                return false;
            } else {
                errorname.setVisibility(View.GONE);
            }
        }catch(Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Requests a new OTP for the number. The progress dialog stored in dialog is closed by
     * onStatus when the reply arrives. With no network it only shows an alert, and the countdown
     * does not restart.
     */
    public final void userOTP(String number) {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.MOBILE, number);
                // The IP key carries the session's device ID.
                map.put(AppConfig.IP, session.getDeviceID());
                map.put(AppConfig.FORMAT, AppConfig.JSON);

                MobileOtpSendRequest.getInstance(getApplicationContext()).serverRequest(requestListener,AppConfig.GET_LOGINOTPNOAUTH1_URL,map);
            }else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),getString(R.string.internet));
            }
        } catch(Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Sends the OTP together with every form field, the hash from the intent or the latest resend,
     * and the device details. The reply reaches onStatus, and an "OTP" action there leads on to
     * checkLogin.
     */
    public final void userRegister(String otp) {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.IP, session.getDeviceID());
                map.put(AppConfig.MOBILE, inputNumber.getText().toString().trim());
                map.put(AppConfig.REG, session.getRegID());
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                map.put(AppConfig.VERSION, AppConfig.VERSION_NAME);
                map.put(AppConfig.OTP, otp);
                map.put(AppConfig.HASH, HASH);
                map.put(AppConfig.REFERRALCODE, inputreferral.getText().toString().trim());
                map.put(AppConfig.LOC, session.getDeviceLOC());
                map.put(AppConfig.PINCODE, inputPincode.getText().toString().trim());
                map.put(AppConfig.NAME, inputName.getText().toString().trim());
                map.put(AppConfig.EMAIL, inputEmail.getText().toString().trim());
                // Joins the manufacturer and model with a space, for example "Acme X1".
                map.put(AppConfig.DEVICENAME, Build.MANUFACTURER+" "+Build.MODEL);
                map.put(AppConfig.TYPE,"android");

                String URL = AppConfig.LOGINOTPNOAUTH_URL; // SET URL
                MobileOtpVerifyRequest.getInstance(getApplicationContext()).serverRequest(requestListener,URL,map);

            }else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),getString(R.string.internet));
            }
        } catch(Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Makes a second request with an empty map and the marker "1" to the token-check URL. Its
     * "SUCCESS" reply is what onStatus uses to choose the next screen.
     */
    private void checkLogin() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                HashMap<String, String> map = new HashMap<>();
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener,"1", AppConfig.VERIFYTOKE_URL, map);
            }else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onStatus(String action, String message) {

        try {

            // Each reply first closes any progress dialog, so a new request that opens its own
            // dialog, such as checkLogin, is not left under the old one.
            if(dialog!=null){dialog.dismissDialog();}

            JSONObject jsonObject;
            // This action carries the reply to a resend from userOTP.
            if (action.equals("OTP_LOGINOTP")) {
                jsonObject = new JSONObject(message);
                String statuscode = jsonObject.getString("statuscode");
                String status_value = jsonObject.getString("status");

                if (statuscode.equals("LOGINOTP")) {

                    String isreg = jsonObject.getString("isreg");
                    HASH = jsonObject.getString("hash");

                    // Only isreg "false" restarts the countdown, which hides resend again. Any
                    // value other than "true" or "false" leads to no alert and no restart.
                    if(isreg.equals("false")){
                        reverseTimer(session.getOtptimeoutsecs(), reverse_timer);
                    }
                    if(isreg.equals("true")){
                        session.SHOW_ALERT(CONTEXT, Styles.FAILED,getResources().getString(R.string.failed),"User already registered.");
                        return;
                    }
                }else{

                    session.SHOW_ALERT(CONTEXT, Styles.FAILED,statuscode,status_value);
                }

            }else {
                // The OTP-verification step leads straight into checkLogin without any user
                // action.
                if (action.equals("OTP")) {
                    checkLogin();
                }else if (action.equals("SUCCESS")) {

                    // With an approved KYC status, login is flagged as first-time and the main
                    // screen opens. Any other status opens the KYC screen with SELECTTYPE "ON".
                    // Either way this activity finishes, so back does not return to the form.
                    if (session.getKycstatus().equals("APPROVED")) {
                        session.setLoginFirstTime(true);
                        Intent intent = new Intent(CONTEXT, MainGateActivity.class);
                        startActivity(intent);
                        ((Activity) CONTEXT).finish();

                    } else {
                        Intent intent = new Intent(CONTEXT, KycPageActivity.class);
                        intent.putExtra(AppConfig.SELECTTYPE, "ON");
                        ((Activity) CONTEXT).startActivity(intent);
                        ((Activity) CONTEXT).finish();
                    }
                }else if (action.equals("FAILED")) {
                    // "FAILED", "ERROR" and any other action all show the server message and
                    // differ only in alert style.
                    session.SHOW_ALERT(CONTEXT, Styles.FAILED,
                            getResources().getString(R.string.oops),
                            message);
                } else if (action.equals("ERROR")) {

                    session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                            getResources().getString(R.string.oops),
                            message);
                } else {
                    session.SHOW_ALERT(CONTEXT,Styles.ALERT, getResources().getString(R.string.oops), message);
                }

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /* Otp left time reverse time slot*/
    public void reverseTimer(int Seconds,TextView tv) {

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The extra second lets the first tick, which arrives a few milliseconds after start,
        // still show the full time. For example, 60 seconds gives 61000 ms, and a first tick near
        // 60999 ms shows 01:00.
        countDownTimer = new CountDownTimer(Seconds* 1000 +1000,1000) {
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {

                reverse_timer.setVisibility(View.VISIBLE);
                btn_resend.setVisibility(View.GONE);

                // Whole seconds left are split into minutes and seconds. For example, 125 gives 2
                // and 5, shown as "02:05".
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                tv.setText(String.format("%02d", minutes)
                        + ":" + String.format("%02d", seconds));
            }

            @SuppressLint("SetTextI18n")
            public void onFinish() {

                tv.setText("00:00");
                reverse_timer.setVisibility(View.GONE);
                btn_resend.setVisibility(View.VISIBLE);
                btn_resend.setTextColor(Color.BLACK);
            }
        }.start();

    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they do not update views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * One watcher class serves three fields and tells them apart by the watched view's id.
     * Clearing a field hides its error instead of showing a required-field message, which appears
     * only on a register or resend tap.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Validates each non-empty field as it is typed, so its error appears or clears while the
         * user edits.
         */
        public void afterTextChanged(Editable editable) {
            try {
                if (view.getId() == R.id.input_name) {
                    if (!inputName.getText().toString().trim().isEmpty()) {
                        validateName();
                    } else {
                        errorname.setVisibility(View.GONE);
                    }
                }
                if (view.getId() == R.id.input_email) {
                    if (!inputEmail.getText().toString().trim().isEmpty()) {
                        validateEmail();
                    } else {
                        erroremail.setVisibility(View.GONE);
                    }
                }
                if (view.getId() == R.id.input_number) {
                    if (!inputNumber.getText().toString().trim().isEmpty()) {
                        validateNumber();
                    } else {
                        errornumber.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }


}
