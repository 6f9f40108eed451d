/*
 * Tests the new-user form against the test server as a fresh dealer. The open helper picks a role,
 * which loads the package list, then picks its first package and waits until the screen records
 * its id; fill types a complete, valid form, so each test changes only the field it is about. A
 * successful submit shows an alert and makes the user readable through WalletNet.row, while a
 * refused field shows its error label and sends nothing.
 */
package com.weldator.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.CreateAccountActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.popupdialoglib.PopupDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the menu's new user form: role and package pickers, the form checked and sent. */
@RunWith(RobolectricTestRunner.class)
public class CreateAccountTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the menu opens it; the Vendor role and the stand-in's first package picked. */
    private CreateAccountActivity open() {
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        ((Spinner) screen.findViewById(R.id.role)).setSelection(1);
        Spinner packages = screen.findViewById(R.id.packages);
        // Waiting for more than one entry lets index 1, the first package, be selected.
        AccountNet.waitFor(() -> packages.getCount() > 1);
        packages.setSelection(1);
        AccountNet.waitFor(() -> "1".equals(screen.id_2));
        return screen;
    }

    private static void type(CreateAccountActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void fill(CreateAccountActivity screen, String mobile) {
        type(screen, R.id.input_number, mobile);
        type(screen, R.id.input_first, "Neha Stores");
        type(screen, R.id.input_email, "neha@mail.example");
        type(screen, R.id.input_district, "Pune");
        type(screen, R.id.input_pincode, "411001");
        type(screen, R.id.input_address, "4 Station Road");
        // The same twelve digits ValidationUtilsTest accepts, so the Aadhaar check passes.
        type(screen, R.id.input_aadhaar, "234123412346");
    }

    @Test
    public void aFilledFormCreatesTheUserUnderTheDealer() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        CreateAccountActivity screen = open();
        // A new mobile for each test, since a registered number is refused, as the next test
        // shows.
        String mobile = WalletNet.mobile();
        fill(screen, mobile);
        screen.findViewById(R.id.btn_add).performClick();

        assertEquals("SUCCESS: User " + mobile + " created", AccountNet.alert());
        assertEquals("Neha Stores", WalletNet.row(session.getApiToken(), mobile).getString("name"));
    }

    @Test
    public void anAlreadyRegisteredMobileIsRefused() throws Exception {
        WalletNet.dealer(context);
        CreateAccountActivity screen = open();
        // 9876543210 is already registered on the server; with every other field valid, only the
        // duplicate check can refuse it.
        fill(screen, "9876543210");
        screen.findViewById(R.id.btn_add).performClick();
        assertEquals(context.getString(R.string.oops) + ": Mobile number already registered", AccountNet.alert());
    }

    @Test
    public void anEmptyDistrictShowsItsErrorAndSendsNothing() throws Exception {
        WalletNet.dealer(context);
        CreateAccountActivity screen = open();
        fill(screen, WalletNet.mobile());
        type(screen, R.id.input_district, "");
        screen.findViewById(R.id.btn_add).performClick();

        TextView error = screen.findViewById(R.id.error_district);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.err_msg_district), error.getText().toString());
        // The form is cleared only after a user was created.
        assertEquals("Neha Stores", ((EditText) screen.findViewById(R.id.input_first)).getText().toString());
    }

    @Test
    public void aMalformedPanShowsItsErrorAndSendsNothing() throws Exception {
        WalletNet.dealer(context);
        CreateAccountActivity screen = open();
        fill(screen, WalletNet.mobile());
        type(screen, R.id.input_pancard, "ABCDE1234");
        // Keeps the current dialog so assertSame can prove the click opened no new request dialog.
        PopupDialog last = screen.dialog;
        screen.findViewById(R.id.btn_add).performClick();

        assertEquals(context.getString(R.string.err_msg_v_pan), ((TextView) screen.findViewById(R.id.errorinputpancard)).getText().toString());
        assertSame(last, screen.dialog);
    }

    @Test
    public void theNextUserNeedsItsOwnPackagePicked() throws Exception {
        WalletNet.dealer(context);
        CreateAccountActivity screen = open();
        String mobile = WalletNet.mobile();
        fill(screen, mobile);
        screen.findViewById(R.id.btn_add).performClick();
        assertEquals("SUCCESS: User " + mobile + " created", AccountNet.alert());
        // The success alert is closed before the form is used again.
        ShadowDialog.getLatestDialog().dismiss();

        Spinner packages = screen.findViewById(R.id.packages);
        SpinnerAdapter before = packages.getAdapter();
        ((Spinner) screen.findViewById(R.id.role)).setSelection(1);
        // Re-picking the role replaces the package adapter; waiting for the new adapter and its
        // layout keeps the click from seeing the old list with its old pick.
        AccountNet.waitFor(() -> packages.getAdapter() != before && !packages.isLayoutRequested());
        fill(screen, WalletNet.mobile());
        screen.findViewById(R.id.btn_add).performClick();
        // After a user is created the package choice is not kept, so the second submit is refused
        // until a package is picked again.
        assertEquals(context.getString(R.string.oops) + ": " + context.getString(R.string.select_package), AccountNet.alert());
    }
}
