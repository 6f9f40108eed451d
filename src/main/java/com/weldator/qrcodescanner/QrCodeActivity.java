package com.weldator.qrcodescanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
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
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(frame.getWidth(), frame.getHeight(), pixels))));
            setResult(RESULT_OK, new Intent().putExtra(GOT_RESULT, result.getText()));
            finish();
            return true;
        } catch (Exception e) {
            // No code in this frame: keep scanning.
            return false;
        }
    }
}
