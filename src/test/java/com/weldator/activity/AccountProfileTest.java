/*
 * Signs in a fresh member before each test and opens UserProfileActivity, whose fields are
 * pre-filled from the session. One test edits every field, picks a photo and saves. It then waits
 * for the session reload and checks the server's record. The other test clicks save with a field
 * missing or malformed and expects inline errors and no request.
 */
package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Edit profile (the drawer header's edit button): names, email, birth date and photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen reads the picked photo back through ImageView.setImageURI
public class AccountProfileTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private String mobile;
    private UserProfileActivity screen;

    @Before
    public void signInAndOpen() throws Exception {
        // Registration takes this tag as the first name, which the first test expects to find
        // pre-filled.
        mobile = AccountNet.newUser("Prof");
        AccountNet.signInApp(context, mobile, AccountNet.PASSWORD);
        screen = AccountNet.open(UserProfileActivity.class, new Intent());
    }

    @Test
    public void theEditedProfileIsSavedAndShownAgain() throws Exception {
        assertEquals("Prof", screen.inputFirst.getText().toString());
        screen.inputOutletname.setText("Prof Mobiles");
        screen.inputLast.setText("Kulkarni");
        screen.inputEmail.setText("kulkarni@mail.example");
        screen.findViewById(R.id.dbo).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from zero, so month index 10 is saved as 11, with the day written first.
        date.updateDate(1988, 10, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked photo goes to the add-photo slot; the server then stores it as profile.jpg
        // under the member's number.
        AccountNet.pickImage(screen, screen.findViewById(R.id.fab_add_photo));
        screen.findViewById(R.id.btn_reg).performClick();
        assertEquals(context.getString(R.string.success) + ": Profile updated successfully", AccountNet.alert());

        // The token check reloads the session, and the form shows what the server now holds.
        SessionManager session = new SessionManager(context);
        // The save alert comes before the session reload, so the test waits for the new last name
        // before reading the other values.
        AccountNet.waitFor(() -> "Kulkarni".equals(session.getLastname()));
        assertEquals("20-11-1988", session.getDob());
        assertEquals("kulkarni@mail.example", screen.inputEmail.getText().toString());
        // Reading verifytoken directly confirms the stored picture path on the server, not only in
        // the app.
        JSONObject user = new JSONObject(AccountNet.post("verifytoken", "apiToken", session.getApiToken()));
        assertEquals("/uploads/" + mobile + "/profile.jpg", user.getJSONObject("kyc").getString("profilepicturepath"));
    }

    @Test
    public void eachFieldIsCheckedBeforeSending() {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.inputOutletname.setText("Prof Mobiles");
        screen.findViewById(R.id.btn_reg).performClick();
        // The first name is pre-filled, so the last name is the first field missing, and its error
        // appears in its own TextView.
        assertEquals(context.getString(R.string.err_msg_last_name), ((TextView) screen.findViewById(R.id.errorinputLast)).getText().toString());

        screen.inputLast.setText("Kulkarni");
        screen.inputEmail.setText("kulkarni@mail");
        screen.findViewById(R.id.btn_reg).performClick();
        // This screen reports a bad email with err_v_msg_email, a different string from the one
        // registration uses.
        assertEquals(context.getString(R.string.err_v_msg_email), ((TextView) screen.findViewById(R.id.errorinputEmail)).getText().toString());
        assertSame(before, ShadowDialog.getLatestDialog()); // nothing was sent
    }
}
