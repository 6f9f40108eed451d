/*
 * Drives the sign-in flows from the login screen. typeUser opens the login screen, ticks the
 * agreement, enters a user name and taps the OTP-login button, then waits for the password field
 * to appear. typeUserAndPassword builds on it by filling the password and tapping login. The tests
 * follow the started intents to the OTP and main screens, compare alert texts with the server's
 * messages, and run the change-password and forgot-password flows, checking the session token and
 * a direct login afterwards.
 */
package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Password sign-in (with the OTP step), forgot password and change of password, from the login
 * screen as the splash opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {
    /**
     * The application context shared by the login screen, SessionManager and the string resources
     * that the assertions compare against.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The agreement must be ticked and the OTP-login button tapped before the password field
     * shows. The wait blocks until it is visible, so later input reaches a shown field.
     */
    private LoginPageActivity typeUser(String user) {
        LoginPageActivity login = AccountNet.openLogin(context);
        ((CheckBox) login.findViewById(R.id.agree)).setChecked(true);
        ((EditText) login.findViewById(R.id.input_username)).setText(user);
        login.findViewById(R.id.otplogin).performClick();
        AccountNet.waitFor(() -> login.findViewById(R.id.pwd).getVisibility() == View.VISIBLE);
        return login;
    }

    private Activity typeUserAndPassword(String user, String password) {
        LoginPageActivity login = typeUser(user);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void passwordSignInAsksForTheOtpThenOpensTheMainScreen() {
        // The login screen itself does not sign in; its next activity is the OTP page, which
        // receives the typed password as an extra under AppConfig.PWD.
        Intent otp = AccountNet.next(typeUserAndPassword("otpagent", "Otp@123"));
        assertEquals(OtpPageActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("Otp@123", otp.getStringExtra(AppConfig.PWD));

        Activity otpPage = AccountNet.open(OtpPageActivity.class, otp);
        ((EditText) otpPage.findViewById(R.id.firstPinView)).setText("123456");
        // Submitting the code completes the sign-in and starts the main screen.
        otpPage.findViewById(R.id.btn_otp).performClick();
        assertEquals(MainGateActivity.class.getName(), AccountNet.next(otpPage).getComponent().getClassName());
        // A non-empty API token in the session shows that the OTP step stored the signed-in token.
        assertFalse(new SessionManager(context).getApiToken().isEmpty());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() {
        Activity login = typeUserAndPassword("agent1", "nope");
        // endsWith leaves unchecked any prefix that the alert puts before the server's message.
        assertTrue(AccountNet.alert().endsWith("Invalid username or password"));
        // A null started intent shows that the login screen stays open after the refusal.
        assertEquals(null, AccountNet.started(login));
    }

    @Test
    public void changedPasswordSignsInAndTheScreenReturnsToLogin() throws Exception {
        String token = AccountNet.signIn(context, "Pwd");
        // The session's user name is read now so that the new password can later be tried against
        // the same account.
        String mobile = new SessionManager(context).getUserName();
        Activity screen = AccountNet.open(UpdatePasswordActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.input_old)).setText(AccountNet.PASSWORD);
        ((EditText) screen.findViewById(R.id.input_new)).setText("Newer@123");
        ((EditText) screen.findViewById(R.id.input_conf)).setText("Newer@123");
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(AccountNet.alert().endsWith("Password changed successfully"));
        // Dismissing the success dialog is the step that sends the screen back to login.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss).performClick();

        assertEquals(LoginPageActivity.class.getName(), AccountNet.next(screen).getComponent().getClassName());
        // After the change, the session's token is AppConfig.USER_TOKEN instead of the signed-in
        // token.
        assertEquals(AppConfig.USER_TOKEN, new SessionManager(context).getApiToken());
        // Posts a login with the new password directly and expects statuscode SUCCESS, showing
        // that the server kept the change.
        assertEquals("SUCCESS", new JSONObject(AccountNet.post("login", "uid", mobile, "pwd", "Newer@123")).getString("statuscode"));
    }

    @Test
    public void anEmptyOldPasswordIsRefusedBeforeSending() throws Exception {
        AccountNet.signIn(context, "Pwd");
        Activity screen = AccountNet.open(UpdatePasswordActivity.class, new Intent());
        // Submits with every field empty; the old-password check fails first and writes
        // R.string.err_msg_old into its error view.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(context.getString(R.string.err_msg_old), ((TextView) screen.findViewById(R.id.errorinputold)).getText().toString());
        Dialog shown = ShadowDialog.getLatestDialog();
        // A null dialog (none created) and a dismissed one both count as no alert shown.
        assertTrue(shown == null || !shown.isShowing());
    }

    @Test
    public void forgotPasswordSendsANewOneToTheUsersMobile() {
        LoginPageActivity login = typeUser("agent1");
        assertEquals(View.VISIBLE, login.findViewById(R.id.forgot).getVisibility());
        login.findViewById(R.id.forgot).performClick();
        // The alert joins the success string and the server's message with ": "; the mobile number
        // arrives already masked.
        assertEquals(context.getString(R.string.success) + ": New password sent to your mobile XXXXXX3210", AccountNet.alert());
    }

    @Test
    public void forgotPasswordForAnUnknownUserShowsTheServersAnswer() {
        LoginPageActivity login = typeUser("nobody");
        login.findViewById(R.id.forgot).performClick();
        // For an unknown user the alert carries the server's FAILED status and message unchanged.
        assertEquals("FAILED: User not found", AccountNet.alert());
    }
}
