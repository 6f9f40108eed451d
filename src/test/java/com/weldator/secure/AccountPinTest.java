/*
 * Exercises the transaction PIN screens against the test server as a freshly signed-in user per
 * test. The forgot-PIN cases type a new PIN, wait for the OTP section, submit an OTP and then ask
 * the verifypin API whether the server stored the PIN; 123456 is accepted and 000000 rejected. The
 * PIN-lock cases toggle the switch, answer with an OTP and check both the switch label and the
 * enablepin flag in SessionManager.
 */
package com.weldator.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Transaction PIN: forgot PIN (new PIN, then OTP), the PIN lock turned on and off with OTP, and
 * the lock screen that asks for the PIN at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPinTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String token;

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each one has its own user and an API token for direct server
        // calls.
        token = AccountNet.signIn(context, "Pin");
    }

    @Test
    public void forgotPinSetsTheNewPinAfterTheOtp() throws Exception {
        String user = new SessionManager(context).getUserName();
        AccountNet.signInApp(context, user, AccountNet.PASSWORD);
        assertTrue(new SessionManager(context).isCreatepin()); // a new user has a PIN to set
        ForgotMpinActivity screen = Robolectric.buildActivity(ForgotMpinActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.input_pin)).setText("5678");
        // Clicking sends the new PIN; the OTP section becomes visible only after the server
        // answers, hence the wait.
        screen.findViewById(R.id.btn_forgot).performClick();
        AccountNet.waitFor(() -> screen.findViewById(R.id.otp_verify).getVisibility() == View.VISIBLE);

        ((EditText) screen.findViewById(R.id.input_otp)).setText("123456");
        screen.findViewById(R.id.btn_verify).performClick();
        assertTrue(AccountNet.alert().endsWith("PIN changed successfully"));
        // A valid of 1 proves the server saved 5678, not just that the screen reported success.
        assertEquals("1", new JSONObject(AccountNet.post("verifypin", "apiToken", token, "pin", "5678")).getString("valid"));
        // With its PIN set, the next start no longer sends the user to set one.
        AccountNet.signInApp(context, user, AccountNet.PASSWORD);
        assertFalse(new SessionManager(context).isCreatepin());
    }

    @Test
    public void forgotPinChecksThePinAndTheOtp() throws Exception {
        ForgotMpinActivity screen = Robolectric.buildActivity(ForgotMpinActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.input_pin)).setText("12");
        screen.findViewById(R.id.btn_forgot).performClick();
        assertEquals(context.getString(R.string.enter_new_pin), ((TextView) screen.findViewById(R.id.errorinputpin)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog()); // nothing was sent

        ((EditText) screen.findViewById(R.id.input_pin)).setText("5678");
        screen.findViewById(R.id.btn_forgot).performClick();
        AccountNet.waitFor(() -> screen.findViewById(R.id.otp_verify).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.input_otp)).setText("000000");
        screen.findViewById(R.id.btn_verify).performClick();
        assertTrue(AccountNet.alert().endsWith("Invalid OTP"));
        // After the rejected OTP the PIN must be unchanged, so 5678 still fails verification.
        assertEquals("0", new JSONObject(AccountNet.post("verifypin", "apiToken", token, "pin", "5678")).getString("valid"));
    }

    @Test
    public void pinLockTurnsOnAndOffWithTheOtpFromTheSms() {
        SessionManager session = new SessionManager(context);
        // The retriever's broadcast comes from Play services, which holds the send permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        PinEnableDisActivity screen = Robolectric.buildActivity(PinEnableDisActivity.class).setup().get();
        try {
            // Runs the same round twice, first turning the lock on, then off, and the expected
            // flag follows the loop value.
            for (boolean on : new boolean[]{true, false}) {
                screen.findViewById(R.id.btn_en_dis).performClick();
                AccountNet.waitFor(() -> screen.findViewById(R.id.otp_screen).getVisibility() == View.VISIBLE);
                // The message carries the six-digit code that the screen is expected to copy into
                // the OTP field by itself.
                SmsRetriever.getClient(context).deliverSms("123456 is your OTP to change the PIN lock");
                AccountNet.waitFor(() -> screen.inputOTP.getText().toString().equals("123456"));
                screen.findViewById(R.id.btn_verify).performClick();
                // Waits on both the stored flag and the hidden OTP section, so the label is read
                // only after the server's answer was handled.
                AccountNet.waitFor(() -> session.enablepin() == on && screen.findViewById(R.id.otp_screen).getVisibility() == View.GONE);
                assertEquals(on ? "ON" : "OFF", screen.labeledSwitch.getText().toString());
            }
        } finally {
            try {
                // Errors here are swallowed so a cleanup failure cannot hide the loop's own
                // assertion error.
                AccountNet.post("disablepinverify", "apiToken", token, "otp", "123456"); // leave the shared lock off
            } catch (Exception ignored) {
            }
        }
        // The cleanup call does not touch the local session, so this checks the flag the screen
        // left after the off round.
        assertFalse(session.enablepin());
    }

    @Test
    public void theSwitchStaysOnWhileEnablingAndGoesBackOffWhenTheOtpIsRejected() {
        PinEnableDisActivity screen = Robolectric.buildActivity(PinEnableDisActivity.class).setup().get();
        screen.labeledSwitch.performClick();
        AccountNet.waitFor(() -> screen.findViewById(R.id.otp_screen).getVisibility() == View.VISIBLE);
        // The label turns ON as soon as the OTP request succeeds, before the lock is confirmed.
        assertEquals("ON", screen.labeledSwitch.getText().toString()); // the server sent the OTP

        screen.inputOTP.setText("000000");
        screen.findViewById(R.id.btn_verify).performClick();
        assertTrue(AccountNet.alert().endsWith("Invalid OTP"));
        assertEquals("OFF", screen.labeledSwitch.getText().toString()); // the PIN lock was never enabled
    }
}
