/*
 * Clicks the login screen's OTP button to get the intent it starts, then opens that screen through
 * AccountNet.open. A registered number leads to OtpPageHashActivity and a new one to
 * RegisterPageActivity. Once the typed OTP is accepted, either screen starts KycPageActivity for a
 * member whose KYC is still required. A dialog captured before a click proves that no request went
 * out when the screen's own checks fail.
 */
package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.payment.KycPageActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Sign-in by mobile number and OTP (OtpPageHashActivity) and registration of a new number
 * (RegisterPageActivity), each opened by the login screen with the number and the OTP's hash.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountOtpSignInTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Types the mobile number on the login screen and returns the screen it opens for the OTP. */
    private Intent otpScreenFor(String mobile) {
        LoginPageActivity login = AccountNet.openLogin(context);
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        ((EditText) login.findViewById(R.id.input_username)).setText(mobile);
        login.findViewById(R.id.otplogin).performClick();
        Intent next = AccountNet.next(login);
        // The number reaches the next screen in the AppConfig.INPUT_NUMBER extra, next to the OTP
        // hash read from AppConfig.HASH.
        assertEquals(mobile, next.getStringExtra(AppConfig.INPUT_NUMBER));
        return next;
    }

    @Test
    public void aRegisteredNumberResendsThenVerifiesTheOtpAndChecksTheToken() throws Exception {
        Intent intent = otpScreenFor(AccountNet.newUser("Otp"));
        assertEquals(OtpPageHashActivity.class.getName(), intent.getComponent().getClassName());
        OtpPageHashActivity page = AccountNet.open(OtpPageHashActivity.class, intent);
        assertEquals(View.GONE, page.btn_resend.getVisibility());

        // Advancing the main looper's clock by five minutes ends the resend countdown without real
        // waiting; the resend button stays hidden until then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5)); // the countdown ends
        assertEquals(View.VISIBLE, page.btn_resend.getVisibility());
        page.btn_resend.performClick();
        assertEquals(context.getString(R.string.success) + ": OTP sent to " + page.NUMBER, AccountNet.alert());
        // A resend gives the page a new hash, different from the one passed in by the login
        // screen.
        assertNotEquals(intent.getStringExtra(AppConfig.HASH), page.HASH);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss).performClick();

        // A six-digit code is sent to the server; the next test shows that a five-digit one is
        // held back.
        page.firstPinView.setText("123456");
        page.findViewById(R.id.btn_otp).performClick();
        Intent kyc = AccountNet.next(page);
        // The new user's KYC is still required, so the token check sends it to the KYC page.
        assertEquals(KycPageActivity.class.getName(), kyc.getComponent().getClassName());
        assertEquals("ON", kyc.getStringExtra(AppConfig.SELECTTYPE));
        assertEquals("REQUIRED", new SessionManager(context).getKycstatus());
    }

    @Test
    public void aWrongOtpIsRefusedAndAShortOneIsNotSent() throws Exception {
        OtpPageHashActivity page = AccountNet.open(OtpPageHashActivity.class, otpScreenFor(AccountNet.newUser("Otp")));
        // Five digits fail the screen's own length check, so no dialog opens and the one captured
        // before the click is still the latest.
        page.firstPinView.setText("12345");
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.btn_otp).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());

        page.firstPinView.setText("999999");
        page.findViewById(R.id.btn_otp).performClick();
        assertEquals("FAILED: Invalid OTP", AccountNet.alert());
        // A refused OTP starts no further activity.
        assertNull(AccountNet.started(page));
    }

    @Test
    public void aNewNumberRegistersWithItsOtpAndGoesToTheKycPage() throws Exception {
        // nextInt gives 0 to 899999998, so the number after the leading 6 runs from 100000000 to
        // 999999998, a ten-digit mobile that is most likely unregistered.
        String mobile = "6" + (100000000 + new java.util.Random().nextInt(899999999));
        Intent intent = otpScreenFor(mobile);
        assertEquals(RegisterPageActivity.class.getName(), intent.getComponent().getClassName());
        RegisterPageActivity page = AccountNet.open(RegisterPageActivity.class, intent);
        assertEquals(mobile, page.inputNumber.getText().toString());
        page.inputName.setText("Ravi");
        page.inputEmail.setText("ravi@mail.example");
        page.inputPincode.setText("411001");
        page.firstPinView.setText("123456");
        page.findViewById(R.id.btn_reg).performClick();

        Intent kyc = AccountNet.next(page);
        assertEquals(KycPageActivity.class.getName(), kyc.getComponent().getClassName());
        assertEquals("Ravi", new SessionManager(context).getFirstname());
        // The getloginotpnoauth1 reply's isreg field now reports the number as registered.
        assertEquals("true", new JSONObject(AccountNet.post("getloginotpnoauth1", "mobile", mobile)).getString("isreg"));
        // Registered by OTP, it has no password: an empty one never signs it in.
        assertEquals("FAILED", new JSONObject(AccountNet.post("login", "uid", mobile, "pwd", "")).getString("statuscode"));
    }

    @Test
    public void registrationChecksTheFormBeforeSending() {
        RegisterPageActivity page = AccountNet.open(RegisterPageActivity.class,
                otpScreenFor("6" + (100000000 + new java.util.Random().nextInt(899999999))));
        page.firstPinView.setText("123456");
        page.inputEmail.setText("ravi@mail.example");
        page.inputPincode.setText("411001");
        Dialog before = ShadowDialog.getLatestDialog();
        page.findViewById(R.id.btn_reg).performClick();
        // The name is checked first, and its error appears in a separate TextView rather than on
        // the field.
        assertEquals(context.getString(R.string.err_msg_name), ((TextView) page.findViewById(R.id.error_username)).getText().toString());

        page.inputName.setText("Ravi");
        // An address with no domain suffix fails the email check.
        page.inputEmail.setText("ravi@mail");
        page.findViewById(R.id.btn_reg).performClick();
        assertEquals(context.getString(R.string.err_msg_email), ((TextView) page.findViewById(R.id.error_useremail)).getText().toString());
        assertSame(before, ShadowDialog.getLatestDialog()); // nothing was sent
    }
}
