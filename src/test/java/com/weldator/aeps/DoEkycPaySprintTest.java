/*
 * Each test signs in through AepsNet, opens the e-KYC screen with a plain intent and drives it by
 * clicking its views. In the main path, the test takes the intent that the scan click started for
 * a result and runs the fingerprint reader with it. It then clicks the reader's first device and
 * hands the reader's result code and data back to the screen. The test then waits for the server's
 * completion message. The other two tests check that nothing is started when the user has no
 * Aadhaar number or the device list was never fetched.
 */
package com.weldator.aeps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lordafen.scandata.ScanFingerprintDataActivity;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.paysprint.DoEkycPaySprintActivity;
import com.weldator.recharge.RechargeNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 1: AEPS e-KYC: device list fetched, fingerprint captured through the reader, posted, result shown. */
@RunWith(RobolectricTestRunner.class)
public class DoEkycPaySprintTest {
    /**
     * The Robolectric application context, used to build every intent and to sign in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the home screen's AEPS tile opens it when PaySprint eKYC is on (no extras). */
    private DoEkycPaySprintActivity open(SessionManager session) {
        DoEkycPaySprintActivity screen = Robolectric.buildActivity(DoEkycPaySprintActivity.class, new Intent(context, DoEkycPaySprintActivity.class)).setup().get();
        // Returns only once the session holds a non-empty PaySprint device list, so a later scan
        // click does not run before the list that the screen fetches on open.
        AccountNet.waitFor(() -> !session.DeviceListPaysprint().isEmpty());
        return screen;
    }

    @Test
    public void aCapturedFingerprintCompletesTheEkyc() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        DoEkycPaySprintActivity screen = open(session);
        // The screen shows the signed-in user's Aadhaar number with all but its last four digits
        // masked.
        assertEquals("XXXX-XXXX-0124", ((TextView) screen.findViewById(R.id.input_adhaarnumnber)).getText().toString());
        screen.findViewById(R.id.btn_scan).performClick();

        // Under Robolectric, the scan click only records the intent that was started for a result,
        // so the test takes it and builds the reader from it.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity reader = Robolectric.buildActivity(ScanFingerprintDataActivity.class, started).setup().get();
        ViewGroup devices = (ViewGroup) reader.findViewById(android.R.id.content);
        // The content root's first child is the reader's layout, and that layout's first child is
        // the first device row, which must be a TextView.
        View first = ((ViewGroup) devices.getChildAt(0)).getChildAt(0);
        assertEquals("Mantra MFS100", ((TextView) first).getText().toString());
        first.performClick();
        // Robolectric does not carry results between activities by itself, so the reader's result
        // code and intent are delivered to the screen here.
        shadowOf(screen).receiveResult(started, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());

        AccountNet.waitFor(() -> RechargeNet.shown("eKYC completed for Aadhaar XXXX-XXXX-0124 (FINGER)"));
    }

    @Test
    public void noAadhaarNumberIsFlaggedAndNothingIsCaptured() throws Exception {
        // A new user has no Aadhaar number at sign-in.
        SessionManager session = AepsNet.signIn(context, AccountNet.newUser("NoAadhaar"), AccountNet.PASSWORD);
        DoEkycPaySprintActivity screen = open(session);
        screen.findViewById(R.id.btn_scan).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.error_adhaarnumber).getVisibility());
        // A null next-started intent means the missing number stopped the scan before the reader
        // was launched.
        assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
    }

    @Test
    public void aScanWithoutTheDeviceListTellsTheUser() throws Exception {
        AepsNet.signIn(context);
        // Offline: the device list can't be fetched when the screen opens.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The screen is built directly rather than through open, because open would wait for a
        // device list that never arrives.
        DoEkycPaySprintActivity screen = Robolectric.buildActivity(DoEkycPaySprintActivity.class, new Intent(context, DoEkycPaySprintActivity.class)).setup().get();
        screen.findViewById(R.id.btn_scan).performClick();
        assertEquals("Device list not available, please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
    }
}
