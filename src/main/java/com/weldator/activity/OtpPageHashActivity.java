/*
 * Runs the verification-code screen for a sign-in by mobile number, where the number and a hash
 * arrive in the starting intent. The code, typed or read from SMS, is posted with them and device
 * details for checking. A verified code triggers a token check, and a successful check opens
 * either the main screen or the KYC page, depending on the session's KYC status. Resend asks the
 * server for a new code for the number and replaces the stored hash with the one returned. Every
 * reply is handled in onStatus, which dismisses the progress dialog before acting.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.chaos.view.PinView;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.payment.KycPageActivity;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.receiver.MySMSBroadcastReceiver;
import com.weldator.request.LoginRequest;
import com.weldator.request.MobileOtpSendRequest;
import com.weldator.request.MobileOtpVerifyRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Handles its own clicks and acts as the RequestListener for all four request calls, so each reply
 * returns to onStatus, tagged by FROM.
 */
public class OtpPageHashActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = OtpPageHashActivity.class.getSimpleName();

    /**
     * Progress dialog of the most recent request. onStatus dismisses it before starting any
     * follow-up request, which opens its own.
     */
    public PopupDialog dialog;
    public Context CONTEXT;
    public MySMSBroadcastReceiver mySMSBroadcastReceiver;
    public static long BACK_PRESS;
    public PinView firstPinView;
    public TextView textView_send, reverse_timer, btn_resend;
    public RequestListener requestListener;
    public SessionManager session;
    /**
     * NUMBER and HASH come from the starting intent. HASH is overwritten by each successful resend
     * reply, so the next verify sends the newest value.
     */
    public String PWD = "", NUMBER = "", HASH = "";
    /**
     * Kept in a field so reverseTimer can cancel a running countdown and onDestroy can stop the
     * last one.
     */
    private CountDownTimer countDownTimer;

    @Override
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @RequiresApi(api = 33)
    public void onCreate(Bundle savedInstanceState) {
        // Set before the content view, so the soft keyboard is not raised on open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = OtpPageHashActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        this.BackButton();
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // If extras exist but lack a key, that field becomes null rather than empty. A
                // value of another type throws and is recorded, leaving later fields unread.
                NUMBER = (String) extras.get(AppConfig.INPUT_NUMBER);
                HASH = (String) extras.get(AppConfig.HASH);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        textView_send = findViewById(R.id.textView_send);
        // Uses the session user name, not NUMBER, dropping its first 8 characters. A shorter name
        // shows nothing after the text.
        textView_send.setText(getString(R.string.please_type_the_verification_code_sent_to) + session.getUserName().substring(Math.min(8, session.getUserName().length())));

        firstPinView = findViewById(R.id.firstPinView);

        // Only a length of 8 resizes the pin box, and the static AppConfig.OTPLENGTH is set with
        // it for the rest of the process.
        if (session.getOtplength() == 8) {
            firstPinView.setItemCount(8);
            AppConfig.OTPLENGTH = 8;
        }

        reverse_timer = findViewById(R.id.reverse_timer);
        reverse_timer.setVisibility(View.VISIBLE);
        int first_duration = session.getOtptimeoutsecs();
        reverseTimer(first_duration, reverse_timer);

        btn_resend = findViewById(R.id.btn_resend);
        // Resend remains hidden until the countdown finishes.
        btn_resend.setVisibility(View.GONE);

        findViewById(R.id.btn_resend).setOnClickListener(this);
        findViewById(R.id.btn_otp).setOnClickListener(this);
        startSMSRetrieverClient();
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Only senders holding the SMS Retriever send permission can deliver here. The exported
        // flag lets the Play services broadcast from another process arrive.
        registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        mySMSBroadcastReceiver.init(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                // The code is shown in the box and read back trimmed. It is sent only when that
                // gives six or more characters; otherwise it waits for the user.
                firstPinView.setText(otp);
                if (Objects.requireNonNull(firstPinView.getText()).toString().trim().length() > 5) {
                    otpLogin(firstPinView.getText().toString().trim());
                }
            }

            @Override
            public void onOTPTimeOut() {
            }
        });


    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btn_otp) {
                // Codes under six characters are ignored without a message, even when the box
                // holds eight.
                if (firstPinView.getText().toString().trim().length() > 5) {
                    otpLogin(firstPinView.getText().toString().trim());
                }
            } else if (view.getId() == R.id.btn_resend) {
                // Resend uses the number from the intent, not the session user name.
                otpresend(NUMBER);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Asks for a new code for num, sending only the device ID and format besides the number.
     * onStatus handles the OTP_LOGINOTP reply, whose JSON supplies the replacement hash.
     */
    public final void otpresend(String num) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> values = new HashMap<>();
                values.put(AppConfig.MOBILE, num);
                values.put(AppConfig.IP, session.getDeviceID());
                values.put(AppConfig.FORMAT, AppConfig.JSON);
                MobileOtpSendRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GET_LOGINOTPNOAUTH1_URL, values);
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
     * Sends the code together with NUMBER and the current HASH; no password is included. A verify
     * made before a resend reply arrives still carries the old hash.
     */
    private void otpLogin(String otp) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> values = new HashMap<>();
                values.put(AppConfig.IP, session.getDeviceID());
                values.put(AppConfig.MOBILE, NUMBER);
                values.put(AppConfig.REG, session.getRegID());
                values.put(AppConfig.LOC, session.getDeviceLOC());
                values.put(AppConfig.FORMAT, AppConfig.JSON);
                values.put(AppConfig.OTP, otp);
                values.put(AppConfig.HASH, HASH);
                values.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
                values.put(AppConfig.TYPE, "android");
                values.put(AppConfig.VERSION, AppConfig.VERSION_NAME);
                MobileOtpVerifyRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.LOGINOTPNOAUTH_URL, values);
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
     * Second step after a verified code: posts an empty map with tag "1" to the token-verify URL.
     * Its SUCCESS reply leads to the KYC routing in onStatus.
     */
    public final void checkLogin() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                HashMap<String, String> values = new HashMap<>();
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener, "1", AppConfig.VERIFYTOKE_URL, values);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Branches on FROM. OTP starts the token check, OTP_LOGINOTP parses the resend reply, and
     * SUCCESS routes by KYC status. FAILED and unknown tags show the reply in an alert.
     */
    @Override
    public void onStatus(String FROM, String value) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (FROM.equals("OTP")) {
                // The verify dialog was just dismissed, and checkLogin opens a new one for the
                // token call.
                checkLogin();
            } else if (FROM.equals("OTP_LOGINOTP")) {
                // Expects statuscode and status keys, plus hash when the code is LOGINOTP. A
                // missing key throws JSONException, caught below, so no alert appears and HASH is
                // left unchanged.
                JSONObject jsonObject = new JSONObject(value);
                String status = jsonObject.getString("statuscode");
                String msg = jsonObject.getString("status");
                // Only LOGINOTP counts as sent. For example, a reply with statuscode LOGINOTP,
                // status 'sent' and hash 'h2' stores h2, restarts the countdown and shows 'sent'.
                // Any other statuscode shows status under that code as the title.
                if (status.equals("LOGINOTP")) {
                    HASH = jsonObject.getString("hash");
                    int second_duration = session.getOtptimeoutsecs();
                    reverseTimer(second_duration, reverse_timer);
                    session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getResources().getString(R.string.success), msg);
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.FAILED, status, msg);
                }
            } else if (FROM.equals("SUCCESS")) {
                // Only the exact string APPROVED leads to the main screen. Any other status opens
                // KycPageActivity with SELECTTYPE set to ON, and both branches finish this screen.
                if (session.getKycstatus().equals("APPROVED")) {
                    session.setLoginFirstTime(true);
                    Intent i = new Intent(CONTEXT, MainGateActivity.class);
                    CONTEXT.startActivity(i);
                    ((Activity) CONTEXT).finish();
                } else {
                    Intent intent = new Intent(CONTEXT, KycPageActivity.class);
                    intent.putExtra(AppConfig.SELECTTYPE, "ON");
                    CONTEXT.startActivity(intent);
                    ((Activity) CONTEXT).finish();
                }
            } else if (FROM.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, FROM, value);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), value);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Cancels any running countdown first, so a restart after resend does not leave two timers
     * writing the same label and toggling the resend button. The length is Seconds plus one second
     * in milliseconds; for example, 90 gives 91000 ms.
     */
    public void reverseTimer(int Seconds, TextView tv) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer((Seconds * 1000) + 1000, 1000) {
            @Override
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                // Reasserted on every tick, so a restart after onFinish hides resend again and
                // brings back the timer.
                reverse_timer.setVisibility(View.VISIBLE);
                btn_resend.setVisibility(View.GONE);
                // Truncates to whole seconds. For example, 125400 ms gives 125 s, which is shown
                // as 02:05.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                tv.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // At the end the label reads 00:00 and is hidden, and resend becomes visible and
                // clickable.
                tv.setText("00:00");
                reverse_timer.setVisibility(View.GONE);
                btn_resend.setVisibility(View.VISIBLE);
                btn_resend.setTextColor(Color.BLACK);
            }
        }.start();
    }

    /**
     * Back always goes to LoginPageActivity and finishes this screen rather than returning to the
     * previous one.
     */
    private void BackButton() {
        try {
            OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    Intent i = new Intent(CONTEXT, LoginPageActivity.class);
                    startActivity(i);
                    finish();
                }
            };
            getOnBackPressedDispatcher().addCallback(this, callback);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Starts Play services waiting for a code-bearing SMS, delivered to the receiver registered in
     * onCreate. Neither task result is acted on, so if the start fails the code can only be typed.
     */
    private void startSMSRetrieverClient() {
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling prevents ticks from touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mySMSBroadcastReceiver != null) {
            // Undoes the registerReceiver call in onCreate, using the same activity Context.
            CONTEXT.unregisterReceiver(mySMSBroadcastReceiver);
        }
    }


}
