/*
 * Exercises the settings screen under Robolectric: before each test a fixed account is signed in
 * and AppSettingActivity is opened, then the tests click its views and check files, view
 * visibility and the activity it starts next. The reset test writes a file into the app's files
 * directory, confirms the reset dialog and checks that the file and the whole files directory are
 * gone. Because the reset also starts a delayed timer, stopResetTimer finds that timer through the
 * main looper's queue and cancels it before the test ends. Other tests cover cancelling the reset,
 * the voice and log viewer entries, and back navigation.
 */
package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.view.View;

import com.weldator.AccountNet;
import com.weldator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Timer;
import java.util.TimerTask;

/** Settings (menu: settings): reset of the app's data, and the voice and log viewer entries. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsTest {
    /**
     * The application context, used both for signing in and for the files and cache directories
     * whose deletion the reset test checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private AppSettingActivity screen;

    /**
     * Runs before every test, so each one starts from a newly opened screen for the same account.
     */
    @Before
    public void signInAndOpen() {
        AccountNet.signInApp(context, "settings1", "Sett@123"); // voice notifications and the log viewer on
        screen = AccountNet.open(AppSettingActivity.class, new Intent());
    }

    @Test
    public void resetDeletesTheAppsData() throws Exception {
        // The file sits in getFilesDir() so that the reset's removal of the app's data can be
        // seen. The second assertion also checks that the files directory itself is gone, finding
        // it as a sibling of the cache directory.
        File kept = new File(context.getFilesDir(), "receipt.txt");
        Files.write(kept.toPath(), "paid".getBytes());
        screen.findViewById(R.id.reset).performClick();
        // The reset goes ahead only after the confirmation dialog's positive button is clicked,
        // and the latest dialog is the one the reset click just showed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The finally block stops the timer even when an assertion fails, so a failing test does
        // not leave the timer that ends the process still running.
        try {
            assertFalse(kept.exists());
            assertFalse(new File(context.getCacheDir().getParent(), "files").exists());
        } finally {
            stopResetTimer();
        }
    }

    /**
     * The reset then ends the process 15 s later from a timer; the test stops that timer (reached
     * through its first tick, waiting on the main thread) so the test JVM goes on.
     */
    private void stopResetTimer() throws Exception {
        // The timer's tick reaches the main thread as a posted Runnable, so the queue's hidden
        // mMessages linked list is walked message by message through each one's next field to find
        // it.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        Timer timer = null;
        // Polls for up to 5000 ms, sleeping 20 ms between passes, because the first tick is posted
        // from the timer's own thread at some later moment.
        long end = System.currentTimeMillis() + 5000;
        while (timer == null && System.currentTimeMillis() < end) {
            // Holds the queue's monitor while walking it, so the linked list is not changed during
            // the walk.
            synchronized (queue) {
                for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null && timer == null; m = ReflectionHelpers.getField(m, "next")) {
                    timer = timerOf(m.getCallback());
                }
            }
            Thread.sleep(20);
        }
        // Fails with a clear message when no matching tick appeared within the 5 s window.
        assertTrue("the reset's timer was not found", timer != null);
        timer.cancel();
        // Idling runs the ticks already queued, so TimeCounter includes them; a value below 15
        // shows that the countdown stopped before its 15 s end.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.TimeCounter < 15);
    }

    /** The Timer held by the reset's tick (a Runnable inside its TimerTask), or null. */
    private static Timer timerOf(Object tick) throws IllegalAccessException {
        // Only callbacks whose class name starts with AppSettingActivity's name (the activity
        // itself or a class nested in it, named with a $ suffix) are inspected; any other runnable
        // in the queue yields null.
        if (tick == null || !tick.getClass().getName().startsWith(AppSettingActivity.class.getName())) return null;
        // Looks in the callback's fields for one holding a TimerTask, which is the captured
        // enclosing task, and then in that task's fields for the Timer.
        for (Field f : tick.getClass().getDeclaredFields()) {
            f.setAccessible(true);
            Object v = f.get(tick);
            if (v instanceof TimerTask) {
                for (Field g : v.getClass().getDeclaredFields()) {
                    g.setAccessible(true);
                    if (g.get(v) instanceof Timer) return (Timer) g.get(v);
                }
            }
        }
        // A null result keeps the caller's polling loop going until its deadline.
        return null;
    }

    @Test
    public void cancellingTheResetKeepsTheData() throws Exception {
        // The same file as in the reset test, so its survival shows that cancelling deletes
        // nothing.
        File kept = new File(context.getFilesDir(), "receipt.txt");
        Files.write(kept.toPath(), "paid".getBytes());
        screen.findViewById(R.id.reset).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertTrue(kept.exists());
    }

    @Test
    public void voiceEntryAndTheLogViewerRevealedByTapsOpenTheirScreens() {
        // The voice entry is visible because the account signed in before each test has voice
        // notifications on.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.notification).getVisibility());
        screen.findViewById(R.id.notification).performClick();
        assertEquals(VoiceNotificationSet.class.getName(), AccountNet.started(screen).getComponent().getClassName());

        // The log viewer shows after as many taps on the page as the hour of the day.
        assertEquals(View.GONE, screen.findViewById(R.id.app_logview).getVisibility());
        // Math.max(1, ...) still makes one tap when hour24 is 0 at midnight; at 14:00, for
        // example, the loop taps 14 times.
        for (int tap = 0; tap < Math.max(1, screen.hour24); tap++) {
            screen.findViewById(R.id.coordinator_settings).performClick();
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.app_logview).getVisibility());
        screen.findViewById(R.id.app_logview).performClick();
        // The log viewer entry, once revealed, starts LogShowActivity.
        assertEquals(LogShowActivity.class.getName(), AccountNet.started(screen).getComponent().getClassName());
    }

    @Test
    public void backOpensTheMainScreenOnce() {
        screen.onBackPressed();
        assertEquals(MainGateActivity.class.getName(), AccountNet.started(screen).getComponent().getClassName());
        // A second read returns null, so back started only one activity.
        assertNull(AccountNet.started(screen));
        assertTrue(screen.isFinishing());
    }
}
