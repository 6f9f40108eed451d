/*
 * Settings screen for resetting app data, opening voice notification settings and revealing a
 * hidden log viewer. onClick dispatches on the view id. Reset asks for confirmation, clears
 * application data through AppController, then uses a one-second Timer to finish and exit the
 * process after about 15 seconds. The notification and log rows start other activities, and
 * repeated taps on coordinator_settings reveal the log row. Back navigation from the toolbar
 * arrow, the callback registered in onCreate or the onBackPressed override opens MainGateActivity
 * and finishes this screen.
 */
package com.weldator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.network.AppController;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class AppSettingActivity extends AppCompatActivity implements View.OnClickListener {
    public Context CONTEXT;
    public static final String TAG = AppSettingActivity.class.getSimpleName();
    public SessionManager session;
    public static long BACK_PRESS;

    public PopupDialog pDialog;

    /**
     * TimeCounter counts timer ticks after a confirmed reset; count counts taps on the
     * coordinator_settings row.
     */
    public int TimeCounter =0,count=0;

    public Calendar calendar = Calendar.getInstance();
    /**
     * Read once when the instance is created, so it is the hour (0 to 23) at which the screen
     * opened, and it is also the number of taps needed to reveal the log row. Opened at 14:05, it
     * takes 14 taps; at hour 0 the first tap skips the increment but already matches.
     */
    public int hour24 = calendar.get(Calendar.HOUR_OF_DAY);

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_settings);
        SessionManager cutoutSession = new SessionManager(AppSettingActivity.this);
        cutoutSession.ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());
        CONTEXT =this;
        session =new SessionManager(CONTEXT);

        //============================Action_bar================================================
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.allsettings));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CONTEXT, MainGateActivity.class));
                ((Activity) CONTEXT).finish();
            }
        });

        findViewById(R.id.reset).setOnClickListener(this);
        findViewById(R.id.app_logview).setOnClickListener(this);
        // The log row always starts hidden; only the tap sequence in onClick shows it.
        findViewById(R.id.app_logview).setVisibility(View.GONE);
        findViewById(R.id.notification).setOnClickListener(this);
        // The notification row is offered only while voice notification is enabled in the session.
        if(session.isEnablevoicenotification()){
            findViewById(R.id.notification).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.notification).setVisibility(View.GONE);
        }
        findViewById(R.id.coordinator_settings).setOnClickListener(this);
        // Registers a back callback so the system back gesture returns to MainGateActivity instead
        // of the previous screen.
        onBackPressed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(CONTEXT, MainGateActivity.class));
                ((Activity) CONTEXT).finish();
            }
        });

    }

    public void onBackPressed(Runnable callback) {
        try{
            // The callback is enabled from the start and tied to this activity's lifecycle;
            // failures here are only logged, not reported to Crashlytics.
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    callback.run();
                }
            });
        }catch (Exception e){
            Log.e("Exception"," == " +e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.reset){
                PopupDialog.getInstance(this)
                        .setStyle(Styles.STANDARD)
                        .setHeading(getString(R.string.are))
                        .setDescription(getString(R.string.are_yo_sure_you_want_to_delete))
                        .setPopupDialogIcon(R.drawable.deleted)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                // The progress dialog goes up before clearing starts, so the user
                                // sees activity during the wait.
                                showDialog();
                                AppController.getInstance().clearApplicationData();
                                final Timer t = new Timer();
                                // Ticks start immediately and repeat every 1000 ms, each hopping
                                // to the UI thread. TimeCounter runs 0, 1, 2 and so on; the tick
                                // that finds 15, about 15 seconds after the first, cancels the
                                // timer, hides the dialog, finishes the activity and ends the
                                // process.
                                t.schedule(new TimerTask()
                                {
                                    public void run ()
                                    {
                                        runOnUiThread(new Runnable()
                                        {
                                            public void run()
                                            {
                                                if(TimeCounter == 15){
                                                    t.cancel();
                                                    hideDialog();
                                                    ((Activity) CONTEXT).finish();
                                                    // Ends the whole process, so the app starts fresh
                                                    // next time after its data was cleared.
                                                    System.exit(0);
                                                }
                                                TimeCounter++;
                                            }
                                        });
                                    }
                                }, 0, 1000);
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                            }
                        });
            }else if (v.getId() == R.id.app_logview){
                Intent intent  = new Intent(CONTEXT, LogShowActivity.class);
                ((Activity) CONTEXT).startActivity(intent);
            }else if (v.getId() == R.id.notification){
                Intent intent  = new Intent(CONTEXT, VoiceNotificationSet.class);
                ((Activity) CONTEXT).startActivity(intent);
            }else if (v.getId() == R.id.coordinator_settings){
                // Taps count only while session.logview() is true. Below hour24 each tap
                // increments count and toasts it; once count equals hour24, later taps stop
                // incrementing and only re-apply the visibility. With hour24 = 3, taps toast 1, 2
                // and 3, and the third tap also shows the log row.
                if(session.logview()) {
                    if (count != hour24) {
                        ++count;
                        Toast.makeText(CONTEXT, "Tap : " + count, Toast.LENGTH_SHORT).show();
                    }
                    if (count == hour24) {
                        if (session.logview()) {
                            findViewById(R.id.app_logview).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.app_logview).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }catch (Exception e){
            // Any exception while handling a click is logged and recorded in Crashlytics together
            // with TAG, so one bad tap does not close the screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == " +e);
        }
    }

    private void showDialog() {
        // Replaces pDialog with the session's progress dialog; hideDialog dismisses whichever
        // instance was stored last.
        pDialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
    }
    private void hideDialog() {
        if (pDialog != null) {
            pDialog.dismissDialog();
        }
    }
    @Override
    public void onBackPressed() {
        // Checked before super, because super dispatches to the callback registered in onCreate;
        // the fallback below runs only when no callback is enabled, so MainGateActivity is not
        // started twice.
        boolean handledByCallback = getOnBackPressedDispatcher().hasEnabledCallbacks();
        super.onBackPressed();
        if (!handledByCallback) {
            startActivity(new Intent(CONTEXT, MainGateActivity.class));
            ((Activity) CONTEXT).finish();
        }
    }
}
