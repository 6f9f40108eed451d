package com.weldator.payment;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: a payment handed to a gateway from a recharge screen: the order the stand-in refuses shows as failed. */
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
    public void aZeroAmountIsRefusedByTheServerAndShownAsFailed() throws Exception {
        AccountNet.signIn(context, "Pg");
        PaymentManager screen = open("icici", "0");
        TextView title = screen.findViewById(R.id.title);
        AccountNet.waitFor(() -> title.getText().toString().equals("FAILED"));
        assertEquals("Enter a valid amount", ((TextView) screen.findViewById(R.id.msg)).getText().toString());
    }
}
