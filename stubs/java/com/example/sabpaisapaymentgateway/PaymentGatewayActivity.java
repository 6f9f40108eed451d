// Stand-in for the SabPaisa payment SDK's screen (no registry serves the SDK; the gateway is a
// payment service no test host reaches). It takes the SabPaisaPaymentGateway extra and answers at
// once with the order's outcome: FAILED (RESULT_CANCELED) unless a test sets answer to SUCCESS.
// The app ignores the result and asks its server for the order's state.
package com.example.sabpaisapaymentgateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentGatewayActivity extends Activity {

    /** The outcome every payment gets; only test code sets it to SUCCESS. */
    public static String answer = "FAILED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SabPaisaPaymentGateway request =
                (SabPaisaPaymentGateway) getIntent().getSerializableExtra("sabPaisaPaymentGateway");
        Intent result = new Intent();
        result.putExtra("status", answer);
        result.putExtra("clientTxnId", request == null ? "" : request.getClientTxnId());
        result.putExtra("amount", request == null ? "" : request.getAmount());
        setResult("SUCCESS".equals(answer) ? RESULT_OK : RESULT_CANCELED, result);
        finish();
    }
}
