/*
 * Robolectric tests that drive the DMR6 money transfer through its real screens and check each
 * result both on screen and on the server. `lookup` types a sender number on `ClareMoneyActivity`
 * and captures the intent it starts, then builds `MoneyIconTextTabsActivity` from that intent,
 * because Robolectric records started activities without launching them. Each test first gets a
 * session from `EkoNet.agent`, since `senderWithRavi` and `at` both read its API token.
 * `senderWithRavi` adds a beneficiary straight on the server, so the list tests start from exactly
 * one row. `at` reads the server's rows afterwards to confirm what the UI did.
 */
package com.weldator.ekodmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.clare.clareactivity.ClareMoneyActivity;
import com.weldator.clare.clareactivity.ClareTransferActivity;
import com.weldator.clare.clareactivity.MoneyIconTextTabsActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 6, the DMR6 money transfer: sender lookup, beneficiaries, transfer, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class Dmr6MoneyTransferTest {
    /**
     * The Robolectric application, used for string resources in the expected alert texts and
     * passed to `EkoNet.agent` to get the session.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Measures and lays the view out at a fixed 1080x1920 with EXACTLY specs. A RecyclerView
     * creates its row views only during layout, so without this `getChildAt(0)` would return null.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Polls until the screen has asked to start an activity, then takes that intent.
     * `getNextStartedActivity` removes it from Robolectric's queue, so a second call returns the
     * next start, not the same one.
     */
    private static Intent next(android.app.Activity screen) {
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** The entry screen looks the sender up; its answer opens the tabs, built here. */
    private MoneyIconTextTabsActivity lookup(String sender) {
        ClareMoneyActivity entry = Robolectric.buildActivity(ClareMoneyActivity.class).setup().get();
        // Holds the validate click until the entry screen's `mService` field has been set.
        AccountNet.waitFor(() -> entry.mService != null);
        ((EditText) entry.findViewById(R.id.customer_no)).setText(sender);
        entry.findViewById(R.id.validate).performClick();
        // Robolectric only records the tabs intent, so the tabs screen is built from it below; the
        // intent carries whatever extras the entry screen put on it.
        Intent tabs = next(entry);
        assertEquals(MoneyIconTextTabsActivity.class.getName(), tabs.getComponent().getClassName());
        MoneyIconTextTabsActivity screen = Robolectric.buildActivity(MoneyIconTextTabsActivity.class, tabs).setup().get();
        layout(screen.getWindow().getDecorView());
        // Runs tasks posted to the main looper, such as the pager's fragment setup, so callers can
        // find tab views right away.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** A new sender with one beneficiary, Ravi, added on the server. */
    private static String senderWithRavi(SessionManager session) throws Exception {
        String sender = EkoNet.newMobile();
        // Adds the beneficiary through the server with an empty `upihandle`, making it a
        // bank-account beneficiary with account, IFSC and mobile.
        EkoNet.post("/ws/dmt/addbeneficiary", "apiToken", session.getApiToken(), "transferer", sender, "acname", "Ravi", "acno", "44556677",
                "ifsc", "SBIN0000001", "benemobile", "9000000077", "upihandle", "");
        return sender;
    }

    /** Waits for the beneficiary list to show its one row, and lays it out. */
    private static void oneRowShown(RecyclerView list) {
        // The adapter is set once the list's answer arrives, so both the null check and the count
        // are polled; the later layout then creates the one row view.
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        layout(list);
    }

    /**
     * Posts to `/ws/dmt/` plus `what` with the session's token and the sender, and returns the
     * answer's `rows` array. For example, `what` = "getbeneficiaries" posts to
     * `/ws/dmt/getbeneficiaries`. Each call is a fresh post, so the tests' double calls read the
     * server twice.
     */
    private JSONArray at(SessionManager session, String what, String sender) throws Exception {
        return EkoNet.post("/ws/dmt/" + what, "apiToken", session.getApiToken(), "transferer", sender).getJSONArray("rows");
    }

    @Test
    public void addsABankAccountAfterVerifyingItsName() throws Exception {
        // The agent session must exist before `lookup`, which checks that the sender number was
        // stored in it.
        SessionManager session = EkoNet.agent(context);
        String sender = EkoNet.newMobile();
        MoneyIconTextTabsActivity screen = lookup(sender);
        assertEquals(sender, session.getPrefCustomer());
        // A sender with no beneficiaries lands on tab 2, the add form, rather than the list.
        assertEquals(2, screen.viewPager.getCurrentItem());
        // The form's fields are looked up from the root view of the add button, because the form
        // lives inside a pager page, not directly in the activity's content.
        View form = screen.findViewById(R.id.btn_addbenef).getRootView();
        ((EditText) form.findViewById(R.id.input_number)).setText("99887766");
        ((EditText) form.findViewById(R.id.input_ifsc)).setText("ICIC0000001");
        // Verifying the account fills `input_name` with the holder's name from the bank, so the
        // test types no name itself.
        form.findViewById(R.id.verify).performClick();
        assertEquals("SUCCESS: Account verified at ICICI Bank", AccountNet.alert());
        assertEquals("ACCOUNT HOLDER 7766", ((EditText) form.findViewById(R.id.input_name)).getText().toString());

        // Closes the verification alert so the next alert read comes from the add step.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) form.findViewById(R.id.input_mobile)).setText("9000000055");
        form.findViewById(R.id.btn_addbenef).performClick();
        // The added beneficiary takes the name filled in by verification, not a typed one.
        assertEquals(context.getString(R.string.success) + ": Beneficiary ACCOUNT HOLDER 7766 added", AccountNet.alert());
        assertEquals("99887766 ICICI Bank", at(session, "getbeneficiaries", sender).getJSONObject(0).getString("acno") + " "
                + at(session, "getbeneficiaries", sender).getJSONObject(0).getString("bankname"));
    }

    @Test
    public void addsAUpiHandleAndRefusesAShortMobile() throws Exception {
        SessionManager session = EkoNet.agent(context);
        String sender = EkoNet.newMobile();
        View form = lookup(sender).findViewById(R.id.btn_addbenef).getRootView();
        // Switches the form to UPI entry, where the UPI field and its own verify button are used.
        form.findViewById(R.id.upi).performClick();
        ((EditText) form.findViewById(R.id.input_upi)).setText("ravi.shah@okbank");
        form.findViewById(R.id.verifyupi).performClick();
        assertEquals("SUCCESS: UPI ID verified", AccountNet.alert());
        assertEquals("Ravi Shah", ((EditText) form.findViewById(R.id.input_name)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        ((EditText) form.findViewById(R.id.input_upi)).setText("ravi.shah@okbank");
        ((EditText) form.findViewById(R.id.input_mobile)).setText("90000");
        // "90000" has only five digits, so the add is refused with the mobile error text and no
        // alert appears.
        form.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(context.getString(R.string.err_msg_vmobile), ((TextView) form.findViewById(R.id.errorinputmobile)).getText().toString());
        ((EditText) form.findViewById(R.id.input_mobile)).setText("9000000066");
        form.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(context.getString(R.string.success) + ": Beneficiary Ravi Shah added", AccountNet.alert());
        assertEquals("ravi.shah@okbank", at(session, "getbeneficiaries", sender).getJSONObject(0).getString("upihandle"));
    }

    @Test
    public void transfersToAListedBeneficiaryAndListsTheTransfer() throws Exception {
        SessionManager session = EkoNet.agent(context);
        String sender = senderWithRavi(session);
        MoneyIconTextTabsActivity tabs = lookup(sender);
        // A sender who already has a beneficiary lands on tab 0, the beneficiary list.
        assertEquals(0, tabs.viewPager.getCurrentItem());
        RecyclerView list = tabs.findViewById(R.id.activity_listview);
        oneRowShown(list);
        list.getChildAt(0).findViewById(R.id.transfer).performClick();

        ClareTransferActivity screen = Robolectric.buildActivity(ClareTransferActivity.class, next(tabs)).setup().get();
        ((EditText) screen.findViewById(R.id.input_amt)).setText("300");
        // The transfer asks for confirmation in a dialog; the payment goes ahead only after its
        // positive button is clicked on the next line.
        screen.findViewById(R.id.btn_transfer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        String alert = AccountNet.alert();
        // The typed "300" comes back formatted with two decimals, both in the alert and in the
        // server's transaction row.
        assertTrue(alert, alert.startsWith("SUCCESS: Transfer of 300.00 to Ravi done"));
        assertEquals("300.00 SUCCESS", at(session, "gettransactions", sender).getJSONObject(0).getString("amt") + " "
                + at(session, "gettransactions", sender).getJSONObject(0).getString("status"));
    }

    @Test
    public void aShortAadhaarNumberStopsTheTransfer() throws Exception {
        SessionManager session = EkoNet.agent(context);
        String sender = senderWithRavi(session);
        MoneyIconTextTabsActivity tabs = lookup(sender);
        RecyclerView list = tabs.findViewById(R.id.activity_listview);
        oneRowShown(list);
        list.getChildAt(0).findViewById(R.id.transfer).performClick();

        ClareTransferActivity screen = Robolectric.buildActivity(ClareTransferActivity.class, next(tabs)).setup().get();
        ((Spinner) screen.findViewById(R.id.select_idprooftype)).setSelection(1);
        AccountNet.waitFor(() -> screen.idprooftype.equals("Aadhaar Card Number"));
        ((EditText) screen.findViewById(R.id.input_idnumber)).setText("1234");
        ((EditText) screen.findViewById(R.id.input_amt)).setText("300");
        // Records the latest dialog, so the test can show that the click opened no confirmation
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_transfer).performClick();
        // A four-digit "1234" is too short for this proof type, so the ID number error is shown
        // and the transfer stops before confirmation.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorinputidnumber).getVisibility());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deletesABeneficiary() throws Exception {
        SessionManager session = EkoNet.agent(context);
        String sender = senderWithRavi(session);
        RecyclerView list = lookup(sender).findViewById(R.id.activity_listview);
        oneRowShown(list);
        // Deleting asks for confirmation; the removal is requested only after the dialog's
        // positive button is clicked.
        list.getChildAt(0).findViewById(R.id.del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // Polls the server until the beneficiary list is empty. A failed post counts as not yet,
        // so a transient error does not fail the test early.
        AccountNet.waitFor(() -> {
            try {
                return at(session, "getbeneficiaries", sender).length() == 0;
            } catch (Exception e) {
                return false;
            }
        });
    }
}
