/*
 * Settings screen that turns spoken notifications on or off and picks between the ENG and HIN
 * languages, keeping both choices as strings in SessionManager. A TextToSpeech engine is created
 * in onCreate, and onInit later marks it ready and tests the saved language. Tapping a language
 * saves it, updates the check marks and colours, then calls speak with a sample sentence; speak
 * applies the saved language again before talking, so it uses the latest choice. onDestroy stops
 * and shuts down the engine.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import java.util.Locale;

@SuppressWarnings("ALL")
public class VoiceNotificationSet extends AppCompatActivity implements View.OnClickListener, TextToSpeech.OnInitListener {
    public static final String TAG = VoiceNotificationSet.class.getSimpleName();

    static {
        // Process-wide AppCompat switch, run once when the class loads, before any instance
        // inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public SessionManager session;
    public Context CONTEXT;
    public String ON_OFF = "true";
    public Switch onoff;
    public TextView eng_text, hin_text;

    //text to speech
    public TextToSpeech tts;
    /**
     * Set true only when the engine started and the current locale has its language data.
     */
    public boolean isInit;
    /**
     * Set only when onInit receives SUCCESS; speak checks it so nothing is spoken before the
     * engine is bound, and unlike isInit it does not depend on the language.
     */
    private boolean ttsReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_notificationsettings);
        new SessionManager(this).ApplyDisplayCutouts(this.getWindow(), this.getWindow().getDecorView());
        CONTEXT = this;
        session = new SessionManager(CONTEXT);

        // Uses the engine named by AppConfig.TTS; readiness arrives later through onInit on this
        // activity.
        tts = new TextToSpeech(getApplicationContext(), this, AppConfig.TTS);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.payment_voice_settings));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VoiceNotificationSet.this.finish();
            }
        });
        onoff = findViewById(R.id.onoff);

        // Only the exact string "true" checks the switch; any other stored value leaves it as the
        // layout sets it.
        if (session.getVoiceNotification().equals("true")) {
            onoff.setChecked(true);
        }

        // The toggle flips the stored value rather than reading the switch, then sets the switch
        // to match, so the saved flag and the display stay in step.
        onoff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (session.getVoiceNotification().equals("true")) {
                    session.setVoiceNotification("false");
                    onoff.setChecked(false);
                } else {
                    session.setVoiceNotification("true");
                    onoff.setChecked(true);
                }
            }
        });
        eng_text = findViewById(R.id.eng_text);
        hin_text = findViewById(R.id.hin_text);

        findViewById(R.id.eng).setOnClickListener(this);
        findViewById(R.id.hin).setOnClickListener(this);

        // If the saved language is neither ENG nor HIN, neither branch runs and both markers keep
        // their layout state.
        if (session.getNotificationLang().equals(AppConfig.ENG)) {
            findViewById(R.id.eng_check).setVisibility(View.VISIBLE);
            eng_text.setTextColor(getColor(R.color.colorPrimary));
            findViewById(R.id.hin_check).setVisibility(View.INVISIBLE);
            hin_text.setTextColor(Color.BLACK);
            session.setNotificationLang(AppConfig.ENG);
        } else if (session.getNotificationLang().equals(AppConfig.HIN)) {
            findViewById(R.id.hin_check).setVisibility(View.VISIBLE);
            hin_text.setTextColor(getColor(R.color.colorPrimary));
            findViewById(R.id.eng_check).setVisibility(View.INVISIBLE);
            eng_text.setTextColor(Color.BLACK);
            session.setNotificationLang(AppConfig.HIN);
        }
    }

    @Override
    public void onInit(int i) {
        // checking the operation was a success
        if (i == TextToSpeech.SUCCESS) {
            ttsReady = true;
            try {
                int result = tts.setLanguage(new Locale(session.getNotificationLang(), "IND"));
                if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                    isInit = true;
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
            }
        }
    }

    /**
     * The language is applied again on each call because the user can change it after onInit;
     * QUEUE_ADD plays the text after anything already queued, under the utterance id "tts2".
     */
    public final void speak(String speack) {
        //if already initialised
        try {
            if (null != tts && ttsReady) {
                int result = tts.setLanguage(new Locale(session.getNotificationLang(), "IND"));
                isInit = result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED;
                if (isInit) {
//set pitch level
                    tts.setPitch(1.05F);
//set speed level
                    tts.setSpeechRate(0.95F);
//QUEUE_ADD is important for sequential speech
                    tts.speak(speack, TextToSpeech.QUEUE_ADD, null, "tts2");
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (null != tts) {
//release the speech engine
                tts.stop();
                tts.shutdown();
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }

        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.eng) {
                findViewById(R.id.eng_check).setVisibility(View.VISIBLE);
                eng_text.setTextColor(getColor(R.color.colorPrimary));
                findViewById(R.id.hin_check).setVisibility(View.INVISIBLE);
                hin_text.setTextColor(Color.BLACK);
                session.setNotificationLang(AppConfig.ENG);
                speak(getString(R.string.en_tts_notification_example));

            } else if (v.getId() == R.id.hin) {
                findViewById(R.id.hin_check).setVisibility(View.VISIBLE);
                hin_text.setTextColor(getColor(R.color.colorPrimary));
                findViewById(R.id.eng_check).setVisibility(View.INVISIBLE);
                eng_text.setTextColor(Color.BLACK);
                session.setNotificationLang(AppConfig.HIN);
                speak(getString(R.string.hi_tts_notification_example));

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}
