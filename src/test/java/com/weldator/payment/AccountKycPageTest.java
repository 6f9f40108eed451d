/*
 * Drives the KYC page of a newly signed-up member through AccountNet's helpers. Each test signs in
 * a new user and opens the page with the selection extra set to ON. It then fills fields and taps
 * buttons, reading results from the latest alert, from view visibility and enabled state, and from
 * the KYC record SessionManager returns. The happy path keeps an order: an OTP is requested for
 * the Aadhaar number before the OTP is verified, and the PAN is verified after that.
 */
package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.utilities.ValidationUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The KYC page, as sign-in opens it for a Member whose KYC is pending: the Aadhaar number is
 * verified by OTP, then the PAN.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountKycPageTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private KycPageActivity page;

    @Before
    public void signInAFreshMember() throws Exception {
        // A new user per test keeps one test's verified Aadhaar or PAN from carrying into another.
        AccountNet.signInApp(context, AccountNet.newUser("Kyc"), AccountNet.PASSWORD);
        page = AccountNet.open(KycPageActivity.class, new Intent(context, KycPageActivity.class).putExtra(AppConfig.SELECTTYPE, "ON"));
    }

    /** An Aadhaar number whose last digit is its check digit. */
    private static String aadhaar() {
        // Tries appended digits 0, 1, 2 in turn and returns the first number the app's own
        // validator accepts, so no check digit is written into the test; with d = 0 the candidate
        // is 234123412340.
        for (int d = 0; ; d++) {
            if (ValidationUtils.validateAadharNumber("23412341234" + d)) return "23412341234" + d;
        }
    }

    private void dismissAlert() {
        // Closes the alert through its own dismiss button so the page is not left behind an open
        // dialog before the next step.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss).performClick();
    }

    @Test
    public void aadhaarIsVerifiedByOtpAndThenThePan() {
        assertEquals(View.VISIBLE, page.findViewById(R.id.logout).getVisibility());
        page.inputaadhaar.setText(aadhaar());
        page.findViewById(R.id.btn_aadhaar_verify_otp).performClick();
        assertEquals("SUCCESS: OTP sent successfully", AccountNet.alert());
        assertEquals(View.VISIBLE, page.findViewById(R.id.aadhaar_otp).getVisibility());
        dismissAlert();

        page.input_aadhaar_otp.setText("123456");
        page.findViewById(R.id.btn_aadhaar_verify).performClick();
        // The token check reloads the session, and the page locks the verified number.
        AccountNet.waitFor(() -> !page.inputaadhaar.isEnabled());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_pan_verify).getVisibility());

        page.inputpancard.setText("ABCDE1234F");
        page.findViewById(R.id.btn_pan_verify).performClick();
        // Waiting on the PAN field's enabled state covers the server round trip; the button's
        // visibility and the stored PAN are checked only after it.
        AccountNet.waitFor(() -> !page.inputpancard.isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.btn_pan_verify).getVisibility());
        assertTrue(new SessionManager(context).getKyc().Pancardverify.Isverified);
        assertEquals("ABCDE1234F", new SessionManager(context).getKyc().Pancardverify.Value);
    }

    @Test
    public void malformedNumbersAreRefusedBeforeSending() {
        Dialog before = ShadowDialog.getLatestDialog();
        String good = aadhaar();
        // Adds one to the last digit modulo 10, so a number ending in 9 becomes one ending in 0
        // and stays twelve digits long.
        page.inputaadhaar.setText(good.substring(0, 11) + (good.charAt(11) - '0' + 1) % 10); // a wrong check digit
        page.findViewById(R.id.btn_aadhaar_verify_otp).performClick();
        assertEquals(context.getString(R.string.err_msg_v_aadhaar), ((TextView) page.findViewById(R.id.error_adhaarnumber)).getText().toString());

        // One letter fewer than the PAN accepted in the first test, so the format check rejects it
        // before any request.
        page.inputpancard.setText("ABCD1234F");
        page.findViewById(R.id.btn_pan_verify).performClick();
        assertEquals(context.getString(R.string.err_msg_v_pan), ((TextView) page.findViewById(R.id.error_pancardno)).getText().toString());
        assertSame(before, ShadowDialog.getLatestDialog()); // nothing was sent
    }

    @Test
    public void aWrongAadhaarOtpLeavesTheNumberUnverified() {
        page.inputaadhaar.setText(aadhaar());
        page.findViewById(R.id.btn_aadhaar_verify_otp).performClick();
        AccountNet.alert();
        dismissAlert();
        page.input_aadhaar_otp.setText("000000");
        page.findViewById(R.id.btn_aadhaar_verify).performClick();
        // A wrong OTP must bring back the failure alert while leaving the number editable and the
        // stored Aadhaar record unverified.
        assertEquals("FAILED: Invalid OTP", AccountNet.alert());
        assertTrue(page.inputaadhaar.isEnabled());
        assertFalse(new SessionManager(context).getKyc().Aadhaarverify.Isverified);
    }
}
