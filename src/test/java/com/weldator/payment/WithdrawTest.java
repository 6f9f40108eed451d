/*
 * Works the payout path across three screens against the app's server. BankAddActivity verifies an
 * account number and IFSC. WithdrawActivity shows the funded balance and that account, then
 * withdraws the whole balance. WithdrawReportsActivity lists the withdrawal. Another test checks
 * UPI ID verification for a user whose bank account was verified by a direct server call, and the
 * last checks that an empty account number stops at a field error.
 */
package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.home.HomeNet;
import com.weldator.recharge.RechargeNet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the payout account verified in BankAddActivity, the balance withdrawn to it, the withdraw report. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the wallet screen's add-bank entry opens it (no extras). */
    private BankAddActivity bankAdd() {
        return Robolectric.buildActivity(BankAddActivity.class, new Intent(context, BankAddActivity.class)).setup().get();
    }

    @Test
    public void aVerifiedBankAccountReceivesTheBalanceAndIsReported() throws Exception {
        SessionManager session = HomeNet.fresh(context, "Payout");
        // Funds exactly 500 through PayNet; all of it is withdrawn later, so the balance must end
        // at 0.00.
        PayNet.fund(session.getApiToken(), "500");

        BankAddActivity bank = bankAdd();
        ((EditText) bank.findViewById(R.id.input_accountnumber)).setText("123456789012");
        ((EditText) bank.findViewById(R.id.input_ifsccode)).setText("HDFC0001234");
        bank.findViewById(R.id.btn_account_verify).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Bank account verified: Payout, HDFC Bank"));
        // The session is reloaded from the server and the screen locks the verified account.
        AccountNet.waitFor(() -> bank.findViewById(R.id.account_verify).getVisibility() == View.VISIBLE);
        // Once the account is verified, its number field is disabled, so the verified account
        // cannot be edited on this screen.
        assertFalse(bank.findViewById(R.id.input_accountnumber).isEnabled());

        // Opened from the member menu; withdrawing needs location on.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Opened only after GPS is enabled on the shadow LocationManager above, since withdrawing
        // needs location on.
        WithdrawActivity wallet = Robolectric.buildActivity(WithdrawActivity.class, new Intent(context, WithdrawActivity.class)).setup().get();
        TextView account = wallet.findViewById(R.id.primary_bank);
        // The balance loads after the screen opens, so the test waits until the text ends with the
        // funded 500.00.
        AccountNet.waitFor(() -> ((TextView) wallet.findViewById(R.id.bal)).getText().toString().endsWith("500.00"));
        // Of the twelve digits 123456789012, the first eight show as X and the last four, 9012,
        // are kept.
        assertEquals("HDFC Bank\nXXXXXXXX9012", account.getText().toString());
        wallet.findViewById(R.id.withdraw).performClick();
        // The bank entry is tapped in the latest dialog, then the positive button of the dialog
        // that is latest after that confirms the withdrawal.
        ShadowDialog.getLatestDialog().findViewById(R.id.bank_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Rs 500.00 sent to 123456789012, UTR "));
        // 500.00 funded minus 500.00 withdrawn leaves 0.00 on the server.
        assertEquals("0.00", new JSONObject(AccountNet.post("getbalance", "apiToken", session.getApiToken())).getString("balance"));

        wallet.findViewById(R.id.report_title).performClick();
        Intent reports = AccountNet.next(wallet);
        WithdrawReportsActivity report = Robolectric.buildActivity(WithdrawReportsActivity.class, reports).setup().get();
        RecyclerView list = report.findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its rows only during layout, so the list is measured and laid out
        // at 1080 by 1920 before getChildAt(0) can return the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("₹500.00 has been credited to your account (HDFC Bank, XXXXXXXXXXX9012).",
                ((TextView) list.getChildAt(0).findViewById(R.id.summary)).getText().toString());
    }

    @Test
    public void aUpiIdIsVerifiedWithItsHoldersNameAndAnUnknownOneIsRefused() throws Exception {
        String mobile = AccountNet.newUser("Upi");
        String token = new JSONObject(AccountNet.post("login", "uid", mobile, "pwd", AccountNet.PASSWORD)).getString("apiToken");
        // Verifies a bank account on the server before the app signs in, so the UPI checks below
        // run for a user who already has one.
        AccountNet.post("kycverifybankacb2c", "apiToken", token, "acnumber", "123456789012", "ifsc", "SBIN0001234");
        HomeNet.signIn(context, mobile, AccountNet.PASSWORD);

        BankAddActivity bank = bankAdd();
        EditText upi = bank.findViewById(R.id.input_upiid);
        upi.setText("nobody@okbank");
        bank.findViewById(R.id.btn_upi_verify).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("UPI ID nobody@okbank not found"));

        // The same screen is reused after the refusal: the field is changed and verify is pressed
        // again.
        upi.setText("ravi.shah@okbank");
        bank.findViewById(R.id.btn_upi_verify).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("UPI ID verified: Ravi Shah"));
        AccountNet.waitFor(() -> bank.findViewById(R.id.upiid_verify).getVisibility() == View.VISIBLE);
        // For a verified UPI ID, the holder's name is shown in the error_upiid view and the
        // upiid_verify mark is visible.
        assertEquals("Ravi Shah", ((TextView) bank.findViewById(R.id.error_upiid)).getText().toString());
    }

    @Test
    public void anEmptyAccountNumberShowsTheMessageAndSendsNothing() throws Exception {
        HomeNet.fresh(context, "Nobank");
        BankAddActivity bank = bankAdd();
        bank.findViewById(R.id.btn_account_verify).performClick();
        TextView error = bank.findViewById(R.id.error_accountnumber);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.hint_bene_ac_no), error.getText().toString());
        // The screen's dialog field stays null, as the empty number is caught before any request
        // is made.
        assertNull(bank.dialog);
    }
}
