package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.sabpaisapaymentgateway.PaymentGatewayActivity;
import com.example.sabpaisapaymentgateway.SabPaisaPaymentGateway;
import com.weldator.AccountNet;
import com.weldator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Job 2: a payment handed to a gateway from a recharge screen: its order and unpaid status; an order the stand-in refuses shows as failed. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the recharge screens open it: gateway key, amount and wallet as extras. */
    private PaymentManager open(String gateway, String amount) {
        Intent i = new Intent(context, PaymentManager.class)
                .putExtra(PaymentSession.UPI_PG_TYPE, gateway)
                .putExtra(PaymentSession.AMT, amount)
                .putExtra(PaymentSession.TYPE, "main");
        return Robolectric.buildActivity(PaymentManager.class, i).setup().get();
    }

    @Test
    public void theSabPaisaGatewayGetsTheOrderAndItsUnpaidStatusShows() throws Exception {
        AccountNet.signIn(context, "SabPaisa");
        PaymentManager screen = open("sabpaisapg", "300");
        ShadowActivity shadow = shadowOf(screen);
        AccountNet.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        SabPaisaPaymentGateway order = (SabPaisaPaymentGateway) started.intent.getSerializableExtra("sabPaisaPaymentGateway");
        assertEquals(screen.ORDER_ID + " 300.00", order.getClientTxnId() + " " + order.getAmount());

        // The gateway's screen answers unpaid; on return the app asks its server for the order.
        PaymentGatewayActivity gateway = Robolectric.buildActivity(PaymentGatewayActivity.class, started.intent).setup().get();
        shadow.receiveResult(started.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        TextView title = screen.findViewById(R.id.title);
        try {
            AccountNet.waitFor(() -> title.getText().toString().equals("PENDING"));
            assertEquals("Payment not received yet for order " + screen.ORDER_ID, ((TextView) screen.findViewById(R.id.msg)).getText().toString());
        } finally {
            // The app's status callback loops a Looper on OkHttp's thread: end it with the test.
            for (Looper looper : ShadowLooper.getAllLoopers()) {
                if (looper.getThread().getName().startsWith("OkHttp")) looper.quitSafely();
            }
        }
    }

    @Test
    public void aZeroAmountIsRefusedByTheServerAndShownAsFailed() throws Exception {
        AccountNet.signIn(context, "Pg");
        PaymentManager screen = open("icici", "0");
        TextView title = screen.findViewById(R.id.title);
        AccountNet.waitFor(() -> title.getText().toString().equals("FAILED"));
        assertEquals("Enter a valid amount", ((TextView) screen.findViewById(R.id.msg)).getText().toString());
    }
}
