/*
 * Runs a remitter verification screen. It copies the enabled entries of the shared
 * IPayConstant.IPAY_REGISTRATIONFIELDS list into REGISTRATION and uses them to show, label and
 * limit up to fifteen fixed input slots. On the add button it validates those slots and the OTP,
 * then sends the OTP with session values to a validate endpoint chosen by the DMR type. The
 * onStatus callback then closes the screen, opens IPayTabsActivity, or switches to a KYC capture
 * through ScanFingerprintDataActivity; onActivityResult posts that capture to the KYC endpoint
 * with OkHttp. A bound LocationUpdatesService, the fine-location permission and the device
 * location settings are managed alongside this flow.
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
import com.weldator.ipaydmr.ipayrequestmanager.IPayBeneficiaryValidationRequest;
import com.weldator.ipaydmr.model.IPayRegistrationFields;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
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

/**
 * Acts as the click handler for both btn_add and btn_biometric. It is also the RequestListener
 * handed to IPayBeneficiaryValidationRequest, so the reply to the validate request comes back into
 * onStatus on this same instance.
 */
public class IPayCreateSenderIsVerifiedActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Simple class name, written as a Crashlytics breadcrumb before an exception is recorded and
     * used as the log tag in the permission callback.
     */
    public static final String TAG = IPayCreateSenderIsVerifiedActivity.class.getSimpleName();
    /**
     * Holds this activity itself, not the application context. The later ((Activity)
     * CONTEXT).finish() casts only work because of that, so it must not be swapped for
     * getApplicationContext().
     */
    public Context CONTEXT;
    /**
     * Self reference passed to the validation request so its result is delivered to onStatus
     * below; it is set in loadUI before any request can be sent.
     */
    public RequestListener requestListener;
    /**
     * Created from the application context in loadUI. It supplies the API token, customer mobile,
     * remitter id, outlet id, reference key, DMR type, verified flag, KYC charge and device list.
     */
    public SessionManager session;
    public Button btn_add;
    public Toolbar toolbar;
    /**
     * The slots input_field1 to input_field15 map by number to the descriptor names "field1" to
     * "field15". A slot is used only when REGISTRATION holds a descriptor of that name; inputOtp
     * is independent of REGISTRATION.
     */
    public EditText inputUserName, input_field1, input_field2, input_field3, input_field4, input_field5, input_field6, input_field7, input_field8, input_field9, input_field10, input_field11, input_field12, input_field13, input_field14, input_field15,
            inputOtp;
    /**
     * Prefix joined to the descriptor title for both the too-short and too-long errors, so the
     * user sees the same message whichever bound was broken.
     */
    public String ERROR_MSG = "Please enter the ";
    /**
     * Each error view sits under its input. It gets text and VISIBLE when validation fails, and
     * GONE when validation passes or the watcher sees the input emptied.
     */
    public TextView errorinputUserName, errorinputfield1, errorinputfield2, errorinputfield3, errorinputfield4, errorinputfield5, errorinputfield6, errorinputfield7, errorinputfield8, errorinputfield9, errorinputfield10, errorinputfield11, errorinputfield12,
            errorinputfield13, errorinputfield14, errorinputfield15, errorinputOtp;
    /**
     * TITLE, DEFAULTVALUE, TYPE and PARAMETERNAME are selector keys compared by value inside
     * FieldData. The TEXT_FIELDn strings are matched against IPayRegistrationFields.getName().
     * These are instance fields, not static constants.
     */
    public String TITLE = "title", DEFAULTVALUE = "defaultvalue", TYPE = "type", PARAMETERNAME = "parametername",
            TEXT_FIELD1 = "field1", TEXT_FIELD2 = "field2", TEXT_FIELD3 = "field3", TEXT_FIELD4 = "field4",
            TEXT_FIELD5 = "field5", TEXT_FIELD6 = "field6", TEXT_FIELD7 = "field7", TEXT_FIELD8 = "field8",
            TEXT_FIELD9 = "field9", TEXT_FIELD10 = "field10", TEXT_FIELD11 = "field11", TEXT_FIELD12 = "field12",
            TEXT_FIELD13 = "field13", TEXT_FIELD14 = "field14", TEXT_FIELD15 = "field15";
    public RadioGroup radioGroup;
    public String selectGender = "MALE";
    public RadioButton male, female;
    /**
     * Container row for the OTP input; loadUI forces it visible on every run.
     */
    public LinearLayout otp;
    /**
     * Rebuilt on each loadUI through getRegistrationField. FieldCheck, FieldCheck_IsMandatory,
     * FieldCheck_Length and FieldData all scan it, and each returns its default value while it is
     * null or empty.
     */
    public List<IPayRegistrationFields> REGISTRATION;
    /**
     * The progress popup currently on screen. Each request overwrites it, and it is dismissed by
     * onStatus or hideDialog; both check for null first, since no request may have been made yet.
     */
    public PopupDialog dialog;

    /**
     * Request code given to startResolutionForResult in showSettingDialog and matched in
     * onActivityResult to handle the user's answer to the location-settings prompt.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Recreated on every showSettingDialog call from the location services API; it only checks
     * whether the device settings satisfy mLocationSettingsRequest.
     */
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Request code for the fine-location permission prompt; onRequestPermissionsResult ignores any
     * other code.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Set asynchronously in onServiceConnected and cleared in onServiceDisconnected. Right after
     * bindService it can still be null, which is why most callers test it before calling
     * requestLocationUpdates.
     */
    public LocationUpdatesService mService = null;
    /**
     * Tracks whether the service is currently bound so onStop calls unbindService once; it is set
     * true only by onServiceConnected.
     */
    public boolean mBound = false;

    static {
        // Runs once when the class loads, before any instance exists, and turns on AppCompat's
        // loading of vector drawables from resources for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens; requestFocus later switches the mode to
        // always visible once a validation fails and moves focus to the bad input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // All setup lives in loadUI so onStatus can rebuild the screen by calling it again; a
        // second call re-inflates the layout, rebuilds REGISTRATION and binds the service again.
        loadUI();
    }

    /**
     * Inflates the layout and builds REGISTRATION. Then, for each of the fifteen slots, it shows
     * or hides the slot and applies its hint, default text and input type. Last it wires the
     * buttons and watchers and starts the location permission and settings checks. Every step is
     * inside one try, so an exception part way leaves the later views unwired and is only logged
     * and recorded.
     */
    private void loadUI() {
        try {
            setContentView(R.layout.activity_ipay_remitter);
            SessionManager sessionManager = new SessionManager(this);
            // Uses a separate SessionManager built on the activity to apply display-cutout
            // handling to this window and its decor view.
            sessionManager.ApplyDisplayCutouts(IPayCreateSenderIsVerifiedActivity.this.getWindow(), IPayCreateSenderIsVerifiedActivity.this.getWindow().getDecorView());
            CONTEXT = IPayCreateSenderIsVerifiedActivity.this;
            requestListener = IPayCreateSenderIsVerifiedActivity.this;

            toolbar = findViewById(R.id.toolbar);
            // The long-lived session is built on the application context; the activity context is
            // kept in CONTEXT for dialogs and casts.
            session = new SessionManager(getApplicationContext());
            Toolbar toolbar = findViewById(R.id.toolbar);
            // Sets the title and a back arrow; tapping the arrow just finishes the activity, with
            // no result returned.
            toolbar.setTitle("Verified Remitter");
            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Must run before the first FieldCheck or FieldData call. Otherwise REGISTRATION is
            // still null, every lookup returns false or "", and all fifteen slots are hidden.
            getRegistrationField();

            inputUserName = findViewById(R.id.input_username);
            // Pre-filled with the stored customer mobile. validateUserName needs at least ten
            // trimmed characters, so a shorter stored value fails on submit.
            inputUserName.setText(session.getPrefIPayCustomer());
            errorinputUserName = findViewById(R.id.errorinputUserName);

            // Slot pattern, repeated for every slot below. The container R.id.field1 is shown only
            // when a descriptor named "field1" is present. Its title becomes the hint, and its
            // default value is copied in only when non-empty and not the literal string "null".
            // Type "text" or "numeric" sets the keyboard class; any other type keeps the layout's
            // input type.
            input_field1 = findViewById(R.id.input_field1);
            errorinputfield1 = findViewById(R.id.errorinputfield1);
            // FieldCheck is false when no descriptor has this name; the slot is then GONE, and
            // validateField1 passes because FieldCheck_IsMandatory is false for it too.
            if (FieldCheck(TEXT_FIELD1)) {
                findViewById(R.id.field1).setVisibility(View.VISIBLE);
                input_field1.setHint(FieldData(TEXT_FIELD1, TITLE));
                // Some descriptors carry the text "null" for a missing default; for example a
                // default of "null" leaves the box empty and only the hint shows.
                if (FieldData(TEXT_FIELD1, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD1, DEFAULTVALUE).equals("null"))
                    input_field1.setText(FieldData(TEXT_FIELD1, DEFAULTVALUE));

                // Type matching is exact and case-sensitive, so "Numeric" or "number" would not
                // switch to the number keyboard.
                if (FieldData(TEXT_FIELD1, TYPE).equals("text")) {
                    input_field1.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD1, TYPE).equals("numeric")) {
                    input_field1.setInputType(InputType.TYPE_CLASS_NUMBER);
                }

            } else findViewById(R.id.field1).setVisibility(View.GONE);

            // Same steps as slot 1, keyed on the "field2" descriptor and the R.id.field2
            // container.
            input_field2 = findViewById(R.id.input_field2);
            errorinputfield2 = findViewById(R.id.errorinputfield2);
            if (FieldCheck(TEXT_FIELD2)) {
                findViewById(R.id.field2).setVisibility(View.VISIBLE);
                input_field2.setHint(FieldData(TEXT_FIELD2, TITLE));
                if (FieldData(TEXT_FIELD2, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD2, DEFAULTVALUE).equals("null"))
                    input_field2.setText(FieldData(TEXT_FIELD2, DEFAULTVALUE));

                if (FieldData(TEXT_FIELD2, TYPE).equals("text")) {
                    input_field2.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD2, TYPE).equals("numeric")) {
                    input_field2.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field2).setVisibility(View.GONE);

            // Slot 3 follows the slot 1 pattern with the "field3" descriptor; the container view
            // is the one toggled, not the EditText inside it.
            input_field3 = findViewById(R.id.input_field3);
            errorinputfield3 = findViewById(R.id.errorinputfield3);
            if (FieldCheck(TEXT_FIELD3)) {
                findViewById(R.id.field3).setVisibility(View.VISIBLE);
                input_field3.setHint(FieldData(TEXT_FIELD3, TITLE));
                if (FieldData(TEXT_FIELD3, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD3, DEFAULTVALUE).equals("null"))
                    input_field3.setText(FieldData(TEXT_FIELD3, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD3, TYPE).equals("text")) {
                    input_field3.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD3, TYPE).equals("numeric")) {
                    input_field3.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field3).setVisibility(View.GONE);

            // Slot 4 follows the slot 1 pattern with the "field4" descriptor.
            input_field4 = findViewById(R.id.input_field4);
            errorinputfield4 = findViewById(R.id.errorinputfield4);
            if (FieldCheck(TEXT_FIELD4)) {
                findViewById(R.id.field4).setVisibility(View.VISIBLE);
                input_field4.setHint(FieldData(TEXT_FIELD4, TITLE));
                if (FieldData(TEXT_FIELD4, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD4, DEFAULTVALUE).equals("null"))
                    input_field4.setText(FieldData(TEXT_FIELD4, DEFAULTVALUE));

                if (FieldData(TEXT_FIELD4, TYPE).equals("text")) {
                    input_field4.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD4, TYPE).equals("numeric")) {
                    input_field4.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field4).setVisibility(View.GONE);

            // Slot 5 follows the slot 1 pattern with the "field5" descriptor.
            input_field5 = findViewById(R.id.input_field5);
            errorinputfield5 = findViewById(R.id.errorinputfield5);
            if (FieldCheck(TEXT_FIELD5)) {
                findViewById(R.id.field5).setVisibility(View.VISIBLE);
                input_field5.setHint(FieldData(TEXT_FIELD5, TITLE));
                if (FieldData(TEXT_FIELD5, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD5, DEFAULTVALUE).equals("null"))
                    input_field5.setText(FieldData(TEXT_FIELD5, DEFAULTVALUE));

                if (FieldData(TEXT_FIELD5, TYPE).equals("text")) {
                    input_field5.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD5, TYPE).equals("numeric")) {
                    input_field5.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field5).setVisibility(View.GONE);

            // Slot 6 follows the slot 1 pattern with the "field6" descriptor.
            input_field6 = findViewById(R.id.input_field6);
            errorinputfield6 = findViewById(R.id.errorinputfield6);
            if (FieldCheck(TEXT_FIELD6)) {
                findViewById(R.id.field6).setVisibility(View.VISIBLE);
                input_field6.setHint(FieldData(TEXT_FIELD6, TITLE));
                if (FieldData(TEXT_FIELD6, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD6, DEFAULTVALUE).equals("null"))
                    input_field6.setText(FieldData(TEXT_FIELD6, DEFAULTVALUE));

                if (FieldData(TEXT_FIELD6, TYPE).equals("text")) {
                    input_field6.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD6, TYPE).equals("numeric")) {
                    input_field6.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field6).setVisibility(View.GONE);

            // Slot 7 follows the slot 1 pattern with the "field7" descriptor.
            input_field7 = findViewById(R.id.input_field7);
            errorinputfield7 = findViewById(R.id.errorinputfield7);
            if (FieldCheck(TEXT_FIELD7)) {
                findViewById(R.id.field7).setVisibility(View.VISIBLE);
                input_field7.setHint(FieldData(TEXT_FIELD7, TITLE));
                if (FieldData(TEXT_FIELD7, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD7, DEFAULTVALUE).equals("null"))
                    input_field7.setText(FieldData(TEXT_FIELD7, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD7, TYPE).equals("text")) {
                    input_field7.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD7, TYPE).equals("numeric")) {
                    input_field7.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field7).setVisibility(View.GONE);

            // Slot 8 follows the slot 1 pattern with the "field8" descriptor.
            input_field8 = findViewById(R.id.input_field8);
            errorinputfield8 = findViewById(R.id.errorinputfield8);
            if (FieldCheck(TEXT_FIELD8)) {
                findViewById(R.id.field8).setVisibility(View.VISIBLE);
                input_field8.setHint(FieldData(TEXT_FIELD8, TITLE));
                if (FieldData(TEXT_FIELD8, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD8, DEFAULTVALUE).equals("null"))
                    input_field8.setText(FieldData(TEXT_FIELD8, DEFAULTVALUE));

                if (FieldData(TEXT_FIELD8, TYPE).equals("text")) {
                    input_field8.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD8, TYPE).equals("numeric")) {
                    input_field8.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field8).setVisibility(View.GONE);

            // Slot 9 follows the slot 1 pattern with the "field9" descriptor.
            input_field9 = findViewById(R.id.input_field9);
            errorinputfield9 = findViewById(R.id.errorinputfield9);
            if (FieldCheck(TEXT_FIELD9)) {
                findViewById(R.id.field9).setVisibility(View.VISIBLE);
                input_field9.setHint(FieldData(TEXT_FIELD9, TITLE));
                if (FieldData(TEXT_FIELD9, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD9, DEFAULTVALUE).equals("null"))
                    input_field9.setText(FieldData(TEXT_FIELD9, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD9, TYPE).equals("text")) {
                    input_field9.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD9, TYPE).equals("numeric")) {
                    input_field9.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field9).setVisibility(View.GONE);

            // Slot 10 follows the slot 1 pattern with the "field10" descriptor.
            input_field10 = findViewById(R.id.input_field10);
            errorinputfield10 = findViewById(R.id.errorinputfield10);
            if (FieldCheck(TEXT_FIELD10)) {
                findViewById(R.id.field10).setVisibility(View.VISIBLE);
                input_field10.setHint(FieldData(TEXT_FIELD10, TITLE));
                if (FieldData(TEXT_FIELD10, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD10, DEFAULTVALUE).equals("null"))
                    input_field10.setText(FieldData(TEXT_FIELD10, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD10, TYPE).equals("text")) {
                    input_field10.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD10, TYPE).equals("numeric")) {
                    input_field10.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field10).setVisibility(View.GONE);

            // Slot 11 follows the slot 1 pattern with the "field11" descriptor.
            input_field11 = findViewById(R.id.input_field11);
            errorinputfield11 = findViewById(R.id.errorinputfield11);
            if (FieldCheck(TEXT_FIELD11)) {
                findViewById(R.id.field11).setVisibility(View.VISIBLE);
                input_field11.setHint(FieldData(TEXT_FIELD11, TITLE));
                if (FieldData(TEXT_FIELD11, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD11, DEFAULTVALUE).equals("null"))
                    input_field11.setText(FieldData(TEXT_FIELD11, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD11, TYPE).equals("text")) {
                    input_field11.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD11, TYPE).equals("numeric")) {
                    input_field11.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field11).setVisibility(View.GONE);

            // Slot 12 follows the slot 1 pattern with the "field12" descriptor.
            input_field12 = findViewById(R.id.input_field12);
            errorinputfield12 = findViewById(R.id.errorinputfield12);
            if (FieldCheck(TEXT_FIELD12)) {
                findViewById(R.id.field12).setVisibility(View.VISIBLE);
                input_field12.setHint(FieldData(TEXT_FIELD12, TITLE));
                if (FieldData(TEXT_FIELD12, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD12, DEFAULTVALUE).equals("null"))
                    input_field12.setText(FieldData(TEXT_FIELD12, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD12, TYPE).equals("text")) {
                    input_field12.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD12, TYPE).equals("numeric")) {
                    input_field12.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field12).setVisibility(View.GONE);

            // Slot 13 follows the slot 1 pattern with the "field13" descriptor.
            input_field13 = findViewById(R.id.input_field13);
            errorinputfield13 = findViewById(R.id.errorinputfield13);
            if (FieldCheck(TEXT_FIELD13)) {
                findViewById(R.id.field13).setVisibility(View.VISIBLE);
                input_field13.setHint(FieldData(TEXT_FIELD13, TITLE));
                if (FieldData(TEXT_FIELD13, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD13, DEFAULTVALUE).equals("null"))
                    input_field13.setText(FieldData(TEXT_FIELD13, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD13, TYPE).equals("text")) {
                    input_field13.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD13, TYPE).equals("numeric")) {
                    input_field13.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field13).setVisibility(View.GONE);

            // Slot 14 follows the slot 1 pattern with the "field14" descriptor.
            input_field14 = findViewById(R.id.input_field14);
            errorinputfield14 = findViewById(R.id.errorinputfield14);
            if (FieldCheck(TEXT_FIELD14)) {
                findViewById(R.id.field14).setVisibility(View.VISIBLE);
                input_field14.setHint(FieldData(TEXT_FIELD14, TITLE));
                if (FieldData(TEXT_FIELD14, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD14, DEFAULTVALUE).equals("null"))
                    input_field14.setText(FieldData(TEXT_FIELD14, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD14, TYPE).equals("text")) {
                    input_field14.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD14, TYPE).equals("numeric")) {
                    input_field14.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field14).setVisibility(View.GONE);

            // Slot 15 is the last fixed slot; a descriptor with any name outside "field1" to
            // "field15" is copied into REGISTRATION but never shown.
            input_field15 = findViewById(R.id.input_field15);
            errorinputfield15 = findViewById(R.id.errorinputfield15);
            if (FieldCheck(TEXT_FIELD15)) {
                findViewById(R.id.field15).setVisibility(View.VISIBLE);
                input_field15.setHint(FieldData(TEXT_FIELD15, TITLE));
                if (FieldData(TEXT_FIELD15, DEFAULTVALUE).length() > 0 && !FieldData(TEXT_FIELD15, DEFAULTVALUE).equals("null"))
                    input_field15.setText(FieldData(TEXT_FIELD15, DEFAULTVALUE));
                if (FieldData(TEXT_FIELD15, TYPE).equals("text")) {
                    input_field15.setInputType(InputType.TYPE_CLASS_TEXT);
                } else if (FieldData(TEXT_FIELD15, TYPE).equals("numeric")) {
                    input_field15.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
            } else findViewById(R.id.field15).setVisibility(View.GONE);

            // The OTP row is forced visible and its send button hidden. The OTP is typed here and
            // submitted through btn_add together with the other slots.
            otp = findViewById(R.id.otp);
            otp.setVisibility(View.VISIBLE);
            inputOtp = findViewById(R.id.input_otp);
            errorinputOtp = findViewById(R.id.errorinputotp);
            findViewById(R.id.btn_sendotp).setVisibility(View.GONE);

            // btn_add is the first-stage action; onStatus hides it when the server answers "KYC".
            findViewById(R.id.btn_add).setOnClickListener(this);
            findViewById(R.id.btn_add).setVisibility(View.VISIBLE);

            // The biometric button is wired now but stays hidden until onStatus receives "KYC";
            // its click path checks location first.
            findViewById(R.id.btn_biometric).setOnClickListener(this);
            findViewById(R.id.btn_biometric).setVisibility(View.GONE);

            // One watcher per input gives live validation as the user types. inputOtp has no
            // watcher, so its error only changes when btn_add is pressed.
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

            // BIND_AUTO_CREATE starts the service if needed. The connection callback fills
            // mService later, so it is usually still null for the checks that follow in this
            // method.
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);
            // Without fine location, an explanatory popup comes before the system prompt. The
            // popup cannot be cancelled, so the user must choose one of its two buttons.
            if (!checkPermissions()) {
                PopupDialog.getInstance(IPayCreateSenderIsVerifiedActivity.this)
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
                                // Rechecks the permission because it may have been granted while
                                // the popup was open. If it is held, only the location-settings
                                // check runs, and only when location is off.
                                if (!checkPermissions()) {
                                    requestPermissions();
                                } else {
                                    if (!SessionManager.isLocationEnabled(CONTEXT)) showSettingDialog();
                                }
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                // Declining just closes the popup; no permission is requested and
                                // the screen stays usable, but showSettingDialog is not reached
                                // from here.
                                super.onNegativeClicked(dialog);
                            }
                        });
            } else {
                // Permission already held: open the settings prompt only when device location is
                // off; otherwise nothing more happens here.
                if (!SessionManager.isLocationEnabled(CONTEXT)) showSettingDialog();
            }

        } catch (Exception e) {
            // Any setup failure is logged and sent to Crashlytics instead of crashing; the screen
            // keeps whatever was set up before the exception.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks only the trimmed length, not the characters. Empty gives err_msg_number; one to nine
     * characters gives err_msg_vnumber. For example "987654321" (9) fails and "9876543210" (10)
     * passes.
     */
    private boolean validateUserName() {
        try {
            if (inputUserName.getText().toString().trim().length() < 1) {
                errorinputUserName.setText(getString(R.string.err_msg_number));
                errorinputUserName.setVisibility(View.VISIBLE);
                // Focusing the failing input also switches the keyboard to always visible, so the
                // user can correct it at once.
                requestFocus(inputUserName);
                return false;
            } else if (inputUserName.getText().toString().trim().length() <= 9) {
                errorinputUserName.setText(getString(R.string.err_msg_vnumber));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else errorinputUserName.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            // An exception counts as a failure so the && chain in onClick stops and no request is
            // sent.
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private boolean validateField1() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD1)) {
                // Min and max both zero means no length rule at all, so a mandatory field with no
                // lengths accepts even empty input.
                if (FieldCheck_Length(TEXT_FIELD1, "min") != 0 || FieldCheck_Length(TEXT_FIELD1, "max") != 0) {
                    // The min test always applies when a rule exists, while max is tested only
                    // when non-zero, so max 0 means no upper bound. FieldCheck_Length walks
                    // REGISTRATION once per call, and this method may call it up to five times.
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
                    } else errorinputfield1.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private boolean validateField2() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD2)) {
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
                    } else errorinputfield2.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private boolean validateField3() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD3)) {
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
                    } else errorinputfield3.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    @SuppressLint("SetTextI18n")
    private boolean validateField4() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD4)) {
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
                    } else errorinputfield4.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 5; note a hidden slot is never
     * mandatory here because it has no descriptor.
     */
    private boolean validateField5() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD5)) {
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
                    } else errorinputfield5.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 6.
     */
    private boolean validateField6() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD6)) {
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
                    } else errorinputfield6.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 7.
     */
    private boolean validateField7() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD7)) {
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
                    } else errorinputfield7.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 8.
     */
    private boolean validateField8() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD8)) {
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
                    } else errorinputfield8.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 9.
     */
    private boolean validateField9() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD9)) {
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
                    } else errorinputfield9.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 10.
     */
    private boolean validateField10() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD10)) {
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
                    } else errorinputfield10.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 11.
     */
    private boolean validateField11() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD11)) {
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
                    } else errorinputfield11.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 12.
     */
    private boolean validateField12() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD12)) {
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
                    } else errorinputfield12.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 13.
     */
    private boolean validateField13() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD13)) {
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
                    } else errorinputfield13.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 14.
     */
    private boolean validateField14() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD14)) {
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
                    } else errorinputfield14.setVisibility(View.GONE);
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
     * Same min and max rule as validateField1, applied to slot 15, the last check before the OTP.
     */
    private boolean validateField15() {
        try {
            if (FieldCheck_IsMandatory(TEXT_FIELD15)) {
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
                    } else errorinputfield15.setVisibility(View.GONE);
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
     * Requires only a non-empty trimmed OTP; there is no length or digit rule. For example " "
     * fails with err_msg_otp while "1" passes.
     */
    private boolean validateOtp() {
        try {
            if (inputOtp.getText().toString().trim().length() < 1) {
                errorinputOtp.setText(getString(R.string.err_msg_otp));
                errorinputOtp.setVisibility(View.VISIBLE);
                requestFocus(inputOtp);
                return false;
            } else errorinputOtp.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * The keyboard mode is switched only if the view actually took focus. The mode is never set
     * back to hidden, so it stays visible for the rest of this window's life.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_add) {
                try {
                    // The && chain short-circuits in screen order, so only the first failing input
                    // shows an error and gets focus; the inputs after it are not rechecked until
                    // the next tap. All seventeen checks must pass before the request is built.
                    if (validateUserName() && validateField1() && validateField2() && validateField3() && validateField4() && validateField5() && validateField6() && validateField7() && validateField8() && validateField9() && validateField10() && validateField11() && validateField12() && validateField13() && validateField14() && validateField15() && validateOtp()) {
                        // The OTP is trimmed before sending, matching the trimmed length that
                        // validateOtp checked.
                        RemitterValidate(inputOtp.getText().toString().trim());
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.btn_biometric) {
                try {
                    // Capture needs device location on. If it is off, only the settings prompt
                    // appears and the user must tap the button again after enabling it.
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
     * Re-validates an input on every edit. It keeps the view it was attached to and picks the
     * validator by that view's id.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Non-empty text runs the matching validator. Text cleared back to empty hides the error
         * rather than showing it, so an empty mandatory field is only flagged when btn_add is
         * pressed.
         */
        public void afterTextChanged(Editable editable) {
            try {
                // The id chain covers the username and the fifteen slots; a watcher attached to
                // any other view does nothing.
                if (view.getId() == R.id.input_username) {
                    if (!inputUserName.getText().toString().trim().isEmpty()) {
                        validateUserName();
                    } else errorinputUserName.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field1) {
                    if (!input_field1.getText().toString().trim().isEmpty()) {
                        validateField1();
                    } else errorinputfield1.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field2) {
                    if (!input_field2.getText().toString().trim().isEmpty()) {
                        validateField2();
                    } else errorinputfield2.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field3) {
                    if (!input_field3.getText().toString().trim().isEmpty()) {
                        validateField3();
                    } else errorinputfield3.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field4) {
                    if (!input_field4.getText().toString().trim().isEmpty()) {
                        validateField4();
                    } else errorinputfield4.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field5) {
                    if (!input_field5.getText().toString().trim().isEmpty()) {
                        validateField5();
                    } else errorinputfield5.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field6) {
                    if (!input_field6.getText().toString().trim().isEmpty()) {
                        validateField6();
                    } else errorinputfield6.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field7) {
                    if (!input_field7.getText().toString().trim().isEmpty()) {
                        validateField7();
                    } else errorinputfield7.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field8) {
                    if (!input_field8.getText().toString().trim().isEmpty()) {
                        validateField8();
                    } else errorinputfield8.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field9) {
                    if (!input_field9.getText().toString().trim().isEmpty()) {
                        validateField9();
                    } else errorinputfield9.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field10) {
                    if (!input_field10.getText().toString().trim().isEmpty()) {
                        validateField10();
                    } else errorinputfield10.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field11) {
                    if (!input_field11.getText().toString().trim().isEmpty()) {
                        validateField11();
                    } else errorinputfield11.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field12) {
                    if (!input_field12.getText().toString().trim().isEmpty()) {
                        validateField12();
                    } else errorinputfield12.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field13) {
                    if (!input_field13.getText().toString().trim().isEmpty()) {
                        validateField13();
                    } else errorinputfield13.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field14) {
                    if (!input_field14.getText().toString().trim().isEmpty()) {
                        validateField14();
                    } else errorinputfield14.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_field15) {
                    if (!input_field15.getText().toString().trim().isEmpty()) {
                        validateField15();
                    } else errorinputfield15.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Builds the validate request from session values plus the given OTP and hands it to
     * IPayBeneficiaryValidationRequest. The progress popup is shown first and stays until onStatus
     * dismisses it.
     */
    private void RemitterValidate(String otp) {
        try {
            // Offline devices get the internet alert and no progress popup, so onStatus is not
            // expected for that tap.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                // The mobile and remitter id come from the session, not from inputUserName, so
                // editing the username box does not change what is sent.
                map.put("mobile", session.getPrefIPayCustomer());
                map.put("remitter_id", session.getPref_IPAY_ID());
                map.put("otp", otp);
                map.put(AppConfig.OUTLETID, session.getIpayoutletid());
                map.put(AppConfig.REFERENCEKEY, session.getReferenceKey());
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                // The endpoint depends on the stored DMR type: AppConfig.IPAY_TYPE and
                // AppConfig.DMR6_TYPE pick different URLs, and any other value sends nothing.
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayBeneficiaryValidationRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.IPAY_REMITTER_VALIDATE_URL, map);
                } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                    IPayBeneficiaryValidationRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DMR6_REMITTER_VALIDATE_URL, map);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            // The tag is logged to Crashlytics before the exception so the report shows which
            // screen failed.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null) dialog.dismissDialog();
            // "TXN0" with the stored verified flag "0" shows the message as an error. Dismissing
            // it finishes the activity through CONTEXT, so the user cannot retry from this screen.
            if (status.equals("TXN0") && session.getPref_IPAY_IS_VERIFIED().equals("0")) {
                PopupDialog.getInstance(IPayCreateSenderIsVerifiedActivity.this)
                        .setStyle(Styles.ALERT)
                        .setHeading(CONTEXT.getResources().getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                ((Activity) CONTEXT).finish();
                            }
                        });
            } else if (status.equals("TXN0") && session.getPref_IPAY_IS_VERIFIED().equals("1")) {
                // "TXN0" with flag "1" rebuilds the whole screen first. Then a success popup
                // appears whose dismiss opens IPayTabsActivity with a slide transition and
                // finishes this one.
                loadUI();
                PopupDialog.getInstance(IPayCreateSenderIsVerifiedActivity.this)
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
            } else if (status.equals("KYC")) {
                // A "KYC" reply turns this into the capture screen: the send and add buttons are
                // hidden, the biometric button is shown, and capture starts immediately.
                findViewById(R.id.btn_sendotp).setVisibility(View.GONE);
                findViewById(R.id.btn_add).setVisibility(View.GONE);
                findViewById(R.id.btn_biometric).setVisibility(View.VISIBLE);
                Biometric();
            } else {
                // Any other reply, including "TXN0" with a flag other than "0" or "1", shows the
                // message as an alert. The screen stays open so the user can edit and press add
                // again.
                PopupDialog.getInstance(IPayCreateSenderIsVerifiedActivity.this)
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
     * Copies each enabled descriptor property by property into a new list and skips disabled ones.
     * A null or empty source yields an empty list, so every slot is hidden. The list is stored in
     * REGISTRATION as well as returned.
     */
    private List<IPayRegistrationFields> getRegistrationField() {
        REGISTRATION = new ArrayList<>();
        try {
            if (IPayConstant.IPAY_REGISTRATIONFIELDS != null && IPayConstant.IPAY_REGISTRATIONFIELDS.size() > 0) {
                for (int i = 0; i < IPayConstant.IPAY_REGISTRATIONFIELDS.size(); i++) {
                    // Because only enabled entries are copied, a descriptor's presence in
                    // REGISTRATION is what turns its slot on; disabled ones cannot be reached by
                    // any lookup below.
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
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return REGISTRATION;
    }

    /**
     * Looks for a descriptor by name and returns its enabled flag, or false when none matches. The
     * loop does not stop at the first match, so with duplicate names the last entry decides.
     */
    private boolean FieldCheck(String value) {
        boolean isValue = false;
        try {
            if (REGISTRATION != null && REGISTRATION.size() > 0) {
                for (int i = 0; i < REGISTRATION.size(); i++) {
                    if (REGISTRATION.get(i).getName().equals(value))
                        isValue = REGISTRATION.get(i).isEnabled();
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return isValue;
    }

    /**
     * Returns the mandatory flag of the descriptor with this name, or false when absent; with
     * duplicate names the last one wins.
     */
    private boolean FieldCheck_IsMandatory(String value) {
        boolean isValue = false;
        try {
            if (REGISTRATION != null && REGISTRATION.size() > 0) {
                for (int i = 0; i < REGISTRATION.size(); i++) {
                    if (REGISTRATION.get(i).getName().equals(value))
                        isValue = REGISTRATION.get(i).isIsmandatory();
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return isValue;
    }

    /**
     * Returns the min or max length for the named descriptor. Any other type string, or a missing
     * name, gives 0, which the validators read as no bound.
     */
    private int FieldCheck_Length(String value, String type) {
        int data = 0;
        try {
            if (REGISTRATION != null && REGISTRATION.size() > 0) {
                for (int i = 0; i < REGISTRATION.size(); i++) {
                    if (REGISTRATION.get(i).getName().equals(value)) {
                        // type must be exactly "min" or "max"; the validators pass those literals.
                        if (type.equals("min")) data = REGISTRATION.get(i).getMinlength();
                        else if (type.equals("max")) data = REGISTRATION.get(i).getMaxlength();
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
     * Returns the title, type, default value or parameter name of the named descriptor, chosen by
     * comparing type with the selector fields. An unknown selector or a missing name leaves the
     * result as "".
     */
    private String FieldData(String value, String type) {
        String data = "";
        try {
            if (REGISTRATION != null && REGISTRATION.size() > 0) {
                for (int i = 0; i < REGISTRATION.size(); i++) {
                    if (REGISTRATION.get(i).getName().equals(value)) {
                        if (type.equals(TITLE)) {
                            data = REGISTRATION.get(i).getTitle();
                        } else if (type.equals(TYPE)) {
                            data = REGISTRATION.get(i).getType();
                        } else if (type.equals(DEFAULTVALUE)) {
                            data = REGISTRATION.get(i).getDefaultvalue();
                        } else if (type.equals(PARAMETERNAME)) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == Constants.CAPTURE_DATA_REQUEST) {
                // The defaults stand for a capture returned with no data: status "USER CANCELLED"
                // and empty capture fields, which reach the default branch of the switch.
                String status = "USER CANCELLED";
                String captureData = "";
                String captureType = "";

                if (data != null) {
                    // Each extra falls back to its default when missing, so a partial result still
                    // yields non-null strings.
                    status = data.getStringExtra(Constants.INTENTS.CAPTURE_DATA_STATUS) != null ? data.getStringExtra(Constants.INTENTS.CAPTURE_DATA_STATUS) : "USER CANCELLED";
                    captureData = data.getStringExtra(Constants.INTENTS.CAPTURE_DATA) != null ? data.getStringExtra(Constants.INTENTS.CAPTURE_DATA) : "";
                    captureType = data.getStringExtra(Constants.INTENTS.CAPTURE_TYPE) != null ? data.getStringExtra(Constants.INTENTS.CAPTURE_TYPE) : "";
                }

                if (status != null) {
                    switch (status) {
                        // Only the exact status "SUCCESS" submits the capture; any other status is
                        // just shown in a toast.
                        case "SUCCESS":
                            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                                // The progress popup is shown before the background call starts
                                // and is dismissed through hideDialog on each outcome of the call.
                                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                                // The JSON body carries the customer mobile, outlet id, captured
                                // data, the session value under AppConfig.AADHAARNUMBER, the
                                // reference key, the stored device location and the capture type.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("mobile", session.getPrefIPayCustomer());
                                    jsonObject.put(AppConfig.OUTLETID, session.getIpayoutletid());
                                    jsonObject.put(AppConfig.CAPTUREDATA, captureData);
                                    jsonObject.put(AppConfig.AADHAARNUMBER, session.getRemitter_Aadhaarnumber());
                                    jsonObject.put(AppConfig.REFERENCEKEY, session.getReferenceKey());
                                    // The location comes from the session, not from mService, so
                                    // it is whatever was stored last.
                                    jsonObject.put(AppConfig.LATLONG, session.getDeviceLOC());
                                    jsonObject.put(AppConfig.CAPTURETYPE, captureType);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The thread only builds and enqueues the call. OkHttp's enqueue
                                // is itself asynchronous and runs its callbacks on its own worker
                                // threads, which is why every UI change below goes through
                                // runOnUiThread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (AppConfig.LOG)
                                            Log.e("map : ", jsonObject.toString());
                                        // The token and format go in the query string while the
                                        // capture JSON goes as the raw body. The URL is the same
                                        // whatever the DMR type.
                                        final Call call = OkhttpUtil.getInstance().RawRequest(AppConfig.IPAY_REMITTER_KYC_URL + "?" + AppConfig.API_TOKEN + "=" + session.getApiToken()
                                                + "&" + AppConfig.FORMAT + "=" + AppConfig.JSON, jsonObject.toString());
                                        call.enqueue(new Callback() {
                                            // A transport failure dismisses the progress popup and
                                            // shows the exception text in a toast; nothing is
                                            // retried.
                                            @Override
                                            public void onFailure(@NonNull Call call, @NonNull final IOException e) {
                                                (IPayCreateSenderIsVerifiedActivity.this).runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideDialog();
                                                        Toast.makeText(IPayCreateSenderIsVerifiedActivity.this, "onFailure." + e.toString(), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onResponse(@NonNull Call call, @NonNull Response ResponseData) throws IOException {
                                                String Response_Data = "";
                                                // The body is read once into a string; OkHttp
                                                // response bodies can only be consumed once, so it
                                                // must not be read again below.
                                                Response_Data = (ResponseData.body() != null) ? ResponseData.body().string() : "";
                                                if (AppConfig.LOG)
                                                    Log.e("success........", "success" + Response_Data);
                                                // An empty body, the text "null" or an empty JSON
                                                // array counts as no answer. The popup is closed
                                                // silently and the user stays on the capture screen.
                                                if (Response_Data == null || Response_Data.equals("null") || Response_Data.isEmpty() || Response_Data.equals("[]")) {
                                                    (IPayCreateSenderIsVerifiedActivity.this).runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            hideDialog();
                                                        }
                                                    });
                                                    return;
                                                }
                                                try {
                                                    JSONObject jsonObject = new JSONObject(Response_Data);
                                                    String statuscode = "", st_message = "";
                                                    // Missing keys leave statuscode and status as "",
                                                    // which falls into the alert branch with an empty
                                                    // heading.
                                                    if (jsonObject.has("statuscode")) statuscode = jsonObject.getString("statuscode");
                                                    if (jsonObject.has("status")) st_message = jsonObject.getString("status");
                                                    if (statuscode.equals("TXN")) {
                                                        // Effectively final copies are needed because the
                                                        // anonymous Runnable captures them.
                                                        String finalSt_message = st_message;
                                                        (IPayCreateSenderIsVerifiedActivity.this).runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hideDialog();
                                                                Toast.makeText(CONTEXT, "KYC_UPDATE = " + finalSt_message, Toast.LENGTH_LONG).show();
                                                                // On "TXN" the shared update listener is told
                                                                // "REMITTER_DETAILS" changed and this screen
                                                                // finishes. If no listener is registered, the toast
                                                                // still shows but the screen stays open.
                                                                UpdateListener listener = AppConfig.BALUPDATELISTENER_IPAY;
                                                                if (listener != null) {
                                                                    listener.onUpdate(session, null, "REMITTER_DETAILS", "", "");
                                                                    ((Activity)CONTEXT).finish();
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        String finalStatuscode = statuscode;
                                                        String finalSt_message1 = st_message;
                                                        (IPayCreateSenderIsVerifiedActivity.this).runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                hideDialog();
                                                                // Non-"TXN" replies show the server's statuscode as
                                                                // the alert heading and its status text as the body.
                                                                session.SHOW_ALERT(CONTEXT, Styles.ALERT, finalStatuscode, finalSt_message1);
                                                            }
                                                        });
                                                    }
                                                } catch (JSONException e) {
                                                    // A body that is not JSON dismisses the popup and
                                                    // shows the parse error text in an alert.
                                                    e.printStackTrace();
                                                    (IPayCreateSenderIsVerifiedActivity.this).runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            hideDialog();
                                                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), e.toString());
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }
                                }).start();
                            } else {
                                // Offline: no popup or thread is started, only the internet alert.
                                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                            }
                            break;
                        default:
                            // Echoes any non-success status, including the "USER CANCELLED"
                            // default, so the user knows why nothing was sent.
                            Toast.makeText(this, "CAPTURE_DATA_STATUS == " + status, Toast.LENGTH_LONG).show();
                            break;
                    }
                } else {
                    Toast.makeText(this, "USER CANCELLED", Toast.LENGTH_LONG).show();
                }
            } else if (requestCode == REQUEST_CHECK_SETTINGS) {
                // RESULT_OK means the user accepted the location-settings change, so updates are
                // requested if the service is bound. RESULT_CANCELED shows the prompt again while
                // location is still off, so declining brings the same prompt back.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        if (mService != null) {
                            mService.requestLocationUpdates();
                        } else {
                            Toast.makeText(this, "Could not updates location.", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case Activity.RESULT_CANCELED:
                        if (!SessionManager.isLocationEnabled(CONTEXT)) showSettingDialog();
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
     * Null-safe dismissal used by the OkHttp callbacks, which can run before or after a dialog
     * exists.
     */
    private void hideDialog() {
        if (dialog != null) dialog.dismissDialog();
    }

    /**
     * The service connection is shared by every bind and unbind call in this class.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        // The binder is cast to LocationUpdatesService.LocalBinder, which only works for a service
        // in the same process. The service reference is stored and mBound set only once the system
        // reports the connection.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
        }

        // Called when the service's process goes away unexpectedly; mService is cleared so the
        // null checks elsewhere stop using it.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };

    /**
     * Only ACCESS_FINE_LOCATION is checked; coarse location alone counts as not granted.
     */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Shows the system prompt; the answer arrives in onRequestPermissionsResult with
     * REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG) Log.e(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                if (AppConfig.LOG) Log.e(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant, location must also be switched on: if it is off the settings prompt
                // appears, otherwise updates start at once when the service is bound.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else {
                    if (mService != null) {
                        mService.requestLocationUpdates();
                    } else {
                        Toast.makeText(this, "Could not updates location.", Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                // On denial an indefinite snackbar offers a Settings action. The action opens this
                // app's system details page through a package-scheme Uri, in a new task.
                Snackbar.make(findViewById(R.id.coordinator2), R.string.permission_denied_explanation, Snackbar.LENGTH_INDEFINITE).setActionTextColor(Color.WHITE).setAction(R.string.settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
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
     * Asks the location API whether the device settings meet a high-accuracy request (10 000 ms
     * interval, 5 000 ms fastest). If they do, it starts service updates. If a fix is possible, it
     * shows the system resolution dialog, whose answer comes back under REQUEST_CHECK_SETTINGS.
     */
    private void showSettingDialog() {
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);

        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        // The built request is kept in a field, but it is rebuilt on every call, so nothing
        // depends on a value from an earlier call.
        mLocationSettingsRequest = builder.build();

        try {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            mService.requestLocationUpdates();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Only RESOLUTION_REQUIRED is acted on; every other status code is
                            // ignored and no message is shown.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // Opens the system dialog to change location settings; a
                                        // failure to send that intent is swallowed, so the user
                                        // just sees nothing.
                                        rae.startResolutionForResult(IPayCreateSenderIsVerifiedActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {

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
    protected void onRestart() {
        super.onRestart();
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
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
        // Unbinds only when a connection was reported, and clears the flag so a second onStop does
        // not unbind again.
        if (mBound) {
            // Unbind from the location updates service.
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

    /**
     * Starts biometric capture. The KYC charge is parsed as a number: above zero, a confirmation
     * popup showing the charge comes first; zero or below launches the scanner directly. The
     * device list is decoded from the session JSON with Gson into SettingResponse. A charge that
     * is not a number throws, is caught and recorded, and no scanner opens.
     */
    private void Biometric() {
        //Open Biometric Scanner to capture the Aadhaar Details.
        try {
            // The comparison is strict, so a charge of "0" or "0.00" skips the popup.
            if (Double.parseDouble("0.0") < Double.parseDouble(session.getKyccharge())) {
                PopupDialog.getInstance(IPayCreateSenderIsVerifiedActivity.this)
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
                                // Only the positive button launches the scanner; its result
                                // returns to onActivityResult under
                                // Constants.CAPTURE_DATA_REQUEST.
                                ScanFingerprintDataActivity.Companion.startWithResult(IPayCreateSenderIsVerifiedActivity.this, new Gson().fromJson(session.DMTDevicelist(), SettingResponse.class).getAepsdevicelist(),
                                        false, false, true, session.isFaceAuthAvailable(), session.pidOptionWadh());
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                // Declining the charge just closes the popup; the biometric button
                                // remains for another try.
                                super.onNegativeClicked(dialog);
                            }
                        });
            } else {
                ScanFingerprintDataActivity.Companion.startWithResult(IPayCreateSenderIsVerifiedActivity.this, new Gson().fromJson(session.DMTDevicelist(), SettingResponse.class).getAepsdevicelist(),
                        false, false, true, session.isFaceAuthAvailable(), session.pidOptionWadh());
            }
            // After the scanner is started, location updates are requested if the service is
            // bound, so the session location can be refreshed during capture.
            if (mService != null) mService.requestLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
