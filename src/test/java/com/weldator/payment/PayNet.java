package com.weldator.payment;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.weldator.AccountNet;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helper: the one step of a payment only a test may take at the stand-in, and camera frames. */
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

    /** A picture of the QR code of text, as a camera frame shows it. */
    static Bitmap frame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++)
            for (int y = 0; y < 300; y++)
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return b;
    }
}
