/*
 * Runs the screen that registers a remitter. It builds up to fifteen configurable input rows from
 * the registration field list in IPayConstant, checks them as the user types and again on each
 * button press, and then walks through a staged server flow. The send-OTP button posts the field
 * values through IPayRemitterRegistrationRequest. The add button posts the entered OTP through
 * IPayBeneficiaryValidationRequest, and both requests report back through onStatus, which decides
 * which buttons are shown next. A "KYC" status starts a fingerprint capture; its result returns in
 * onActivityResult and is posted with OkHttp together with the stored device location. Throughout,
 * the activity binds LocationUpdatesService and steps the user through the location permission and
 * location settings prompts.
 */
package com.weldator.ipaydmr.activity;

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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.lordafen.scandata.Constants;
import com.lordafen.scandata.ScanFingerprintDataActivity;
import com.lordafen.scandata.SettingResponse;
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
import com.google.gson.Gson;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.ipayrequestmanager.IPayBeneficiaryValidationRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayRemitterRegistrationRequest;
import com.weldator.ipaydmr.model.IPayRegistrationFields;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.service.LocationUpdatesService;
import com.weldator.utils.OkhttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import static com.weldator.config.AppConfig.AADHAARNUMBER;
import static com.weldator.config.AppConfig.API_TOKEN;
import static com.weldator.config.AppConfig.CAPTUREDATA;
import static com.weldator.config.AppConfig.CAPTURETYPE;
import static com.weldator.config.AppConfig.FORMAT;
import static com.weldator.config.AppConfig.IPAY_REMITTER_KYC_URL;
import static com.weldator.config.AppConfig.JSON;
import static com.weldator.config.AppConfig.LATLONG;
import static com.weldator.config.AppConfig.LOG;
import static com.weldator.config.AppConfig.OUTLETID;
import static com.weldator.config.AppConfig.REFERENCEKEY;
import static com.weldator.ipaydmr.utils.IPayConstant.IPAY_REGISTRATIONFIELDS;
import static com.weldator.popupdialoglib.Styles.ALERT;

/**
 * Acts as its own RequestListener: the request singletons used in RemitterRegistration and
 * RemitterValidate deliver their outcome to onStatus. The same instance is the click listener for
 * all three action buttons.
 */
public class IPayCreateSenderActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Request code passed to startResolutionForResult in showSettingDialog; onActivityResult
     * matches it to handle the user's answer to the location-settings prompt.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Request code for the fine-location permission request; onRequestPermissionsResult ignores
     * results that carry any other code.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Written to the Crashlytics log before recorded exceptions and used as the log tag for
     * permission results.
     */
    public static final String TAG = "IPayCreateSenderActivity";
    /**
     * Fifteen generic inputs, one per possible registration field. Which ones are shown, and their
     * hints and keyboard types, come from the REGISTRATION list at load time rather than from the
     * layout.
     */
    public EditText inputUserName, inputOtp, input_field1, input_field2, input_field3,
            input_field4, input_field5, input_field6, input_field7, input_field8, input_field9,
            input_field10, input_field11, input_field12, input_field13, input_field14, input_field15;
    public RadioButton male, female;
    /**
     * Row that holds the OTP input; it stays hidden until onStatus receives "TXN11", and it is
     * hidden again whenever loadUI runs.
     */
    public LinearLayout otp;
    public RadioGroup radioGroup;
    public TextView errorinputUserName, errorinputOtp;
    public Button btn_add;
    /**
     * Prefix for every field error; validators append the field's title. For example, a title of
     * Name gives "Please enter the Name" for blank, too-short and too-long input alike.
     */
    public String ERROR_MSG = "Please enter the ";
    public TextView errorinputfield1, errorinputfield2, errorinputfield3, errorinputfield4, errorinputfield5, errorinputfield6, errorinputfield7;
    public TextView errorinputfield8, errorinputfield9, errorinputfield10, errorinputfield11, errorinputfield12, errorinputfield13, errorinputfield14, errorinputfield15;
    /**
     * Set to this activity in loadUI; used wherever a context is needed, including the casts back
     * to Activity in onStatus.
     */
    public Context CONTEXT;
    /**
     * Also this activity; passed to the request singletons so that their results reach onStatus.
     */
    public RequestListener requestListener;
    /**
     * Built on the application context in loadUI. It supplies the API token, customer mobile,
     * reference keys, DMR type, KYC charge and device list sent to the server.
     */
    public SessionManager session;
    /**
     * Holds the progress dialog opened before each network call; onStatus and hideDialog dismiss
     * whichever dialog was opened last.
     */
    public PopupDialog dialog;
    /**
     * Replaced on every showSettingDialog call together with mLocationSettingsRequest.
     */
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Bound location service. It is null until onServiceConnected, and null again after onStop or
     * a lost connection, so every caller checks it before requesting updates.
     */
    public LocationUpdatesService mService = null;
    /**
     * True only between onServiceConnected and unbinding. onStart reads it to decide whether to
     * bind, and onStop reads it to decide whether to unbind.
     */
    public boolean mBound = false;
    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can inflate
        // vector drawables referenced from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Enabled registration fields copied in by getRegistrationField. FieldCheck,
     * FieldCheck_IsMandatory, FieldCheck_Length and FieldData all search it by name, so it must be
     * filled before any of them is called.
     */
    public List<IPayRegistrationFields> REGISTRATION;
    /**
     * Selector keys for FieldData. These values must stay equal to the strings FieldData compares
     * against, or every lookup returns an empty string.
     */
    public String TITLE = "title";
    public String DEFAULTVALUE = "defaultvalue";
    public String TYPE = "type";
    public String PARAMETERNAME = "parametername";

    /**
     * Names matched against IPayRegistrationFields.getName(); constant n drives input_field n. A
     * configured field whose name is not one of these fifteen is never shown, validated or sent.
     */
    public String TEXT_FIELD1 = "field1";
    public String TEXT_FIELD2 = "field2";
    public String TEXT_FIELD3 = "field3";
    public String TEXT_FIELD4 = "field4";
    public String TEXT_FIELD5 = "field5";
    public String TEXT_FIELD6 = "field6";
    public String TEXT_FIELD7 = "field7";
    public String TEXT_FIELD8 = "field8";
    public String TEXT_FIELD9 = "field9";
    public String TEXT_FIELD10 = "field10";
    public String TEXT_FIELD11 = "field11";
    public String TEXT_FIELD12 = "field12";
    public String TEXT_FIELD13 = "field13";
    public String TEXT_FIELD14 = "field14";
    public String TEXT_FIELD15 = "field15";
    public String selectGender = "MALE";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the soft keyboard hidden; requestFocus later switches the window to
        // always-visible when a validator moves focus to a failing input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        loadUI();
    }

    /**
     * Inflates the layout and rebuilds every view reference, which also makes it the reset that
     * onStatus uses after a "TXN0" result. It reloads the field list, configures each of the
     * fifteen rows and sets the initial button stage. It then attaches the text watchers, binds
     * the location service and checks the location permission and settings. Any exception stops
     * the remaining setup and is only logged and recorded, so later views keep their layout
     * defaults.
     */
    private void loadUI() {
        try {
            setContentView(R.layout.activity_ipay_remitter);
            // This SessionManager is built on the activity and only applies display-cutout
            // handling to this window; the one stored in session below uses the application
            // context.
            SessionManager sessionManager = new SessionManager(this);
            sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
            this.CONTEXT = this;
            this.requestListener = this;
            session = new SessionManager(getApplicationContext());
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getResources().getString(R.string.add_remitter));
            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            // Back navigation closes the screen without sending anything.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Must run before the row setup below, because FieldCheck and FieldData read the
            // REGISTRATION list it fills. The returned list is not needed, since the method sets
            // the field directly.
            getRegistrationField();

            inputUserName = findViewById(R.id.input_username);
            // Prefilled with the customer number stored in the session. RemitterRegistration and
            // RemitterValidate send that stored number; the text of this input is only validated.
            inputUserName.setText(session.getPrefIPayCustomer());
            errorinputUserName = findViewById(R.id.errorinputUserName);

            input_field1 = findViewById(R.id.input_field1);
            errorinputfield1 = findViewById(R.id.errorinputfield1);
            // A row is shown only when its name is in REGISTRATION and enabled; otherwise the
            // whole container is GONE. For a missing name FieldCheck_IsMandatory finds nothing, so
            // the row's validator always passes.
            if (FieldCheck(TEXT_FIELD1)) {
                findViewById(R.id.field1).setVisibility(View.VISIBLE);
                input_field1.setHint(FieldData(TEXT_FIELD1, TITLE));
                // A default value is copied in unless it is empty or the literal text "null". For
                // example, a default of "null" leaves the input blank, showing only the title as a
                // hint.
                if (!FieldData(TEXT_FIELD1, DEFAULTVALUE).isEmpty() &&
                        !FieldData(TEXT_FIELD1, DEFAULTVALUE).equals("null")){
                    input_field1.setText(FieldData(TEXT_FIELD1, DEFAULTVALUE));
                }
                // Only "text" and "numeric" change the keyboard; any other type string leaves the
                // input type defined in the layout.
                if (FieldData(TEXT_FIELD1, TYPE).equals("text")){
                    input_field1.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD1, TYPE).equals("numeric"))
                    input_field1.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else findViewById(R.id.field1).setVisibility(View.GONE);

            input_field2 = findViewById(R.id.input_field2);
            errorinputfield2 = findViewById(R.id.errorinputfield2);
            // Same setup as field 1: visibility from FieldCheck, title as hint, optional default
            // value and keyboard type.
            if (FieldCheck(TEXT_FIELD2)) {
                findViewById(R.id.field2).setVisibility(View.VISIBLE);
                input_field2.setHint(FieldData(TEXT_FIELD2, TITLE));
                // length() > 0 here is the same test as isEmpty() in the field 1 block.
                if (FieldData(TEXT_FIELD2, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD2, DEFAULTVALUE).equals("null")){
                    input_field2.setText(FieldData(TEXT_FIELD2, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD2, TYPE).equals("text")) {
                    input_field2.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD2, TYPE).equals("numeric")){
                    input_field2.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field2).setVisibility(View.GONE);

            input_field3 = findViewById(R.id.input_field3);
            errorinputfield3 = findViewById(R.id.errorinputfield3);
            // Row 3: findViewById(R.id.field3) is the container row, and input_field3 and
            // errorinputfield3 sit inside it; only the container's visibility is changed.
            if (FieldCheck(TEXT_FIELD3)) {
                findViewById(R.id.field3).setVisibility(View.VISIBLE);
                input_field3.setHint(FieldData(TEXT_FIELD3, TITLE));
                if (FieldData(TEXT_FIELD3, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD3, DEFAULTVALUE).equals("null")){
                    input_field3.setText(FieldData(TEXT_FIELD3, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD3, TYPE).equals("text")) {
                    input_field3.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD3, TYPE).equals("numeric")){
                    input_field3.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field3).setVisibility(View.GONE);


            input_field4 = findViewById(R.id.input_field4);
            errorinputfield4 = findViewById(R.id.errorinputfield4);
            // Row 4: for a name missing from REGISTRATION, FieldData would return "" as the title,
            // but FieldCheck hides such a row before any hint is set.
            if (FieldCheck(TEXT_FIELD4)) {
                findViewById(R.id.field4).setVisibility(View.VISIBLE);
                input_field4.setHint(FieldData(TEXT_FIELD4, TITLE));
                if (FieldData(TEXT_FIELD4, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD4, DEFAULTVALUE).equals("null")){
                    input_field4.setText(FieldData(TEXT_FIELD4, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD4, TYPE).equals("text")) {
                    input_field4.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD4, TYPE).equals("numeric")){
                    input_field4.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field4).setVisibility(View.GONE);

            input_field5 = findViewById(R.id.input_field5);
            errorinputfield5 = findViewById(R.id.errorinputfield5);
            // Row 5: for type "numeric", TYPE_CLASS_NUMBER gives a digit keyboard. The validators
            // check only length, not that the text is made of digits.
            if (FieldCheck(TEXT_FIELD5)) {
                findViewById(R.id.field5).setVisibility(View.VISIBLE);
                input_field5.setHint(FieldData(TEXT_FIELD5, TITLE));
                if (FieldData(TEXT_FIELD5, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD5, DEFAULTVALUE).equals("null")){
                    input_field5.setText(FieldData(TEXT_FIELD5, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD5, TYPE).equals("text")) {
                    input_field5.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD5, TYPE).equals("numeric")){
                    input_field5.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field5).setVisibility(View.GONE);

            input_field6 = findViewById(R.id.input_field6);
            errorinputfield6 = findViewById(R.id.errorinputfield6);
            // Row 6: the default value is set before the watchers are attached further down, so
            // prefilling does not trigger live validation.
            if (FieldCheck(TEXT_FIELD6)) {
                findViewById(R.id.field6).setVisibility(View.VISIBLE);
                input_field6.setHint(FieldData(TEXT_FIELD6, TITLE));
                if (FieldData(TEXT_FIELD6, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD6, DEFAULTVALUE).equals("null")){
                    input_field6.setText(FieldData(TEXT_FIELD6, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD6, TYPE).equals("text")) {
                    input_field6.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD6, TYPE).equals("numeric")){
                    input_field6.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field6).setVisibility(View.GONE);

            input_field7 = findViewById(R.id.input_field7);
            errorinputfield7 = findViewById(R.id.errorinputfield7);
            // Row 7: every FieldData call rescans REGISTRATION, so all calls for this row read the
            // same last-matching entry.
            if (FieldCheck(TEXT_FIELD7)) {
                findViewById(R.id.field7).setVisibility(View.VISIBLE);
                input_field7.setHint(FieldData(TEXT_FIELD7, TITLE));
                if (FieldData(TEXT_FIELD7, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD7, DEFAULTVALUE).equals("null")){
                    input_field7.setText(FieldData(TEXT_FIELD7, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD7, TYPE).equals("text")) {
                    input_field7.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD7, TYPE).equals("numeric")){
                    input_field7.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field7).setVisibility(View.GONE);

            input_field8 = findViewById(R.id.input_field8);
            errorinputfield8 = findViewById(R.id.errorinputfield8);
            // Row 8: when onStatus runs loadUI again, the freshly inflated input receives the
            // default value again and whatever the user typed is gone.
            if (FieldCheck(TEXT_FIELD8)) {
                findViewById(R.id.field8).setVisibility(View.VISIBLE);
                input_field8.setHint(FieldData(TEXT_FIELD8, TITLE));
                if (FieldData(TEXT_FIELD8, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD8, DEFAULTVALUE).equals("null")){
                    input_field8.setText(FieldData(TEXT_FIELD8, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD8, TYPE).equals("text")) {
                    input_field8.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD8, TYPE).equals("numeric")){
                    input_field8.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field8).setVisibility(View.GONE);

            input_field9 = findViewById(R.id.input_field9);
            errorinputfield9 = findViewById(R.id.errorinputfield9);
            // Row 9: visibility is set explicitly in both branches, so the visibility written in
            // the layout for this row has no effect.
            if (FieldCheck(TEXT_FIELD9)) {
                findViewById(R.id.field9).setVisibility(View.VISIBLE);
                input_field9.setHint(FieldData(TEXT_FIELD9, TITLE));
                if (FieldData(TEXT_FIELD9, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD9, DEFAULTVALUE).equals("null")){
                    input_field9.setText(FieldData(TEXT_FIELD9, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD9, TYPE).equals("text")) {
                    input_field9.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD9, TYPE).equals("numeric")){
                    input_field9.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field9).setVisibility(View.GONE);

            input_field10 = findViewById(R.id.input_field10);
            errorinputfield10 = findViewById(R.id.errorinputfield10);
            // Row 10: RemitterRegistration applies the same FieldCheck gate, so a hidden row's
            // input is never sent.
            if (FieldCheck(TEXT_FIELD10)) {
                findViewById(R.id.field10).setVisibility(View.VISIBLE);
                input_field10.setHint(FieldData(TEXT_FIELD10, TITLE));
                if (FieldData(TEXT_FIELD10, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD10, DEFAULTVALUE).equals("null")){
                    input_field10.setText(FieldData(TEXT_FIELD10, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD10, TYPE).equals("text")) {
                    input_field10.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD10, TYPE).equals("numeric")){
                    input_field10.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field10).setVisibility(View.GONE);

            input_field11 = findViewById(R.id.input_field11);
            errorinputfield11 = findViewById(R.id.errorinputfield11);
            // Row 11: the pattern stops at fifteen rows. A sixteenth configured field would need
            // its own layout row, view fields, watcher, validator and map entry.
            if (FieldCheck(TEXT_FIELD11)) {
                findViewById(R.id.field11).setVisibility(View.VISIBLE);
                input_field11.setHint(FieldData(TEXT_FIELD11, TITLE));
                if (FieldData(TEXT_FIELD11, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD11, DEFAULTVALUE).equals("null")){
                    input_field11.setText(FieldData(TEXT_FIELD11, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD11, TYPE).equals("text")) {
                    input_field11.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD11, TYPE).equals("numeric")){
                    input_field11.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field11).setVisibility(View.GONE);

            input_field12 = findViewById(R.id.input_field12);
            errorinputfield12 = findViewById(R.id.errorinputfield12);
            // Row 12: a type such as "date" matches neither branch and keeps the layout's input
            // type.
            if (FieldCheck(TEXT_FIELD12)) {
                findViewById(R.id.field12).setVisibility(View.VISIBLE);
                input_field12.setHint(FieldData(TEXT_FIELD12, TITLE));
                if (FieldData(TEXT_FIELD12, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD12, DEFAULTVALUE).equals("null")){
                    input_field12.setText(FieldData(TEXT_FIELD12, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD12, TYPE).equals("text")) {
                    input_field12.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD12, TYPE).equals("numeric")){
                    input_field12.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field12).setVisibility(View.GONE);

            input_field13 = findViewById(R.id.input_field13);
            errorinputfield13 = findViewById(R.id.errorinputfield13);
            // Row 13: a default of "null" is treated as absent here, as it is for every row.
            if (FieldCheck(TEXT_FIELD13)) {
                findViewById(R.id.field13).setVisibility(View.VISIBLE);
                input_field13.setHint(FieldData(TEXT_FIELD13, TITLE));
                if (FieldData(TEXT_FIELD13, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD13, DEFAULTVALUE).equals("null")){
                    input_field13.setText(FieldData(TEXT_FIELD13, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD13, TYPE).equals("text")) {
                    input_field13.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD13, TYPE).equals("numeric")){
                    input_field13.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field13).setVisibility(View.GONE);

            input_field14 = findViewById(R.id.input_field14);
            errorinputfield14 = findViewById(R.id.errorinputfield14);
            // Row 14: the title, default and type all come from the same entry, found by the name
            // field14.
            if (FieldCheck(TEXT_FIELD14)) {
                findViewById(R.id.field14).setVisibility(View.VISIBLE);
                input_field14.setHint(FieldData(TEXT_FIELD14, TITLE));
                if (FieldData(TEXT_FIELD14, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD14, DEFAULTVALUE).equals("null")){
                    input_field14.setText(FieldData(TEXT_FIELD14, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD14, TYPE).equals("text")) {
                    input_field14.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD14, TYPE).equals("numeric")){
                    input_field14.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field14).setVisibility(View.GONE);

            input_field15 = findViewById(R.id.input_field15);
            errorinputfield15 = findViewById(R.id.errorinputfield15);
            // Row 15: the last configurable row; the OTP row below does not use REGISTRATION.
            if (FieldCheck(TEXT_FIELD15)) {
                findViewById(R.id.field15).setVisibility(View.VISIBLE);
                input_field15.setHint(FieldData(TEXT_FIELD15, TITLE));
                if (FieldData(TEXT_FIELD15, DEFAULTVALUE).length() > 0 &&
                        !FieldData(TEXT_FIELD15, DEFAULTVALUE).equals("null")){
                    input_field15.setText(FieldData(TEXT_FIELD15, DEFAULTVALUE));
                }
                if (FieldData(TEXT_FIELD15, TYPE).equals("text")) {
                    input_field15.setInputType(InputType.TYPE_CLASS_TEXT);
                }else if (FieldData(TEXT_FIELD15, TYPE).equals("numeric")){
                    input_field15.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field15).setVisibility(View.GONE);



            // The OTP row starts hidden; onStatus reveals it after "TXN11", and a later loadUI
            // hides it again.
            otp = findViewById(R.id.otp);
            otp.setVisibility(View.GONE);

            inputOtp = findViewById(R.id.input_otp);
            errorinputOtp = findViewById(R.id.errorinputotp);

            // Initial stage: only send-OTP is offered. onStatus shows the add button after "TXN11"
            // and the biometric button after "KYC"; all three buttons share onClick.
            findViewById(R.id.btn_sendotp).setOnClickListener(this);
            findViewById(R.id.btn_sendotp).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_add).setOnClickListener(this);
            findViewById(R.id.btn_add).setVisibility(View.GONE);
            findViewById(R.id.btn_biometric).setOnClickListener(this);
            findViewById(R.id.btn_biometric).setVisibility(View.GONE);

            // Each input gets its own watcher instance, which uses the view's id to run the
            // matching validator while the user types.
            inputUserName.addTextChangedListener(new MyTextWatcher(inputUserName));

            // Watchers are attached to hidden rows too; those rows receive no typing, and their
            // validators pass anyway when the field is not in REGISTRATION.
            input_field1.addTextChangedListener(new MyTextWatcher(input_field1));

            input_field2.addTextChangedListener(new MyTextWatcher(input_field2));

            input_field3.addTextChangedListener(new MyTextWatcher(input_field3));

            input_field4.addTextChangedListener(new MyTextWatcher(input_field4));

            input_field5.addTextChangedListener(new MyTextWatcher(input_field5));

            input_field6.addTextChangedListener(new MyTextWatcher(input_field6));

            input_field7.addTextChangedListener(new MyTextWatcher(input_field7));

            input_field8.addTextChangedListener(new MyTextWatcher(input_field8));

            input_field9.addTextChangedListener(new MyTextWatcher(input_field9));

            input_field10.addTextChangedListener(new MyTextWatcher(input_field10));

            input_field11.addTextChangedListener(new MyTextWatcher(input_field11));

            input_field12.addTextChangedListener(new MyTextWatcher(input_field12));

            input_field13.addTextChangedListener(new MyTextWatcher(input_field13));

            input_field14.addTextChangedListener(new MyTextWatcher(input_field14));

            input_field15.addTextChangedListener(new MyTextWatcher(input_field15));

            // The service is bound here, in loadUI, and again in onStart after onStop has unbound
            // it. mService stays null until onServiceConnected
            // runs, so every use of it checks for null or runs after the connection is made.
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);


            // When fine location is not granted, an explanatory popup comes first; the system
            // permission request is made only from its positive button.
            if (!checkPermissions()) {
                PopupDialog.getInstance(this)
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
                                // Rechecks the permission at click time, since it may have been
                                // granted meanwhile. With the permission held, only a disabled
                                // location setting still needs the settings prompt.
                                if (!checkPermissions()) {
                                    requestPermissions();
                                } else {
                                    if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                        showSettingDialog();
                                    }
                                }
                            }

                            // Declining does nothing further: the permission stays ungranted, and
                            // the popup appears again only when loadUI runs again.
                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);

                            }


                        });



            } else {
                // With the permission already held, the only remaining step is turning location
                // on, which showSettingDialog handles.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Passes edit events to the validator of the input it was created for; only afterTextChanged
     * does any work.
     */
    public class MyTextWatcher implements TextWatcher {

        /**
         * The input this watcher belongs to; its id selects the branch in afterTextChanged.
         */
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        /**
         * Runs the validator on each change while the input holds non-blank text, so errors appear
         * and clear as the user types. Blank or whitespace-only input only hides the error. A
         * cleared mandatory field therefore shows no error until a button press runs the
         * validators again.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Compared by resource id because the watcher holds a plain View; a view whose id
                // is not one of these sixteen matches no branch.
                if (view.getId() == R.id.input_username) {
                    if (!inputUserName.getText().toString().trim().isEmpty()) {
                        validateUserName();
                    } else {
                        errorinputUserName.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field1) {
                    // Each field branch mirrors the username branch: validate while non-blank,
                    // hide the error when blank.
                    if (!input_field1.getText().toString().trim().isEmpty()) {
                        validateField1();
                    } else {
                        errorinputfield1.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field2) {
                    if (!input_field2.getText().toString().trim().isEmpty()) {
                        validateField2();
                    } else {
                        errorinputfield2.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field3) {
                    if (!input_field3.getText().toString().trim().isEmpty()) {
                        validateField3();
                    } else {
                        errorinputfield3.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field4) {
                    if (!input_field4.getText().toString().trim().isEmpty()) {
                        validateField4();
                    } else {
                        errorinputfield4.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field5) {
                    if (!input_field5.getText().toString().trim().isEmpty()) {
                        validateField5();
                    } else {
                        errorinputfield5.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field6) {
                    if (!input_field6.getText().toString().trim().isEmpty()) {
                        validateField6();
                    } else {
                        errorinputfield6.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field7) {
                    if (!input_field7.getText().toString().trim().isEmpty()) {
                        validateField7();
                    } else {
                        errorinputfield7.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field8) {
                    if (!input_field8.getText().toString().trim().isEmpty()) {
                        validateField8();
                    } else {
                        errorinputfield8.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field9) {
                    if (!input_field9.getText().toString().trim().isEmpty()) {
                        validateField9();
                    } else {
                        errorinputfield9.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field10) {
                    if (!input_field10.getText().toString().trim().isEmpty()) {
                        validateField10();
                    } else {
                        errorinputfield10.setVisibility(View.GONE);
                    }
                }

                else if (view.getId() == R.id.input_field11) {
                    // Fields 11 to 15 continue the same chain; each branch reads its own input
                    // rather than the Editable passed in.
                    if (!input_field11.getText().toString().trim().isEmpty()) {
                        validateField11();
                    } else {
                        errorinputfield11.setVisibility(View.GONE);
                    }
                }
                else if (view.getId() == R.id.input_field12) {
                    if (!input_field12.getText().toString().trim().isEmpty()) {
                        validateField12();
                    } else {
                        errorinputfield12.setVisibility(View.GONE);
                    }
                }
                else if (view.getId() == R.id.input_field13) {
                    if (!input_field13.getText().toString().trim().isEmpty()) {
                        validateField13();
                    } else {
                        errorinputfield13.setVisibility(View.GONE);
                    }
                }
                else if (view.getId() == R.id.input_field14) {
                    if (!input_field14.getText().toString().trim().isEmpty()) {
                        validateField14();
                    } else {
                        errorinputfield14.setVisibility(View.GONE);
                    }
                }
                else if (view.getId() == R.id.input_field15) {
                    if (!input_field15.getText().toString().trim().isEmpty()) {
                        validateField15();
                    } else {
                        errorinputfield15.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {
                // An exception in a validator is only logged and recorded, so typing never ends in
                // a crash of the screen.
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }


    /**
     * Checks the mobile input by length only. An empty value gives err_msg_number, one to nine
     * characters give err_msg_vnumber, and ten or more pass. For example, "98765" fails as too
     * short while "9876543210" passes; the characters are not checked to be digits. On failure it
     * shows the error, focuses the input and returns false, which stops the chained checks in
     * onClick.
     */
    private boolean validateUserName() {
        try {

            String mobile = inputUserName.getText().toString().trim();

            // The text watcher hides the error for blank input instead of reaching this branch, so
            // this branch matters only for button presses.
            if (mobile.length() < 1) {

                errorinputUserName.setText(getString(R.string.err_msg_number));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else if (mobile.length() <= 9) {
                errorinputUserName.setText(getString(R.string.err_msg_vnumber));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else {
                errorinputUserName.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            // Any exception counts as invalid, so the submit chain stops instead of sending
            // unchecked data.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;
    }


    /**
     * Validates input 1 against its REGISTRATION entry; a field that is not mandatory, or not
     * present, always passes. A mandatory field fails when blank. If either bound is non-zero, it
     * also fails when the trimmed length is below minlength, or above maxlength when maxlength is
     * non-zero, so a zero maxlength means no upper bound. Each failure shows ERROR_MSG plus the
     * title, focuses the input and returns false.
     */
    @SuppressLint("SetTextI18n")
    private boolean validateField1() {
        try {

            // The length rules sit inside the mandatory check, so an optional field is accepted at
            // any length.
            if (FieldCheck_IsMandatory(TEXT_FIELD1)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD1, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD1, "max");
                if (input_field1.getText().toString().trim().isEmpty()) {
                    errorinputfield1.setText(ERROR_MSG + FieldData(TEXT_FIELD1, TITLE));
                    errorinputfield1.setVisibility(View.VISIBLE);
                    requestFocus(input_field1);
                    return false;
                }
                errorinputfield1.setVisibility(View.GONE);

                // With both bounds zero no length rule applies. Otherwise the min test always
                // runs, which has no effect when min is zero because no length is negative.
                if (minlength != 0 || maxlength != 0) {
                    // Example with minlength 6 and maxlength 6: "12345" (length 5) fails here,
                    // "1234567" (length 7) fails on the next branch, and "123456" passes.
                    if (input_field1.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD1, "min")) {
                        errorinputfield1.setText(ERROR_MSG + FieldData(TEXT_FIELD1, TITLE));
                        errorinputfield1.setVisibility(View.VISIBLE);
                        requestFocus(input_field1);
                        return false;
                    } else if (maxlength != 0 && input_field1.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD1, "max")) {
                        errorinputfield1.setText(ERROR_MSG + FieldData(TEXT_FIELD1, TITLE));
                        errorinputfield1.setVisibility(View.VISIBLE);
                        requestFocus(input_field1);
                        return false;
                    } else {
                        errorinputfield1.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            // A failure in a lookup or a view access is recorded and treated as invalid.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Same rules as validateField1, applied to input 2 with the bounds of the field2 entry.
     */
    @SuppressLint("SetTextI18n")
    private boolean validateField2() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD2)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD2, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD2, "max");
                if (input_field2.getText().toString().trim().isEmpty()) {
                    errorinputfield2.setText(ERROR_MSG + FieldData(TEXT_FIELD2, TITLE));
                    errorinputfield2.setVisibility(View.VISIBLE);
                    requestFocus(input_field2);
                    return false;
                }
                errorinputfield2.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    // Example with minlength 4 and maxlength 0: "abc" fails this min test, while
                    // "abcdefghij" passes because a zero maxlength skips the upper check.
                    if (input_field2.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD2, "min")) {
                        errorinputfield2.setText(ERROR_MSG + FieldData(TEXT_FIELD2, TITLE));
                        errorinputfield2.setVisibility(View.VISIBLE);
                        requestFocus(input_field2);
                        return false;
                    } else if (maxlength != 0 && input_field2.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD2, "max")) {
                        errorinputfield2.setText(ERROR_MSG + FieldData(TEXT_FIELD2, TITLE));
                        errorinputfield2.setVisibility(View.VISIBLE);
                        requestFocus(input_field2);
                        return false;
                    } else {
                        errorinputfield2.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Input 3 version of the same check; each lookup call scans REGISTRATION by name again.
     */
    @SuppressLint("SetTextI18n")
    private boolean validateField3() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD3)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD3, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD3, "max");
                if (input_field3.getText().toString().trim().isEmpty()) {
                    errorinputfield3.setText(ERROR_MSG + FieldData(TEXT_FIELD3, TITLE));
                    errorinputfield3.setVisibility(View.VISIBLE);
                    requestFocus(input_field3);
                    return false;
                }
                errorinputfield3.setVisibility(View.GONE);

                // Example with minlength 0 and maxlength 10: this block runs because max is
                // non-zero. An 11-character value fails the max test, and a 1-character value
                // passes.
                if (minlength != 0 || maxlength != 0) {
                    if (input_field3.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD3, "min")) {
                        errorinputfield3.setText(ERROR_MSG + FieldData(TEXT_FIELD3, TITLE));
                        errorinputfield3.setVisibility(View.VISIBLE);
                        requestFocus(input_field3);
                        return false;
                    } else if (maxlength != 0 && input_field3.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD3, "max")) {
                        errorinputfield3.setText(ERROR_MSG + FieldData(TEXT_FIELD3, TITLE));
                        errorinputfield3.setVisibility(View.VISIBLE);
                        requestFocus(input_field3);
                        return false;
                    } else {
                        errorinputfield3.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Input 4: because of the trim, "  ab  " counts as length 2 against the bounds.
     */
    @SuppressLint("SetTextI18n")
    private boolean validateField4() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD4)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD4, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD4, "max");
                if (input_field4.getText().toString().trim().isEmpty()) {
                    errorinputfield4.setText(ERROR_MSG + FieldData(TEXT_FIELD4, TITLE));
                    errorinputfield4.setVisibility(View.VISIBLE);
                    requestFocus(input_field4);
                    return false;
                }
                errorinputfield4.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field4.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD4, "min")) {
                        errorinputfield4.setText(ERROR_MSG + FieldData(TEXT_FIELD4, TITLE));
                        errorinputfield4.setVisibility(View.VISIBLE);
                        requestFocus(input_field4);
                        return false;
                    } else if (maxlength != 0 && input_field4.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD4, "max")) {
                        errorinputfield4.setText(ERROR_MSG + FieldData(TEXT_FIELD4, TITLE));
                        errorinputfield4.setVisibility(View.VISIBLE);
                        requestFocus(input_field4);
                        return false;
                    } else {
                        errorinputfield4.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Input 5: the message is the same for a blank value and for either length violation, so it
     * does not say which bound was missed.
     */
    private boolean validateField5() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD5)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD5, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD5, "max");
                if (input_field5.getText().toString().trim().isEmpty()) {
                    errorinputfield5.setText(ERROR_MSG + FieldData(TEXT_FIELD5, TITLE));
                    errorinputfield5.setVisibility(View.VISIBLE);
                    requestFocus(input_field5);
                    return false;
                }
                errorinputfield5.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field5.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD5, "min")) {
                        errorinputfield5.setText(ERROR_MSG + FieldData(TEXT_FIELD5, TITLE));
                        errorinputfield5.setVisibility(View.VISIBLE);
                        requestFocus(input_field5);
                        return false;
                    } else if (maxlength != 0 && input_field5.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD5, "max")) {
                        errorinputfield5.setText(ERROR_MSG + FieldData(TEXT_FIELD5, TITLE));
                        errorinputfield5.setVisibility(View.VISIBLE);
                        requestFocus(input_field5);
                        return false;
                    } else {
                        errorinputfield5.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Input 6: if the field list holds two entries named field6, the last entry's mandatory flag
     * and bounds win, because every lookup keeps the last match.
     */
    private boolean validateField6() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD6)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD6, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD6, "max");
                if (input_field6.getText().toString().trim().isEmpty()) {
                    errorinputfield6.setText(ERROR_MSG + FieldData(TEXT_FIELD6, TITLE));
                    errorinputfield6.setVisibility(View.VISIBLE);
                    requestFocus(input_field6);
                    return false;
                }
                errorinputfield6.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field6.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD6, "min")) {
                        errorinputfield6.setText(ERROR_MSG + FieldData(TEXT_FIELD6, TITLE));
                        errorinputfield6.setVisibility(View.VISIBLE);
                        requestFocus(input_field6);
                        return false;
                    } else if (maxlength != 0 && input_field6.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD6, "max")) {
                        errorinputfield6.setText(ERROR_MSG + FieldData(TEXT_FIELD6, TITLE));
                        errorinputfield6.setVisibility(View.VISIBLE);
                        requestFocus(input_field6);
                        return false;
                    } else {
                        errorinputfield6.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Input 7: a disabled field7 is never copied into REGISTRATION, so FieldCheck_IsMandatory
     * returns false and this returns true without reading the input.
     */
    private boolean validateField7() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD7)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD7, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD7, "max");
                if (input_field7.getText().toString().trim().isEmpty()) {
                    errorinputfield7.setText(ERROR_MSG + FieldData(TEXT_FIELD7, TITLE));
                    errorinputfield7.setVisibility(View.VISIBLE);
                    requestFocus(input_field7);
                    return false;
                }
                errorinputfield7.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field7.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD7, "min")) {
                        errorinputfield7.setText(ERROR_MSG + FieldData(TEXT_FIELD7, TITLE));
                        errorinputfield7.setVisibility(View.VISIBLE);
                        requestFocus(input_field7);
                        return false;
                    } else if (maxlength != 0 && input_field7.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD7, "max")) {
                        errorinputfield7.setText(ERROR_MSG + FieldData(TEXT_FIELD7, TITLE));
                        errorinputfield7.setVisibility(View.VISIBLE);
                        requestFocus(input_field7);
                        return false;
                    } else {
                        errorinputfield7.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Input 8: an exception here is recorded and returns false, which halts the onClick chain at
     * this field.
     */
    private boolean validateField8() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD8)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD8, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD8, "max");
                if (input_field8.getText().toString().trim().isEmpty()) {
                    errorinputfield8.setText(ERROR_MSG + FieldData(TEXT_FIELD8, TITLE));
                    errorinputfield8.setVisibility(View.VISIBLE);
                    requestFocus(input_field8);
                    return false;
                }
                errorinputfield8.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field8.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD8, "min")) {
                        errorinputfield8.setText(ERROR_MSG + FieldData(TEXT_FIELD8, TITLE));
                        errorinputfield8.setVisibility(View.VISIBLE);
                        requestFocus(input_field8);
                        return false;
                    } else if (maxlength != 0 && input_field8.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD8, "max")) {
                        errorinputfield8.setText(ERROR_MSG + FieldData(TEXT_FIELD8, TITLE));
                        errorinputfield8.setVisibility(View.VISIBLE);
                        requestFocus(input_field8);
                        return false;
                    } else {
                        errorinputfield8.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Input 9: the bounds are the getMinlength and getMaxlength values copied in
     * getRegistrationField.
     */
    private boolean validateField9() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD9)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD9, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD9, "max");
                if (input_field9.getText().toString().trim().isEmpty()) {
                    errorinputfield9.setText(ERROR_MSG + FieldData(TEXT_FIELD9, TITLE));
                    errorinputfield9.setVisibility(View.VISIBLE);
                    requestFocus(input_field9);
                    return false;
                }
                errorinputfield9.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field9.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD9, "min")) {
                        errorinputfield9.setText(ERROR_MSG + FieldData(TEXT_FIELD9, TITLE));
                        errorinputfield9.setVisibility(View.VISIBLE);
                        requestFocus(input_field9);
                        return false;
                    } else if (maxlength != 0 && input_field9.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD9, "max")) {
                        errorinputfield9.setText(ERROR_MSG + FieldData(TEXT_FIELD9, TITLE));
                        errorinputfield9.setVisibility(View.VISIBLE);
                        requestFocus(input_field9);
                        return false;
                    } else {
                        errorinputfield9.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Input 10: example with minlength 10 and maxlength 12: "123456789" fails, "1234567890"
     * passes, and "1234567890123" fails.
     */
    private boolean validateField10() {
        try {

            if (FieldCheck_IsMandatory(TEXT_FIELD10)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD10, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD10, "max");
                if (input_field10.getText().toString().trim().isEmpty()) {
                    errorinputfield10.setText(ERROR_MSG + FieldData(TEXT_FIELD10, TITLE));
                    errorinputfield10.setVisibility(View.VISIBLE);
                    requestFocus(input_field10);
                    return false;
                }
                errorinputfield10.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field10.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD10, "min")) {
                        errorinputfield10.setText(ERROR_MSG + FieldData(TEXT_FIELD10, TITLE));
                        errorinputfield10.setVisibility(View.VISIBLE);
                        requestFocus(input_field10);
                        return false;
                    } else if (maxlength != 0 && input_field10.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD10, "max")) {
                        errorinputfield10.setText(ERROR_MSG + FieldData(TEXT_FIELD10, TITLE));
                        errorinputfield10.setVisibility(View.VISIBLE);
                        requestFocus(input_field10);
                        return false;
                    } else {
                        errorinputfield10.setVisibility(View.GONE);
                    }

                }

            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Input 11: same rules; the text watcher calls it only while the input is non-blank.
     */
    private boolean validateField11() {
        try {


            if (FieldCheck_IsMandatory(TEXT_FIELD11)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD11, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD11, "max");
                if (input_field11.getText().toString().trim().isEmpty()) {
                    errorinputfield11.setText(ERROR_MSG + FieldData(TEXT_FIELD11, TITLE));
                    errorinputfield11.setVisibility(View.VISIBLE);
                    requestFocus(input_field11);
                    return false;
                }
                errorinputfield11.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field11.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD11, "min")) {
                        errorinputfield11.setText(ERROR_MSG + FieldData(TEXT_FIELD11, TITLE));
                        errorinputfield11.setVisibility(View.VISIBLE);
                        requestFocus(input_field11);
                        return false;
                    } else if (maxlength != 0 && input_field11.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD11, "max")) {
                        errorinputfield11.setText(ERROR_MSG + FieldData(TEXT_FIELD11, TITLE));
                        errorinputfield11.setVisibility(View.VISIBLE);
                        requestFocus(input_field11);
                        return false;
                    } else {
                        errorinputfield11.setVisibility(View.GONE);
                    }

                }

            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Input 12: on failure, requestFocus also forces the keyboard visible for this input.
     */
    private boolean validateField12() {
        try {


            if (FieldCheck_IsMandatory(TEXT_FIELD12)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD12, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD12, "max");
                if (input_field12.getText().toString().trim().isEmpty()) {
                    errorinputfield12.setText(ERROR_MSG + FieldData(TEXT_FIELD12, TITLE));
                    errorinputfield12.setVisibility(View.VISIBLE);
                    requestFocus(input_field12);
                    return false;
                }
                errorinputfield12.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field12.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD12, "min")) {
                        errorinputfield12.setText(ERROR_MSG + FieldData(TEXT_FIELD12, TITLE));
                        errorinputfield12.setVisibility(View.VISIBLE);
                        requestFocus(input_field12);
                        return false;
                    } else if (maxlength != 0 && input_field12.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD12, "max")) {
                        errorinputfield12.setText(ERROR_MSG + FieldData(TEXT_FIELD12, TITLE));
                        errorinputfield12.setVisibility(View.VISIBLE);
                        requestFocus(input_field12);
                        return false;
                    } else {
                        errorinputfield12.setVisibility(View.GONE);
                    }

                }

            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Input 13: with an empty REGISTRATION this returns true at once.
     */
    private boolean validateField13() {
        try {


            if (FieldCheck_IsMandatory(TEXT_FIELD13)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD13, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD13, "max");
                if (input_field13.getText().toString().trim().isEmpty()) {
                    errorinputfield13.setText(ERROR_MSG + FieldData(TEXT_FIELD13, TITLE));
                    errorinputfield13.setVisibility(View.VISIBLE);
                    requestFocus(input_field13);
                    return false;
                }
                errorinputfield13.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field13.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD13, "min")) {
                        errorinputfield13.setText(ERROR_MSG + FieldData(TEXT_FIELD13, TITLE));
                        errorinputfield13.setVisibility(View.VISIBLE);
                        requestFocus(input_field13);
                        return false;
                    } else if (maxlength != 0 && input_field13.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD13, "max")) {
                        errorinputfield13.setText(ERROR_MSG + FieldData(TEXT_FIELD13, TITLE));
                        errorinputfield13.setVisibility(View.VISIBLE);
                        requestFocus(input_field13);
                        return false;
                    } else {
                        errorinputfield13.setVisibility(View.GONE);
                    }

                }

            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Input 14: length is String.length of the trimmed text, counted in UTF-16 chars.
     */
    private boolean validateField14() {
        try {


            if (FieldCheck_IsMandatory(TEXT_FIELD14)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD14, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD14, "max");
                if (input_field14.getText().toString().trim().isEmpty()) {
                    errorinputfield14.setText(ERROR_MSG + FieldData(TEXT_FIELD14, TITLE));
                    errorinputfield14.setVisibility(View.VISIBLE);
                    requestFocus(input_field14);
                    return false;
                }
                errorinputfield14.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field14.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD14, "min")) {
                        errorinputfield14.setText(ERROR_MSG + FieldData(TEXT_FIELD14, TITLE));
                        errorinputfield14.setVisibility(View.VISIBLE);
                        requestFocus(input_field14);
                        return false;
                    } else if (maxlength != 0 && input_field14.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD14, "max")) {
                        errorinputfield14.setText(ERROR_MSG + FieldData(TEXT_FIELD14, TITLE));
                        errorinputfield14.setVisibility(View.VISIBLE);
                        requestFocus(input_field14);
                        return false;
                    } else {
                        errorinputfield14.setVisibility(View.GONE);
                    }

                }

            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Input 15: the last field validator in both onClick chains, so reaching true here means every
     * shown field passed.
     */
    private boolean validateField15() {
        try {


            if (FieldCheck_IsMandatory(TEXT_FIELD15)) {
                int minlength, maxlength;
                minlength = FieldCheck_Length(TEXT_FIELD15, "min");
                maxlength = FieldCheck_Length(TEXT_FIELD15, "max");
                if (input_field15.getText().toString().trim().isEmpty()) {
                    errorinputfield15.setText(ERROR_MSG + FieldData(TEXT_FIELD15, TITLE));
                    errorinputfield15.setVisibility(View.VISIBLE);
                    requestFocus(input_field15);
                    return false;
                }
                errorinputfield15.setVisibility(View.GONE);

                if (minlength != 0 || maxlength != 0) {
                    if (input_field15.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD15, "min")) {
                        errorinputfield15.setText(ERROR_MSG + FieldData(TEXT_FIELD15, TITLE));
                        errorinputfield15.setVisibility(View.VISIBLE);
                        requestFocus(input_field15);
                        return false;
                    } else if (maxlength != 0 && input_field15.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD15, "max")) {
                        errorinputfield15.setText(ERROR_MSG + FieldData(TEXT_FIELD15, TITLE));
                        errorinputfield15.setVisibility(View.VISIBLE);
                        requestFocus(input_field15);
                        return false;
                    } else {
                        errorinputfield15.setVisibility(View.GONE);
                    }

                }

            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Requires only a non-blank OTP; its length and characters are left to the server. Called only
     * from the add-button chain, after all field validators have passed.
     */
    private boolean validateOtp() {
        try {
            if (inputOtp.getText().toString().trim().length() < 1) {
                errorinputOtp.setText(getString(R.string.err_msg_otp));
                errorinputOtp.setVisibility(View.VISIBLE);
                requestFocus(inputOtp);
                return false;
            } else {
                errorinputOtp.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }


    /**
     * Moves focus to the failing input. When the view accepts focus, the window switches to always
     * showing the keyboard, replacing the hidden mode set in onCreate, and stays in that mode.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Handles the three action buttons. The validators are chained with &&, so evaluation stops at
     * the first failure and only that field's error is shown and focused; later fields keep their
     * earlier error state.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btn_sendotp) {
                try {
                    // Send-OTP stage: the mobile input and all fifteen fields must pass before the
                    // registration request is sent.
                    if (validateUserName() && validateField1() && validateField2() &&
                            validateField3() && validateField4() && validateField5() &&
                            validateField6() && validateField7() && validateField8() &&
                            validateField9() && validateField10() && validateField11() &&
                            validateField12() && validateField13() && validateField14() &&
                            validateField15()) {


                        RemitterRegistration();

                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == R.id.btn_add) {
                try {
                    // Add stage: the field checks run again, since the user may have edited fields
                    // after the OTP was sent, and an OTP is also required.
                    if (validateUserName() && validateField1() && validateField2() &&
                            validateField3() && validateField4() && validateField5() &&
                            validateField6() && validateField7() && validateField8() &&
                            validateField9() && validateField10() && validateField11() &&
                            validateField12() && validateField13() && validateField14() &&
                            validateField15() && validateOtp()) {


                        // The trimmed OTP is the only value taken from the form here; every other
                        // parameter comes from the session.
                        RemitterValidate(inputOtp.getText().toString().trim());
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }

            } else if (view.getId() == R.id.btn_biometric) {
                try {
                        // Capture starts only when device location is on. Otherwise the settings
                        // prompt is shown, and the user must press the button again afterwards.
                        if (!SessionManager.isLocationEnabled(CONTEXT)) {
                            showSettingDialog();
                        }else {
                            Biometric();
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * Sends the registration request when the network check passes; otherwise shows the
     * no-internet alert. The map holds the API token, the stored customer mobile, the reference
     * key and the response format. It also gets one entry per enabled field, keyed by that field's
     * parametername and holding its trimmed text. The endpoint depends on the session's DMR type,
     * and the outcome arrives asynchronously in onStatus.
     */
    public final void RemitterRegistration() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // Kept in dialog so that onStatus can dismiss it when the result arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<>();
                // Fixed parameters go in first, so a field whose parametername equals one of these
                // keys would replace that value in the map.
                map.put(API_TOKEN, session.getApiToken());
                map.put("mobile", session.getPrefIPayCustomer());
                map.put(REFERENCEKEY, session.getReferenceKey());
                map.put(FORMAT, JSON);

                // A field enters the map only when enabled. If two fields share a parametername,
                // the later field's value replaces the earlier one.
                if (FieldCheck(TEXT_FIELD1)){
                    map.put(FieldData(TEXT_FIELD1, PARAMETERNAME), input_field1.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD2)){
                    map.put(FieldData(TEXT_FIELD2, PARAMETERNAME), input_field2.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD3)){
                    map.put(FieldData(TEXT_FIELD3, PARAMETERNAME), input_field3.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD4)){
                    map.put(FieldData(TEXT_FIELD4, PARAMETERNAME), input_field4.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD5)){
                    map.put(FieldData(TEXT_FIELD5, PARAMETERNAME), input_field5.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD6)){
                    map.put(FieldData(TEXT_FIELD6, PARAMETERNAME), input_field6.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD7)){
                    map.put(FieldData(TEXT_FIELD7, PARAMETERNAME), input_field7.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD8)){
                    map.put(FieldData(TEXT_FIELD8, PARAMETERNAME), input_field8.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD9)){
                    map.put(FieldData(TEXT_FIELD9, PARAMETERNAME), input_field9.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD10)){
                    map.put(FieldData(TEXT_FIELD10, PARAMETERNAME), input_field10.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD11)){
                    map.put(FieldData(TEXT_FIELD11, PARAMETERNAME), input_field11.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD12)){
                    map.put(FieldData(TEXT_FIELD12, PARAMETERNAME), input_field12.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD13)){
                    map.put(FieldData(TEXT_FIELD13, PARAMETERNAME), input_field13.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD14)){
                    map.put(FieldData(TEXT_FIELD14, PARAMETERNAME), input_field14.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD15)){
                    map.put(FieldData(TEXT_FIELD15, PARAMETERNAME), input_field15.getText().toString().trim());
                }



                // Both DMR types send the same map through the same request class and differ only
                // in URL; a type matching neither sends no request.
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayRemitterRegistrationRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.IPAY_REMITTER_RESENDOTP_URL, map);
                }else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)){
                    IPayRemitterRegistrationRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DMR6_REMITTER_RESENDOTP_URL, map);
                }
            } else {
                this.session.SHOW_ALERT(CONTEXT, ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Submits the OTP for the remitter id stored in the session, together with the outlet id and
     * getReferenceKeyTemp, not the getReferenceKey value that registration sends. Like
     * registration, it needs a network connection, picks the URL by DMR type and reports through
     * onStatus.
     */
    public final void RemitterValidate(String otpNumber) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<>();
                map.put(API_TOKEN, session.getApiToken());
                map.put("mobile", session.getPrefIPayCustomer());
                map.put("remitter_id", session.getPref_IPAY_ID());
                map.put("otp", otpNumber);
                map.put(OUTLETID, session.getIpayoutletid());
                map.put(REFERENCEKEY, session.getReferenceKeyTemp());
                map.put(FORMAT, JSON);
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayBeneficiaryValidationRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.IPAY_REMITTER_VALIDATE_URL, map);
                }else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)){
                    IPayBeneficiaryValidationRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DMR6_REMITTER_VALIDATE_URL, map);
                }
            } else {
                this.session.SHOW_ALERT(CONTEXT, ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Receives the result of either request and moves the screen to its next stage. "TXN11"
     * reveals the OTP row and the add button. "TXN0" resets the screen, then closes it or opens
     * IPayTabsActivity depending on the session's verified flag. "KYC" switches to the biometric
     * button and starts capture. Any other status shows the message as an alert and keeps the
     * current stage.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Dismissing first means no branch below, and no exception thrown in them, leaves the
            // progress dialog open.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // From here on the send-OTP button is gone, so the user can only continue through the
            // add button.
            if (status.equals("TXN11")) {
                findViewById(R.id.btn_sendotp).setVisibility(View.GONE);

                otp.setVisibility(View.VISIBLE);
                findViewById(R.id.btn_add).setVisibility(View.VISIBLE);
                // This popup only informs; the screen is already in the OTP stage when it appears.
                PopupDialog.getInstance(IPayCreateSenderActivity.this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getResources().getString(R.string.success))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);

                            }


                        });

            } else if (status.equals("TXN0") && session.getPref_IPAY_IS_VERIFIED().equals("0")) {

                // Reached for "TXN0" when the session's verified flag reads "0". The screen is
                // reset, and the alert closes the activity when dismissed.
                findViewById(R.id.btn_sendotp).setVisibility(View.VISIBLE);

                otp.setVisibility(View.GONE);
                findViewById(R.id.btn_add).setVisibility(View.GONE);
                // loadUI inflates the layout again, replacing the views whose visibility was just
                // set with fresh ones in the initial stage. It also binds the service and runs the
                // permission check once more.
                loadUI();
                PopupDialog.getInstance(IPayCreateSenderActivity.this)
                        .setStyle(Styles.ALERT)
                        .setHeading(CONTEXT.getResources().getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                finish();
                            }


                        });
            } else if (status.equals("TXN0") && session.getPref_IPAY_IS_VERIFIED().equals("1")) {
                // With the verified flag "1", dismissing the success popup opens IPayTabsActivity
                // with a slide transition and finishes this screen. A "TXN0" with any other flag
                // value falls through to the generic alert.
                loadUI();
                PopupDialog.getInstance(IPayCreateSenderActivity.this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getResources().getString(R.string.success))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);

                                startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                ((Activity) CONTEXT).finish();

                            }


                        });

            } else if(status.equals("KYC")){

                // KYC stage: the other two buttons are hidden and capture starts at once; the
                // biometric button stays visible so that capture can be tried again.
                findViewById(R.id.btn_sendotp).setVisibility(View.GONE);
                findViewById(R.id.btn_add).setVisibility(View.GONE);
                findViewById(R.id.btn_biometric).setVisibility(View.VISIBLE);
                Biometric();
            }
            else {
                // Other statuses, including failures, show the server message and keep the current
                // buttons so the user can try again.
                PopupDialog.getInstance(IPayCreateSenderActivity.this)
                        .setStyle(Styles.ALERT)
                        .setHeading(CONTEXT.getResources().getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);

                            }


                        });

            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



    /**
     * Rebuilds REGISTRATION from the shared IPAY_REGISTRATIONFIELDS list. Only entries whose
     * enabled flag is set are copied, property by property, into new IPayRegistrationFields
     * objects, and source order is kept. A null or empty source leaves REGISTRATION empty, which
     * hides every row. A property added to the model must also be copied here, or this screen
     * never sees it.
     */
    private List<IPayRegistrationFields> getRegistrationField() {
        // A new list on every call, so a reload from onStatus discards the previous copies; an
        // exception part-way keeps the entries copied so far.
        REGISTRATION = new ArrayList<>();
        try {

            if (IPAY_REGISTRATIONFIELDS != null && IPAY_REGISTRATIONFIELDS.size() > 0) {
                for (int i = 0; i < IPAY_REGISTRATIONFIELDS.size(); i++) {
                    // Disabled entries are dropped here, which is why the later lookups treat a
                    // missing name as not shown and not mandatory.
                    if(IPAY_REGISTRATIONFIELDS.get(i).isEnabled()) {
                        IPayRegistrationFields registrationFields = new IPayRegistrationFields();
                        registrationFields.setName(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getName());
                        registrationFields.setTitle(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getTitle());
                        registrationFields.setType(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getType());
                        registrationFields.setIsmandatory(IPAY_REGISTRATIONFIELDS.get(i).isIsmandatory());
                        registrationFields.setMinlength(IPAY_REGISTRATIONFIELDS.get(i).getMinlength());
                        registrationFields.setMaxlength(IPAY_REGISTRATIONFIELDS.get(i).getMaxlength());
                        registrationFields.setValueformat(IPAY_REGISTRATIONFIELDS.get(i).getValueformat());
                        registrationFields.setDefaultvalue(IPAY_REGISTRATIONFIELDS.get(i).getDefaultvalue());
                        registrationFields.setEnabled(IPAY_REGISTRATIONFIELDS.get(i).isEnabled());
                        registrationFields.setParametername(IPAY_REGISTRATIONFIELDS.get(i).getParametername());
                        registrationFields.setValidationregex(IPAY_REGISTRATIONFIELDS.get(i).getValidationregex());

                        REGISTRATION.add(registrationFields);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return REGISTRATION;
    }

    /**
     * Returns the enabled flag of the last REGISTRATION entry with the given name, or false when
     * nothing matches or the list is empty. Only enabled entries are copied in, so true means the
     * name is present.
     */
    private boolean FieldCheck(String name) {
        boolean check = false;

        try {

            if (REGISTRATION != null && REGISTRATION.size() > 0) {
                for (int i = 0; i < REGISTRATION.size(); i++) {
                    if (REGISTRATION.get(i).getName().equals(name)) {
                        check = REGISTRATION.get(i).isEnabled();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return check;
    }


    /**
     * Returns the mandatory flag of the last matching entry, or false for an unknown name, so
     * fields missing from REGISTRATION are never required.
     */
    private boolean FieldCheck_IsMandatory(String name) {
        boolean check = false;
        try {

            if (REGISTRATION != null && REGISTRATION.size() > 0) {
                for (int i = 0; i < REGISTRATION.size(); i++) {
                    if (REGISTRATION.get(i).getName().equals(name)) {
                        check = REGISTRATION.get(i).isIsmandatory();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return check;
    }

    /**
     * Returns minlength for "min" or maxlength for "max" from the last matching entry, and 0 for
     * an unknown name or any other type string. The validators read 0 as no bound: both zero skips
     * the length checks, and a zero max skips the upper check.
     */
    private int FieldCheck_Length(String name, String type) {
        int data = 0;
        try {

            if (REGISTRATION != null && REGISTRATION.size() > 0) {
                for (int i = 0; i < REGISTRATION.size(); i++) {
                    if (REGISTRATION.get(i).getName().equals(name)) {
                        if (type.equals("min")) {
                            data = REGISTRATION.get(i).getMinlength();
                        } else if (type.equals("max")) {
                            data = REGISTRATION.get(i).getMaxlength();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return data;
    }

    /**
     * Returns one text property of the last entry with the given name, chosen by the selector
     * "title", "type", "defaultvalue" or "parametername". It returns an empty string when the name
     * is unknown or the selector is none of these; if the entry itself holds null, null is
     * returned.
     */
    private String FieldData(String name, String type) {
        String data = "";
        try {

            if (REGISTRATION != null && REGISTRATION.size() > 0) {
                for (int i = 0; i < REGISTRATION.size(); i++) {
                    if (REGISTRATION.get(i).getName().equals(name)) {
                        if (type.equals("title")) {
                            data = REGISTRATION.get(i).getTitle();
                        } else if (type.equals("type")) {
                            data = REGISTRATION.get(i).getType();
                        }else if(type.equals("defaultvalue")){
                            data = REGISTRATION.get(i).getDefaultvalue();
                        }
                        else if(type.equals("parametername")){
                            data = REGISTRATION.get(i).getParametername();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return data;
    }

    /**
     * Handles two kinds of result. The fingerprint capture started by Biometric is matched by
     * Constants.CAPTURE_DATA_REQUEST, and the location-settings resolution started by
     * showSettingDialog by REQUEST_CHECK_SETTINGS. A "SUCCESS" capture is posted to the KYC
     * endpoint; any other capture status only produces a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == Constants.CAPTURE_DATA_REQUEST) {
                // The defaults describe a cancelled capture: a null Intent or a missing status
                // extra is treated as "USER CANCELLED", and missing data or type extras become
                // empty strings.
                String captureStatus = "USER CANCELLED";
                String captureData = "";
                String captureType = "";
                if (data != null) {
                    captureStatus = data.getStringExtra(Constants.INTENTS.CAPTURE_DATA_STATUS) != null ? data.getStringExtra(Constants.INTENTS.CAPTURE_DATA_STATUS) : "USER CANCELLED";
                    captureData = data.getStringExtra(Constants.INTENTS.CAPTURE_DATA) != null ? data.getStringExtra(Constants.INTENTS.CAPTURE_DATA) : "";
                    captureType = data.getStringExtra(Constants.INTENTS.CAPTURE_TYPE) != null ? data.getStringExtra(Constants.INTENTS.CAPTURE_TYPE) : "";
                }
                if (captureStatus != null) {
                    switch (captureStatus) {
                        // Only a successful capture is sent. Without a connection the no-internet
                        // alert is shown and the captured data is not kept.
                        case "SUCCESS":

                            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                                 // KYC body: the stored mobile, outlet id, the captured data and
                                 // its type, plus the remitter's Aadhaar number, reference key and
                                 // device location, all read from the session.
                                 JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("mobile", session.getPrefIPayCustomer());
                                    jsonObject.put(OUTLETID, session.getIpayoutletid());
                                    jsonObject.put(CAPTUREDATA, captureData);
                                    jsonObject.put(AADHAARNUMBER, session.getRemitter_Aadhaarnumber());
                                    jsonObject.put(REFERENCEKEY, session.getReferenceKey());
                                    jsonObject.put(LATLONG, session.getDeviceLOC());
                                    jsonObject.put(CAPTURETYPE, captureType);



                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The call is made from a new thread, and enqueue itself is
                                // asynchronous. Its callbacks run on OkHttp's threads, so every UI
                                // step inside moves back with runOnUiThread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                            if (LOG) {
                                                Log.e("map : ", jsonObject.toString());
                                            }
                                            // The token and format travel in the query string,
                                            // while the JSON goes as the raw request body.
                                            OkhttpUtil.getInstance().RawRequest(IPAY_REMITTER_KYC_URL + "?" + API_TOKEN + "=" + session.getApiToken() + "&" +
                                                    FORMAT + "=" + JSON, jsonObject.toString()).enqueue(new Callback() {
                                                @Override
                                                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                                    // Network failure: the progress dialog is closed and
                                                    // the exception text is shown as a toast.
                                                    IPayCreateSenderActivity.this.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            hideDialog();
                                                            Toast.makeText(IPayCreateSenderActivity.this,"onFailure." + e.toString(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    });


                                                }

                                                @Override
                                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                                    // The body is read once into string; a missing body
                                                    // leaves it empty.
                                                    String string = "";
                                                    if (response.body() != null) {string =  response.body().string();
                                                    }
                                                    if (LOG)
                                                        Log.e("success........", "success" + string);

                                                    // An empty body, the text "null" or "[]" counts as
                                                    // no result, and only the dialog is closed.
                                                    if (!string.equals("null") && !string.isEmpty() && !string.equals("[]")) {
                                                        try {
                                                            JSONObject jObj = new JSONObject(string);
                                                            String statuscode = "";
                                                            String status="";
                                                            // Missing keys leave empty strings, so a body
                                                            // without statuscode takes the alert branch.
                                                            if (jObj.has("statuscode")) {
                                                                statuscode = jObj.getString("statuscode");
                                                            }
                                                            if (jObj.has("status")) {
                                                                status = jObj.getString("status");
                                                            }

                                                            // A statuscode of "TXN" counts as success. A toast
                                                            // shows the status; then, if a balance listener is
                                                            // registered in AppConfig, it is asked to refresh
                                                            // "REMITTER_DETAILS" and the screen closes. With no
                                                            // listener, the screen stays open after the toast.
                                                            if (statuscode.equals("TXN")) {
                                                                // Copied into effectively final locals so that the
                                                                // runnable can capture them.
                                                                String finalStatus = status;
                                                                IPayCreateSenderActivity.this.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        hideDialog();
                                                                        Toast.makeText(CONTEXT,"KYC_UPDATE = " + finalStatus, Toast.LENGTH_LONG).show();
                                                                        if (AppConfig.BALUPDATELISTENER_IPAY != null) {
                                                                            AppConfig.BALUPDATELISTENER_IPAY.onUpdate(session, null, "REMITTER_DETAILS", "", "");
                                                                            finish();
                                                                        }
                                                                    }
                                                                });

                                                            } else {String finalStatus1 = status;
                                                                // Any other statuscode becomes the alert heading,
                                                                // with status as its message.
                                                                String finalStatuscode = statuscode;
                                                                IPayCreateSenderActivity.this.runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        hideDialog();
                                                                        session.SHOW_ALERT(CONTEXT, ALERT, finalStatuscode, finalStatus1);
                                                                        }
                                                                });

                                                            }


                                                        } catch (JSONException e) {
                                                            // A body that is not valid JSON: the dialog is
                                                            // closed and the parse error is shown as a toast.
                                                            e.printStackTrace();
                                                            IPayCreateSenderActivity.this.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    hideDialog();
                                                                    Toast.makeText(IPayCreateSenderActivity.this, "onResponse." + e.toString(), Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }

                                                    } else {
                                                        IPayCreateSenderActivity.this.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hideDialog();
                                                            }
                                                        });
                                                    }

                                                }
                                            });

                                    }
                                }).start();




                            } else {
                                this.session.SHOW_ALERT(CONTEXT, ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                            }

                            break;
                        // Statuses other than "SUCCESS", including the default "USER CANCELLED",
                        // are only reported by toast; nothing is sent.
                        default:
                            Toast.makeText(this, "CAPTURE_DATA_STATUS == " + captureStatus, Toast.LENGTH_LONG).show();
                            break;
                    }

                } else {
                    Toast.makeText(this, "USER CANCELLED", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == REQUEST_CHECK_SETTINGS) {
                switch (resultCode) {
                    // The user turned location on in the resolution dialog, so updates start if
                    // the service is bound.
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        if (mService != null)
                            mService.requestLocationUpdates();
                        else
                            Toast.makeText(this, "Lost location permission. Could not request updates.", Toast.LENGTH_LONG).show();
                        break;
                    // Declining reopens the prompt while location stays off, so the user is asked
                    // again until location is on or the screen is left.
                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        if (!SessionManager.isLocationEnabled(CONTEXT)) {
                            showSettingDialog();
                        }
                        break;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the most recent progress dialog, and does nothing when none was created.
     */
    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, so holding coarse location alone counts as not
     * granted.
     */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * The answer arrives in onRequestPermissionsResult under REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    private void requestPermissions() {
            ActivityCompat.requestPermissions(IPayCreateSenderActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
    }



    /**
     * Handles the answer to the fine-location request. A grant leads to the settings prompt when
     * location is off, or to location updates when the service is bound. A denial shows an
     * indefinite Snackbar whose action opens the app details settings screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LOG)
            Log.e(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (LOG)
                    Log.e(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granting the permission does not turn location on, so the settings prompt comes
                // first when it is off.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else if (mService != null) {
                    mService.requestLocationUpdates();
                } else {
                    // Permission granted and location on, but the service not yet bound: updates
                    // are not started here and only a toast is shown.
                    Toast.makeText(this, "Could not updates location.", Toast.LENGTH_LONG).show();
                }
            } else {
                // Permission denied: offer a shortcut to the app's settings screen.
                Snackbar.make(
                        findViewById(R.id.coordinator2),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(Color.WHITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The details screen opened is the one for the package named in
                                // this literal.
                                Uri uri = Uri.fromParts("package", "com.weldator", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }


    /**
     * Asks Play services whether the device settings satisfy a high-accuracy request with a 10 s
     * interval and a 5 s fastest interval. If they do, location updates start on the bound
     * service. If the user can resolve the problem, the system dialog is shown and its answer
     * comes back to onActivityResult as REQUEST_CHECK_SETTINGS. Other failure codes are not acted
     * on.
     */
    private void showSettingDialog() {
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);
        // Built anew on every call, so each prompt uses the same fixed values below.
        LocationRequest locationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        locationRequest.setInterval(10_000);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        locationRequest.setFastestInterval(5_000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();

        try {
            // The listeners are registered against this activity, so Play services drops them when
            // the activity stops.
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                            // Settings already satisfy the request; updates start only if the
                            // service is bound by now, otherwise nothing starts here.
                            if (mService != null)
                                mService.requestLocationUpdates();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The cast assumes the failure is an ApiException; its status code
                            // picks the branch.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult(), and check the
                                        // result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // Only RESOLUTION_REQUIRED failures can be resolved by the
                                        // user. If the intent cannot be sent, the exception is
                                        // dropped and nothing further happens.
                                        rae.startResolutionForResult(IPayCreateSenderActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Monitors the state of the connection to the service.
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service returns a LocalBinder, so this works only for an in-process bind;
            // getService gives the instance that later requestLocationUpdates calls use.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the connection is lost unexpectedly; clearing both fields makes callers
            // skip location requests until a new bind connects.
            mService = null;
            mBound = false;
        }
    };


    /**
     * Binds again when the screen returns from the background, since onStop unbinds. mBound
     * becomes true only once the connection is delivered, not when bindService is called.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!mBound) {
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Unbinds and clears the reference before the activity stops, so no location request reaches
     * the service while the screen is not visible.
     */
    @Override
    public void onStop() {
        if (mBound) {
            // Unbind from the service.
            unbindService(mServiceConnection);
            mBound = false;
            mService = null;
        }
        super.onStop();
    }

    /**
     * Starts fingerprint or face capture through ScanFingerprintDataActivity, passing the device
     * list parsed from the session's DMT device JSON. When the stored KYC charge is above zero,
     * the user must first accept a popup showing the charge in rupees; otherwise capture starts
     * directly. A charge that does not parse as a number throws, which is recorded, and no capture
     * starts.
     */
    private void Biometric() {
        try {
            // Example: a charge of "15.00" parses to 15.0, which is greater than 0.0, so the popup
            // appears; "0" or "0.00" skips it.
            if (Double.parseDouble("0.0") < Double.parseDouble(session.getKyccharge())) {
                PopupDialog.getInstance(IPayCreateSenderActivity.this)
                        .setStyle(Styles.STANDARD)
                        .setHeading(getString(R.string.kyc_title))
                        .setDescription("E-KYC Charge : \u20B9 " + session.getKyccharge())
                        .setPopupDialogIcon(R.drawable.ic_fingerprint_black)
                        .setPositiveButtonText(getResources().getString(R.string.positive))
                        .setNegativeButtonText(getResources().getString(R.string.negative))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);

                                // The capture result returns to onActivityResult; the boolean
                                // flags and the session options are passed through as they are.
                                ScanFingerprintDataActivity.Companion.startWithResult(
                                        IPayCreateSenderActivity.this,
                                        new Gson().fromJson(session.DMTDevicelist(), SettingResponse.class).getAepsdevicelist(), false, false, true, session.isFaceAuthAvailable(), session.pidOptionWadh()


                                );
                            }

                            // Declining closes the popup without capture; the biometric button
                            // remains for another try.
                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                            }
                        });


            } else {
                ScanFingerprintDataActivity.Companion.startWithResult(
                        this,
                        new Gson().fromJson(session.DMTDevicelist(), SettingResponse.class).getAepsdevicelist(), false, false, true, session.isFaceAuthAvailable(), session.pidOptionWadh()


                );
            }
            // Runs right after the popup is shown or capture is launched, whether or not the user
            // later confirms.
            if (mService != null)
                mService.requestLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }


}
