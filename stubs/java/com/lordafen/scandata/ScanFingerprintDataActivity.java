// Stand-in for the fingerprint-capture library's screen (no registry serves it; the biometric
// device and its RD service are hardware). It lists the devices it is given (and face capture when
// offered); picking one returns a capture as the library does: status SUCCESS, the PID data block
// (carrying the wadh it was given) and the capture type. Back returns no data, which callers read
// as USER CANCELLED.
package com.lordafen.scandata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ScanFingerprintDataActivity extends Activity {

    public static final String EXTRA_DEVICES = "devices";
    public static final String EXTRA_FACE_AUTH = "face_auth";
    public static final String EXTRA_WADH = "wadh";
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        String wadh = getIntent().getStringExtra(EXTRA_WADH);
        @SuppressWarnings("unchecked")
        ArrayList<SettingResponse.Device> devices =
                (ArrayList<SettingResponse.Device>) getIntent().getSerializableExtra(EXTRA_DEVICES);
        if (devices != null) {
            for (SettingResponse.Device device : devices) {
                addOption(layout, device.name, "FINGER", wadh);
            }
        }
        if (getIntent().getBooleanExtra(EXTRA_FACE_AUTH, false)) {
            addOption(layout, "FACE", "FACE", wadh);
        }
        setContentView(layout);
    }

    private void addOption(LinearLayout layout, String label, String type, String wadh) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra(Constants.INTENTS.CAPTURE_DATA_STATUS, "SUCCESS");
            data.putExtra(Constants.INTENTS.CAPTURE_DATA, pidData(label, type, wadh));
            data.putExtra(Constants.INTENTS.CAPTURE_TYPE, type);
            setResult(RESULT_OK, data);
            finish();
        });
        layout.addView(button);
    }

    private static String pidData(String device, String type, String wadh) {
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fType=\"" + type + "\"/>"
                + "<DeviceInfo dpId=\"" + device + "\"/><Wadh>" + (wadh == null ? "" : wadh) + "</Wadh>"
                + "<Data type=\"X\">" + System.currentTimeMillis() + "</Data></PidData>";
    }

    public static final class Companion {
        private Companion() {
        }

        public void startWithResult(Activity activity, List<SettingResponse.Device> devices, boolean debug,
                                    boolean showLogs, boolean isFingerprint, boolean isFaceAuthAvailable, String wadh) {
            Intent intent = new Intent(activity, ScanFingerprintDataActivity.class);
            intent.putExtra(EXTRA_DEVICES, devices == null ? null : new ArrayList<>(devices));
            intent.putExtra(EXTRA_FACE_AUTH, isFaceAuthAvailable);
            intent.putExtra(EXTRA_WADH, wadh);
            activity.startActivityForResult(intent, Constants.CAPTURE_DATA_REQUEST);
        }
    }
}
