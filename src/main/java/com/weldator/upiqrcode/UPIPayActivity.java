package com.weldator.upiqrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.qrcodescanner.QrCodeActivity;
import com.weldator.service.LocationUpdatesService;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves both as the click handler for the verify, QR and submit views and as the RequestListener
 * that receives the verification reply in onStatus.
 */
public class UPIPayActivity extends AppCompatActivity implements View.OnClickListener , RequestListener {
    /**
     * Set to this in onCreate and passed to VerifyRequest, so server replies come back to onStatus
     * of this activity.
     */
    public RequestListener requestListener;
    public Toolbar toolbar;
    public SessionManager session;
    public Context CONTEXT;
    public EditText inputUPIID;
    public TextView payto, errorNumber;
    public Button button;
    /**
     * Codes 1, 2 and 34 tag permission requests answered in onRequestPermissionsResult; 100 and
     * 101 tag activity results handled in onActivityResult, so the codes within each group must
     * stay distinct.
     */
    public static final int PERMISSION_REQUEST_FILE_CODE = 1;
    public static final int PERMISSION_REQUEST_CAMERA_CODE = 2;
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    public static final int REQUEST_CHECK_SETTINGS = 100;
    public static final int REQUEST_CODE_QR_SCAN = 101;
    public final String TAG = "QRCScanner-MainActivity";
    /**
     * onActivityResult reads the scanned text from the scanner's result intent under this key.
     */
    public final String GOT_RESULT = "got_qr_scan_relult";
    public final String ERROR_DECODING_IMAGE = "error_decoding_image";
    /**
     * Used to start location updates; any call through it needs the binding from onStart to have
     * connected first.
     */
    public LocationUpdatesService mService = null;
    public boolean mBound = false;
    /**
     * True from a bindService call in onStart that returned true until the matching unbind in
     * onStop.
     */
    private boolean mBindRequested = false;
    public LocationSettingsRequest mLocationSettingsRequest;
    public SettingsClient mSettingsClient;
    /**
     * Payee handle and name from the last successful verification or scan; a scanned UPI code
     * resets both to empty before parsing.
     */
    public String UPIID, UPINAME;
    /**
     * Handle sent by the last Verify call, copied into UPIID when a SUCCESS reply arrives.
     */
    private String pendingUPIID;
    /**
     * Progress dialog opened by Verify; onStatus closes it through hideDialog.
     */
    public PopupDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upiscan);
        (new SessionManager(UPIPayActivity.this)).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        // CONTEXT is this activity itself, which is why later code can cast it to Activity to
        // start screens.
        CONTEXT = UPIPayActivity.this;
        requestListener = this;
        session = new SessionManager(CONTEXT);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(CONTEXT.getResources().getString(R.string.UPI_SCAN));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);

        // The toolbar's back arrow just finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        payto = findViewById(R.id.payto);
        inputUPIID = findViewById(R.id.input_upiid);
        requestFocus(inputUPIID);
        errorNumber = findViewById(R.id.errorNumber);
        // The tick stays hidden until a verification reply reports SUCCESS.
        findViewById(R.id.success_tick).setVisibility(View.GONE);
        findViewById(R.id.verify).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        // The verify button is shown only when the session enables VPA verification; INVISIBLE
        // keeps its space in the layout.
        if (session.isEnablevpaverification()) {
            findViewById(R.id.verify).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.verify).setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.QRCODE_IMG).setOnClickListener(this);
        inputUPIID.addTextChangedListener(new MyTextWatcher(inputUPIID));
        // requestFocus above switched the keyboard mode to always visible; setting always hidden
        // after it means the screen opens without the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Without fine location permission an explanatory dialog comes first, and the system
        // request happens only after its positive button; with permission already granted, only
        // the location setting is checked.
        if (!checkPermissions()) {

            PopupDialog.getInstance(UPIPayActivity.this)
                    .setStyle(Styles.STANDARD)
                    .setHeading(getString(R.string.location_permission))
                    .setDescription(getString(R.string.location_des))
                    .setPopupDialogIcon(R.drawable.per_location)
                    .setPositiveButtonText(getResources().getString(R.string.positive))
                    .setNegativeButtonText(getResources().getString(R.string.negative))
                    .setCancelable(false)
                    .showDialog(new OnDialogButtonClickListener() {
                        @Override
                        public void onPositiveClicked(Dialog dialog) {
                            super.onPositiveClicked(dialog);
                            // Checked again at tap time; if permission is granted by then, only a
                            // disabled location setting leads to the settings prompt.
                            if (!checkPermissions()) {
                                requestPermissions();
                            } else {
                                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                    showSettingDialog();
                                }
                            }
                        }

                        @Override
                        public void onNegativeClicked(Dialog dialog) {
                            // Declining just closes the dialog without requesting anything.
                            super.onNegativeClicked(dialog);
                        }
                    });

        } else {
            if (!SessionManager.isLocationEnabled(CONTEXT)) {
                showSettingDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Verify needs permission, a non-empty handle and location on; validateUPI runs first
            // in the condition, so an empty handle shows its error even when location is off, and
            // a disabled location then also brings up the settings prompt.
            if (v.getId() == R.id.verify) {
                try {
                    if (checkPermissions()) {
                        if (validateUPI() && SessionManager.isLocationEnabled(CONTEXT)) {
                            // Updates are started through the bound service just before the
                            // request, whose parameters include session.getDeviceLOC().
                            mService.requestLocationUpdates();
                            Verify(inputUPIID.getText().toString().trim());
                        } else {
                            if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                showSettingDialog();
                            }
                        }
                    } else {

                        PopupDialog.getInstance(UPIPayActivity.this)
                                .setStyle(Styles.STANDARD)
                                .setHeading(getString(R.string.location_permission))
                                .setDescription(getString(R.string.location_des))
                                .setPopupDialogIcon(R.drawable.per_location)
                                .setPositiveButtonText(getResources().getString(R.string.positive))
                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        if (!checkPermissions()) {
                                            requestPermissions();

                                        } else {
                                            if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                                showSettingDialog();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                    }
                                });

                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.QRCODE_IMG) {
                try {

                    // Without camera permission an explanatory dialog comes first; granting it
                    // does not open the scanner, so the user taps the QR image again.
                    if (!checkPermissionCamera()) {
                        PopupDialog.getInstance(UPIPayActivity.this)
                                .setStyle(Styles.STANDARD)
                                .setHeading(getString(R.string.camera_permission))
                                .setDescription(getString(R.string.camera_des))
                                .setPopupDialogIcon(R.drawable.ic_camera_click)
                                .setPositiveButtonText(getResources().getString(R.string.positive))
                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        if (!checkPermissionCamera()) {
                                            requestPermissionsCamera();
                                        }

                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                    }
                                });

                    } else {
                        if (checkPermissionCamera()) {
                            Intent intentPinScanner = new Intent(UPIPayActivity.this, QrCodeActivity.class);
                            // The scanned text comes back in onActivityResult under
                            // REQUEST_CODE_QR_SCAN.
                            startActivityForResult(intentPinScanner, REQUEST_CODE_QR_SCAN);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.btn_submit) {
                try {
                    if (validateUPI()) {
                        // Submit skips verification: the typed handle goes out as both handle and
                        // payment data, with an empty account name.
                        Intent intent = new Intent(CONTEXT, UPIQRScanActivity.class);
                        intent.putExtra(AppConfig.ACNAME, "");
                        intent.putExtra(AppConfig.UPIHANDLE, inputUPIID.getText().toString().trim());
                        intent.putExtra(AppConfig.UPIDATA, inputUPIID.getText().toString().trim());
                        ((Activity) CONTEXT).startActivity(intent);
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns false, shows the error text and focuses the field when the trimmed input is empty,
     * for example "   "; otherwise hides the error and returns true. An exception is logged and
     * treated as valid.
     */
    public final boolean validateUPI() {
        try {
            if (inputUPIID.getText().toString().trim().isEmpty()) {

                errorNumber.setText(getString(R.string.err_msg_upi));
                errorNumber.setVisibility(View.VISIBLE);
                requestFocus(inputUPIID);
                return false;
            } else {
                errorNumber.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
    }

    /**
     * Shows the keyboard only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Keeps the error line in step with typing: any edit leaves it hidden, since non-empty text
     * goes through validateUPI, which hides it, and empty text hides it directly.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Only the UPI field is handled; other view ids fall through with no effect.
                switch (view.getId()) {
                    case R.id.input_upiid:
                        if (!inputUPIID.getText().toString().trim().isEmpty()) {
                            validateUPI();
                        } else {
                            errorNumber.setVisibility(View.GONE);
                        }
                        break;
                    default:
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Sends the handle for server verification; the reply arrives later in onStatus, which closes
     * the progress dialog opened here.
     */
    public void Verify(String UPIID) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> PARAM = new HashMap<>();
                PARAM.put(AppConfig.API_TOKEN, session.getApiToken());
                PARAM.put(AppConfig.TRANSFERER, session.getUserName());
                PARAM.put(AppConfig.UPIHANDLE, UPIID);
                // Saved so onStatus uses the handle that was actually sent, whatever the field
                // holds when the reply arrives.
                pendingUPIID = UPIID;
                PARAM.put(AppConfig.LATLONG, session.getDeviceLOC());
                PARAM.put(AppConfig.FORMAT, AppConfig.JSON);

                VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.VERIFY_UPI_AC, PARAM);
            } else {
                // With no network no dialog is opened and no request is sent; an alert is shown
                // instead.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String type, String status) {
        try {

            // Runs first so the progress dialog closes for every reply, whatever its type or
            // content.
            hideDialog();
            String status2 = "", message = "", NAME = "";
            if (type.equals("UPI")) {
                // The bodies "null", "" and "[]" are dropped without any message, leaving the
                // screen unchanged.
                if (status.equals("null") || status.equals("") || status.equals("[]")) {
                } else {
                    JSONObject mainObj = new JSONObject(status);
                    // Missing keys become empty strings; for example
                    // {"status":"FAILED","remark":"Invalid"} gives status2 "FAILED" and message
                    // "Invalid", so a toast reading "Invalid" appears.
                    status2 = mainObj.has("status") ? mainObj.getString("status") : "";
                    message = mainObj.has("remark") ? mainObj.getString("remark") : "";
                    NAME = mainObj.has("acname") ? mainObj.getString("acname") : "";

                    // Any status other than exactly "SUCCESS" shows the remark as a long toast.
                    if (!status2.equals("SUCCESS")) {
                        Toast.makeText(CONTEXT, message, Toast.LENGTH_LONG).show();
                    } else {
                        // The handle is the value that was sent, not the field's text when the
                        // reply arrives.
                        UPIID = pendingUPIID;
                        UPINAME = NAME;
                        payto.setText("Pay to " + UPINAME);
                        findViewById(R.id.success_tick).setVisibility(View.VISIBLE);

                        // Navigation happens only when both the handle and the returned name are
                        // non-empty; otherwise the screen just shows the name and the tick.
                        if (!UPIID.isEmpty() && !UPINAME.isEmpty()) {

                            Intent intent = new Intent(CONTEXT, UPIQRScanActivity.class);
                            intent.putExtra(AppConfig.ACNAME, UPINAME);
                            intent.putExtra(AppConfig.UPIHANDLE, UPIID);
                            intent.putExtra(AppConfig.UPIDATA, UPIID);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        }
                    }


                }
            } else {
                // Replies of any other type show their status string as the alert message.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), status);
            }
        } catch (Exception e) {
            // A body that is not valid JSON ends here and is only logged and reported.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    private void hideDialog() {
        if (dialog != null) dialog.dismissDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Result of the location-settings dialog opened by showSettingDialog; RESULT_OK starts
            // location updates and any other result does nothing.
            case REQUEST_CHECK_SETTINGS:
                try {
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            mService.requestLocationUpdates();
                            break;
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
                break;

            case REQUEST_CODE_QR_SCAN:
                try {
                    // A cancelled scan or missing result data returns without changing the screen.
                    if (resultCode != RESULT_OK) {
                        return;
                    }
                    if (data == null) {
                        return;
                    }
                    //Getting the passed result
                    String QR_CODE = data.getStringExtra(GOT_RESULT);
                    try {
                        if (QR_CODE != null) {
                            if (QR_CODE.contains("upi://pay?")) {
                                String[] array = QR_CODE.replace("upi://pay?", "").split("&");
                                // Reset so values from an earlier scan cannot mix with this one.
                                UPIID = "";
                                UPINAME = "";
                                payto.setText("");
                                for (String arrayItem : array) {
                                    // Items are matched with contains, and a later matching item
                                    // overwrites an earlier one.
                                    if (arrayItem.contains("pa=")) {
                                        UPIID = arrayItem.replaceFirst("pa=", "");
                                    }
                                    if (arrayItem.contains("pn=")) {
                                        UPINAME = arrayItem.replaceFirst("pn=", "").replace("%20", " ");
                                    }
                                }
                                // When the code has no pa= or pn= item, that value stays empty,
                                // so the field is left as it is and nothing is handed off.
                                if (UPIID.length() > 0) {
                                    // Setting the text fires MyTextWatcher, which hides any error
                                    // line; the cursor is then moved to the end.
                                    inputUPIID.setText(UPIID);
                                    inputUPIID.setSelection(inputUPIID.length());
                                }
                                if (UPINAME.length() > 0) {
                                    payto.setText("Pay to " + UPINAME);

                                }
                                // The whole scanned string, including items such as an amount, is
                                // passed as UPIDATA, while UPIHANDLE carries only the pa value.
                                if (UPIID.length() > 0 && UPINAME.length() > 0 && QR_CODE.length() > 0) {
                                    Intent intent = new Intent(CONTEXT, UPIQRScanActivity.class);
                                    intent.putExtra(AppConfig.ACNAME, UPINAME);
                                    intent.putExtra(AppConfig.UPIHANDLE, UPIID);
                                    intent.putExtra(AppConfig.UPIDATA, QR_CODE);
                                    ((Activity) CONTEXT).startActivity(intent);
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                }
                            }

                        } else {
                            // A result intent without the GOT_RESULT extra shows the generic error
                            // toast.
                            Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
                break;
        }
    }

    /**
     * True only when CAMERA is granted.
     */
    private boolean checkPermissionCamera() {
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Either branch requests CAMERA under code 2, so the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestPermissionsCamera() {
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.CAMERA);
        if (shouldProvideRationale) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA_CODE);

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    PERMISSION_REQUEST_CAMERA_CODE);
        }
    }

    /**
     * Only fine location counts; a coarse-only grant makes this return false.
     */
    private boolean checkPermissions() {
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Requests fine location under code 34, whose answer is handled in onRequestPermissionsResult.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);
        if (shouldProvideRationale) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);

        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG) {
            Log.e(TAG, "onRequestPermissionResult");
        }
        // Granted fine location starts updates through the bound service; a denial shows an
        // indefinite Snackbar whose action opens the app-details settings screen.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted.
                mService.requestLocationUpdates();
            } else {
                // Permission denied.
                Snackbar.make(
                        findViewById(R.id.coordinatorprepaid),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The details screen opened is the one for the package named here.
                                Uri uri = Uri.fromParts("package",
                                        "com.weldator", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }

        // Only a denial is handled for this code; a grant needs no further step here.
        if (requestCode == PERMISSION_REQUEST_FILE_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission denied.
                Snackbar.make(
                        findViewById(R.id.coordinatorprepaid),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        "com.weldator", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }


        // A granted camera permission triggers nothing here; the scanner opens on the next tap of
        // the QR image.
        if (requestCode == PERMISSION_REQUEST_CAMERA_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }
            } else if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission denied.
                Snackbar.make(
                        findViewById(R.id.coordinatorprepaid),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        "com.weldator", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bound here and released in onStop. mService and mBound are set only from
        // mServiceConnection.
        mBindRequested = bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // mBindRequested guards the unbind, since unbinding a connection that is not registered
        // throws IllegalArgumentException.
        if (mBindRequested) {
            unbindService(mServiceConnection);
            // Cleared so a later onStop without a new bind does not unbind a second time.
            mBindRequested = false;
        }
        // Cleared here because unbinding does not call onServiceDisconnected, which would
        // otherwise be the only place resetting them.
        mService = null;
        mBound = false;
        super.onStop();
    }

    /**
     * The binder is cast to LocationUpdatesService.LocalBinder, so the service must return that
     * binder type in this process or the cast throws.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the connection to the service is lost while bound; clearing mService
            // stops later calls from reaching a dead instance.
            mService = null;
            mBound = false;
        }
    };

    /**
     * Builds a high-accuracy request with a 10000 ms interval and 5000 ms fastest interval and
     * asks whether device settings satisfy it; the request object is used only for this check, not
     * to receive locations.
     */
    private void showSettingDialog() {
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();
        try {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        // Settings already satisfy the request, so nothing more is done.
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The failure is cast to ApiException to read its code; only
                            // RESOLUTION_REQUIRED opens the system dialog, whose answer comes back
                            // under REQUEST_CHECK_SETTINGS, and other codes are dropped.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        rae.startResolutionForResult(UPIPayActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
