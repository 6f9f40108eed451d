package com.weldator.payment;

import com.weldator.AccountNet;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: the one step of a payment only a test may take at the stand-in. */
final class PayNet {
    private PayNet() {
    }

    /** Adds money to the user's main wallet as the add-money screen would: an order, paid at the stand-in. */
    static void fund(String token, String amount) throws Exception {
        markPaid(new JSONObject(AccountNet.post("generatororderupinative_v3", "apiToken", token, "amt", amount, "type", "main")).getString("orderid"));
    }

    /** Marks the stand-in's order paid (as the payment service would), crediting its wallet. */
    static String markPaid(String orderId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.payportal.example/standin/paid?orderid=" + orderId).openConnection();
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
