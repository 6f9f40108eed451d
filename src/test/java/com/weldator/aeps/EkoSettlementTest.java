/*
 * Each test drives the Eko settlement screen through its views and dialogs, then checks the result
 * both on screen and with a direct server read through AepsNet.get. The open helper reads the
 * balance from the server first. It then waits until the screen shows the same text and the shared
 * Constant.BANKIFSC_LIST is filled, because the add form's bank search reads that list. The added
 * helper fills the form through fillAddForm with a fixed IFSC and bank, submits it and waits for
 * the confirmation. Callers then reload the list with loadSettlement(false) and find the new row
 * by the number from AepsNet.accountNo.
 */
package com.weldator.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.ekosettlement.act.EkoSettlementActivity;
import com.weldator.recharge.RechargeNet;
import com.weldator.utils.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: Eko settlement, from the home screen's settlement menu: accounts listed and added, a settlement made. */
@RunWith(RobolectricTestRunner.class)
public class EkoSettlementTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as HomeFragment's settlement menu opens it (no extras); list and banks loaded. */
    private EkoSettlementActivity open(SessionManager session) throws Exception {
        // The server's balance is read before the screen opens, so it serves as the exact text
        // that the balance label must reach.
        String balance = AepsNet.get(session, "eko_getsettlementaccounts").getString("balance");
        EkoSettlementActivity screen = Robolectric.buildActivity(EkoSettlementActivity.class, new Intent(context, EkoSettlementActivity.class)).setup().get();
        TextView bal = screen.findViewById(R.id.bal);
        // Both conditions must hold: the label shows the fetched balance, and the bank list that
        // the add form searches has been loaded.
        AccountNet.waitFor(() -> bal.getText().toString().equals(balance) && !Constant.BANKIFSC_LIST.isEmpty());
        return screen;
    }

    /** Fills the add form; the bank is picked from the bank list the screen fetched. */
    private Dialog fillAddForm(EkoSettlementActivity screen, String accountNo, String ifsc, String bank) {
        screen.findViewById(R.id.add).performClick();
        Dialog form = AepsNet.dialog();
        AepsNet.type(form, R.id.ac_no, accountNo);
        AepsNet.type(form, R.id.ifsc, ifsc);
        // A null bank skips the search, so the form is submitted with no bank picked.
        if (bank != null) {
            form.findViewById(R.id.search).performClick();
            ListView banks = AepsNet.dialog().findViewById(R.id.banklist);
            for (int i = 0; i < banks.getCount(); i++) {
                // Every row whose item equals the bank name is clicked, so the adapter's items
                // must be Strings that match the name exactly.
                if (banks.getItemAtPosition(i).equals(bank)) banks.performItemClick(null, i, i);
            }
            // Closes the bank picker after the pick, so the add form that is returned is the
            // dialog still in use.
            AepsNet.dialog().dismiss();
        }
        return form;
    }

    /** Adds the account through the form and waits for the server's answer. */
    private void added(EkoSettlementActivity screen, String accountNo) {
        fillAddForm(screen, accountNo, "HDFC0001234", "HDFC Bank").findViewById(R.id.btn_submit).performClick();
        // Waits for the server's confirmation naming this account before the caller reloads the
        // list.
        AccountNet.waitFor(() -> RechargeNet.shown("Settlement account " + accountNo + " added"));
    }

    @Test
    public void addAnAccountThenSettleToItMovesTheBalance() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        EkoSettlementActivity screen = open(session);
        String accountNo = AepsNet.accountNo();
        added(screen, accountNo);

        // The reload puts the new account's row in the list before AepsNet.row looks it up.
        screen.loadSettlement(false); // the list's pull to refresh
        View row = AepsNet.row(screen, accountNo);
        assertEquals("HDFC Bank", ((TextView) row.findViewById(R.id.accountname)).getText().toString());
        // The balance before the transfer is the session's Eko settlement balance string, parsed
        // to a double.
        double before = Double.parseDouble(session.getEKOST_Bal_STR());
        row.findViewById(R.id.transfer).performClick();
        Dialog transfer = AepsNet.dialog();
        transfer.findViewById(R.id.neft).performClick();
        AepsNet.type(transfer, R.id.amt, "250");
        transfer.findViewById(R.id.btn_submit).performClick();

        // Locale.ROOT keeps "." as the decimal separator whatever the default locale is. For
        // example, a balance of 1000.5 before gives "750.50".
        String after = String.format(java.util.Locale.ROOT, "%.2f", before - 250);
        AccountNet.waitFor(() -> RechargeNet.shown("Settled 250.00 to " + accountNo + " by NEFT. Balance: " + after));
        TextView bal = screen.findViewById(R.id.bal);
        // The screen's balance label must settle on the same two-decimal figure as the message.
        AccountNet.waitFor(() -> bal.getText().toString().equals(after));
    }

    @Test
    public void aModePickedInACancelledTransferIsNotSentWithTheNext() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        EkoSettlementActivity screen = open(session);
        String accountNo = AepsNet.accountNo();
        added(screen, accountNo);
        screen.loadSettlement(false);
        View row = AepsNet.row(screen, accountNo);

        // NEFT picked, then the transfer cancelled; the next transfer is sent untouched.
        row.findViewById(R.id.transfer).performClick();
        AepsNet.dialog().findViewById(R.id.neft).performClick();
        // Cancel closes the first dialog without sending anything.
        AepsNet.dialog().findViewById(R.id.cancel).performClick();
        row.findViewById(R.id.transfer).performClick();
        Dialog transfer = AepsNet.dialog();
        AepsNet.type(transfer, R.id.amt, "10");
        transfer.findViewById(R.id.btn_submit).performClick();
        // No mode was picked in the second dialog, so a message naming IMPS shows that the
        // cancelled NEFT pick did not carry over.
        AccountNet.waitFor(() -> RechargeNet.shown("Settled 10.00 to " + accountNo + " by IMPS."));
    }

    @Test
    public void formChecksAndServerRefusals() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        EkoSettlementActivity screen = open(session);
        // The server's account count before the failed add is kept and compared at the end.
        int accounts = AepsNet.get(session, "eko_getsettlementaccounts").getJSONArray("data").length();

        // An empty account number only shows its error; nothing is sent.
        Dialog form = fillAddForm(screen, "", "HDFC0001234", "HDFC Bank");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.errorac_no).getVisibility());
        // The form is still showing, so the empty field stopped the submit on the device.
        assertTrue(form.isShowing());

        // A wrong IFSC is refused by the server and the form opens again, filled, once dismissed.
        form.findViewById(R.id.cancel).performClick();
        String accountNo = AepsNet.accountNo();
        // The IFSC has only six characters, so the server refuses it.
        fillAddForm(screen, accountNo, "HDFC12", "HDFC Bank").findViewById(R.id.btn_submit).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Invalid IFSC code"));
        AepsNet.dialog().findViewById(R.id.btn_dismiss).performClick();
        // After the error is dismissed, the add form shown again still holds the account number
        // that was typed.
        assertEquals(accountNo, ((TextView) AepsNet.dialog().findViewById(R.id.ac_no)).getText().toString());
        JSONObject list = AepsNet.get(session, "eko_getsettlementaccounts");
        // An unchanged count means the refused add stored nothing.
        assertEquals(accounts, list.getJSONArray("data").length());
    }
}
