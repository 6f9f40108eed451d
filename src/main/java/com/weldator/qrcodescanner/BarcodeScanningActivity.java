package com.weldator.qrcodescanner;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.weldator.databinding.ActivityScancodeBinding;

/**
 * The scanner that a field's scan button opens for a result: it frames the camera
 * (activity_scancode) and returns the text of the code it reads under GOT_RESULT, the key its
 * callers read back.
 */
public class BarcodeScanningActivity extends AppCompatActivity {
    public static final String GOT_RESULT = "GOT_QR_SCAN_RELULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityScancodeBinding.inflate(getLayoutInflater()).getRoot());
    }

    /** A code was read: its text goes back to the caller with RESULT_OK. */
    public void onScanned(String text) {
        setResult(RESULT_OK, new Intent().putExtra(GOT_RESULT, text));
        finish();
    }
}
