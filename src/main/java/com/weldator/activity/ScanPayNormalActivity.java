/*
 * Lets the user choose a payee, either by scanning a QR code or by typing a 10-character number,
 * and looks that payee up on the server before moving on. Both paths end in getUsername, which
 * shows a progress dialog and sends the session token and the payee id to the lookup request, with
 * this activity as the listener. The server's answer arrives in onStatus, which dismisses that
 * shared dialog and then either opens QRScannerNormalActivity with the returned message or shows
 * an alert. The scanner is launched only once the camera permission is granted.
 */
package com.weldator.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.qrcodescanner.BarcodeScanningActivity;
import com.weldator.request.GetUsernameRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ScanPayNormalActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public Context CONTEXT;
    public final String TAG = "ScanPayNormalActivity";
    public RequestListener requestListener;
    /**
     * Extra key read from the scanner's result intent; a result stored under any other key reads
     * as null and ends in the generic error toast.
     */
    public final String GOT_RESULT = "GOT_QR_SCAN_RELULT";
    public static final int REQUEST_CODE_QR_SCAN = 101, PERMISSION_REQUEST_CODE = 1;
    /**
     * Progress dialog from the latest getUsername call; onStatus dismisses it when the reply
     * arrives, and each new lookup overwrites it.
     */
    public PopupDialog dialog;
    public SessionManager session;
    /**
     * Extra key checked on a non-OK result; its presence means the scanner could not decode an
     * image and triggers the failure alert.
     */
    public final String ERROR_DECODING_IMAGE = "error_decoding_image";
    public EditText inputNumber;
    public TextView errorNumber;
    public Button button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normalscan);
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        // The listener handed to the lookup request is this activity, so replies come back to
        // onStatus.
        requestListener = this;
        session = new SessionManager(CONTEXT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_qrcode));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        inputNumber = findViewById(R.id.input_number);
        requestFocus(inputNumber);
        errorNumber = findViewById(R.id.errorNumber);
        findViewById(R.id.QRCODE_IMG).setOnClickListener(this);
        findViewById(R.id.my_QRCode).setOnClickListener(this);
        // Every edit of the number field runs validation and, at exactly 10 trimmed characters, a
        // lookup.
        inputNumber.addTextChangedListener(new MyTextWatcher(inputNumber));
        // Set after requestFocus, so the keyboard starts hidden even though focus went to the
        // number field; a later requestFocus from typing switches it back to visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is parsed, and only for the scan request code; any non-OK result falls
        // to the decode-error check below.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_QR_SCAN) {
                if (data != null) {
                    String QRCODE = data.getStringExtra(GOT_RESULT);
                    try {
                        String username;
                        if (QRCODE != null) {
                            // The scan text must be JSON with a username field of exactly 10
                            // characters. For example, {"username":"1234567890"} leads to a
                            // lookup. JSON without the field gets "0" (length 1), and that case,
                            // like any other length, only shows the raw scan text in a toast. Text
                            // that is not JSON throws and ends in the generic error toast.
                            JSONObject jsonObject = new JSONObject(QRCODE);
                            if (jsonObject.has("username")) {
                                username = jsonObject.getString("username");
                            } else {
                                username = "0";
                            }
                            if (username.length() != 10) {
                                Toast.makeText(CONTEXT, data.getStringExtra(GOT_RESULT), Toast.LENGTH_LONG).show();
                            } else {
                                getUsername(username);

                            }
                        } else {
                            Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                    }
                }

            }
        } else if (data != null) {
            // A cancelled scan without this extra shows nothing.
            String imageDecodeError = data.getStringExtra(ERROR_DECODING_IMAGE);
            if (imageDecodeError != null) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), getString(R.string.qc_code_scan_error));
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.QRCODE_IMG) {
                try {
                    // Without camera permission, a dialog explains the need first; the system
                    // request is made only if the user taps the positive button.
                    if (!checkPermissionCamera()) {
                        PopupDialog.getInstance(this)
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
                                        // Checked again because the permission may have been
                                        // granted while the dialog was open.
                                        if (!checkPermissionCamera()) {
                                            requestPermissionsCamera();
                                        }
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);

                                    }
                                });

                    }
                    // Checked again so that the scanner starts at once when permission is already
                    // held; when it was missing, the grant comes later through the dialog, so the
                    // user taps again to scan.
                    if (checkPermissionCamera()) {
                        // The scan result returns to onActivityResult under REQUEST_CODE_QR_SCAN.
                        startActivityForResult(new Intent(CONTEXT, BarcodeScanningActivity.class), REQUEST_CODE_QR_SCAN);

                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (view.getId() == R.id.my_QRCode) {
                try {
                    startActivity(new Intent(CONTEXT, QRCodeNormalActivity.class));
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
     * Bound to one view, and only the number field's id triggers any work, so attaching it to
     * another field does nothing.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (view.getId() == R.id.input_number) {
                try {
                    // Empty or whitespace-only input hides the error. Otherwise validation shows
                    // the matching message, and at exactly 10 trimmed characters the number is
                    // looked up, unless it equals the signed-in user's own name, which gives the
                    // generic toast instead. For example, 11 characters passes validation but
                    // triggers no lookup.
                    if (!inputNumber.getText().toString().trim().isEmpty()) {
                        validateNumber();
                        if (inputNumber.getText().toString().trim().length() == 10) {
                            if (!inputNumber.getText().toString().trim().equals(session.getUserName())) {
                                getUsername(inputNumber.getText().toString().trim());
                            } else {
                                Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // Any length other than 10 keeps focus in the field, which also makes
                            // the keyboard visible.
                            requestFocus(inputNumber);
                        }
                    } else {
                        errorNumber.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }

        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * A trimmed length of 0 shows the empty-number message and 1 to 9 the invalid-number message.
     * A length of 10 or more hides the error and returns true. The final return true is reached
     * only when an exception is caught.
     */
    private boolean validateNumber() {

        try {
            if (inputNumber.getText().toString().trim().length() < 1) {
                errorNumber.setText(getString(R.string.err_msg_number));
                errorNumber.setVisibility(View.VISIBLE);
                requestFocus(inputNumber);
                return false;
            } else {
                if (inputNumber.getText().toString().trim().length() > 9) {
                    errorNumber.setVisibility(View.GONE);
                    return true;

                } else {
                    errorNumber.setText(getString(R.string.err_msg_vnumber));
                    errorNumber.setVisibility(View.VISIBLE);
                    requestFocus(inputNumber);
                    return false;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;

    }

    /**
     * The keyboard mode switches to always visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * When offline, no request is sent and an alert is shown. The progress dialog is kept in the
     * shared field so onStatus can dismiss it, and the username goes out under the UID key with
     * the session's API token and the JSON format.
     */
    public final void getUsername(String username) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.UID, username);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                GetUsernameRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.USER_GETNAME_BY_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Status "200" means the lookup succeeded, and message is passed as the OPCODE extra to
     * QRScannerNormalActivity with TYPE "false"; every other status, "201" included, shows message
     * in an alert.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("200")) {
                Intent intent = new Intent(CONTEXT, QRScannerNormalActivity.class);
                intent.putExtra(AppConfig.OPCODE, message);
                intent.putExtra(AppConfig.TYPE, "false");
                ((Activity) CONTEXT).startActivity(intent);
            } else if (status.equals("201")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Read fresh on each call rather than cached, since the user can grant or revoke the
     * permission between taps.
     */
    public final boolean checkPermissionCamera() {
        int permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        return permissionCamera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the system for the camera permission under PERMISSION_REQUEST_CODE.
     */
    public final void requestPermissionsCamera() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }
}
