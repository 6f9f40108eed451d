// Stand-in for the micro-ATM SDK's screen (no registry serves the SDK; the card reader is a device).
// It takes the transaction extras and answers at once in the shape the app reads: status false with
// a message (no card reader), unless a test sets approve, in which case the transaction succeeds
// and "data" holds the receipt JSON built from the extras.
package com.example.matm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class MatmHostActivity extends Activity {

    /** Only test code sets this; a card reader is needed otherwise. */
    public static boolean approve = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (approve) {
            result.putExtra("status", true);
            result.putExtra("response", 200);
            result.putExtra("message", "Transaction successful");
            result.putExtra("data", receipt().toString());
        } else {
            result.putExtra("status", false);
            result.putExtra("response", 1);
            result.putExtra("message", "Card reader not connected");
        }
        setResult(RESULT_OK, result);
        finish();
    }

    private JSONObject receipt() {
        Intent in = getIntent();
        try {
            return new JSONObject()
                    .put("status", "true")
                    .put("response", "Transaction successful")
                    .put("transAmount", in.getStringExtra("amount"))
                    .put("balAmount", "0.00")
                    .put("bankRrn", String.valueOf(System.currentTimeMillis() % 1000000000000L))
                    .put("txnid", in.getStringExtra("txnid"))
                    .put("transType", in.getStringExtra("ttype"))
                    .put("type", "MATM")
                    .put("cardNumber", "XXXXXXXXXXXX0000")
                    .put("cardType", "DEBIT")
                    .put("terminalId", in.getStringExtra("submerchantid"))
                    .put("bankName", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
