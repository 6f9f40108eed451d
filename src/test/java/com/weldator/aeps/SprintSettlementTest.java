/*
 * Each test drives the PaySprint settlement list and the separate add screen that it starts. The
 * open helper waits for the shared Constant.SETTLEMENT_BANK list, which the add screen's bank
 * search shows. The addScreen helper builds the add screen from the intent the list started, then
 * fills the name, account number, bank and IFSC. The caller clicks add and waits for the upload
 * button, which shows that the account was created. The addWithDocuments helper then uploads two
 * pictures. After that, the tests check the row's status text and the settlement message. One test
 * checks that a simulated GPS fix reaches the session.
 */
package com.weldator.aeps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.paysprint.sprintsettlement.act.SprintAddSettlementActivity;
import com.weldator.paysprint.sprintsettlement.act.SprintSettlementActivity;
import com.weldator.recharge.RechargeNet;
import com.weldator.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** Job 6: PaySprint settlement: an account added with the bank list and its documents, then a settlement. */
@RunWith(RobolectricTestRunner.class)
public class SprintSettlementTest {
    /**
     * The Robolectric application context, used to build the list screen's intent and to sign in.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the home screen's settlement menu opens it (no extras); banks loaded. */
    private SprintSettlementActivity open() {
        SprintSettlementActivity screen = Robolectric.buildActivity(SprintSettlementActivity.class, new Intent(context, SprintSettlementActivity.class)).setup().get();
        // Returns only once the bank list that the add screen's search reads has been fetched.
        AccountNet.waitFor(() -> !Constant.SETTLEMENT_BANK.isEmpty());
        return screen;
    }

    private SprintAddSettlementActivity addScreen(SprintSettlementActivity list, String name, String accountNo) {
        list.findViewById(R.id.add).performClick();
        // The add screen is started plainly, not for a result, so the test builds it from the
        // intent that was recorded.
        Intent next = shadowOf(list).getNextStartedActivity();
        SprintAddSettlementActivity add = Robolectric.buildActivity(SprintAddSettlementActivity.class, next).setup().get();
        ((EditText) add.findViewById(R.id.input_acname)).setText(name);
        ((EditText) add.findViewById(R.id.input_acno)).setText(accountNo);
        add.findViewById(R.id.search).performClick();
        ListView banks = AepsNet.dialog().findViewById(R.id.banklist);
        // Every bank list item equal to the name "HDFC Bank" is clicked.
        for (int i = 0; i < banks.getCount(); i++) {
            if (banks.getItemAtPosition(i).equals("HDFC Bank")) banks.performItemClick(null, i, i);
        }
        // The bank picker is closed by hand after the pick.
        AepsNet.dialog().dismiss();
        ((EditText) add.findViewById(R.id.input_ifsc)).setText("HDFC0002222");
        return add;
    }

    @Test
    public void addAnAccountUploadItsDocumentsAndSettle() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        SprintSettlementActivity list = open();
        String accountNo = AepsNet.accountNo();
        addWithDocuments(list, accountNo);

        View row = AepsNet.row(list, accountNo); // the upload's notice reloaded the list
        // An account whose documents were uploaded is listed as "Approved".
        assertEquals("Approved", ((TextView) row.findViewById(R.id.status)).getText().toString());
        // The balance is read from the server before the transfer.
        double before = Double.parseDouble(AepsNet.get(session, "getsettlementaccounts").getString("balance"));
        row.findViewById(R.id.transfer).performClick();
        Dialog transfer = AepsNet.dialog();
        ((EditText) transfer.findViewById(R.id.amt)).setText("75");
        transfer.findViewById(R.id.btn_submit).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Settled 75.00 to " + accountNo));
        // The 0.001 tolerance absorbs rounding in the two parsed double balances.
        assertEquals(before - 75, Double.parseDouble(AepsNet.get(session, "getsettlementaccounts").getString("balance")), 0.001);
    }

    @Test
    public void checksBeforeSendingAndAPendingAccount() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        SprintSettlementActivity list = open();
        String accountNo = AepsNet.accountNo();
        SprintAddSettlementActivity add = addScreen(list, "", accountNo);
        add.findViewById(R.id.btn_add).performClick();
        // An empty name shows its error.
        assertEquals(View.VISIBLE, add.findViewById(R.id.errorinputacname).getVisibility());
        // The add button stays visible, so the screen stayed on the form without sending.
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_add).getVisibility());

        // Added without documents: its settlement waits for approval.
        ((EditText) add.findViewById(R.id.input_acname)).setText("Imran Shaikh");
        add.findViewById(R.id.btn_add).performClick();
        // The upload button appears only after the server accepted the account.
        AccountNet.waitFor(() -> add.findViewById(R.id.btn_upload).getVisibility() == View.VISIBLE);
        add.findViewById(R.id.btn_upload).performClick(); // no pictures yet: nothing is sent
        // Reloads the list so the new account's row is there.
        list.onDelete("", "", "");
        View row = AepsNet.row(list, accountNo);
        // An account added without documents is listed as pending.
        assertEquals("Approval Pending", ((TextView) row.findViewById(R.id.status)).getText().toString());
        row.findViewById(R.id.transfer).performClick();
        Dialog transfer = AepsNet.dialog();
        ((EditText) transfer.findViewById(R.id.amt)).setText("75");
        transfer.findViewById(R.id.btn_submit).performClick();
        // The server refuses a settlement to an account that is not yet approved.
        AccountNet.waitFor(() -> RechargeNet.shown("Account approval pending"));
    }

    @Test
    public void aSettlementGoesByTheModeItsOwnDialogShows() throws Exception {
        AepsNet.signIn(context);
        SprintSettlementActivity list = open();
        String accountNo = AepsNet.accountNo();
        addWithDocuments(list, accountNo);

        // NEFT is picked in one dialog, which is then cancelled.
        View row = AepsNet.row(list, accountNo);
        row.findViewById(R.id.transfer).performClick();
        Dialog first = AepsNet.dialog();
        first.findViewById(R.id.neft).performClick();
        // Cancel closes the first dialog with its NEFT pick unsent.
        first.findViewById(R.id.cancel).performClick();
        // The next dialog shows no mode picked: the settlement goes by IMPS (mode 5).
        row.findViewById(R.id.transfer).performClick();
        Dialog transfer = AepsNet.dialog();
        ((EditText) transfer.findViewById(R.id.amt)).setText("75");
        transfer.findViewById(R.id.btn_submit).performClick();
        // The message names the mode the server received.
        AccountNet.waitFor(() -> RechargeNet.shown("Settled 75.00 to " + accountNo + " by 5."));
    }

    @Test
    public void theScreenTracksTheLocationOnceOpened() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        open();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.0761);
        here.setLongitude(72.8775);
        // Feeds a GPS fix to the shadow LocationManager, as if the device had reported it.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // Running the main looper's queued work delivers the fix to the screen's listener before
        // the session is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The session keeps the fix as latitude and longitude joined by a comma.
        assertEquals("19.0761,72.8775", session.getDeviceLOC());
    }

    /** Adds the account and uploads its PAN and passbook pictures, which approves it. */
    private void addWithDocuments(SprintSettlementActivity list, String accountNo) throws Exception {
        SprintAddSettlementActivity add = addScreen(list, "Imran Shaikh", accountNo);
        add.findViewById(R.id.btn_add).performClick();
        AccountNet.waitFor(() -> add.findViewById(R.id.btn_upload).getVisibility() == View.VISIBLE);

        // The camera's pictures, as the screen keeps them (under Robolectric an ImageView can't
        // decode a picture file, so the picker's result is not read back from its view).
        add.findViewById(R.id.pan_click).performClick();
        // The two bitmaps are set straight into the screen's picture fields, and the upload that
        // follows reads them.
        add.bitmap_pancardcopy = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        add.bitmap_bankpassbook = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        add.findViewById(R.id.btn_upload).performClick();
        // Waits for the upload's confirmation naming the account, which the caller then relies on
        // for an approved row.
        AccountNet.waitFor(() -> RechargeNet.shown("PAN and passbook uploaded for account " + accountNo));
    }
}
