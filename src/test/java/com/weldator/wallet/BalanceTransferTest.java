/*
 * Tests the balance transfer screen against the test server. Each test creates a dealer session
 * and a member under it, opens the screen for that member, picks a payment mode, enters an amount
 * and submits. It then checks the alert, the member's balance as the server reports it and the
 * dealer balance shown. Credit and reverse differ only in the radio button clicked before sending.
 */
package com.weldator.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.BalanceTransferActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: a dealer credits or reverses a member's balance from the user list's transfer button. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTransferTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the user list's row opens it, with the member's username; modes loaded, one picked. */
    private BalanceTransferActivity open(String user) {
        // A static flag, so setting it turns on the payment mode picker for this and any later
        // screen in the same process.
        AppConfig.PAYMENT_MODE = true;
        Intent intent = new Intent(context, BalanceTransferActivity.class).putExtra(AppConfig.USERNAME, user);
        BalanceTransferActivity screen = Robolectric.buildActivity(BalanceTransferActivity.class, intent).setup().get();
        Spinner modes = screen.findViewById(R.id.select_paymentmode);
        // Modes load from the server after setup, so the selection has to wait until the spinner
        // is filled.
        AccountNet.waitFor(() -> modes.getCount() == 4);
        modes.setSelection(1);
        // id_2 holds the picked mode's id; waiting for it ensures the selection was handled before
        // any submit.
        AccountNet.waitFor(() -> "1".equals(screen.id_2));
        return screen;
    }

    private void send(BalanceTransferActivity screen, String amount) {
        ((EditText) screen.findViewById(R.id.input_amount)).setText(amount);
        ((EditText) screen.findViewById(R.id.input_info)).setText("cash at counter");
        screen.findViewById(R.id.btn_credit_debit).performClick();
    }

    @Test
    public void creditMovesTheAmountToTheMemberAndShowsTheResult() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = WalletNet.member(session.getApiToken(), "Vendor", "Ravi Shop");
        BalanceTransferActivity screen = open(member);
        send(screen, "250");

        // The dealer's 750.00 after sending 250.00 means it held 1000.00, and the member went from
        // 0.00 to 250.00.
        assertEquals(context.getString(R.string.success) + ": Credited 250.00 to " + member + ". Your balance: 750.00", AccountNet.alert());
        assertEquals("250.00", WalletNet.row(session.getApiToken(), member).getString("balance"));
        TextView balance = screen.findViewById(R.id.bal_current);
        // The balance label refreshes after the alert, so it is awaited rather than read at once.
        AccountNet.waitFor(() -> balance.getText().toString().equals(AppConfig.RUPEE_SIGN + "750.00"));
    }

    @Test
    public void reverseTakesTheAmountBackFromTheMember() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = WalletNet.member(session.getApiToken(), "Vendor", "Reverse Shop");
        WalletNet.credit(session.getApiToken(), member, "300");
        BalanceTransferActivity screen = open(member);
        screen.findViewById(R.id.debit).performClick();
        send(screen, "100");

        // The setup credit leaves the dealer 1000.00 - 300.00 = 700.00, and reversing 100.00 gives
        // 800.00; the member keeps 300.00 - 100.00 = 200.00.
        assertEquals(context.getString(R.string.success) + ": Reversed 100.00 from " + member + ". Your balance: 800.00", AccountNet.alert());
        assertEquals("200.00", WalletNet.row(session.getApiToken(), member).getString("balance"));
    }

    @Test
    public void moreThanTheBalanceFailsAndNothingMoves() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = WalletNet.member(session.getApiToken(), "Vendor", "Short Shop");
        // 5000 exceeds the dealer's 1000.00, so the server refuses it.
        send(open(member), "5000");

        assertEquals(context.getString(R.string.oops) + ": Insufficient balance", AccountNet.alert());
        assertEquals("0.00", WalletNet.row(session.getApiToken(), member).getString("balance"));
    }

    @Test
    public void aShortUsernameShowsTheCodesErrorAndSendsNothing() throws Exception {
        WalletNet.dealer(context);
        // Five digits are too short for a username, so the screen's own check stops the transfer.
        BalanceTransferActivity screen = open("98765");
        send(screen, "100");

        TextView error = screen.findViewById(R.id.errorinputUserName);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.err_msg_vnumber), error.getText().toString());
        // The form is cleared only once a transfer was sent.
        assertEquals("98765", ((EditText) screen.findViewById(R.id.input_username)).getText().toString());
    }
}
