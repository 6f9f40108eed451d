/*
 * Two tests check SessionManager against storage. The first test writes a token, a flag, a long, a
 * settings JSON string and a payment-mode list through one instance. It then reads them all
 * through a second instance on the same context, so the values must persist beyond the first
 * instance's fields. The second test reads a new session and expects empty strings, false, zeros
 * and a non-null KYC object. That test relies on Robolectric starting each test with empty
 * storage.
 */
package com.weldator.appsession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.weldator.model.PaymentMode;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The session outlives its instance, and reads as "", false or 0 where nothing was stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsWhatWasSetAcrossANewInstance() {
        SessionManager first = new SessionManager(context);
        first.setApiToken("tok-1");
        first.setEnablepg(true);
        first.setTime24(123456789L);
        // A one-element array lets the callback lambda record the status, since a captured local
        // must stay effectively final.
        String[] reported = new String[1];
        first.setSettingsResponse("{\"supportcontact\":\"1800 100\",\"otplength\":8,\"enablepin\":true,"
                + "\"ipaydmr\":{\"name\":\"IPay DMT\",\"minamt\":\"100\"}}", (status, message) -> reported[0] = status);
        // The settings callback reports "SET" once the JSON is stored.
        assertEquals("SET", reported[0]);
        PaymentMode neft = new PaymentMode();
        neft.setId("7");
        neft.setPaymentmode("NEFT");
        // A single NEFT mode with id "7" is stored, so the lookup by name on the second instance
        // must return "7".
        first.setMode(Arrays.asList(neft));

        SessionManager second = new SessionManager(context);
        assertEquals("tok-1", second.getApiToken());
        assertTrue(second.isEnablepg());
        assertEquals(123456789L, second.getTime24());
        assertEquals("1800 100", second.getSupportcontact());
        // The otplength of 8 from the JSON is read back as an int.
        assertEquals(8, second.getOtplength());
        assertTrue(second.enablepin());
        // The nested ipaydmr object is read back as a bean.
        assertEquals("IPay DMT", second.getIpaydmrBean().getName());
        assertEquals("7", SessionManager.paymentMode(context, "NEFT"));
    }

    @Test
    public void readsDefaultsWhereNothingWasSet() {
        SessionManager session = new SessionManager(context);
        assertEquals("", session.getApiToken());
        assertFalse(session.isEnablepg());
        assertEquals(0L, session.getTime24());
        assertEquals(0, session.getOtplength());
        assertFalse(session.enablepin());
        // getKyc returns an object even when nothing was stored.
        assertNotNull(session.getKyc());
        // A payment-mode lookup with no stored list gives "", as does the pin-code lookup below.
        assertEquals("", SessionManager.paymentMode(context, "NEFT"));
        assertEquals("", SessionManager.getEnablePinCode("Mobile"));
    }
}
