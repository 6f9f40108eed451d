/*
 * Checks that the voice notification screen keeps its choices in SessionManager. A first instance
 * switches voice on and picks Hindi, after which the session holds "true" and AppConfig.HIN. A
 * second, newly built instance then shows those choices, and switching it off stores "false". The
 * assertion that the switch starts off relies on no earlier choice being stored in this test's
 * session.
 */
package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Switch;

import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings, voice notifications: the switch and the language are kept for the next visit. */
@RunWith(RobolectricTestRunner.class)
public class AccountVoiceSettingsTest {

    @Test
    public void switchingOnAndChoosingHindiIsKept() {
        VoiceNotificationSet screen = Robolectric.buildActivity(VoiceNotificationSet.class).setup().get();
        Switch onoff = screen.findViewById(R.id.onoff);
        assertFalse(onoff.isChecked());
        onoff.performClick();
        screen.findViewById(R.id.hin).performClick();

        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals("true", session.getVoiceNotification());
        assertEquals(AppConfig.HIN, session.getNotificationLang());
        // A new instance reads the session during setup, so its checked switch and visible Hindi
        // tick can only come from the stored values.
        VoiceNotificationSet again = Robolectric.buildActivity(VoiceNotificationSet.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.onoff)).isChecked());
        assertEquals(View.VISIBLE, again.findViewById(R.id.hin_check).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.eng_check).getVisibility());

        // Turning the switch off on the second instance writes straight to the session read
        // earlier.
        again.findViewById(R.id.onoff).performClick();
        assertEquals("false", session.getVoiceNotification());
    }
}
