package com.weldator.payment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: the one step of a payment only a test may take at the stand-in. */
final class PayNet {
    private PayNet() {
    }

    /** Marks the stand-in's order paid (as the payment service would), crediting its wallet. */
    static String markPaid(String orderId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.payportal.example/standin/paid?orderid=" + orderId).openConnection();
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
