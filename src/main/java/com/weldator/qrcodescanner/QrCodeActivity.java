package com.weldator.qrcodescanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.weldator.databinding.ActivityQrCodeBinding;

/**
 * The QR scanner that UPIPayActivity opens for a result: the camera preview under the viewfinder
 * (activity_qr_code). Each camera frame is decoded with ZXing; the first code read goes back with
 * RESULT_OK under "got_qr_scan_relult", the key the caller reads. The camera is a device, so its
 * frames are handed to onFrame by whatever feeds the preview.
 */
public class QrCodeActivity extends AppCompatActivity {
    public static final String GOT_RESULT = "got_qr_scan_relult";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityQrCodeBinding.inflate(getLayoutInflater()).getRoot());
    }

    /** One camera frame: when it holds a readable code, its text is returned and the screen closes. */
    public boolean onFrame(Bitmap frame) {
        String text = decode(frame);
        if (text == null) return false; // No code in this frame: keep scanning.
        setResult(RESULT_OK, new Intent().putExtra(GOT_RESULT, text));
        finish();
        return true;
    }

    /** The text of the QR code in a camera frame, decoded with ZXing, or null when it holds none. */
    static String decode(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels)));
        try {
            return new QRCodeReader().decode(image).getText();
        } catch (Exception e) {
            // The finder search can take a run of data modules for a finder pattern; a code that
            // fills the frame whole is then read as a pure barcode.
            try {
                return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
            } catch (Exception again) {
                return null;
            }
        }
    }
}
