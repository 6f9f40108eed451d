/*
 * Exercises KycUpdateActivity for a member created and signed in before each test. Each test opens
 * the form through openForm, which waits for the status label to report REQUIRED. It then drives
 * the form's public fields and buttons and reads the outcome from alerts, toasts, field errors and
 * SessionManager. Server state is checked straight through AccountNet.post calls such as
 * verifytoken and getbalance, so each result is confirmed both in the app and on the server.
 */
package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The KYC form (menu: KYC): its state from the session's KYC status, one field verified on its
 * own, and the upload for review with the documents picked by the image picker.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the form reads each picked file back through ImageView.setImageURI
public class AccountKycUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String mobile;

    @Before
    public void signInAFreshMember() throws Exception {
        // Each test gets a newly registered member, so its KYC status starts at REQUIRED whatever
        // an earlier test uploaded.
        mobile = AccountNet.newUser("Form");
        AccountNet.signInApp(context, mobile, AccountNet.PASSWORD);
    }

    /** The menu entry opens the form with no extras; it reloads the session as it opens. */
    private KycUpdateActivity openForm(Intent intent) {
        KycUpdateActivity form = AccountNet.open(KycUpdateActivity.class, intent);
        // Waiting on the status label makes sure the session reload has filled the form before any
        // field is read or clicked.
        AccountNet.waitFor(() -> form.kycstatus.getText().toString().endsWith("REQUIRED"));
        return form;
    }

    @Test
    public void aVerifiedPanAndTheDocumentsGoUpForReview() throws Exception {
        KycUpdateActivity form = openForm(new Intent());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_upload).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.verify_pan).getVisibility());

        form.inputPan.setText("ABCDE1234F");
        form.findViewById(R.id.verify_pan).performClick();
        // A successful check shows a status alert, then hides the verify button and locks the
        // field; the hide is awaited because it may land after the alert.
        assertEquals("SUCCESS: PAN verified successfully", AccountNet.alert());
        AccountNet.waitFor(() -> form.findViewById(R.id.verify_pan).getVisibility() == View.GONE);
        assertFalse(form.inputPan.isEnabled());

        form.inputFirstname.setText("Asha");
        form.inputLastname.setText("Patil");
        form.inputOutletname.setText("Asha Store");
        form.findViewById(R.id.calender).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month index 2 appears as 03 in the field, which is
        // written day first.
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's date callback runs on the main looper, and idling it fills the
        // field before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("05-03-1990", form.inputdob.getText().toString());
        form.inputAddress.setText("12 Market Road");
        form.inputDistrict.setText("Pune");
        form.inputCity.setText("Pune");
        form.inputState.setText("Maharashtra");
        // Each of the four document slots gets a picked image; the upload refuses to send while a
        // document is missing, as the next test shows for the first one.
        for (int slot : new int[]{R.id.aadhaar_front_click, R.id.aadhaar_back_click, R.id.profile_click, R.id.pan_click}) {
            AccountNet.pickImage(form, form.findViewById(slot));
        }
        form.findViewById(R.id.btn_upload).performClick();
        assertEquals("UPDATE: KYC details submitted for approval", AccountNet.alert());

        // The reloaded session shows the form locked while the KYC is under review.
        AccountNet.waitFor(() -> form.kycstatus.getText().toString().endsWith("SCREENING"));
        assertEquals(View.INVISIBLE, form.findViewById(R.id.btn_upload).getVisibility());
        assertEquals("Asha Store", new SessionManager(context).getOutletname());
        // The server's own record, read with the session token, confirms that the PAN copy was
        // stored under the member's number.
        JSONObject kyc = new JSONObject(AccountNet.post("verifytoken", "apiToken", new SessionManager(context).getApiToken())).getJSONObject("kyc");
        assertEquals("/uploads/" + mobile + "/pancopy.jpg", kyc.getString("pancardfilepath"));
    }

    @Test
    public void theUploadWaitsForEachRequiredFieldAndDocument() {
        KycUpdateActivity form = openForm(new Intent());
        // Keeping the latest dialog lets assertSame prove later that no new progress or alert
        // dialog appeared, that is, that no request went out.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btn_upload).performClick();
        // The first name came with the registration; the last name is the first one missing.
        assertEquals(context.getString(R.string.err_msg_last_name), String.valueOf(form.inputLayoutLastname.getError()));

        form.inputLastname.setText("Patil");
        form.inputOutletname.setText("Asha Store");
        form.inputdob.setText("05-03-1990");
        form.inputAddress.setText("12 Market Road");
        form.inputDistrict.setText("Pune");
        form.inputCity.setText("Pune");
        form.inputState.setText("Maharashtra");
        form.findViewById(R.id.btn_upload).performClick();
        // With every text field filled, the first missing item is the Aadhaar front image,
        // reported by toast rather than as a field error.
        assertEquals(context.getString(R.string.err_msg_kyc_aadhaar_front_img), ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog()); // nothing was sent
    }

    @Test
    public void aMalformedPanIsRefusedByTheServer() {
        KycUpdateActivity form = openForm(new Intent());
        form.inputPan.setText("ABCDE12345");
        form.findViewById(R.id.verify_pan).performClick();
        assertEquals("FAILED: Invalid PAN number", AccountNet.alert());
        assertEquals(View.VISIBLE, form.findViewById(R.id.verify_pan).getVisibility());
        // A refused PAN leaves the stored KYC's verified flag false.
        assertFalse(new SessionManager(context).getKyc().Pancardverify.Isverified);
    }

    @Test
    public void afterAnUploadTheFormSignsOutOfAllDevices() throws Exception {
        // Two tokens are held: the app's own session and a second login made straight to the
        // server, so the sign-out can be shown to end both.
        String token = new SessionManager(context).getApiToken();
        String other = new JSONObject(AccountNet.post("login", "uid", mobile, "pwd", AccountNet.PASSWORD)).getString("apiToken");
        // An upload reopens the form with this extra, which shows its sign-out button.
        KycUpdateActivity form = openForm(new Intent(context, KycUpdateActivity.class).putExtra(AppConfig.SELECTTYPE, "JAI"));
        AccountNet.waitFor(() -> form.findViewById(R.id.logout).getVisibility() == View.VISIBLE);
        form.findViewById(R.id.logout).performClick();

        assertEquals(LoginPageActivity.class.getName(), AccountNet.next(form).getComponent().getClassName());
        // After sign-out the session's token is reset to AppConfig.USER_TOKEN.
        assertEquals(AppConfig.USER_TOKEN, new SessionManager(context).getApiToken());
        for (String t : new String[]{token, other}) {
            // A getbalance call with either old token now answers FAILED, which shows the server
            // ended both sessions of the member.
            assertEquals("FAILED", new JSONObject(AccountNet.post("getbalance", "apiToken", t)).getString("statuscode"));
        }
    }
}
