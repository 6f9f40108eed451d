package com.weldator.payment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.weldator.databinding.ActivityMobrobqrBinding;

import java.io.ByteArrayOutputStream;

/**
 * The UPI QR that PaymentManager opens for the "mrobo" order: the order's deeplink (extra
 * PaymentSession.TYPE) shown in the web view as a QR code to scan with any UPI app, with the link
 * itself to open one on this phone. Back returns to PaymentManager, which then checks the order.
 */
public class MobRobQRActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMobrobqrBinding binding = ActivityMobrobqrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String deeplink = getIntent().getStringExtra(PaymentSession.TYPE);
        String page = "<html><body style='text-align:center'>";
        try {
            BitMatrix matrix = new QRCodeWriter().encode(deeplink, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.RGB_565);
            for (int x = 0; x < 400; x++)
                for (int y = 0; y < 400; y++)
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            page += "<img src='data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "'/><br/>";
        } catch (Exception e) {
            // Without a code the link below is still offered.
        }
        page += "<a href='" + deeplink + "'>Pay with a UPI app</a></body></html>";
        binding.webview.loadDataWithBaseURL(null, page, "text/html", "UTF-8", null);
    }
}
