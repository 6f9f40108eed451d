package com.weldator.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.matm.MatmHostActivity;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.paysprint.PaySprintMatmActivity;
import com.weldator.recharge.RechargeNet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: a micro ATM withdrawal or balance enquiry, started at the server and handed to the mATM SDK. */
@RunWith(RobolectricTestRunner.class)
public class PaySprintMatmTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void noCardReader() {
        MatmHostActivity.approve = false;
    }

    /** Opened as the home screen's Micro ATM tile opens it once PaySprint KYC is approved. */
    private PaySprintMatmActivity open() {
        return Robolectric.buildActivity(PaySprintMatmActivity.class, new Intent(context, PaySprintMatmActivity.class)).setup().get();
    }

    /** The SDK's screen runs with the intent the app started and its answer comes back. */
    private void runSdk(PaySprintMatmActivity screen) {
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MatmHostActivity.class.getName(), started.getComponent().getClassName());
        Activity host = Robolectric.buildActivity(MatmHostActivity.class, started).create().get();
        shadowOf(screen).receiveResult(started, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
    }

    @Test
    public void aWithdrawalIsStartedAtTheServerAndItsReceiptShown() throws Exception {
        SessionManager session = AepsNet.signIn(context);
        MatmHostActivity.approve = true;
        PaySprintMatmActivity screen = open();
        screen.findViewById(R.id.cashwith).performClick();
        ((EditText) screen.findViewById(R.id.input_amount)).setText("500");
        screen.findViewById(R.id.btn_add).performClick();
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        runSdk(screen);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.data_response).getVisibility());
        String txn = ((TextView) screen.findViewById(R.id.TRANS_ID)).getText().toString();
        assertTrue(((TextView) screen.findViewById(R.id.TRANS_AMOUNT)).getText().toString().endsWith("500"));
        assertEquals(context.getString(R.string.hint_cash_with), ((TextView) screen.findViewById(R.id.TRANS_TYPE)).getText().toString());
        assertTrue(AccountNet.post("getmatmtxns", "apiToken", session.getApiToken(), "dt1", "01-01-2025", "dt2", "31-12-2099").contains(txn));
    }

    @Test
    public void checksAndRefusals() throws Exception {
        AepsNet.signIn(context);
        PaySprintMatmActivity screen = open();
        // An empty amount is flagged and nothing is sent.
        screen.findViewById(R.id.btn_add).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.errorinputAmount).getVisibility());
        // The server refuses a withdrawal under 100 (the SDK is not started).
        ((EditText) screen.findViewById(R.id.input_amount)).setText("50");
        screen.findViewById(R.id.btn_add).performClick();
        AccountNet.waitFor(() -> ((EditText) screen.findViewById(R.id.input_amount)).getText().length() == 0);
        assertEquals(null, shadowOf(screen).peekNextStartedActivityForResult());
        // A balance enquiry without a card reader: the SDK's message is shown.
        screen.findViewById(R.id.balcheck).performClick();
        screen.findViewById(R.id.btn_add).performClick();
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        runSdk(screen);
        AccountNet.waitFor(() -> RechargeNet.shown("Card reader not connected"));
    }
}
