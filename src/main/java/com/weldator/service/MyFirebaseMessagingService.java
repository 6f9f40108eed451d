/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification that
 * opens NotificationActivity. For some data messages it also reads an amount aloud with
 * TextToSpeech. onMessageReceived turns either a notification payload or a data payload into one
 * JSONObject shape. It passes that to sendNotificationData, which posts with sound on CHANNEL_ID,
 * or to voiceNotificationData, which posts silently on CHANNEL_VOICE_ID. Speech needs the engine
 * started in onCreate to finish onInit, and enable_voice and voice_amt carry the latest message
 * there so an amount that arrived too early is still spoken. New registration tokens are saved to
 * preferences and SessionManager and broadcast locally.
 */
package com.weldator.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.weldator.R;
import com.weldator.activity.NotificationActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements TextToSpeech.OnInitListener{

    public static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Extra keys that both notification builders use to put title, body, time and icon URL on the
     * intent that opens NotificationActivity.
     */
    public static final String TIME = "time";
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String ICON = "icon";
    /**
     * Preferences file where storeRegIdInPref keeps the token under regId.
     */
    public static final String SHARED_PREF = "ah_firebase";
    /**
     * Action of the local broadcast sent from onNewToken, which carries the token in the token
     * extra.
     */
    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    /**
     * Channel used by sendNotificationData, which plays the default notification sound. On Android
     * O and later it is created with this id just before each notify.
     */
    public static final String CHANNEL_ID = "101010com.weldator";
    public static final String CHANNEL_NAME = "Notifications";
    public static final String CHANNEL_DESC = "Firebase Cloud Messaging";

    /**
     * Separate channel used by voiceNotificationData, so spoken-amount notifications are posted
     * silently and do not share settings with the ordinary channel.
     */
    public static final String CHANNEL_VOICE_ID = "123456com.weldator";
    public static final String CHANNEL_VOICE_NAME = "Beep Notifications "+ AppConfig.APP_NAME;
    /**
     * Shown as the notification number. Both builders increment it, and it lasts only as long as
     * this service instance.
     */
    public int numMessages = 0;
    /**
     * Tap intent of the most recent notification, rebuilt on every post.
     */
    public Intent resIntent;
    public SessionManager sessionManager;
    public TextToSpeech tts;
    /**
     * Set only in onInit, and only after the language was accepted. onMessageReceived speaks at
     * once only when it is true.
     */
    public boolean isInit;
    /**
     * Voice flag and amount from the latest data message. They are kept so onInit can speak an
     * amount that arrived before the engine was ready; each new data message overwrites them.
     */
    public String enable_voice = "false";
    public String voice_amt  ="";
    public String TRANS_AMT = "";

    /**
     * Creates the session and starts the speech engine named by AppConfig.TTS. The engine reports
     * back asynchronously through onInit, so no speech is possible before then. A failure here is
     * only logged and leaves the fields unset.
     */
    @Override
    public void onCreate() {
        try {
            super.onCreate();
            sessionManager = new SessionManager(getApplicationContext());
            tts = new TextToSpeech(getApplicationContext(), this, AppConfig.TTS);
        } catch (Exception e){
            Log.e("Exception"," == "+ e);
        }
    }

    /**
     * The engine calls this once. On success it applies the user's notification language tag from
     * SessionManager. Only when that language has data does it speak an amount left by an earlier
     * onMessageReceived and set isInit. A missing or unsupported language therefore leaves
     * immediate speech off for this service instance.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS)
        {
            try {
                int result = tts.setLanguage(Locale.forLanguageTag(sessionManager.getNotificationLang()));
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {

                }  else {
                    if ("true".equals(enable_voice) && sessionManager.getVoiceNotification().equals("true")){
                        if (!voice_amt.isEmpty()){
                            // The phrase is the amount followed by a localized suffix:
                            // en_tts_notification_rs for ENG, hi_tts_notification_rs for HIN, and
                            // the English one for any other language. For amount 250 in ENG it is
                            // "250" plus the en suffix. The same text is stored as the session's
                            // notification body.
                            if (sessionManager.getNotificationLang().equals(AppConfig.ENG)){
                                sessionManager.setNotificationBody(""+voice_amt+""+getString(R.string.en_tts_notification_rs));
                                speak(""+voice_amt+""+getString(R.string.en_tts_notification_rs));
                            } else if (sessionManager.getNotificationLang().equals(AppConfig.HIN)){
                                sessionManager.setNotificationBody(""+voice_amt+""+getString(R.string.hi_tts_notification_rs));
                                speak(""+voice_amt+""+getString(R.string.hi_tts_notification_rs));
                            } else {
                                sessionManager.setNotificationBody(""+voice_amt+""+getString(R.string.en_tts_notification_rs));
                                speak(""+voice_amt+""+getString(R.string.en_tts_notification_rs));
                            }
                        }
                    }
                    isInit = true;
                }
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener()
                {
                    @Override
                    public void onStart(String utteranceId) {

                    }

                    @Override
                    public void onDone(String utteranceId)
                    {

                    }

                    @Override
                    public void onError(String utteranceId)
                    {

                    }
                });
            } catch (Exception e){
                Log.e("Exception"," == "+ e);
            }
        }
    }

    /**
     * Speaks only when the user's voice setting is the string true. The QUEUE_FLUSH call with a
     * single space drops anything still queued or playing, and the phrase is then queued after it,
     * so a new amount cuts off the previous one instead of waiting behind it. Pitch 1.05 and rate
     * 0.95 are relative to the engine's normal 1.0.
     */
    public final void speak(String amt)
    {
        try{
            if (tts != null)
            {
                if (sessionManager.getVoiceNotification().equals("true")){
                    tts.setPitch((float) 1.05);       // set pitch level
                    tts.setSpeechRate((float) .95);
                    tts.speak(" ", TextToSpeech.QUEUE_FLUSH, null,"tts1");
                    tts.speak(amt, TextToSpeech.QUEUE_ADD, null,"tts2");
                }
            }
        } catch (Exception e){
            Log.e("Exception"," == "+ e);
        }

    }

    /**
     * Stops any speech in progress and releases the engine before the service goes away, so its
     * connection does not outlive the service.
     */
    @Override
    public void onDestroy() {
        try{
            if(tts != null){
                tts.stop();
                tts.shutdown();
            }
        } catch (Exception e){
            Log.e("Exception"," == "+ e);
        }
        super.onDestroy();
    }

    /**
     * Runs for each incoming message. A message with an empty data map is handled as a
     * notification payload and goes to the sound channel, but only if it has a notification part;
     * a message with neither is dropped. A message with data is read only from its data keys, and
     * any notification part is ignored.
     */
    @SuppressLint("ShortAlarm")
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        try{
        super.onMessageReceived(remoteMessage);
        // AppConfig.LOG gates the verbose logging of the sender and the payload.
        if (AppConfig.LOG)
        {
            Log.e("From", " = " + remoteMessage.getFrom());
        }

        if (remoteMessage.getData().isEmpty())
        {
                if (remoteMessage.getNotification() != null)
                {
                    if (AppConfig.LOG)
                    {
                        Log.e("Notification Body: ", " = " + remoteMessage.getNotification().getBody());
                    }

                    try {
                        // Uses a 12-hour clock with an AM/PM marker and two spaces between date
                        // and time. The time is taken when the message is received, not from the
                        // message.
                        @SuppressLint("SimpleDateFormat") String timestamp = new SimpleDateFormat("yyyy-MM-dd  hh:mm aa").format(Calendar.getInstance().getTime());
                        String title = remoteMessage.getNotification().getTitle();
                        String body = remoteMessage.getNotification().getBody();
                        String icon = remoteMessage.getNotification().getIcon();
                        JSONObject jsonObject = new JSONObject();
                        // Both branches store the same keys. An absent icon becomes an empty
                        // string, which the builders treat as "no picture".
                        if (icon != null && !icon.isEmpty()){
                            jsonObject.put(AppConfig.V_T, title);
                            jsonObject.put(AppConfig.V_B, body);
                            jsonObject.put(AppConfig.V_BG, icon);
                            jsonObject.put("timestamp",timestamp);
                        } else {
                            jsonObject.put(AppConfig.V_T, title);
                            jsonObject.put(AppConfig.V_B, body);
                            jsonObject.put(AppConfig.V_BG,"");
                            jsonObject.put("timestamp", timestamp);
                        }
                        sendNotificationData(jsonObject);
                    }
                    catch (JSONException e) {
                        if (AppConfig.LOG)
                        {
                            Log.e("Json Exception: ", e.getMessage());
                        }
                    }
                    catch (Exception e) {
                        if (AppConfig.LOG)
                        {
                            Log.e("Exception: ", e.getMessage());
                        }
                    }
                }
        }
        else
        {
            if (AppConfig.LOG)
            {
                Log.e("Data Payload: ", " = " + remoteMessage.getData().toString());
            }

            try {
                @SuppressLint("SimpleDateFormat") String timestamp = new SimpleDateFormat("yyyy-MM-dd  hh:mm aa").format(Calendar.getInstance().getTime());
                String title = remoteMessage.getData().get(AppConfig.V_T);
                String body = remoteMessage.getData().get(AppConfig.V_B);
                String icon = remoteMessage.getData().get(AppConfig.V_BG);
                String voiceEnabled = remoteMessage.getData().get(AppConfig.V_E);
                String amount = remoteMessage.getData().get(AppConfig.V_A);
                String relogin = remoteMessage.getData().get(AppConfig.V_RELOGIN);
                // Only the value true, in any case, is stored in the session. If the relogin key
                // is absent, relogin is null, and the resulting exception is caught and logged
                // here so the message is still shown.
                try {
                    if (relogin.equalsIgnoreCase("true")) {
                        sessionManager.setAutoNotification(relogin);
                    }
                } catch (Exception e){
                    Log.e("Exception "," == "+ e.toString());
                }
                try{
                    // Stored on the service before any speaking, so that onInit can pick them up
                    // if the engine is not initialized yet.
                    enable_voice = remoteMessage.getData().get(AppConfig.V_E);
                    voice_amt = remoteMessage.getData().get(AppConfig.V_A);
                    JSONObject jsonObject = new JSONObject();
                    // In org.json, putting a null value removes the key. If title, body, flag or
                    // amount is missing from the payload, the builders' later getString throws,
                    // and the message is logged and reported instead of posted.
                    jsonObject.put(AppConfig.V_T, title);
                    jsonObject.put(AppConfig.V_B, body);
                    jsonObject.put(AppConfig.V_BG, icon != null ? icon : "");
                    jsonObject.put(AppConfig.V_E, voiceEnabled);
                    jsonObject.put(AppConfig.V_A, amount);
                    jsonObject.put("timestamp", timestamp);
                    // Both the message flag and the user's setting must be the string true to use
                    // the voice channel; otherwise even a voice message gets the ordinary
                    // notification with sound. When isInit is false nothing is spoken here, and
                    // onInit speaks the stored amount later. The silent notification is posted
                    // either way.
                    if ("true".equals(voiceEnabled) && sessionManager.getVoiceNotification().equals("true")){
                        if (isInit){
                            if (sessionManager.getNotificationLang().equals(AppConfig.ENG)){
                                sessionManager.setNotificationBody(""+amount+""+getString(R.string.en_tts_notification_rs));
                                speak(""+amount+""+getString(R.string.en_tts_notification_rs));
                            } else if (sessionManager.getNotificationLang().equals(AppConfig.HIN)){
                                sessionManager.setNotificationBody(""+amount+""+getString(R.string.hi_tts_notification_rs));
                                speak(""+amount+""+getString(R.string.hi_tts_notification_rs));
                            } else {
                                sessionManager.setNotificationBody(""+amount+""+getString(R.string.en_tts_notification_rs));
                                speak(""+amount+""+getString(R.string.en_tts_notification_rs));
                            }
                        }
                        voiceNotificationData(jsonObject);
                    }
                    else
                    {
                        sendNotificationData(jsonObject);
                    }
                } catch(Exception e){
                    if (AppConfig.LOG) {
                        Log.e("Exception: ", e.getMessage());
                    }
                }
                } catch (Exception e) {
                    if (AppConfig.LOG) {
                        Log.e("Exception: ", e.getMessage());
                    }
                }
            }
        } catch (Exception e){
            Log.e("Exception"," == "+ e);
        }
    }

    /**
     * Posts the silent notification for a spoken message. The JSON is copied by reparsing its
     * text, and getString needs all four keys. A missing key ends in the outer catch, which logs
     * the error and sends it to Crashlytics without posting anything.
     */
    public final void voiceNotificationData(JSONObject voiceNotif)
    {
        try {
            JSONObject data = new JSONObject(voiceNotif.toString());

            String title = data.getString(AppConfig.V_T);
            String message = data.getString(AppConfig.V_B);
            String iconUrl = data.getString(AppConfig.V_BG);
            String timestamp = data.getString("timestamp");

            resIntent = new Intent(MyFirebaseMessagingService.this, NotificationActivity.class);
            resIntent.putExtra(TITLE, title);
            resIntent.putExtra(BODY, message);
            resIntent.putExtra(TIME, timestamp);
            resIntent.putExtra(ICON, iconUrl);
           
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
            // notification that opens this activity, so its extras are replaced by those of the
            // newest message. FLAG_IMMUTABLE is required from Android 12 on.
            PendingIntent resPendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, resIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // setSilent keeps this notification from playing a sound, so it does not compete with
            // the speech.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_VOICE_ID)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setSilent(true)
                    .setContentIntent(resPendingIntent)
                    .setContentInfo(getString(R.string.app_name))
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                    .setColor(getColor(R.color.colorPrimary))
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setNumber(++numMessages)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setChannelId(CHANNEL_VOICE_ID)
                    .setSmallIcon(R.mipmap.ic_launcher_round);

            // The picture is downloaded synchronously on the calling thread. A malformed URL or
            // failed download is an IOException, caught here, and the notification is then posted
            // without a style. An image that cannot be decoded makes decodeStream return null.
            try {
                if (!"".equals(iconUrl)) {
                    URL url = new URL(iconUrl);
                    try (InputStream in = url.openConnection().getInputStream()) {
                        Bitmap urlBitmap = BitmapFactory.decodeStream(in);
                        mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(urlBitmap).setSummaryText(message));
                    }
                } else {
                    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                    bigText.bigText(message);
                    mBuilder.setStyle(bigText);
                }
            } catch (IOException e) {
                Log.e("Exception"," == "+ e);
            }
            NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from Android O on and must exist before notify. Creating a
            // channel whose id already exists does not change its importance or vibration, so
            // these settings take effect only when the channel is first created.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_VOICE_ID, CHANNEL_VOICE_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(CHANNEL_DESC);
                channel.setShowBadge(true);
                channel.canShowBadge();
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                notifManager.createNotificationChannel(channel);
            }
            // Notification id 0 is also used by sendNotificationData, so each new notification of
            // either kind replaces the one shown before it.
            notifManager.notify(0, mBuilder.build());
        } catch (Exception e) {
            Log.e("Exception"," == "+ e);
            // Only this outer handler reports to Crashlytics. It logs the class name as context
            // before recording the exception.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same steps as voiceNotificationData, but on CHANNEL_ID with the default notification sound.
     * It serves notification-only messages and data messages that are not spoken.
     */
    public final void sendNotificationData(JSONObject notification)
    {
        try {
            JSONObject data = new JSONObject(notification.toString());

            String title = data.getString(AppConfig.V_T);
            String message = data.getString(AppConfig.V_B);
            String iconUrl = data.getString(AppConfig.V_BG);
            String timestamp = data.getString("timestamp");

            resIntent = new Intent(MyFirebaseMessagingService.this, NotificationActivity.class);
            resIntent.putExtra(TITLE, title);
            resIntent.putExtra(BODY, message);
            resIntent.putExtra(TIME, timestamp);
            resIntent.putExtra(ICON, iconUrl);
           
            PendingIntent resPendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, resIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle(title)
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setContentIntent(resPendingIntent)
                    .setContentInfo(getString(R.string.app_name))
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo))
                    .setColor(getColor(R.color.colorPrimary))
                    .setLights(Color.RED, 1000, 300)
                    .setDefaults(Notification.DEFAULT_VIBRATE)
                    .setNumber(++numMessages)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setChannelId(CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher_round);

            try {
                String imageUri = iconUrl;
                if (!"".equals(imageUri)) {
                    URL url = new URL(imageUri);
                    try (InputStream in = url.openConnection().getInputStream()) {
                        Bitmap urlBitmap = BitmapFactory.decodeStream(in);
                        mBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(urlBitmap).setSummaryText(message));
                    }
                } else {
                    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                    bigText.bigText(message);
                    mBuilder.setStyle(bigText);
                }
            } catch (IOException e) {
                Log.e("Exception"," == "+ e);
            }

            NotificationManager notifManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Same channel setup as the voice path, but under CHANNEL_NAME. The channel is created
            // before notify so that posting works on Android O and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(CHANNEL_DESC);
                channel.setShowBadge(true);
                channel.canShowBadge();
                channel.enableLights(true);
                channel.setLightColor(Color.RED);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
                notifManager.createNotificationChannel(channel);
            }
            notifManager.notify(0, mBuilder.build());
        } catch (Exception e) {
            Log.e("Exception"," == "+ e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Called when Firebase issues a new registration token. The token is saved first and then
     * announced with a local broadcast on REGISTRATION_COMPLETE, so in-app receivers registered
     * with LocalBroadcastManager get it in the token extra.
     */
    @Override
    public void onNewToken(@NonNull String refreshToken) {
        String token = refreshToken;
        storeRegIdInPref(token);

        sendRegistrationToServer(token);

        Intent registrationComplete = new Intent(REGISTRATION_COMPLETE);
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        sendRegistrationToServer(token);
    }

    public final void sendRegistrationToServer(final String token) {
    }

    /**
     * apply updates the preferences in memory at once and writes to disk later, so an immediate
     * read already sees the new token. It uses its own SessionManager rather than the field, so it
     * does not depend on onCreate having succeeded.
     */
    public final void storeRegIdInPref(String token) {
        // The token is kept both here under "regId" and in SessionManager.
        SharedPreferences pref = getApplicationContext().getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.apply();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        sessionManager.setRegID(token);
    }
}
