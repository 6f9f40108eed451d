/*
 * Runs the screen where the user enters the verification code after a username-and-password login.
 * The code can be typed or arrive by SMS, and it is posted with the stored credentials and device
 * details to finish signing in. onCreate reads the password from the intent, sizes the pin box,
 * and starts both the countdown and the SMS listener. A code of six or more characters, typed or
 * received, goes to otpLogin, while otpresend repeats the password login to get a new code.
 * Replies come back through onStatus, which closes the progress dialog and then restarts the
 * countdown, opens the main screen or shows an alert.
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
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.receiver.MySMSBroadcastReceiver;
import com.weldator.request.LoginOtpRequest;
import com.weldator.request.LoginRequest;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;

/**
 * Serves as its own click handler and as the RequestListener passed to both request classes, so
 * every server reply for this screen arrives in onStatus.
 */
public class OtpPageActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = OtpPageActivity.class.getSimpleName();

    /**
     * Progress dialog of the latest request. Each new request replaces it, and onStatus dismisses
     * it.
     */
    public PopupDialog dialog;
    /**
     * Set to this activity in onCreate and used as the Context for dialogs, intents and
     * unregistering the receiver.
     */
    public Context CONTEXT;
    public MySMSBroadcastReceiver mySMSBroadcastReceiver;
    public static long BACK_PRESS;
    public PinView firstPinView;
    public TextView textView_send, reverse_timer, btn_resend;
    public RequestListener requestListener;
    public Timer timer = new Timer();
    private CountDownTimer countDownTimer;
    public SessionManager session;
    /**
     * Password from the starting intent, sent again by both otpresend and otpLogin.
     */
    public String PWD = "";

    @Override
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @RequiresApi(api = 33)
    public void onCreate(Bundle savedInstanceState) {
        // Applied before the window content is set, so the soft keyboard is not raised when the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = OtpPageActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        this.BackButton();
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // If extras exist but lack this key, PWD becomes null rather than empty. A value
                // of another type throws, is recorded, and leaves PWD empty.
                PWD = (String) extras.get(AppConfig.PWD);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        textView_send = findViewById(R.id.textView_send);
        // Shows the user name from its ninth character on; for example, a 12-character name shows
        // its last 4. A name of 8 characters or fewer shows nothing after the text.
        textView_send.setText(getString(R.string.please_type_the_verification_code_sent_to) + session.getUserName().substring(Math.min(8, session.getUserName().length())));

        firstPinView = findViewById(R.id.firstPinView);

        // Only a length of 8 changes the pin box; any other value keeps the item count from the
        // layout. The static AppConfig.OTPLENGTH is set as well, so it stays 8 for the rest of the
        // process.
        if (session.getOtplength() == 8) {
            firstPinView.setItemCount(8);
            AppConfig.OTPLENGTH = 8;
        }

        reverse_timer = findViewById(R.id.reverse_timer);
        reverse_timer.setVisibility(View.VISIBLE);
        int first_duration = session.getOtptimeoutsecs();
        reverseTimer(first_duration, reverse_timer);

        btn_resend = findViewById(R.id.btn_resend);
        // Resend stays hidden until the countdown's onFinish shows it.
        btn_resend.setVisibility(View.GONE);

        findViewById(R.id.btn_resend).setOnClickListener(this);
        findViewById(R.id.btn_otp).setOnClickListener(this);
        startSMSRetrieverClient();
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Only a sender holding the SMS Retriever send permission can deliver to this receiver.
        // RECEIVER_EXPORTED lets the broadcast from Play services, another process, reach it.
        registerReceiver(mySMSBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        mySMSBroadcastReceiver.init(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otp) {
                // The received code is written to the pin box and then read back trimmed. A result
                // of under six characters stays in the box for the user to complete instead of
                // being sent.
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
                // Uses the same six-character minimum as the SMS path, and shorter input is
                // ignored without a message. With an 8-item box, a six- or seven-character entry
                // is still sent.
                if (firstPinView.getText().toString().trim().length() > 5) {
                    otpLogin(firstPinView.getText().toString().trim());
                }
            } else if (view.getId() == R.id.btn_resend) {
                otpresend();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Requests a new code by repeating the credential login call with the stored PWD and the
     * device fields. The reply reaches onStatus through requestListener.
     */
    public final void otpresend() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The dialog stays up until onStatus dismisses it, for success and failure alike.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                HashMap<String, String> values = new HashMap<>();
                values.put(AppConfig.UID, session.getUserName());
                values.put(AppConfig.PWD, PWD);
                values.put(AppConfig.IP, session.getDeviceID());
                values.put(AppConfig.LOC, session.getDeviceLOC());
                values.put(AppConfig.REG, session.getRegID());
                values.put(AppConfig.VER, AppConfig.VERSION_NAME);
                values.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
                values.put(AppConfig.TYPE, "android");
                values.put(AppConfig.FORMAT, AppConfig.JSON);
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener, "0", AppConfig.USER_LOGIN_URL, values);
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
     * Posts the code with the same credential and device fields as otpresend, plus OTP, to the OTP
     * login URL.
     */
    private void otpLogin(String otp) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                HashMap<String, String> values = new HashMap<>();
                values.put(AppConfig.UID, session.getUserName());
                values.put(AppConfig.PWD, PWD);
                values.put(AppConfig.OTP, otp);
                values.put(AppConfig.IP, session.getDeviceID());
                values.put(AppConfig.LOC, session.getDeviceLOC());
                values.put(AppConfig.REG, session.getRegID());
                values.put(AppConfig.VER, AppConfig.VERSION_NAME);
                values.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
                values.put(AppConfig.TYPE, "android");
                values.put(AppConfig.FORMAT, AppConfig.JSON);
                LoginOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.USER_LOGIN_OTP_URL, values);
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
     * FROM selects the outcome. LOGINOTP means a new code was sent, so the countdown restarts.
     * SUCCESS marks the first login and replaces this screen with MainGateActivity. FAILED shows
     * the reply under that title, and any other tag shows it under the oops title.
     */
    @Override
    public void onStatus(String FROM, String value) {
        try {
            // Dismissed before branching, so the progress dialog closes whatever the outcome.
            if (dialog != null) dialog.dismissDialog();
            if (FROM.equals("LOGINOTP")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, FROM, value);
                int second_duration = session.getOtptimeoutsecs();
                reverseTimer(second_duration, reverse_timer);
            } else if (FROM.equals("SUCCESS")) {
                session.setLoginFirstTime(true);
                // Finishing removes this screen, so going back from the main screen does not
                // return here.
                Intent i = new Intent(CONTEXT, MainGateActivity.class);
                CONTEXT.startActivity(i);
                ((Activity) CONTEXT).finish();
            } else if (FROM.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, FROM, value);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), value);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Counts down Seconds plus one extra second, ticking once a second. For example, Seconds = 120
     * gives 121000 ms, so the label starts at about two minutes and ends at 00:00 in onFinish.
     * Seconds * 1000 is int arithmetic, so values above about 2.1 million overflow.
     */
    public void reverseTimer(int Seconds, TextView tv) {
        countDownTimer = new CountDownTimer((Seconds * 1000) + 1000, 1000) {
            @Override
            @SuppressLint({"SetTextI18n", "DefaultLocale"})
            public void onTick(long millisUntilFinished) {
                // Each tick shows the timer and hides resend, so a restart after onFinish switches
                // the two views back.
                reverse_timer.setVisibility(View.VISIBLE);
                btn_resend.setVisibility(View.GONE);
                // Truncates to whole seconds. For example, 125400 ms gives 125 s, which is 2
                // minutes and 5 seconds, formatted as 02:05.
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;
                tv.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onFinish() {
                // Once time runs out, the timer is replaced by a visible resend button.
                tv.setText("00:00");
                reverse_timer.setVisibility(View.GONE);
                btn_resend.setVisibility(View.VISIBLE);
                btn_resend.setTextColor(Color.BLACK);
            }
        }.start();
    }

    /**
     * Back always opens LoginPageActivity and finishes this screen instead of returning to the
     * previous one. The callback is enabled from the start and bound to this activity's lifecycle.
     */
    public final void BackButton() {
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
            e.printStackTrace();
        }

    }

    /**
     * Starts Play services listening for a code-bearing SMS, which then reaches
     * MySMSBroadcastReceiver as SMS_RETRIEVED_ACTION. Neither task result is acted on, so if the
     * start fails the code can only be typed.
     */
    public final void startSMSRetrieverClient() {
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
        // Stops ticks that would otherwise keep updating the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mySMSBroadcastReceiver != null) {
            // Pairs with the registerReceiver call in onCreate, which runs right after the
            // receiver field is set.
            CONTEXT.unregisterReceiver(mySMSBroadcastReceiver);
        }
    }


}
