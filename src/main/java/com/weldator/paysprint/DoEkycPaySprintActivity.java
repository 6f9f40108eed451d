/*
 * Shows a masked Aadhaar number from the session. When the scan button is tapped, it validates
 * that number, reads the stored device list and starts the fingerprint capture screen. If the
 * capture returns SUCCESS, it posts the captured data as raw JSON and shows the server's verdict
 * in an alert. On creation it asks for the device list through GetDeviceListPaySprintRequest,
 * which writes the reply into the session, so the scan handler reads the list from the session
 * rather than from a callback. A progress dialog is opened before the upload and closed through
 * hideDialog once a reply or a network failure is handled.
 */
package com.weldator.paysprint;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.lordafen.scandata.Constants;
import com.lordafen.scandata.ScanFingerprintDataActivity;
import com.lordafen.scandata.SettingResponse;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utilities.ValidationUtils;
import com.weldator.utils.OkhttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DoEkycPaySprintActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "DoEkycPaySprintActivity";
    /**
     * Progress dialog for the KYC upload. It stays null until the first upload starts, which is
     * why hideDialog checks it before dismissing.
     */
    public PopupDialog dialog;
    public Context CONTEXT;
    public static long BACK_PRESS;
    public EditText inputaadhaar;
    public TextView errorinputaadhaar;
    public SessionManager session;
    public RequestListener requestListener;
    public UpdateListener balUpdateListener;

    static {
        // Runs once when the class loads, before any instance exists, so vector drawables
        // referenced from resources can be inflated through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The keyboard starts hidden because the only text field on this screen is made read-only
        // further down.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_doekycpaysprint);
        // A separate SessionManager built on the activity context is used only to apply the
        // display cutout settings to this window.
        SessionManager sessionManager = new SessionManager(DoEkycPaySprintActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = DoEkycPaySprintActivity.this;
        requestListener = this;
        // Read once at creation, so a later change to AppConfig.BALUPDATELISTENER is not seen by
        // this activity.
        balUpdateListener = AppConfig.BALUPDATELISTENER;
        // Built on the application context; it supplies the Aadhaar number, API token, wadh,
        // location and the stored device list used below.
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Do Ekyc Pay Sprint");
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Requests a fresh device list on every creation. The reply is stored in the session by
        // the request class rather than returned here, so a scan tapped before it arrives still
        // reads whatever list was stored earlier.
        Device_List();

        inputaadhaar = (EditText) findViewById(R.id.input_adhaarnumnber);
        // For a stored 12-digit number such as 123456789012, substring(8) keeps the last four
        // digits and the field shows XXXX-XXXX-9012. Any other length leaves the field empty.
        if (!session.getAadhaarnumber().isEmpty()) {
            if (session.getAadhaarnumber().length() == 12) {
                String adhaarMaskFormat = "XXXX-XXXX-";
                String adhaarValue = session.getAadhaarnumber().substring(8);
                inputaadhaar.setText(adhaarMaskFormat + adhaarValue);
            }
        }

        // The field is display-only, with focus, input and cursor turned off, so validation always
        // works on the session value and never on the masked text.
        inputaadhaar.setFocusable(false);
        inputaadhaar.setEnabled(false);
        inputaadhaar.setCursorVisible(false);
        inputaadhaar.setKeyListener(null);
        inputaadhaar.setBackgroundColor(Color.TRANSPARENT);
        errorinputaadhaar = (TextView) findViewById(R.id.error_adhaarnumber);
        findViewById(R.id.btn_scan).setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_scan:
                    if (validateAadhaar(session.getAadhaarnumber())) {
                        // This JSON is written by GetDeviceListPaySprintRequest only after a
                        // device list reply whose statuscode was SUCCESS.
                        String deviceResponse = session.DeviceListPaysprint();
                        SettingResponse settingsResponse;
                        // If nothing is stored yet, fromJson yields null, so the user is told and
                        // the device list is requested again.
                        settingsResponse = new Gson().fromJson(deviceResponse, SettingResponse.class);
                        if (settingsResponse == null) {
                            Toast.makeText(this, "Device list not available, please try again.", Toast.LENGTH_LONG).show();
                            Device_List();
                            break;
                        }
                        // onActivityResult handles the returned data only when it arrives with
                        // Constants.CAPTURE_DATA_REQUEST.
                        ScanFingerprintDataActivity.Companion.startWithResult(DoEkycPaySprintActivity.this, settingsResponse.getAepsdevicelist(), false, false, true, true, session.getwadh());
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns true only for a non-empty number that ValidationUtils accepts and that has at least
     * 12 characters. Every failure writes a message under the field and returns false. Empty and
     * rejected numbers also request focus, while the short-length case does not. A null argument
     * throws inside isEmpty, and onClick's catch handles it.
     */
    public final boolean validateAadhaar(String aadhaarnumber) {
        if (aadhaarnumber.isEmpty()) {
            errorinputaadhaar.setText(getString(R.string.err_msg_aadhaar));
            errorinputaadhaar.setVisibility(View.VISIBLE);
            requestFocus(inputaadhaar);
            return false;
        } else {
            if (!ValidationUtils.validateAadharNumber(aadhaarnumber)) {
                errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
                errorinputaadhaar.setVisibility(View.VISIBLE);
                requestFocus(inputaadhaar);
                return false;
            }
            //aadharno 12 digit validation
            if (aadhaarnumber.length() < 12) {
                errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
                errorinputaadhaar.setVisibility(View.VISIBLE);
                return false;
            } else {
                errorinputaadhaar.setVisibility(View.GONE);
            }
        }
        return true;
    }

    /**
     * Switches the soft-input mode to always visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * When the network check passes, sends the API token and the JSON format flag to the device
     * list endpoint. Otherwise it shows the no-internet alert. The reply is handled and stored by
     * GetDeviceListPaySprintRequest, not returned to this activity.
     */
    public final void Device_List() {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                GetDeviceListPaySprintRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GET_DEVICE_LIST_PAY_SPRINT, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == Constants.CAPTURE_DATA_REQUEST) {
                String CAPTURE_DATA_STATUS = "";
                String CAPTURE_DATA_TYPE = "";
                String CAPTURE_DATA = "";
                if (data != null) {
                    if (data.getStringExtra(Constants.INTENTS.CAPTURE_DATA_STATUS) != null) {
                        CAPTURE_DATA_STATUS = data.getStringExtra(Constants.INTENTS.CAPTURE_DATA_STATUS);
                    } else {
                        CAPTURE_DATA_STATUS = "USER CANCELLED";
                    }
                    if (data.getStringExtra(Constants.INTENTS.CAPTURE_DATA) != null) {
                        CAPTURE_DATA = data.getStringExtra(Constants.INTENTS.CAPTURE_DATA);
                    } else {
                        CAPTURE_DATA = "";
                    }
                    if (data.getStringExtra(Constants.INTENTS.CAPTURE_TYPE) != null) {
                        CAPTURE_DATA_TYPE = data.getStringExtra(Constants.INTENTS.CAPTURE_TYPE);
                    } else {
                        CAPTURE_DATA_TYPE = "";
                    }
                } else {
                    CAPTURE_DATA_STATUS = "USER CANCELLED";
                }

                if (CAPTURE_DATA_STATUS != null) {
                    if (CAPTURE_DATA_STATUS.equals("SUCCESS")) {
                        // The network check comes before the dialog, so an offline device gets the
                        // alert without a progress dialog being opened.
                        if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                            // The dialog is created on the UI thread before the worker thread
                            // starts, so the reply handlers can close it later through
                            // runOnUiThread.
                            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                            // The body carries the captured data and its type under the AppConfig
                            // keys. A JSONException leaves the object partly filled, and the
                            // request is still sent.
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put(AppConfig.CAPTUREDATA, CAPTURE_DATA);
                                jsonObject.put(AppConfig.CAPTURETYPE, CAPTURE_DATA_TYPE);
                            } catch (JSONException e) {
                                e.fillInStackTrace();
                            }

                            // OkHttp's enqueue callbacks do not run on the main thread, so each UI
                            // change below is posted with runOnUiThread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The token, latitude and longitude from the session and the
                                    // format flag go in the query string, while the capture JSON
                                    // travels as the raw request body.
                                    OkhttpUtil.getInstance().RawRequest((AppConfig.DO_PAY_SPRINT_KYC + "?" + AppConfig.API_TOKEN + "=" + session.getApiToken() + "&" + AppConfig.PARAM_LATITUDE + "=" + session.getLatitude() + "&" + AppConfig.PARAM_LONGITUDE + "=" + session.getLongitude() + "&" + AppConfig.FORMAT + "=" + AppConfig.JSON), jsonObject.toString()).enqueue(new Callback() {
                                        @Override
                                        public void onFailure(@NonNull Call call, @NonNull final IOException e) {

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    hideDialog();
                                                    Toast.makeText(DoEkycPaySprintActivity.this, "onFailure." + e.toString(), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                                            // body().string() reads the whole body and closes it.
                                            // A missing body leaves raw empty, which the empty
                                            // check below catches.
                                            String raw = "";
                                            if (response.body() != null) {
                                                raw = response.body().string();
                                            }
                                            if (AppConfig.LOG) {
                                                Log.e("success........", "success" + raw);
                                            }
                                            // An empty, "null" or "[]" body closes the dialog and shows a toast.
                                            if (raw.equals("null") || raw.isEmpty() || raw.equals("[]")) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideDialog();
                                                        Toast.makeText(DoEkycPaySprintActivity.this, "Empty response from server.", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            } else {
                                                try {
                                                    JSONObject jsonObject1 = new JSONObject(raw);
                                                    String status = "", message = "";
                                                    // Both fields are optional, and a reply without
                                                    // statuscode keeps status empty and ends in the
                                                    // alert branch. For example,
                                                    // {"statuscode":"SUCCESS","status":"done"} gives a
                                                    // success alert titled SUCCESS with the text done.
                                                    if (jsonObject1.has("statuscode")) {
                                                        status = jsonObject1.getString("statuscode");
                                                    }
                                                    if (jsonObject1.has("status")) {
                                                        message = jsonObject1.getString("status");
                                                    }

                                                    if (status.equals("SUCCESS")) {
                                                        // Copied into locals because status and message are
                                                        // reassigned above, and the runnable can only
                                                        // capture effectively final variables.
                                                        String statuscode = status;
                                                        String statusText = message;
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hideDialog();
                                                                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, statuscode, statusText);
                                                            }
                                                        });
                                                    } else {
                                                        String statuscode = status;
                                                        String statusText = message;
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hideDialog();
                                                                session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, statusText);
                                                            }
                                                        });
                                                    }
                                                } catch (JSONException e) {
                                                    e.fillInStackTrace();
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            hideDialog();
                                                            Toast.makeText(DoEkycPaySprintActivity.this, "Invalid response." + e.toString(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } else {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                        }
                    } else {
                        //Show capture status in toast
                        Toast.makeText(this, "CAPTURE_DATA_STATUS == " + CAPTURE_DATA_STATUS, Toast.LENGTH_LONG).show();
                    }
                } else {
                    //Show custom error Message here
                    Toast.makeText(this, "USER CANCELLED", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Catches exceptions thrown on the UI thread in this method, including those from
            // creating the dialog or starting the thread. Exceptions inside the OkHttp callbacks
            // run on other threads and are not caught here.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.fillInStackTrace();
        }

    }

    private void hideDialog() {
        // Does nothing before the first upload. After that it dismisses the most recently opened
        // dialog.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }
}
