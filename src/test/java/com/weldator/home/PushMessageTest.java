/*
 * Hands RemoteMessages straight to MyFirebaseMessagingService.onMessageReceived and checks what
 * the shadow NotificationManager and shadow TextToSpeech recorded. start() writes the voice and
 * language settings to the session, creates the service and fires the speech engine's init
 * listener with SUCCESS. Each test then inspects the single posted notification: its channel, its
 * title and the content intent's target screen and extras. The service controller is kept in a
 * field so that @After destroys each test's service.
 */
package com.weldator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.google.firebase.messaging.RemoteMessage;
import com.weldator.activity.NotificationActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.service.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/** Job 5: a push message is posted on its channel; a voice-flagged payment message is spoken. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceController<MyFirebaseMessagingService> service;

    @After
    public void stopService() {
        if (service != null) service.destroy();
    }

    /** The messaging service as Firebase starts it, its speech engine ready. */
    private MyFirebaseMessagingService start(String voice) {
        SessionManager session = new SessionManager(context);
        // Sets the voice setting that the second test turns off, while the message carries its own
        // flag.
        session.setVoiceNotification(voice);
        session.setNotificationLang(AppConfig.ENG);
        // Marks the English locale as available in the shadow, so the engine can accept the
        // language from the session.
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag(AppConfig.ENG));
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        // The engine reports that it is ready, as the phone's speech service does after binding.
        shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return service.get();
    }

    private static RemoteMessage payment(String voiceFlag) {
        // Builds a data-only payment message: a title, a body, an empty V_BG value, the given flag
        // under V_E and the amount "500" under V_A.
        return new RemoteMessage.Builder("app@fcm.example")
                .addData(AppConfig.V_T, "Payment received")
                .addData(AppConfig.V_B, "Rs. 500 received from Ravi")
                .addData(AppConfig.V_BG, "")
                .addData(AppConfig.V_E, voiceFlag)
                .addData(AppConfig.V_A, "500")
                .build();
    }

    private Notification posted() {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Requires exactly one notification. In the last test, two messages must therefore leave
        // one notification, with the second taking the first's place.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void aVoiceFlaggedPaymentIsSpokenAndPostedOnTheVoiceChannel() {
        start("true").onMessageReceived(payment("true"));

        // The spoken text is built from the amount, so "500" is spoken as "500 rupees received".
        // The notification goes on the voice channel.
        assertEquals("500 rupees received", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        Notification n = posted();
        assertEquals(MyFirebaseMessagingService.CHANNEL_VOICE_ID, n.getChannelId());
        assertEquals("Payment received", n.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void withVoiceOffInTheSettingsTheMessageIsOnlyPostedOnTheSoundChannel() {
        // The message's flag is on but the session's voice setting is off. Nothing is spoken, and
        // the message goes on the standard channel.
        start("false").onMessageReceived(payment("true"));

        assertNull(shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, posted().getChannelId());
    }

    @Test
    public void aNotificationMessageIsPostedAndOpensTheNotificationList() {
        // RemoteMessage reads the gcm.n. keys as its notification part, so this message arrives
        // with a title and body in that part rather than as data.
        Bundle fields = new Bundle();
        fields.putString("gcm.n.e", "1");
        fields.putString("gcm.n.title", "KYC approved");
        fields.putString("gcm.n.body", "Your KYC documents are approved");
        start("true").onMessageReceived(new RemoteMessage(fields));

        Notification n = posted();
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, n.getChannelId());
        assertEquals("KYC approved", n.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent behind the notification's tap shows that it opens the notification
        // list.
        assertEquals(NotificationActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataMessageWithoutImageOrVoiceFlagIsPostedOnTheStandardChannel() {
        // Carries only a title and a body, with no flag or image value, so it goes on the standard
        // channel.
        start("true").onMessageReceived(new RemoteMessage.Builder("app@fcm.example")
                .addData(AppConfig.V_T, "Offer")
                .addData(AppConfig.V_B, "Cashback on DTH today")
                .build());

        Notification n = posted();
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, n.getChannelId());
        assertEquals("Offer", n.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aSecondNotificationOpensWithItsOwnTitleAndBody() {
        MyFirebaseMessagingService fcm = start("false");
        fcm.onMessageReceived(payment("false"));
        fcm.onMessageReceived(new RemoteMessage.Builder("app@fcm.example")
                .addData(AppConfig.V_T, "Payment received")
                .addData(AppConfig.V_B, "Rs. 700 received from Asha")
                .addData(AppConfig.V_BG, "")
                .addData(AppConfig.V_E, "false")
                .addData(AppConfig.V_A, "700")
                .build());

        // The body extra must come from the second message. An intent that still held the first
        // message's body would fail this check.
        Intent open = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals("Rs. 700 received from Asha", open.getStringExtra(MyFirebaseMessagingService.BODY));
    }
}
