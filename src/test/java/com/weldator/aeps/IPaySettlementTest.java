/*
 * Each test drives the IPay settlement screen, and waits through AccountNet.waitFor for server
 * messages or view states. The open helper waits until the balance label equals the balance read
 * from "getsettlementaccounts". Accounts are added through the dialog form or posted straight to
 * the server. After each add, onDelete with empty arguments reloads the list so AepsNet.row can
 * find the account. One test keeps the ActivityController so it can step the screen through pause,
 * stop, restart and resume and check the location-service fields mBound and mService.
 */
package com.weldator.aeps;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.ipaysettlement.act.SettlementActivity;
import com.weldator.recharge.RechargeNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 5: IPay settlement: accounts listed, added, a settlement made, an account deleted. */
@RunWith(RobolectricTestRunner.class)
public class IPaySettlementTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SettlementActivity open(SessionManager session) throws Exception {
        // The server balance is fetched first and becomes the text that the screen's label must
        // match.
        String balance = AepsNet.get(session, "getsettlementaccounts").getString("balance");
        SettlementActivity screen = Robolectric.buildActivity(SettlementActivity.class, new Intent(context, SettlementActivity.class)).setup().get();
        TextView bal = screen.findViewById(R.id.bal);
        AccountNet.waitFor(() -> bal.getText().toString().equals(balance));
        return screen;
    }

    /**
     * Only opens the form and types both fields, leaving the submit to the caller, so blank fields
     * can also be submitted.
     */
    private Dialog addForm(SettlementActivity screen, String accountNo, String ifsc) {
        screen.findViewById(R.id.add).performClick();
        Dialog form = AepsNet.dialog();
        AepsNet.type(form, R.id.ac_no, accountNo);
        AepsNet.type(form, R.id.ifsc, ifsc);
        return form;
    }

    @Test
    public void addSettleAndDeleteAnAccount() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        SettlementActivity screen = open(session);
        String accountNo = AepsNet.accountNo();
        addForm(screen, accountNo, "SBIN0004321").findViewById(R.id.btn_submit).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Settlement account " + accountNo + " added"));

        screen.onDelete("", "", ""); // the list's pull to refresh
        // The row is found only because the reload above listed the new account.
        View row = AepsNet.row(screen, accountNo);
        // The form took no bank name; the row shows the name that came back for the IFSC entered.
        assertEquals("State Bank of India", ((TextView) row.findViewById(R.id.accountname)).getText().toString());
        // The IPay settlement balance from the session, parsed before the transfer.
        double before = Double.parseDouble(session.getST_Bal_STR());
        row.findViewById(R.id.transfer).performClick();
        Dialog transfer = AepsNet.dialog();
        AepsNet.type(transfer, R.id.amt, "120");
        transfer.findViewById(R.id.btn_submit).performClick();
        // Formatted with two decimals in Locale.ROOT, so that, for example, 500 before gives
        // "380.00".
        String after = String.format(java.util.Locale.ROOT, "%.2f", before - 120);
        AccountNet.waitFor(() -> RechargeNet.shown("Settled 120.00 to " + accountNo));
        TextView bal = screen.findViewById(R.id.bal);
        AccountNet.waitFor(() -> bal.getText().toString().equals(after));

        AepsNet.row(screen, accountNo).findViewById(R.id.del).performClick();
        // The delete asks for confirmation, and the positive button confirms it.
        AepsNet.dialog().findViewById(R.id.btn_positive).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Account " + accountNo + " deleted"));
        // An index of -1 means the account number appears nowhere in the text of the server's
        // account array.
        assertEquals(-1, AepsNet.get(session, "getsettlementaccounts").getJSONArray("data").toString().indexOf(accountNo));
    }

    @Test
    public void theLocationServiceIsBoundAgainWhenTheScreenComesBack() throws Exception {
        AepsNet.signIn(context);
        // The controller is kept so that lifecycle steps can be driven after setup.
        ActivityController<SettlementActivity> controller = Robolectric.buildActivity(SettlementActivity.class, new Intent(context, SettlementActivity.class)).setup();
        SettlementActivity screen = controller.get();
        // The service is bound once after the first setup.
        AccountNet.waitFor(() -> screen.mBound);
        controller.pause().stop(); // the user leaves the screen
        controller.restart().resume();
        // Both fields must be set again after restart and resume, so the screen rebinds on its way
        // back.
        AccountNet.waitFor(() -> screen.mBound && screen.mService != null);
    }

    @Test
    public void emptyFieldsAreFlaggedAndAShortBalanceIsRefused() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        SettlementActivity screen = open(session);
        Dialog form = addForm(screen, "", "");
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.errorac_no).getVisibility());
        // Both errors show at once, so each blank field is checked, not just the first one found.
        assertEquals(View.VISIBLE, form.findViewById(R.id.errorifsc).getVisibility());
        form.findViewById(R.id.cancel).performClick();

        String accountNo = AepsNet.accountNo();
        // The account is posted straight to the server so this check does not depend on the add
        // form.
        AccountNet.post("addsettlementaccount", "apiToken", session.getApiToken(), "accountno", accountNo, "ifsc", "HDFC0000777");
        // Reloads the list so the posted account has a row.
        screen.onDelete("", "", "");
        AepsNet.row(screen, accountNo).findViewById(R.id.transfer).performClick();
        Dialog transfer = AepsNet.dialog();
        // The amount is far above any test balance, so the server refuses the transfer.
        AepsNet.type(transfer, R.id.amt, "99999999");
        transfer.findViewById(R.id.btn_submit).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Insufficient settlement balance"));
    }
}
