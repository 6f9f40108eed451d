/*
 * Runs a remitter registration form whose fifteen generic input rows are shown, labelled, typed
 * and validated from the enabled registration entries copied out of IPayConstant at startup.
 * Submitting checks the mobile number, each row and, for unverified customers, the OTP, in that
 * order, then sends one request. Its reply comes back through onStatus, which moves to another
 * screen, queries remitter details, or switches the form to fingerprint KYC. A captured
 * fingerprint result arrives in onActivityResult and is posted as raw JSON. Alongside this, the
 * activity binds a location service and leads the user through the location permission and the
 * device location setting.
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
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import androidx.core.content.ContextCompat;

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
import com.weldator.ipaydmr.ipayrequestmanager.IPayRemitterDetailsRequest;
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

public class IPayCreateSenderActCodeActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Used as the Crashlytics log message before exceptions are recorded, and as the log tag for
     * permission results.
     */
    public static final String TAG = "IPayCreateSenderActCodeActivity";
    /**
     * Set to this activity in loadUI and null before that runs. The casts to Activity in onStatus
     * and in the KYC callback only work because it stays this activity.
     */
    public Context CONTEXT;
    /**
     * Set to this activity, so the request managers report their replies to onStatus.
     */
    public RequestListener requestListener;
    public SessionManager session;
    /**
     * Holds the most recent progress dialog only. Each new request overwrites it, so onStatus and
     * hideDialog close just the latest one.
     */
    public PopupDialog dialog;
    /**
     * input_field1 to input_field15 pair one-to-one with registration entries named field1 to
     * field15. inputOtp is only read when the session verification flag is "0".
     */
    public EditText inputUserName, input_field1, input_field2, input_field3, input_field4, input_field5,
            input_field6, input_field7, input_field8, input_field9, input_field10,
            input_field11, input_field12, input_field13, input_field14, input_field15,inputOtp;
    /**
     * Each error view belongs to the input with the same number. Validators set its text and make
     * it VISIBLE, and the text watchers hide it again when its input is emptied.
     */
    public TextView  errorinputUserName, errorinputfield1, errorinputfield2, errorinputfield3,
            errorinputfield4, errorinputfield5, errorinputfield6, errorinputfield7,
            errorinputfield8, errorinputfield9, errorinputfield10,
            errorinputfield11, errorinputfield12, errorinputfield13, errorinputfield14,
            errorinputfield15,errorinputOtp;
    /**
     * Row that holds the OTP input. loadUI shows it only when the verification flag is "0", and
     * validateOtp hides it again otherwise.
     */
    public LinearLayout otp;

    /**
     * Enabled registration entries built by getRegistrationField. FieldCheck,
     * FieldCheck_IsMandatory, FieldCheck_Length and FieldData all scan this list by name, so it
     * must be filled before any row is configured or validated.
     */
    public List<IPayRegistrationFields> REGISTRATION;
    /**
     * ERROR_MSG is put in front of a field title to form its error text; a title "City" gives
     * "Please enter the City". TITLE, DEFAULTVALUE, TYPE and PARAMETERNAME are the selector
     * strings that FieldData compares against. TEXT_FIELD1 to TEXT_FIELD15 are the names compared
     * with each entry's getName.
     */
    public String ERROR_MSG = "Please enter the ",
            TITLE = "title", DEFAULTVALUE = "defaultvalue",
            TYPE = "type", PARAMETERNAME = "parametername",
            TEXT_FIELD1 = "field1", TEXT_FIELD2 = "field2",
            TEXT_FIELD3 = "field3", TEXT_FIELD4 = "field4", TEXT_FIELD5 = "field5",
            TEXT_FIELD6 = "field6", TEXT_FIELD7 = "field7", TEXT_FIELD8 = "field8",
            TEXT_FIELD9 = "field9", TEXT_FIELD10 = "field10",

    TEXT_FIELD11 = "field11", TEXT_FIELD12 = "field12",

    TEXT_FIELD13 = "field13", TEXT_FIELD14 = "field14", TEXT_FIELD15 = "field15";
    public RadioButton male, female;
    public RadioGroup radioGroup;
    public String selectGender = "MALE";
    /**
     * Request code passed to startResolutionForResult in showSettingDialog. onActivityResult uses
     * it to tell the location-settings result apart from the capture result.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Both this client and the request below are rebuilt on every showSettingDialog call, so they
     * only hold the latest settings check.
     */
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;

    static {
        // Runs once when the class loads, before any layout is inflated, so vector drawables
        // referenced from resources, such as the toolbar arrow, can load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed at launch. requestFocus later switches the mode to always
        // visible when a validation error takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // All setup, including the location checks, happens in loadUI. Its single catch keeps a
        // failing step from crashing the activity, but every step after the failing one is
        // skipped.
        loadUI();

    }

    @SuppressLint({"AppCompatMethod"})
    private void loadUI() {
        try {
            setContentView(R.layout.activity_ipay_remitter);
            session = new SessionManager(this);
            session.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
            CONTEXT = IPayCreateSenderActCodeActivity.this;
            requestListener = this;
            // From here on, session calls use an instance built on the application context; the
            // earlier instance was only used for the display cutout call.
            session = new SessionManager(getApplicationContext());

            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle("Register Remitter");
            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            // The back arrow only finishes the activity; nothing is sent or saved.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


            // getRegistrationField already stores its result in REGISTRATION itself, so this
            // assignment keeps the same list.
            REGISTRATION = getRegistrationField();
            inputUserName = findViewById(R.id.input_username);
            // The input is prefilled from the stored customer number. RemitterRegistration sends
            // that stored value, not this input's text, although the input is still validated.
            inputUserName.setText(session.getPrefIPayCustomer());
            errorinputUserName = findViewById(R.id.errorinputUserName);

            input_field1 = findViewById(R.id.input_field1);
            errorinputfield1 = findViewById(R.id.errorinputfield1);

            // Each of the fifteen blocks follows this pattern. A row is shown only when an enabled
            // entry with its name exists, and its hint is that entry's title. A default value is
            // copied in unless it is empty or the literal text "null". Type "text" or "numeric"
            // sets the keyboard; any other type keeps the layout's input type. A row without an
            // entry is set GONE.
            if (FieldCheck(TEXT_FIELD1)) {
                findViewById(R.id.field1).setVisibility(View.VISIBLE);
                input_field1.setHint(FieldData(TEXT_FIELD1, TITLE));

                // The four-letter string "null" counts as no default, so such an entry leaves its
                // input empty instead of showing the word.
                if (FieldData(TEXT_FIELD1, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD1, DEFAULTVALUE).equals("null")) {
                    input_field1.setText(FieldData(TEXT_FIELD1, DEFAULTVALUE));
                }

                // The comparison is case-sensitive, so types such as "Text" or "NUMERIC" fall
                // through and leave the input type unchanged.
                if (FieldData(TEXT_FIELD1, TYPE).equals("text")) {
                    input_field1.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD1, TYPE).equals("numeric")) {
                    input_field1.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                // A hidden row's validator still runs on submit. FieldCheck_IsMandatory finds no
                // entry for this name and returns false, so the empty hidden row passes.
                findViewById(R.id.field1).setVisibility(View.GONE);
            }

            input_field2 = findViewById(R.id.input_field2);
            errorinputfield2 = findViewById(R.id.errorinputfield2);

            // Same setup as the field1 block, keyed by the name field2. Any new row needs its own
            // block here, plus a validator, a watcher branch, an onClick check and a request
            // entry.
            if (FieldCheck(TEXT_FIELD2)) {
                findViewById(R.id.field2).setVisibility(View.VISIBLE);
                input_field2.setHint(FieldData(TEXT_FIELD2, TITLE));

                if (FieldData(TEXT_FIELD2, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD2, DEFAULTVALUE).equals("null")) {
                    input_field2.setText(FieldData(TEXT_FIELD2, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD2, TYPE).equals("text")) {
                    input_field2.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD2, TYPE).equals("numeric")) {
                    input_field2.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field2).setVisibility(View.GONE);
            }

            input_field3 = findViewById(R.id.input_field3);
            errorinputfield3 = findViewById(R.id.errorinputfield3);

            if (FieldCheck(TEXT_FIELD3)) {
                findViewById(R.id.field3).setVisibility(View.VISIBLE);
                input_field3.setHint(FieldData(TEXT_FIELD3, TITLE));

                if (FieldData(TEXT_FIELD3, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD3, DEFAULTVALUE).equals("null")) {
                    input_field3.setText(FieldData(TEXT_FIELD3, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD3, TYPE).equals("text")) {
                    input_field3.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD3, TYPE).equals("numeric")) {
                    input_field3.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field3).setVisibility(View.GONE);
            }

            input_field4 = findViewById(R.id.input_field4);
            errorinputfield4 = findViewById(R.id.errorinputfield4);

            if (FieldCheck(TEXT_FIELD4)) {
                findViewById(R.id.field4).setVisibility(View.VISIBLE);
                input_field4.setHint(FieldData(TEXT_FIELD4, TITLE));

                if (FieldData(TEXT_FIELD4, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD4, DEFAULTVALUE).equals("null")) {
                    input_field4.setText(FieldData(TEXT_FIELD4, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD4, TYPE).equals("text")) {
                    input_field4.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD4, TYPE).equals("numeric")) {
                    input_field4.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field4).setVisibility(View.GONE);
            }

            input_field5 = findViewById(R.id.input_field5);
            errorinputfield5 = findViewById(R.id.errorinputfield5);

            if (FieldCheck(TEXT_FIELD5)) {
                findViewById(R.id.field5).setVisibility(View.VISIBLE);
                input_field5.setHint(FieldData(TEXT_FIELD5, TITLE));

                if (FieldData(TEXT_FIELD5, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD5, DEFAULTVALUE).equals("null")) {
                    input_field5.setText(FieldData(TEXT_FIELD5, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD5, TYPE).equals("text")) {
                    input_field5.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD5, TYPE).equals("numeric")) {
                    input_field5.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field5).setVisibility(View.GONE);
            }

            input_field6 = findViewById(R.id.input_field6);
            errorinputfield6 = findViewById(R.id.errorinputfield6);


            if (FieldCheck(TEXT_FIELD6)) {
                findViewById(R.id.field6).setVisibility(View.VISIBLE);
                input_field6.setHint(FieldData(TEXT_FIELD6, TITLE));

                if (FieldData(TEXT_FIELD6, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD6, DEFAULTVALUE).equals("null")) {
                    input_field6.setText(FieldData(TEXT_FIELD6, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD6, TYPE).equals("text")) {
                    input_field6.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD6, TYPE).equals("numeric")) {
                    input_field6.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field6).setVisibility(View.GONE);
            }

            input_field7 = findViewById(R.id.input_field7);
            errorinputfield7 = findViewById(R.id.errorinputfield7);

            if (FieldCheck(TEXT_FIELD7)) {
                findViewById(R.id.field7).setVisibility(View.VISIBLE);
                input_field7.setHint(FieldData(TEXT_FIELD7, TITLE));

                if (FieldData(TEXT_FIELD7, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD7, DEFAULTVALUE).equals("null")) {
                    input_field7.setText(FieldData(TEXT_FIELD7, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD7, TYPE).equals("text")) {
                    input_field7.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD7, TYPE).equals("numeric")) {
                    input_field7.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field7).setVisibility(View.GONE);
            }

            input_field8 = findViewById(R.id.input_field8);
            errorinputfield8 = findViewById(R.id.errorinputfield8);

            if (FieldCheck(TEXT_FIELD8)) {
                findViewById(R.id.field8).setVisibility(View.VISIBLE);
                input_field8.setHint(FieldData(TEXT_FIELD8, TITLE));

                if (FieldData(TEXT_FIELD8, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD8, DEFAULTVALUE).equals("null")) {
                    input_field8.setText(FieldData(TEXT_FIELD8, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD8, TYPE).equals("text")) {
                    input_field8.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD8, TYPE).equals("numeric")) {
                    input_field8.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field8).setVisibility(View.GONE);
            }

            input_field9 = findViewById(R.id.input_field9);
            errorinputfield9 = findViewById(R.id.errorinputfield9);

            if (FieldCheck(TEXT_FIELD9)) {
                findViewById(R.id.field9).setVisibility(View.VISIBLE);
                input_field9.setHint(FieldData(TEXT_FIELD9, TITLE));

                if (FieldData(TEXT_FIELD9, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD9, DEFAULTVALUE).equals("null")) {
                    input_field9.setText(FieldData(TEXT_FIELD9, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD9, TYPE).equals("text")) {
                    input_field9.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD9, TYPE).equals("numeric")) {
                    input_field9.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field9).setVisibility(View.GONE);
            }

            input_field10 = findViewById(R.id.input_field10);
            errorinputfield10 = findViewById(R.id.errorinputfield10);

            if (FieldCheck(TEXT_FIELD10)) {
                findViewById(R.id.field10).setVisibility(View.VISIBLE);
                input_field10.setHint(FieldData(TEXT_FIELD10, TITLE));

                if (FieldData(TEXT_FIELD10, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD10, DEFAULTVALUE).equals("null")) {
                    input_field10.setText(FieldData(TEXT_FIELD10, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD10, TYPE).equals("text")) {
                    input_field10.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD10, TYPE).equals("numeric")) {
                    input_field10.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field10).setVisibility(View.GONE);
            }

            input_field11 = findViewById(R.id.input_field11);
            errorinputfield11 = findViewById(R.id.errorinputfield11);

            if (FieldCheck(TEXT_FIELD11)) {
                findViewById(R.id.field11).setVisibility(View.VISIBLE);
                input_field11.setHint(FieldData(TEXT_FIELD11, TITLE));

                if (FieldData(TEXT_FIELD11, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD11, DEFAULTVALUE).equals("null")) {
                    input_field11.setText(FieldData(TEXT_FIELD11, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD11, TYPE).equals("text")) {
                    input_field11.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD11, TYPE).equals("numeric")) {
                    input_field11.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field11).setVisibility(View.GONE);
            }

            input_field12 = findViewById(R.id.input_field12);
            errorinputfield12 = findViewById(R.id.errorinputfield12);

            if (FieldCheck(TEXT_FIELD12)) {
                findViewById(R.id.field12).setVisibility(View.VISIBLE);
                input_field12.setHint(FieldData(TEXT_FIELD12, TITLE));

                if (FieldData(TEXT_FIELD12, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD12, DEFAULTVALUE).equals("null")) {
                    input_field12.setText(FieldData(TEXT_FIELD12, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD12, TYPE).equals("text")) {
                    input_field12.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD12, TYPE).equals("numeric")) {
                    input_field12.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field12).setVisibility(View.GONE);
            }

            input_field13 = findViewById(R.id.input_field13);
            errorinputfield13 = findViewById(R.id.errorinputfield13);

            if (FieldCheck(TEXT_FIELD13)) {
                findViewById(R.id.field13).setVisibility(View.VISIBLE);
                input_field13.setHint(FieldData(TEXT_FIELD13, TITLE));

                if (FieldData(TEXT_FIELD13, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD13, DEFAULTVALUE).equals("null")) {
                    input_field13.setText(FieldData(TEXT_FIELD13, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD13, TYPE).equals("text")) {
                    input_field13.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD13, TYPE).equals("numeric")) {
                    input_field13.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field13).setVisibility(View.GONE);
            }

            input_field14 = findViewById(R.id.input_field14);
            errorinputfield14 = findViewById(R.id.errorinputfield14);

            if (FieldCheck(TEXT_FIELD14)) {
                findViewById(R.id.field14).setVisibility(View.VISIBLE);
                input_field14.setHint(FieldData(TEXT_FIELD14, TITLE));

                if (FieldData(TEXT_FIELD14, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD14, DEFAULTVALUE).equals("null")) {
                    input_field14.setText(FieldData(TEXT_FIELD14, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD14, TYPE).equals("text")) {
                    input_field14.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD14, TYPE).equals("numeric")) {
                    input_field14.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field14).setVisibility(View.GONE);
            }


            input_field15 = findViewById(R.id.input_field15);
            errorinputfield15 = findViewById(R.id.errorinputfield15);

            // Last generic row. Entries whose names are not field1 to field15 are never shown,
            // validated or sent by this activity.
            if (FieldCheck(TEXT_FIELD15)) {
                findViewById(R.id.field15).setVisibility(View.VISIBLE);
                input_field15.setHint(FieldData(TEXT_FIELD15, TITLE));

                if (FieldData(TEXT_FIELD15, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD15, DEFAULTVALUE).equals("null")) {
                    input_field15.setText(FieldData(TEXT_FIELD15, DEFAULTVALUE));
                }

                if (FieldData(TEXT_FIELD15, TYPE).equals("text")) {
                    input_field15.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD15, TYPE).equals("numeric")) {
                    input_field15.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else {
                findViewById(R.id.field15).setVisibility(View.GONE);
            }

            otp = findViewById(R.id.otp);
            // A verification flag of "0" shows the OTP row, and it also makes validateOtp require
            // the OTP and RemitterRegistration send it. Any other value hides the row.
            if (session.getPref_IPAY_IS_VERIFIED().equals("0")) {
                otp.setVisibility(View.VISIBLE);
            } else {
                otp.setVisibility(View.GONE);
            }
            inputOtp = findViewById(R.id.input_otp);
            errorinputOtp = findViewById(R.id.errorinputotp);

            // The form starts in the send-OTP state, with the send button shown and the add and
            // biometric buttons hidden. onStatus swaps to the biometric button only for status
            // "KYC".
            findViewById(R.id.btn_sendotp).setOnClickListener(this);
            findViewById(R.id.btn_sendotp).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_add).setVisibility(View.GONE);
            // The click listener is attached while the button is still hidden, so the button works
            // as soon as onStatus reveals it.
            findViewById(R.id.btn_biometric).setOnClickListener(this);
            findViewById(R.id.btn_biometric).setVisibility(View.GONE);


            // Watchers are attached after the default values and the prefilled number are set
            // above, so that prefilled text does not trigger validation at startup.
            inputUserName.addTextChangedListener(new MyTextWatcher(inputUserName));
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
            // The location service is bound here and again in onStart after a stop, and onStop
            // releases it. mService stays null
            // until onServiceConnected runs, so every use checks it or must run after binding.
            Intent intent = new Intent(IPayCreateSenderActCodeActivity.this, LocationUpdatesService.class);
            // BIND_AUTO_CREATE starts the service if it is not running. The binder arrives later,
            // through mServiceConnection, on the main thread.
            bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
            // Without fine location, a non-cancelable explanation popup appears first. Only its
            // positive button leads to the system permission request; the negative button leaves
            // location off.
            if (!checkPermissions()) {

                PopupDialog.getInstance(IPayCreateSenderActCodeActivity.this)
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
                                // Permission is checked again at click time, because it may have
                                // been granted in the meantime. If it is already held, only the
                                // device location switch is checked.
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


            } else {


                // With permission already held, the settings dialog appears only when device
                // location is off. When location is on, this path requests no location updates.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                }

            }


        } catch (Exception e) {
            // Any failure during setup is printed and reported. The activity stays open with
            // whatever was configured before the failing step.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Rejects an empty trimmed number with err_msg_number, and any number of 9 or fewer characters
     * with err_msg_vnumber. At least 10 characters are therefore needed: "98765" fails the second
     * check and "9876543210" passes. There is no upper bound and no digit check.
     */
    private boolean validateUserName() {
        try {
            if (inputUserName.getText().toString().trim().length() < 1) {
                errorinputUserName.setText(getString(R.string.err_msg_number));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else if (inputUserName.getText().toString().trim().length() <= 9) {
                errorinputUserName.setText(getString(R.string.err_msg_vnumber));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else {
                errorinputUserName.setVisibility(View.GONE);
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    public final boolean validateField1() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD1)) {
                if (input_field1.getText().toString().trim().isEmpty()) {
                    errorinputfield1.setText(ERROR_MSG + FieldData(TEXT_FIELD1, TITLE));
                    errorinputfield1.setVisibility(View.VISIBLE);
                    requestFocus(input_field1);
                    return false;
                }
                errorinputfield1.setVisibility(View.GONE);
                // Length is checked only for mandatory fields, and only when min or max is
                // non-zero. Both zero means any filled value passes. With min 10 and max 10, a trimmed
                // value of exactly 10 characters passes and 9 or 11 fail. Non-mandatory fields are
                // never checked, even when filled.
                if (FieldCheck_Length(TEXT_FIELD1, "min") != 0 || FieldCheck_Length(TEXT_FIELD1, "max") != 0) {
                    // With min 0 this branch cannot fail, because no length is below 0. A rule of
                    // min 0 and max 10 therefore only rejects values of 11 or more characters, in
                    // the next branch.
                    if (input_field1.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD1, "min")) {
                        errorinputfield1.setText(ERROR_MSG + FieldData(TEXT_FIELD1, TITLE));
                        errorinputfield1.setVisibility(View.VISIBLE);
                        requestFocus(input_field1);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD1, "max") != 0 && input_field1.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD1, "max")) {
                        errorinputfield1.setText(ERROR_MSG + FieldData(TEXT_FIELD1, TITLE));
                        errorinputfield1.setVisibility(View.VISIBLE);
                        requestFocus(input_field1);
                        return false;
                    } else {
                        errorinputfield1.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    public final boolean validateField2() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD2)) {
                if (input_field2.getText().toString().trim().isEmpty()) {
                    errorinputfield2.setText(ERROR_MSG + FieldData(TEXT_FIELD2, TITLE));
                    errorinputfield2.setVisibility(View.VISIBLE);
                    requestFocus(input_field2);
                    return false;
                }
                errorinputfield2.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD2, "min") != 0 || FieldCheck_Length(TEXT_FIELD2, "max") != 0) {
                    if (input_field2.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD2, "min")) {
                        errorinputfield2.setText(ERROR_MSG + FieldData(TEXT_FIELD2, TITLE));
                        errorinputfield2.setVisibility(View.VISIBLE);
                        requestFocus(input_field2);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD2, "max") != 0 && input_field2.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD2, "max")) {
                        errorinputfield2.setText(ERROR_MSG + FieldData(TEXT_FIELD2, TITLE));
                        errorinputfield2.setVisibility(View.VISIBLE);
                        requestFocus(input_field2);
                        return false;
                    } else {
                        errorinputfield2.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    public final boolean validateField3() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD3)) {
                if (input_field3.getText().toString().trim().isEmpty()) {
                    errorinputfield3.setText(ERROR_MSG + FieldData(TEXT_FIELD3, TITLE));
                    errorinputfield3.setVisibility(View.VISIBLE);
                    requestFocus(input_field3);
                    return false;
                }
                errorinputfield3.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD3, "min") != 0 || FieldCheck_Length(TEXT_FIELD3, "max") != 0) {
                    if (input_field3.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD3, "min")) {
                        errorinputfield3.setText(ERROR_MSG + FieldData(TEXT_FIELD3, TITLE));
                        errorinputfield3.setVisibility(View.VISIBLE);
                        requestFocus(input_field3);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD3, "max") != 0 && input_field3.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD3, "max")) {
                        errorinputfield3.setText(ERROR_MSG + FieldData(TEXT_FIELD3, TITLE));
                        errorinputfield3.setVisibility(View.VISIBLE);
                        requestFocus(input_field3);
                        return false;
                    } else {
                        errorinputfield3.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    public final boolean validateField4() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD4)) {
                if (input_field4.getText().toString().trim().isEmpty()) {
                    errorinputfield4.setText(ERROR_MSG + FieldData(TEXT_FIELD4, TITLE));
                    errorinputfield4.setVisibility(View.VISIBLE);
                    requestFocus(input_field4);
                    return false;
                }
                errorinputfield4.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD4, "min") != 0 || FieldCheck_Length(TEXT_FIELD4, "max") != 0) {
                    if (input_field4.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD4, "min")) {
                        errorinputfield4.setText(ERROR_MSG + FieldData(TEXT_FIELD4, TITLE));
                        errorinputfield4.setVisibility(View.VISIBLE);
                        requestFocus(input_field4);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD4, "max") != 0 && input_field4.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD4, "max")) {
                        errorinputfield4.setText(ERROR_MSG + FieldData(TEXT_FIELD4, TITLE));
                        errorinputfield4.setVisibility(View.VISIBLE);
                        requestFocus(input_field4);
                        return false;
                    } else {
                        errorinputfield4.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field5, without the lint suppression that the earlier validators carry. The
     * error text is still built by concatenation.
     */
    public final boolean validateField5() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD5)) {
                if (input_field5.getText().toString().trim().isEmpty()) {
                    errorinputfield5.setText(ERROR_MSG + FieldData(TEXT_FIELD5, TITLE));
                    errorinputfield5.setVisibility(View.VISIBLE);
                    requestFocus(input_field5);
                    return false;
                }
                errorinputfield5.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD5, "min") != 0 || FieldCheck_Length(TEXT_FIELD5, "max") != 0) {
                    if (input_field5.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD5, "min")) {
                        errorinputfield5.setText(ERROR_MSG + FieldData(TEXT_FIELD5, TITLE));
                        errorinputfield5.setVisibility(View.VISIBLE);
                        requestFocus(input_field5);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD5, "max") != 0 && input_field5.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD5, "max")) {
                        errorinputfield5.setText(ERROR_MSG + FieldData(TEXT_FIELD5, TITLE));
                        errorinputfield5.setVisibility(View.VISIBLE);
                        requestFocus(input_field5);
                        return false;
                    } else {
                        errorinputfield5.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }


    /**
     * Same checks for field6. Each time a validator passes, it leaves its error view GONE.
     */
    public final boolean validateField6() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD6)) {
                if (input_field6.getText().toString().trim().isEmpty()) {
                    errorinputfield6.setText(ERROR_MSG + FieldData(TEXT_FIELD6, TITLE));
                    errorinputfield6.setVisibility(View.VISIBLE);
                    requestFocus(input_field6);
                    return false;
                }
                errorinputfield6.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD6, "min") != 0 || FieldCheck_Length(TEXT_FIELD6, "max") != 0) {
                    if (input_field6.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD6, "min")) {
                        errorinputfield6.setText(ERROR_MSG + FieldData(TEXT_FIELD6, TITLE));
                        errorinputfield6.setVisibility(View.VISIBLE);
                        requestFocus(input_field6);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD6, "max") != 0 && input_field6.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD6, "max")) {
                        errorinputfield6.setText(ERROR_MSG + FieldData(TEXT_FIELD6, TITLE));
                        errorinputfield6.setVisibility(View.VISIBLE);
                        requestFocus(input_field6);
                        return false;
                    } else {
                        errorinputfield6.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field7. The minimum and maximum lengths are looked up afresh on every call,
     * so they always reflect REGISTRATION as it is now.
     */
    public final boolean validateField7() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD7)) {
                if (input_field7.getText().toString().trim().isEmpty()) {
                    errorinputfield7.setText(ERROR_MSG + FieldData(TEXT_FIELD7, TITLE));
                    errorinputfield7.setVisibility(View.VISIBLE);
                    requestFocus(input_field7);
                    return false;
                }
                errorinputfield7.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD7, "min") != 0 || FieldCheck_Length(TEXT_FIELD7, "max") != 0) {
                    if (input_field7.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD7, "min")) {
                        errorinputfield7.setText(ERROR_MSG + FieldData(TEXT_FIELD7, TITLE));
                        errorinputfield7.setVisibility(View.VISIBLE);
                        requestFocus(input_field7);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD7, "max") != 0 && input_field7.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD7, "max")) {
                        errorinputfield7.setText(ERROR_MSG + FieldData(TEXT_FIELD7, TITLE));
                        errorinputfield7.setVisibility(View.VISIBLE);
                        requestFocus(input_field7);
                        return false;
                    } else {
                        errorinputfield7.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field8. A value that is not mandatory is accepted at any length, including
     * empty.
     */
    public final boolean validateField8() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD8)) {
                if (input_field8.getText().toString().trim().isEmpty()) {
                    errorinputfield8.setText(ERROR_MSG + FieldData(TEXT_FIELD8, TITLE));
                    errorinputfield8.setVisibility(View.VISIBLE);
                    requestFocus(input_field8);
                    return false;
                }
                errorinputfield8.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD8, "min") != 0 || FieldCheck_Length(TEXT_FIELD8, "max") != 0) {
                    if (input_field8.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD8, "min")) {
                        errorinputfield8.setText(ERROR_MSG + FieldData(TEXT_FIELD8, TITLE));
                        errorinputfield8.setVisibility(View.VISIBLE);
                        requestFocus(input_field8);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD8, "max") != 0 && input_field8.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD8, "max")) {
                        errorinputfield8.setText(ERROR_MSG + FieldData(TEXT_FIELD8, TITLE));
                        errorinputfield8.setVisibility(View.VISIBLE);
                        requestFocus(input_field8);
                        return false;
                    } else {
                        errorinputfield8.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field9. Trimming means leading or trailing spaces never count toward the
     * length limits.
     */
    public final boolean validateField9() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD9)) {
                if (input_field9.getText().toString().trim().isEmpty()) {
                    errorinputfield9.setText(ERROR_MSG + FieldData(TEXT_FIELD9, TITLE));
                    errorinputfield9.setVisibility(View.VISIBLE);
                    requestFocus(input_field9);
                    return false;
                }
                errorinputfield9.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD9, "min") != 0 || FieldCheck_Length(TEXT_FIELD9, "max") != 0) {
                    if (input_field9.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD9, "min")) {
                        errorinputfield9.setText(ERROR_MSG + FieldData(TEXT_FIELD9, TITLE));
                        errorinputfield9.setVisibility(View.VISIBLE);
                        requestFocus(input_field9);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD9, "max") != 0 && input_field9.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD9, "max")) {
                        errorinputfield9.setText(ERROR_MSG + FieldData(TEXT_FIELD9, TITLE));
                        errorinputfield9.setVisibility(View.VISIBLE);
                        requestFocus(input_field9);
                        return false;
                    } else {
                        errorinputfield9.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field10. A failure moves focus here and opens the keyboard through
     * requestFocus.
     */
    public final boolean validateField10() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD10)) {
                if (input_field10.getText().toString().trim().isEmpty()) {
                    errorinputfield10.setText(ERROR_MSG + FieldData(TEXT_FIELD10, TITLE));
                    errorinputfield10.setVisibility(View.VISIBLE);
                    requestFocus(input_field10);
                    return false;
                }
                errorinputfield10.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD10, "min") != 0 || FieldCheck_Length(TEXT_FIELD10, "max") != 0) {
                    if (input_field10.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD10, "min")) {
                        errorinputfield10.setText(ERROR_MSG + FieldData(TEXT_FIELD10, TITLE));
                        errorinputfield10.setVisibility(View.VISIBLE);
                        requestFocus(input_field10);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD10, "max") != 0 && input_field10.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD10, "max")) {
                        errorinputfield10.setText(ERROR_MSG + FieldData(TEXT_FIELD10, TITLE));
                        errorinputfield10.setVisibility(View.VISIBLE);
                        requestFocus(input_field10);
                        return false;
                    } else {
                        errorinputfield10.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field11. Any exception during the checks is reported and counts as a
     * failure.
     */
    public final boolean validateField11() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD11)) {
                if (input_field11.getText().toString().trim().isEmpty()) {
                    errorinputfield11.setText(ERROR_MSG + FieldData(TEXT_FIELD11, TITLE));
                    errorinputfield11.setVisibility(View.VISIBLE);
                    requestFocus(input_field11);
                    return false;
                }
                errorinputfield11.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD11, "min") != 0 || FieldCheck_Length(TEXT_FIELD11, "max") != 0) {
                    if (input_field11.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD11, "min")) {
                        errorinputfield11.setText(ERROR_MSG + FieldData(TEXT_FIELD11, TITLE));
                        errorinputfield11.setVisibility(View.VISIBLE);
                        requestFocus(input_field11);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD11, "max") != 0 && input_field11.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD11, "max")) {
                        errorinputfield11.setText(ERROR_MSG + FieldData(TEXT_FIELD11, TITLE));
                        errorinputfield11.setVisibility(View.VISIBLE);
                        requestFocus(input_field11);
                        return false;
                    } else {
                        errorinputfield11.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field12.
     */
    public final boolean validateField12() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD12)) {
                if (input_field12.getText().toString().trim().isEmpty()) {
                    errorinputfield12.setText(ERROR_MSG + FieldData(TEXT_FIELD12, TITLE));
                    errorinputfield12.setVisibility(View.VISIBLE);
                    requestFocus(input_field12);
                    return false;
                }
                errorinputfield12.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD12, "min") != 0 || FieldCheck_Length(TEXT_FIELD12, "max") != 0) {
                    if (input_field12.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD12, "min")) {
                        errorinputfield12.setText(ERROR_MSG + FieldData(TEXT_FIELD12, TITLE));
                        errorinputfield12.setVisibility(View.VISIBLE);
                        requestFocus(input_field12);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD12, "max") != 0 && input_field12.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD12, "max")) {
                        errorinputfield12.setText(ERROR_MSG + FieldData(TEXT_FIELD12, TITLE));
                        errorinputfield12.setVisibility(View.VISIBLE);
                        requestFocus(input_field12);
                        return false;
                    } else {
                        errorinputfield12.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field13.
     */
    public final boolean validateField13() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD13)) {
                if (input_field13.getText().toString().trim().isEmpty()) {
                    errorinputfield13.setText(ERROR_MSG + FieldData(TEXT_FIELD13, TITLE));
                    errorinputfield13.setVisibility(View.VISIBLE);
                    requestFocus(input_field13);
                    return false;
                }
                errorinputfield13.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD13, "min") != 0 || FieldCheck_Length(TEXT_FIELD13, "max") != 0) {
                    if (input_field13.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD13, "min")) {
                        errorinputfield13.setText(ERROR_MSG + FieldData(TEXT_FIELD13, TITLE));
                        errorinputfield13.setVisibility(View.VISIBLE);
                        requestFocus(input_field13);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD13, "max") != 0 && input_field13.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD13, "max")) {
                        errorinputfield13.setText(ERROR_MSG + FieldData(TEXT_FIELD13, TITLE));
                        errorinputfield13.setVisibility(View.VISIBLE);
                        requestFocus(input_field13);
                        return false;
                    } else {
                        errorinputfield13.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field14.
     */
    public final boolean validateField14() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD14)) {
                if (input_field14.getText().toString().trim().isEmpty()) {
                    errorinputfield14.setText(ERROR_MSG + FieldData(TEXT_FIELD14, TITLE));
                    errorinputfield14.setVisibility(View.VISIBLE);
                    requestFocus(input_field14);
                    return false;
                }
                errorinputfield14.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD14, "min") != 0 || FieldCheck_Length(TEXT_FIELD14, "max") != 0) {
                    if (input_field14.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD14, "min")) {
                        errorinputfield14.setText(ERROR_MSG + FieldData(TEXT_FIELD14, TITLE));
                        errorinputfield14.setVisibility(View.VISIBLE);
                        requestFocus(input_field14);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD14, "max") != 0 && input_field14.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD14, "max")) {
                        errorinputfield14.setText(ERROR_MSG + FieldData(TEXT_FIELD14, TITLE));
                        errorinputfield14.setVisibility(View.VISIBLE);
                        requestFocus(input_field14);
                        return false;
                    } else {
                        errorinputfield14.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Same checks for field15, the last field checked before the OTP in onClick.
     */
    public final boolean validateField15() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD15)) {
                if (input_field15.getText().toString().trim().isEmpty()) {
                    errorinputfield15.setText(ERROR_MSG + FieldData(TEXT_FIELD15, TITLE));
                    errorinputfield15.setVisibility(View.VISIBLE);
                    requestFocus(input_field15);
                    return false;
                }
                errorinputfield15.setVisibility(View.GONE);
                if (FieldCheck_Length(TEXT_FIELD15, "min") != 0 || FieldCheck_Length(TEXT_FIELD15, "max") != 0) {
                    if (input_field15.getText().toString().trim().length() < FieldCheck_Length(TEXT_FIELD15, "min")) {
                        errorinputfield15.setText(ERROR_MSG + FieldData(TEXT_FIELD15, TITLE));
                        errorinputfield15.setVisibility(View.VISIBLE);
                        requestFocus(input_field15);
                        return false;
                    } else if (FieldCheck_Length(TEXT_FIELD15, "max") != 0 && input_field15.getText().toString().trim().length() > FieldCheck_Length(TEXT_FIELD15, "max")) {
                        errorinputfield15.setText(ERROR_MSG + FieldData(TEXT_FIELD15, TITLE));
                        errorinputfield15.setVisibility(View.VISIBLE);
                        requestFocus(input_field15);
                        return false;
                    } else {
                        errorinputfield15.setVisibility(View.GONE);
                    }
                }
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Only presence is checked: any single non-space character passes. When the flag is not "0",
     * the OTP row is hidden again and the method passes, so RemitterRegistration then leaves the
     * otp key out.
     */
    public final boolean validateOtp() {
        try {
            if (session.getPref_IPAY_IS_VERIFIED().equals("0")) {
                if (inputOtp.getText().toString().trim().length() < 1) {
                    errorinputOtp.setText(getString(R.string.err_msg_otp));
                    errorinputOtp.setVisibility(View.VISIBLE);
                    requestFocus(inputOtp);
                    return false;
                } else {
                    errorinputOtp.setVisibility(View.GONE);
                }
            }else {
                otp.setVisibility(View.GONE);
            }
            return true;

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Changes the soft input mode only when the view accepts focus. A hidden view refuses focus,
     * so the keyboard mode then stays as it was.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Send-OTP runs the checks in a fixed order and stops at the first failure. So each tap shows
     * at most one new error, and later rows keep their earlier error state. When everything
     * passes, the trimmed OTP text is passed on even for verified customers; RemitterRegistration
     * then ignores it.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_sendotp) {
                try {
                    if (!validateUserName()) {
                        return;
                    }
                    if (!validateField1()) {
                        return;
                    }
                    if (!validateField2()) {
                        return;
                    }

                    if (!validateField3()) {
                        return;
                    }

                    if (!validateField4()) {
                        return;
                    }


                    if (!validateField5()) {
                        return;
                    }

                    if (!validateField6()) {
                        return;
                    }

                    if (!validateField7()) {
                        return;
                    }

                    if (!validateField8()) {
                        return;
                    }

                    if (!validateField9()) {
                        return;
                    }

                    if (!validateField10()) {
                        return;
                    }


                    if (!validateField11()) {
                        return;
                    }

                    if (!validateField12()) {
                        return;
                    }

                    if (!validateField13()) {
                        return;
                    }


                    if (!validateField14()) {
                        return;
                    }

                    if (!validateField15()) {
                        return;
                    }

                    if (!validateOtp()) {
                        return;
                    }

                    RemitterRegistration(inputOtp.getText().toString().trim());
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.btn_biometric) {
                try {
                    if (!SessionManager.isLocationEnabled(CONTEXT)) {
                        showSettingDialog();
                    } else {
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
     * Shows a progress dialog and builds a request map. It holds the token, the stored customer
     * mobile, the reference key and the format, plus the OTP for unverified customers. Each shown
     * row adds its trimmed text, keyed by its entry's parametername. The reply arrives in
     * onStatus, which closes the dialog.
     */
    public final void RemitterRegistration(String otp) {
        try {
            // When offline, no progress dialog is created and the else branch only shows an alert.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);


                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put("mobile", session.getPrefIPayCustomer());
                // The OTP goes in only under the same "0" flag that decided whether the OTP row
                // was shown and validated.
                if (session.getPref_IPAY_IS_VERIFIED().equals("0")) {
                    map.put("otp", otp);
                }
                map.put(AppConfig.REFERENCEKEY, session.getReferenceKey());
                map.put(AppConfig.FORMAT, AppConfig.JSON);

                // Rows are added only when shown, so hidden rows never send empty values; a shown
                // row that is not mandatory sends "" when left blank. Because a HashMap keeps one
                // value per key, two entries with the same parametername send only the later row's
                // text.
                if (FieldCheck(TEXT_FIELD1)) {
                    map.put(FieldData(TEXT_FIELD1, PARAMETERNAME), input_field1.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD2)) {
                    map.put(FieldData(TEXT_FIELD2, PARAMETERNAME), input_field2.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD3)) {
                    map.put(FieldData(TEXT_FIELD3, PARAMETERNAME), input_field3.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD4)) {
                    map.put(FieldData(TEXT_FIELD4, PARAMETERNAME), input_field4.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD5)) {
                    map.put(FieldData(TEXT_FIELD5, PARAMETERNAME), input_field5.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD6)) {
                    map.put(FieldData(TEXT_FIELD6, PARAMETERNAME), input_field6.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD7)) {
                    map.put(FieldData(TEXT_FIELD7, PARAMETERNAME), input_field7.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD8)) {
                    map.put(FieldData(TEXT_FIELD8, PARAMETERNAME), input_field8.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD9)) {
                    map.put(FieldData(TEXT_FIELD9, PARAMETERNAME), input_field9.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD10)) {
                    map.put(FieldData(TEXT_FIELD10, PARAMETERNAME), input_field10.getText().toString().trim());
                }


                if (FieldCheck(TEXT_FIELD11)) {
                    map.put(FieldData(TEXT_FIELD11, PARAMETERNAME), input_field11.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD12)) {
                    map.put(FieldData(TEXT_FIELD12, PARAMETERNAME), input_field12.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD13)) {
                    map.put(FieldData(TEXT_FIELD13, PARAMETERNAME), input_field13.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD14)) {
                    map.put(FieldData(TEXT_FIELD14, PARAMETERNAME), input_field14.getText().toString().trim());
                }
                if (FieldCheck(TEXT_FIELD15)) {
                    map.put(FieldData(TEXT_FIELD15, PARAMETERNAME), input_field15.getText().toString().trim());
                }

                // The URL depends on the DMR type. When the type equals neither IPAY_TYPE nor
                // DMR6_TYPE, no request is sent.
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayRemitterRegistrationRequest.getInstance(CONTEXT)
                            .serverRequest(requestListener, AppConfig.IPAY_REMITTER_RESENDOTP_URL, map);
                } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                    IPayRemitterRegistrationRequest.getInstance(CONTEXT)
                            .serverRequest(requestListener, AppConfig.DMR6_REMITTER_RESENDOTP_URL, map);
                }

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Fetches remitter details for the given number, sending the outlet id where the registration
     * sent the reference key. onStatus calls it on "TXN11", and its reply comes back to onStatus
     * too, so a "TXN" from it leads on to the next screen.
     */
    public final void QueryRegistration(String responsemobilenumber) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put("mobile", responsemobilenumber);
                // The outlet id comes from the session; this request carries no form fields and no
                // OTP.
                map.put(AppConfig.OUTLETID, session.getIpayoutletid());
                map.put(AppConfig.FORMAT, AppConfig.JSON);

                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayRemitterDetailsRequest.getInstance(CONTEXT)
                            .serverRequest(requestListener, AppConfig.IPAY_REMITTER_DETAILS_URL, map);
                } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                    IPayRemitterDetailsRequest.getInstance(CONTEXT)
                            .serverRequest(requestListener, AppConfig.DMR6_REMITTER_DETAILS_URL, map);
                }

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // "TXN11" starts a details query with the stored number, which opens a new progress
            // dialog and calls back here again.
            if (status.equals("TXN11")) {
                QueryRegistration(session.getPrefIPayCustomer());
            } else if (status.equals("TXN")) {
                // On "TXN", the verification flag picks the next screen: "0" leads to
                // IPayCreateSenderIsVerifiedActivity and any other value to IPayTabsActivity. Both
                // finish this activity with the same slide animation.
                if (session.getPref_IPAY_IS_VERIFIED().equals("0")) {
                    startActivity(new Intent(CONTEXT, IPayCreateSenderIsVerifiedActivity.class));
                    ((Activity) CONTEXT).finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                } else {
                    startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
                    ((Activity) CONTEXT).finish();
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }
            } else if (status.equals("IRN")) {
                // On "IRN", the status code itself is the popup heading. Confirming restarts this
                // activity so the form is rebuilt from the registration list; declining leaves the
                // current form as filled.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.STANDARD)
                        .setHeading(status)
                        .setDescription("Remitter not registered correctly. Please submit registration data again.")
                        .setPopupDialogIcon(R.drawable.today_report)
                        .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                        .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                Intent i = new Intent(CONTEXT, IPayCreateSenderActCodeActivity.class);
                                ((Activity) CONTEXT).startActivity(i);
                                ((Activity) CONTEXT).finish();
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                            }
                        });

            } else if (status.equals("RNF")) {
                // On "RNF", control passes to IPayCreateSenderActivity and this screen closes.
                Intent i = new Intent(CONTEXT, IPayCreateSenderActivity.class);
                startActivity(i);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (status.equals("KYC")) {

                // On "KYC", the submit buttons give way to the biometric button and capture starts
                // at once. The visible button lets the user try again later.
                findViewById(R.id.btn_sendotp).setVisibility(View.GONE);
                findViewById(R.id.btn_add).setVisibility(View.GONE);
                findViewById(R.id.btn_biometric).setVisibility(View.VISIBLE);

                Biometric();

            } else {
                // The server message is shown unchanged under the generic "oops" heading.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * One watcher per input, holding the view it was attached to. afterTextChanged picks the
     * validator by that view's id; the other two callbacks do nothing.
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
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                if (view.getId() == R.id.input_username) {
                    if (!inputUserName.getText().toString().trim().isEmpty()) {
                        validateUserName();
                    } else {
                        errorinputUserName.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field1) {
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
                } else if (view.getId() == R.id.input_field11) {
                    if (!input_field11.getText().toString().trim().isEmpty()) {
                        validateField11();
                    } else {
                        errorinputfield11.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field12) {
                    if (!input_field12.getText().toString().trim().isEmpty()) {
                        validateField12();
                    } else {
                        errorinputfield12.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field13) {
                    if (!input_field13.getText().toString().trim().isEmpty()) {
                        validateField13();
                    } else {
                        errorinputfield13.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field14) {
                    if (!input_field14.getText().toString().trim().isEmpty()) {
                        validateField14();
                    } else {
                        errorinputfield14.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_field15) {
                    if (!input_field15.getText().toString().trim().isEmpty()) {
                        validateField15();
                    } else {
                        errorinputfield15.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Copies every enabled entry of the shared IPAY_REGISTRATIONFIELDS list into new objects,
     * keeping list order, and both stores and returns the result. A null or empty shared list
     * gives an empty list, which hides all fifteen rows and makes every field non-mandatory. If an
     * exception is thrown mid-loop, the entries copied so far are kept.
     */
    public final List<IPayRegistrationFields> getRegistrationField() {
        REGISTRATION = new ArrayList<>();

        try {
            if (IPayConstant.IPAY_REGISTRATIONFIELDS != null) {
                if (IPayConstant.IPAY_REGISTRATIONFIELDS.size() > 0) {
                    for (int i = 0; i < IPayConstant.IPAY_REGISTRATIONFIELDS.size(); i++) {
                        // Disabled entries are dropped here, so every later lookup sees only
                        // enabled ones.
                        if (IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).isEnabled()) {
                            IPayRegistrationFields item = new IPayRegistrationFields();
                            item.setName(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getName());
                            item.setTitle(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getTitle());
                            item.setType(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getType());
                            item.setIsmandatory(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).isIsmandatory());
                            item.setMinlength(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getMinlength());
                            item.setMaxlength(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getMaxlength());
                            item.setValueformat(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getValueformat());
                            item.setDefaultvalue(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getDefaultvalue());
                            item.setEnabled(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).isEnabled());
                            item.setParametername(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getParametername());
                            item.setValidationregex(IPayConstant.IPAY_REGISTRATIONFIELDS.get(i).getValidationregex());
                            REGISTRATION.add(item);
                        }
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
     * True when REGISTRATION holds an entry with exactly that name; false for a null or empty
     * list. Only enabled entries are kept, so a match is always enabled. The loop goes on after a
     * match, so with duplicate names the last one decides.
     */
    public final boolean FieldCheck(String name) {
        boolean status = false;
        try {
            if (REGISTRATION != null) {
                if (REGISTRATION.size() > 0) {
                    for (int i = 0; i < REGISTRATION.size(); i++) {
                        // An entry with a null name throws here; the catch then returns whatever
                        // status was found before that entry.
                        if (REGISTRATION.get(i).getName().equals(name)) {
                            status = REGISTRATION.get(i).isEnabled();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return status;
    }

    /**
     * Returns the mandatory flag of the last entry with that name, or false when none matches.
     * That false is what lets hidden rows pass validation.
     */
    public final boolean FieldCheck_IsMandatory(String name) {
        boolean status = false;
        try {
            if (REGISTRATION != null) {
                if (REGISTRATION.size() > 0) {
                    for (int i = 0; i < REGISTRATION.size(); i++) {
                        if (REGISTRATION.get(i).getName().equals(name)) {
                            status = REGISTRATION.get(i).isIsmandatory();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return status;
    }

    /**
     * Returns minlength for the selector "min", maxlength for "max", and 0 for any other selector
     * or when no entry matches. Validators treat 0 as no limit on that side, so a field without an
     * entry gets 0 and 0 and skips the length check.
     */
    public final int FieldCheck_Length(String name, String type) {
        int data = 0;

        try {
            if (REGISTRATION != null) {
                if (REGISTRATION.size() > 0) {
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
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return data;
    }

    /**
     * Returns the title, type, default value or parameter name of the last matching entry, chosen
     * by the selector strings held in TITLE, TYPE, DEFAULTVALUE and PARAMETERNAME. An unknown
     * selector or no match gives "". The getter's value is returned as it is, so a null stored
     * value comes back as null.
     */
    public final String FieldData(String name, String type) {
        String data = "";

        try {
            if (REGISTRATION != null) {
                if (REGISTRATION.size() > 0) {
                    for (int i = 0; i < REGISTRATION.size(); i++) {
                        if (REGISTRATION.get(i).getName().equals(name)) {
                            if (type.equals("title")) {
                                data = REGISTRATION.get(i).getTitle();
                            } else if (type.equals("type")) {
                                data = REGISTRATION.get(i).getType();
                            } else if (type.equals("defaultvalue")) {
                                data = REGISTRATION.get(i).getDefaultvalue();
                            } else if (type.equals("parametername")) {
                                data = REGISTRATION.get(i).getParametername();
                            }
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

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (requestCode == Constants.CAPTURE_DATA_REQUEST) {
                // These defaults make a missing intent or a missing extra read as status "USER
                // CANCELLED" with empty capture data and type.
                String CAPTURE_DATA_STATUS = "USER CANCELLED", CAPTURE_DATA = "", CAPTURE_TYPE = "";

                if (intent != null) {

                    if (intent.getStringExtra(Constants.INTENTS.CAPTURE_DATA_STATUS) != null) {
                        CAPTURE_DATA_STATUS = intent.getStringExtra(Constants.INTENTS.CAPTURE_DATA_STATUS);
                    }

                    if (intent.getStringExtra(Constants.INTENTS.CAPTURE_DATA) != null) {
                        CAPTURE_DATA = intent.getStringExtra(Constants.INTENTS.CAPTURE_DATA);
                    }

                    if (intent.getStringExtra(Constants.INTENTS.CAPTURE_TYPE) != null) {
                        CAPTURE_TYPE = intent.getStringExtra(Constants.INTENTS.CAPTURE_TYPE);
                    }

                }
                if (CAPTURE_DATA_STATUS != null) {
                    // Any status other than exactly "SUCCESS" stops here with a toast showing the
                    // status, so no KYC request is sent.
                    if (!CAPTURE_DATA_STATUS.equals("SUCCESS")) {
                        Toast.makeText(this, "CAPTURE_DATA_STATUS == " + CAPTURE_DATA_STATUS, Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Offline, no dialog is created and only the internet alert is shown; the
                    // captured data is discarded.
                    if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                        dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The body is built on the main thread from session values and the
                            // capture result. The location value is the session's stored device
                            // location at this moment.
                            jsonObject.put("mobile", session.getPrefIPayCustomer());
                            jsonObject.put(AppConfig.OUTLETID, session.getIpayoutletid());
                            jsonObject.put(AppConfig.CAPTUREDATA, CAPTURE_DATA);
                            jsonObject.put(AppConfig.AADHAARNUMBER, session.getRemitter_Aadhaarnumber());
                            jsonObject.put(AppConfig.REFERENCEKEY, session.getReferenceKey());
                            jsonObject.put(AppConfig.LATLONG, session.getDeviceLOC());
                            jsonObject.put(AppConfig.CAPTURETYPE, CAPTURE_TYPE);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // enqueue already runs the call on OkHttp's own threads, so this thread
                        // only builds the URL and queues the call. Every UI change in the
                        // callbacks goes back to the main thread through runOnUiThread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {


                                if (AppConfig.LOG) {
                                    Log.e("map : ", jsonObject.toString());
                                }
                                // The token and format travel in the query string as key=value
                                // pairs joined by "&", while the capture details travel in the raw
                                // JSON body.
                                OkhttpUtil.getInstance()
                                        .RawRequest(AppConfig.IPAY_REMITTER_KYC_URL + "?" + AppConfig.API_TOKEN + "=" + session.getApiToken()+ "&"+AppConfig.FORMAT+"="+AppConfig.JSON,
                                                jsonObject.toString())
                                        .enqueue(new Callback() {
                                            @Override
                                            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                                                runOnUiThread(() -> {
                                                    hideDialog();
                                                    Toast.makeText(IPayCreateSenderActCodeActivity.this, "onFailure." + e.toString(), Toast.LENGTH_SHORT).show();
                                                });
                                            }

                                            @Override
                                            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                                // The body is read into a string once; a missing
                                                // body counts as empty.
                                                String v_response = response.body() != null ? response.body().string() : "";
                                                if (AppConfig.LOG) {
                                                    Log.e("success........", "success" + v_response);
                                                }
                                                // Only a body that is not empty, "null" or "[]" is
                                                // parsed. Other bodies only close the progress dialog.
                                                if (!v_response.equals("null") && !v_response.isEmpty() && !v_response.equals("[]")) {

                                                    try {
                                                        JSONObject jsonObject = new JSONObject(v_response);
                                                        // A missing key becomes "", so a reply without
                                                        // statuscode goes to the alert branch.
                                                        String statuscode = jsonObject.has("statuscode") ? jsonObject.getString("statuscode") : "", status = jsonObject.has("status") ? jsonObject.getString("status") : "";

                                                        // On "TXN", the status text is shown in a toast. The
                                                        // balance-update listener, if registered, is told to
                                                        // refresh remitter details, and the activity
                                                        // finishes only in that case.
                                                        if (statuscode.equals("TXN")) {
                                                            runOnUiThread(() -> {
                                                                hideDialog();
                                                                Toast.makeText(CONTEXT, "KYC_UPDATE = " + status, Toast.LENGTH_LONG).show();
                                                                if (AppConfig.BALUPDATELISTENER_IPAY != null) {
                                                                    AppConfig.BALUPDATELISTENER_IPAY.onUpdate(session, null,
                                                                            "REMITTER_DETAILS", "", "");
                                                                    ((Activity) CONTEXT).finish();
                                                                }
                                                            });
                                                        } else {

                                                            // Any other statuscode is shown as an alert, with
                                                            // the code as heading and the status as message; the
                                                            // form stays open.
                                                            runOnUiThread(() -> {
                                                                hideDialog();
                                                                session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, status);
                                                            });

                                                        }
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        // A reply that is not a JSON object closes the
                                                        // dialog and shows the parse error in a toast.
                                                        runOnUiThread(() -> {
                                                            hideDialog();
                                                            Toast.makeText(IPayCreateSenderActCodeActivity.this, "onFailure." + e.toString(), Toast.LENGTH_SHORT).show();
                                                        });
                                                    }

                                                } else {
                                                    // Empty, "null" or "[]" bodies close the dialog and
                                                    // show nothing else.
                                                    runOnUiThread(() -> hideDialog());
                                                }
                                            }
                                        });
                            }
                        }).start();

                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                    }
                } else {
                    Toast.makeText(this, "USER CANCELLED", Toast.LENGTH_LONG).show();
                }

            } else if (requestCode == REQUEST_CHECK_SETTINGS) {
                // RESULT_OK means the user accepted the location resolution, so updates start if
                // the service is bound. RESULT_CANCELED reopens the settings dialog while location
                // is still off, so each refusal brings the dialog back.
                switch (resultCode) {
                    case Activity.RESULT_OK:


                        if (mService != null) {

                            mService.requestLocationUpdates();
                        } else {
                            // Reached when the service has not connected yet or was unbound in
                            // onStop; the location switch stays on, but no updates are requested.
                            Toast.makeText(IPayCreateSenderActCodeActivity.this, "Could not updates location.", Toast.LENGTH_LONG).show();
                        }

                        break;
                    case Activity.RESULT_CANCELED:
                        if (!SessionManager.isLocationEnabled(CONTEXT)) {
                            showSettingDialog();
                        }


                        break;
                }
            }

        } catch (Exception er) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(er);
            er.printStackTrace();
        }
    }

    /**
     * Closes the last progress dialog. It is called from the KYC callbacks only through
     * runOnUiThread, so it always runs on the main thread.
     */
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }


    /**
     * Request code for the fine-location request; onRequestPermissionsResult ignores every other
     * code.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    /**
     * Cleared both on disconnect and in onStop, so a location request made after the activity
     * stops is skipped instead of reaching an unbound service.
     */
    public LocationUpdatesService mService = null;

    /**
     * True from onServiceConnected until the next disconnect or unbind. onStart binds only while
     * it is false, and onStop unbinds only while it is true.
     */
    public boolean mBound = false;

    // Monitors the state of the connection to the service.
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast succeeds only for the service's LocalBinder, which is returned when the
            // service runs in this process.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };


    /**
     * Checks fine location only, so an app holding only coarse location counts as not granted.
     */
    private boolean checkPermissions() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for fine location alone; the answer arrives in onRequestPermissionsResult under
     * REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(IPayCreateSenderActCodeActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG) {
            Log.e(TAG, "onRequestPermissionResult");
        }
        // Only the first grant result is read, which matches the single permission requested.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // After a grant, a disabled location switch leads to the settings dialog, and an
                // enabled switch starts updates directly if the service is bound.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {

                    showSettingDialog();
                } else {
                    // Permission granted.

                    if (mService != null) {

                        mService.requestLocationUpdates();
                    } else {
                        // Shown when the grant arrives before the service connects; the user then
                        // has to trigger location again, for example through the biometric button.
                        Toast.makeText(IPayCreateSenderActCodeActivity.this, "Could not updates location.", Toast.LENGTH_LONG).show();
                    }
                }


            } else {
                // Permission denied.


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
                                // The package Uri names whose details page opens. It is fixed
                                // text, not read from getPackageName, so it must equal the
                                // installed package name for the right page to appear. The
                                // snackbar stays until the user acts on it.
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        "com.weldator", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .show();


            }
        }
    }


    /**
     * Asks Play services whether the current device settings allow a high-accuracy request with a
     * 10000 ms interval and a 5000 ms fastest interval. If they do, updates start when the service
     * is bound. If the user can fix the settings, the system resolution dialog opens and its
     * outcome returns to onActivityResult under REQUEST_CHECK_SETTINGS. Any other failure status
     * is dropped.
     */
    private void showSettingDialog() {
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);

        // This request only describes the settings needed for the check; the updates themselves
        // come from the service's requestLocationUpdates.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();

        try {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        // Listeners registered with this activity are removed when it stops, so an
                        // answer that arrives after onStop does nothing.
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {

                            if (mService != null)
                                mService.requestLocationUpdates();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            int statusCode = ((ApiException) e).getStatusCode();

                            // Only RESOLUTION_REQUIRED leads to a dialog; other codes, such as
                            // settings the user cannot change, end silently.
                            if (statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                                try {
                                    // Show the dialog by calling startResolutionForResult(), and check the
                                    // result in onActivityResult().
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult(IPayCreateSenderActCodeActivity.this, REQUEST_CHECK_SETTINGS);
                                } catch (IntentSender.SendIntentException e0) {
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mBound) {
            bindService(new Intent(IPayCreateSenderActCodeActivity.this, LocationUpdatesService.class), mServiceConnection, BIND_AUTO_CREATE);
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

    @Override
    public void onStop() {
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
            mService = null;
        }
        super.onStop();
    }

    /**
     * Starts fingerprint capture with the device list parsed from the session's stored JSON into
     * SettingResponse. The balance compared against is the constant 0.0, so any KYC charge above 0
     * first shows a confirmation popup that includes the charge, while a charge of 0 or less
     * starts capture directly. In either case, location updates are then requested if the service
     * is bound.
     */
    public final void Biometric() {
        try {


            Double current_bal = Double.parseDouble("0.0");
            // A charge that is not numeric makes parseDouble throw; the catch reports it, and
            // neither capture nor location updates start.
            if(current_bal < Double.parseDouble(session.getKyccharge())) {
                PopupDialog.getInstance(IPayCreateSenderActCodeActivity.this)
                        .setStyle(Styles.STANDARD)
                        .setHeading(getString(R.string.kyc_title))
                        .setDescription("E-KYC Charge : \u20b9 "+session.getKyccharge())
                        .setPopupDialogIcon(R.drawable.ic_fingerprint_black)
                        .setPositiveButtonText(getResources().getString(R.string.positive))
                        .setNegativeButtonText(getResources().getString(R.string.negative))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                // Confirming starts capture. Declining only closes the popup, and
                                // the biometric button stays visible for another try.
                                ScanFingerprintDataActivity.Companion.startWithResult(IPayCreateSenderActCodeActivity.this,
                                        new Gson().fromJson(
                                                session.DMTDevicelist(), SettingResponse.class).getAepsdevicelist(), false,
                                        false,
                                        true,
                                        session.isFaceAuthAvailable(), session.pidOptionWadh());
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                            }
                        });
            }else {
                // With no charge to confirm, capture starts with the same device list and flags as
                // the confirmed path.
                ScanFingerprintDataActivity.Companion.startWithResult(IPayCreateSenderActCodeActivity.this,
                        new Gson().fromJson(
                                session.DMTDevicelist(), SettingResponse.class).getAepsdevicelist(), false,
                        false,
                        true,
                        session.isFaceAuthAvailable(), session.pidOptionWadh());
            }
            // Runs right after the popup or the capture is started, without waiting for the user's
            // choice, so updates begin even if the user declines the charge.
            if (mService != null) {

                mService.requestLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);


        }
    }

}
