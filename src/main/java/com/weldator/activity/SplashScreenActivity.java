/*
 * Shows a splash screen with an optional background image and the app version, then after a fixed
 * delay sends the user to login, KYC or the main screen based on stored session values. onCreate
 * schedules a one-shot timer task whose work is posted to the UI thread, where loadLogin picks the
 * destination and finishes this activity. onDestroy cancels the timer so that a pending task does
 * not fire after the screen is gone.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.payment.KycPageActivity;
import com.squareup.picasso.Picasso;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("CustomSplashScreen")
public class SplashScreenActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public SessionManager session;
    public ImageView mKenBurns, mLogo;
    public TextView splash_version;
    public Context CONTEXT;
    public Timer timer;
    public MyTimerTask myTimerTask;
    public static final String TAG = "SplashScreenActivity";

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before the content view is set, or the window
        // rejects it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = SplashScreenActivity.this;
        session = new SessionManager(getApplicationContext());
        timer = new Timer();
        myTimerTask = new MyTimerTask();
        mKenBurns = findViewById(R.id.ken_burns_images);
        mLogo = findViewById(R.id.logo);
        splash_version = findViewById(R.id.splash_version);
        try {
            // The background image loads only when enabled and the stored path is non-empty, using
            // the file domain with the path appended; otherwise the layout's image stays.
            if (session.isShowbackground()) {
                if ((session.getBackgroundimagepath() != null)) {
                    if (session.getBackgroundimagepath().isEmpty()) {
                    } else {
                        String fileURL = session.fileDomain() + session.getBackgroundimagepath();
                        Picasso.get().load(fileURL).into(mKenBurns);
                    }
                }
            }
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            splash_version.setText(AppConfig.VERSION + info.versionName);
            // This is the last step of the block, so the timer is scheduled only when the steps
            // above finish without throwing; the delay is AppConfig.TIME_SEC milliseconds.
            timer.schedule(myTimerTask, AppConfig.TIME_SEC);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
    }

    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // The task runs on the timer's own thread, so navigation is posted to the UI thread,
            // and cancelling there ends the timer after its single task.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    timer.cancel();
                    loadLogin();

                }
            });
        }
    }

    /**
     * A non-empty API token counts as logged in and sets the first-login flag. Members go to the
     * main screen only with KYC status APPROVED, and otherwise to KycPageActivity with SELECTTYPE
     * "ON"; all other roles go straight to the main screen. An empty token opens the login page
     * with a slide transition, and each path finishes this activity.
     */
    public void loadLogin() {
        try {

            if (!session.getApiToken().isEmpty()) {
                session.setLoginFirstTime(true);
                if (session.getRole().equals("Member")) {
                    if (session.getKycstatus().equals("APPROVED")) {
                        startActivity(new Intent(CONTEXT, MainGateActivity.class));
                        ((Activity) CONTEXT).finish();
                    } else {
                        Intent intent = new Intent(CONTEXT, KycPageActivity.class);
                        intent.putExtra(AppConfig.SELECTTYPE, "ON");
                        ((Activity) CONTEXT).startActivity(intent);
                        ((Activity) CONTEXT).finish();
                    }
                } else {
                    startActivity(new Intent(CONTEXT, MainGateActivity.class));
                    ((Activity) CONTEXT).finish();

                }
            } else {
                startActivity(new Intent(getApplicationContext(), LoginPageActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

}
