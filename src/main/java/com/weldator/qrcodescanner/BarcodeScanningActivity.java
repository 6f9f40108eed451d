package com.weldator.qrcodescanner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldator.databinding.ActivityScancodeBinding;

/**
 * The scanner that a field's scan button opens for a result: it frames the camera
 * (activity_scancode) and returns the text of the code it reads under GOT_RESULT, the key its
 * callers read back. Each camera frame is decoded with ZXing by QrCodeActivity's decoder; the camera
 * is a device, so its frames are handed to onFrame by whatever feeds the preview.
 */
public class BarcodeScanningActivity extends AppCompatActivity {
    public static final String GOT_RESULT = "GOT_QR_SCAN_RELULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityScancodeBinding.inflate(getLayoutInflater()).getRoot());
    }

    /** One camera frame: when it holds a readable code, onScanned gets its text. */
    public boolean onFrame(Bitmap frame) {
        String text = QrCodeActivity.decode(frame);
        if (text == null) return false; // No code in this frame: keep scanning.
        onScanned(text);
        return true;
    }

    /** A code was read: its text goes back to the caller with RESULT_OK. */
    public void onScanned(String text) {
        setResult(RESULT_OK, new Intent().putExtra(GOT_RESULT, text));
        finish();
    }
}
