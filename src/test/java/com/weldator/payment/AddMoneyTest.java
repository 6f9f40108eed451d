package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.usingupi.activity.UsingUPIActivity;
import com.weldator.usingupi.activity.UsingUPIPaytmActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs 1 and 2: add money by UPI intent and by Paytm's: order at the stand-in, hand-over to a UPI app, status on return. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the home screen's add-money menu opens it (no extras); the amount typed and Add tapped. */
    private UsingUPIActivity addMoney(String amount) {
        UsingUPIActivity screen = Robolectric.buildActivity(UsingUPIActivity.class, new Intent(context, UsingUPIActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.input_amount)).setText(amount);
        screen.findViewById(R.id.btn_add).performClick();
        return screen;
    }

    /** Waits for the hand-over to a UPI app and returns from it as the user would (result ignored by the app). */
    private Intent handOverAndReturn(UsingUPIActivity screen) {
        ShadowActivity shadow = shadowOf(screen);
        AccountNet.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        return started.intent;
    }

    @Test
    public void anUnpaidOrderShowsPendingAndAPaidOneCreditsTheWallet() throws Exception {
        String token = AccountNet.signIn(context, "Upi");
        UsingUPIActivity screen = addMoney("150");
        Intent chooser = handOverAndReturn(screen);
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=150.00&tr=" + screen.ORDER_ID + "&cu=INR", upi.getDataString());
        assertEquals("PENDING: Payment not received yet for order " + screen.ORDER_ID, AccountNet.alert());

        UsingUPIActivity second = addMoney("150");
        AccountNet.waitFor(() -> shadowOf(second).peekNextStartedActivityForResult() != null);
        PayNet.markPaid(second.ORDER_ID);
        handOverAndReturn(second);
        AccountNet.waitFor(() -> AccountNet.alert().startsWith("SUCCESS"));
        assertEquals("SUCCESS: Rs 150.00 added to your main wallet", AccountNet.alert());
        assertEquals("150.00", new JSONObject(AccountNet.post("getbalance", "apiToken", token, "format", "json")).getString("balance"));
    }

    @Test
    public void thePaytmRouteHandsTheOrdersDeeplinkOverAndShowsItUnpaid() throws Exception {
        AccountNet.signIn(context, "Paytm");
        UsingUPIPaytmActivity screen = Robolectric.buildActivity(UsingUPIPaytmActivity.class, new Intent(context, UsingUPIPaytmActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.input_amount)).setText("200");
        screen.findViewById(R.id.btn_add).performClick();
        ShadowActivity shadow = shadowOf(screen);
        AccountNet.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        Intent upi = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=200.00&tr=" + screen.ORDER_ID + "&cu=INR", upi.getDataString());
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        // The screen shows a pending answer's whole body.
        AccountNet.waitFor(() -> AccountNet.alert().contains("Payment not received yet for order " + screen.ORDER_ID));
        assertTrue(AccountNet.alert().startsWith("PENDING: "));
    }

    @Test
    public void anEmptyAmountShowsTheMessageAndSendsNothing() throws Exception {
        AccountNet.signIn(context, "Upi");
        UsingUPIActivity screen = addMoney("");
        TextView error = screen.findViewById(R.id.errorinputAmount);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.err_msg_amount), error.getText().toString());
        assertNull(shadowOf(screen).peekNextStartedActivityForResult());
        assertTrue(screen.ORDER_ID.equals("0"));
    }
}
