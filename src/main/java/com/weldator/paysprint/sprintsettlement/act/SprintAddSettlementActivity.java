/*
 * Adds a settlement bank account and then uploads identity and passbook images for it, while a
 * bound location service runs so the device location can go with the request. The user fills the
 * name, number and IFSC fields and picks a bank from a searchable dialog built from
 * SETTLEMENT_BANK. Tapping add makes addAccount post the fields through
 * SprintAddSettlementRequest, and onStatus receives the answer. A "SUCCESS" answer stores the
 * returned id in ID and swaps the add button for the document section. Camera captures come back
 * through onActivityResult as bitmaps, and uploadDoc Base64-encodes them and posts them with ID,
 * again answered in onStatus. Permission, settings-resolution and service-binding callbacks each
 * try to start location updates, which needs permission, enabled location and a connected service.
 */
package com.weldator.paysprint.sprintsettlement.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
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
import com.imagepicker.ImagePicker;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.crop.ImageViewExtensionKt;
import com.weldator.listener.RequestListener;
import com.weldator.paysprint.sprintsettlement.request.SprintAddSettlementRequest;
import com.weldator.paysprint.sprintsettlement.request.SprintUploadDocsRequest;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.service.LocationUpdatesService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static android.widget.Toast.LENGTH_LONG;
import static android.widget.Toast.makeText;
import static com.weldator.config.AppConfig.ACCOUNTNAME;
import static com.weldator.config.AppConfig.ACCOUNTNO;
import static com.weldator.config.AppConfig.ACCOUNTTYPE;
import static com.weldator.config.AppConfig.BANKID;
import static com.weldator.config.AppConfig.BENE_ID;
import static com.weldator.config.AppConfig.CL_IFSC;
import static com.weldator.config.AppConfig.DOC1IMAGE;
import static com.weldator.config.AppConfig.DOC2IMAGE;
import static com.weldator.config.AppConfig.DOCTYPE;
import static com.weldator.config.AppConfig.FORMAT;
import static com.weldator.config.AppConfig.JSON;
import static com.weldator.config.AppConfig.LATLONG;
import static com.weldator.config.AppConfig.PASSBOOKIMAGE;
import static com.weldator.utils.Constant.SETTLEMENT_BANK;

/**
 * The activity is its own click handler and the RequestListener passed to both request classes, so
 * every server answer for add and upload arrives in onStatus.
 */
public class SprintAddSettlementActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Passed with the ACCESS_FINE_LOCATION request and matched in onRequestPermissionsResult to
     * tell this request's answer apart from others.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    public static final String TAG = SprintAddSettlementActivity.class.getSimpleName();
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    public AlertDialog.Builder builder;
    public TextView ifsc_select;
    public ListView lv;
    public EditText SEARCH_FIELD;
    public EditText input_bank, input_acname, input_acno, input_ifsc;
    public TextView errorinputbank, errorinputacname, errorinputacno, errorinputIfsc;
    public Spinner status, doctype;
    /**
     * Bank names shown in the picker dialog. They are rebuilt from SETTLEMENT_BANK each time the
     * dialog opens and on each search change, and replaced by the filtered list while a query is
     * typed, so a list position indexes the names currently shown.
     */
    public ArrayList<String> ifsclist;
    public ArrayAdapter<String> stringArrayAdapter;
    public RequestListener requestListener;
    /**
     * accounttype and selectdocstype are the values sent to the server; only the two spinner
     * listeners change them. bank_id stays empty until a bank is tapped in the picker dialog.
     */
    public String accounttype = "PRIMARY", selectdocstype = "PAN", bank_id = "";
    public Context CONTEXT;
    public SessionManager session;
    public PopupDialog dialog;
    /**
     * Request code for the location-settings resolution dialog; onActivityResult uses it to tell
     * that result apart from the camera results.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    public Uri mCameraUri;
    public LocationSettingsRequest mLocationSettingsRequest;
    public SettingsClient mSettingsClient;
    /**
     * Each of these four codes stands for one document slot, and onActivityResult maps the code
     * back to that slot's ImageView and bitmap field.
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_ONE = 101;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_TWO = 102;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FOUR = 104;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SEVEN = 107;
    /**
     * Holds the account id returned with "SUCCESS" and is sent as BENE_ID by uploadDoc, so the
     * upload has to follow a successful add.
     */
    public String ID = "0";
    /**
     * Each bitmap stays null until its slot is captured; the image validators treat null as a
     * missing document.
     */
    public Bitmap bitmap_aadhaar_front = null, bitmap_aadhaar_back = null, bitmap_pancardcopy = null, bitmap_bankpassbook = null;
    public ImageView adhaarfront, aadhaarback, pan, bankpassbook;
    public LocationUpdatesService mService = null;
    /**
     * True from onServiceConnected until onStop unbinds or the service disconnects; onStart and
     * onStop read it to decide whether to bind or unbind.
     */
    public boolean mBound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches the mode to always visible only when a
        // field fails validation and takes focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_addsettlementac);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = SprintAddSettlementActivity.this;
        requestListener = this;
        // session is built on the application context, while CONTEXT is the activity itself and is
        // the one passed to dialogs, toasts and the request classes.
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(CONTEXT.getResources().getString(R.string.add_settlement_ac));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        input_acname = findViewById(R.id.input_acname);
        errorinputacname = findViewById(R.id.errorinputacname);
        input_acno = findViewById(R.id.input_acno);
        errorinputacno = findViewById(R.id.errorinputacno);
        input_bank = findViewById(R.id.input_bank);
        errorinputbank = findViewById(R.id.errorinputbank);
        input_ifsc = findViewById(R.id.input_ifsc);
        errorinputIfsc = findViewById(R.id.errorinputIfsc);

        // All view setup shares one try, so an exception anywhere in it is logged to Crashlytics
        // and skips the remaining setup instead of crashing the screen.
        try {
            status = findViewById(R.id.status);
            status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // The spinner label maps to the server value: "Self" gives PRIMARY and
                        // "Relative" gives RELATIVE. Any other label leaves accounttype unchanged.
                        String filter_selected = status.getSelectedItem().toString();
                        if (filter_selected.equals("Self")) {
                            accounttype = "PRIMARY";
                        } else if (filter_selected.equals("Relative")) {
                            accounttype = "RELATIVE";
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // The watchers validate while the user types, but only for non-empty text. Clearing a
            // field hides its error, so the required-field message appears only when btn_add runs
            // the validators.
            input_acname.addTextChangedListener(new MyTextWatcher(input_acname));
            input_acno.addTextChangedListener(new MyTextWatcher(input_acno));
            input_ifsc.addTextChangedListener(new MyTextWatcher(input_ifsc));
            findViewById(R.id.btn_add).setOnClickListener(this);

            // The add button starts visible and every document control starts hidden; onStatus
            // reverses this after a "SUCCESS" answer.
            findViewById(R.id.btn_add).setVisibility(View.VISIBLE);
            findViewById(R.id.search).setOnClickListener(this);

            findViewById(R.id.doctype_onoff).setVisibility(View.GONE);
            findViewById(R.id.aadhaar_front_click).setVisibility(View.GONE);
            findViewById(R.id.aadhaar_back_click).setVisibility(View.GONE);
            findViewById(R.id.pan_click).setVisibility(View.GONE);
            findViewById(R.id.bankpassbook_click).setVisibility(View.GONE);
            findViewById(R.id.btn_upload).setVisibility(View.GONE);
            adhaarfront = findViewById(R.id.aadhaar_front_img);
            aadhaarback = findViewById(R.id.aadhaar_back_img);
            pan = findViewById(R.id.pan_img);
            bankpassbook = findViewById(R.id.bankpassbook_img);

            findViewById(R.id.aadhaar_front_click).setOnClickListener(this);
            findViewById(R.id.aadhaar_back_click).setOnClickListener(this);
            findViewById(R.id.pan_click).setOnClickListener(this);
            findViewById(R.id.bankpassbook_click).setOnClickListener(this);
            findViewById(R.id.btn_upload).setOnClickListener(this);

            doctype = findViewById(R.id.doctype);
            doctype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // The label picks the document set. "Pancard" shows the PAN and passbook
                        // capture buttons, and "Aadhaar Card" shows both Aadhaar sides and the
                        // passbook. selectdocstype then decides which image validators apply at
                        // upload time.
                        String filter_selected = doctype.getSelectedItem().toString();
                        if (filter_selected.equals("Pancard")) {
                            selectdocstype = "PAN";
                            findViewById(R.id.pan_click).setVisibility(View.VISIBLE);
                            findViewById(R.id.bankpassbook_click).setVisibility(View.VISIBLE);
                            findViewById(R.id.aadhaar_front_click).setVisibility(View.GONE);
                            findViewById(R.id.aadhaar_back_click).setVisibility(View.GONE);

                        } else if (filter_selected.equals("Aadhaar Card")) {
                            selectdocstype = "AADHAAR";
                            findViewById(R.id.aadhaar_front_click).setVisibility(View.VISIBLE);
                            findViewById(R.id.aadhaar_back_click).setVisibility(View.VISIBLE);
                            findViewById(R.id.bankpassbook_click).setVisibility(View.VISIBLE);
                            findViewById(R.id.pan_click).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Bound here and again in onStart, unbound in onStop. mBound tracks whether
            // onServiceConnected has run so that unbinding happens only once.
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, BIND_AUTO_CREATE);
            // Without fine-location permission, an explanatory popup comes first. Its positive
            // button requests the permission, or checks location settings if permission was
            // granted meanwhile. Its negative button does nothing, so location updates stay off.
            if (!checkPermissions()) {
                PopupDialog.getInstance(this)
                        .setStyle(Styles.STANDARD)
                        .setHeading(getString(R.string.location_permission))
                        .setDescription(getString(R.string.location_des))
                        .setPopupDialogIcon(R.drawable.per_location)
                        .setPositiveButtonText(getResources().getString(R.string.positive))
                        .setNegativeButtonText(getResources().getString(R.string.negative))
                        .setCancelable(false).showDialog(new OnDialogButtonClickListener() {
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
            } else {
                // With permission already held, location that is switched off goes to the settings
                // check, whose success or resolution result starts the updates.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else {
                    // bindService connects asynchronously, so mService can still be null here. In
                    // that case onServiceConnected starts the updates.
                    if (mService != null) {
                        mService.requestLocationUpdates();
                    }
                }
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * One watcher is made per input field. It keeps the view it was built for, and
     * afterTextChanged picks the validator by that view's id.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Example: typing "A" into the account name runs validate_acname, which hides the error.
         * Deleting back to "" takes the else branch, which hides it as well, so no error shows
         * while the field is empty.
         */
        public void afterTextChanged(Editable editable) {
            try {
                if (view.getId() == R.id.input_acname) {
                    if (!input_acname.getText().toString().trim().isEmpty()) {
                        validate_acname();
                    } else {
                        errorinputacname.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_acno) {
                    if (!input_acno.getText().toString().trim().isEmpty()) {
                        validateAcNumber();
                    } else {
                        errorinputacno.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_ifsc) {
                    if (!input_ifsc.getText().toString().trim().isEmpty()) {
                        validateifsccode();
                    } else {
                        errorinputIfsc.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * The four text validators share one pattern. Trimmed text with length 0 shows the field's
     * message, moves focus there and returns false; any other text hides the message and returns
     * true. For example, "   " trims to "" and fails. An exception is logged and also returns
     * false.
     */
    public final boolean validate_acname() {
        try {
            if (input_acname.getText().toString().trim().length() < 1) {
                errorinputacname.setText(getString(R.string.account_name));
                errorinputacname.setVisibility(View.VISIBLE);
                requestFocus(input_acname);
                return false;
            } else {
                errorinputacname.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public final boolean validateAcNumber() {
        try {
            if (input_acno.getText().toString().trim().length() < 1) {
                errorinputacno.setText(getString(R.string.account_no));
                errorinputacno.setVisibility(View.VISIBLE);
                requestFocus(input_acno);
                return false;
            } else {
                errorinputacno.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * input_bank is filled only by the bank picker dialog, so this check passes only after a bank
     * has been picked there.
     */
    public final boolean validateBank() {
        try {
            if (input_bank.getText().toString().trim().length() < 1) {
                errorinputbank.setText(getString(R.string.select_banks));
                errorinputbank.setVisibility(View.VISIBLE);
                requestFocus(input_bank);
                return false;
            } else {
                errorinputbank.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public final boolean validateifsccode() {
        try {
            if (input_ifsc.getText().toString().trim().length() < 1) {
                errorinputIfsc.setText(getString(R.string.ifsc_code));
                errorinputIfsc.setVisibility(View.VISIBLE);
                requestFocus(input_ifsc);
                return false;
            } else {
                errorinputIfsc.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * The image checks apply only to their own document type. With "PAN" selected, this returns
     * true even while the Aadhaar front bitmap is null.
     */
    private boolean validateAadhaarFrontImg() {
        if (selectdocstype.equals("AADHAAR")) {
            if (bitmap_aadhaar_front == null) {
                makeText(CONTEXT, getString(R.string.err_msg_kyc_aadhaar_front_img), LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    private boolean validateAadhaarBackImg() {
        if (selectdocstype.equals("AADHAAR")) {
            if (bitmap_aadhaar_back == null) {
                makeText(CONTEXT, getString(R.string.err_msg_kyc_aadhaar_back_img), LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    private boolean validatePanImg() {
        if (selectdocstype.equals("PAN")) {
            if (bitmap_pancardcopy == null) {
                makeText(CONTEXT, getString(R.string.err_msg_kyc_pancard_img), LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike the other image checks, the passbook is required for both document types.
     */
    public final boolean validatePassbook() {
        if (bitmap_bankpassbook == null) {
            makeText(CONTEXT, getString(R.string.passbook_text), LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * The keyboard mode changes only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.search) {
                try {
                    createCustomDialog(CONTEXT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.btn_add) {
                try {
                    if (bank_id != null) {
                        // The && chain stops at the first failure, so only that field shows its
                        // error and gets focus. With both name and number empty, only the name
                        // error appears.
                        if (validate_acname() && validateAcNumber() && validateBank() && validateifsccode()) {
                            addAccount(input_acname.getText().toString().trim(), input_acno.getText().toString().trim(), bank_id, input_ifsc.getText().toString().trim(), accounttype);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.aadhaar_front_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_ONE);
            } else if (view.getId() == R.id.aadhaar_back_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_TWO);
            } else if (view.getId() == R.id.pan_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FOUR);
            } else if (view.getId() == R.id.bankpassbook_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SEVEN);
            } else if (view.getId() == R.id.btn_upload) {
                if (ID != null) {
                    // The image checks run in the order front, back, PAN, passbook, and only the
                    // first missing one shows its toast.
                    if (validateAadhaarFrontImg() && validateAadhaarBackImg() && validatePanImg() && validatePassbook()) {
                        uploadDoc(ID, selectdocstype, bitmap_aadhaar_front, bitmap_aadhaar_back, bitmap_pancardcopy, bitmap_bankpassbook);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
}

    /**
     * If the network check passes, a progress dialog is opened and stored in dialog, and the form
     * map is posted. onStatus dismisses that dialog whatever the answer is. Without a network only
     * an alert is shown, so no progress dialog is left open.
     */
    public final void addAccount(String acname, String acno, String bankid, String ifsccode, String accounttype) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.API_TOKEN, session.getApiToken());
                param.put(ACCOUNTNAME, acname);
                param.put(ACCOUNTNO, acno);
                param.put(CL_IFSC, ifsccode);
                // The location sent is the value the session holds, not a position read here from
                // mService.
                param.put(LATLONG, session.getDeviceLOC());
                param.put(BANKID, bankid);
                param.put(ACCOUNTTYPE, accounttype);
                param.put(FORMAT, JSON);
                SprintAddSettlementRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.SPRINT_ADD_SETTLEMENT_ACCOUNT_URL, param);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * The same progress-dialog and onStatus flow as addAccount, with the document images as Base64
     * strings.
     */
    public final void uploadDoc(String Id, String Type, Bitmap bitmap_aadhaar_front, Bitmap bitmap_aadhaar_back, Bitmap bitmap_pancardcopy, Bitmap bitmap_bankpassbook) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                String doc1image = "";
                // The second document slot always gets the Aadhaar back image. When it was never
                // captured, as with "PAN", getStringImage(null) turns it into "".
                String doc2image = getStringImage(bitmap_aadhaar_back);
                String passbookimage = getStringImage(bitmap_bankpassbook);
                // doc1 carries the PAN copy for type "PAN" and the Aadhaar front for any other
                // type, so one server field holds either document.
                if (Type.equals("PAN")) {
                    doc1image = getStringImage(bitmap_pancardcopy);
                } else {
                    doc1image = getStringImage(bitmap_aadhaar_front);
                }

                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.API_TOKEN, session.getApiToken());
                param.put(BENE_ID, Id);
                param.put(DOCTYPE, Type);
                param.put(DOC1IMAGE, doc1image);
                param.put(DOC2IMAGE, doc2image);
                param.put(PASSBOOKIMAGE, passbookimage);
                param.put(FORMAT, JSON);
                SprintUploadDocsRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.SPRINT_UPLOA_DDOCUMENT_URL, param);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void onStatus(String Status, String message) {
        try {
            // Dismissed before any branch, so the progress dialog from addAccount or uploadDoc closes
            // for every status, including unknown ones.
            hideDialog();
            // "SUCCESS" is the answer to addAccount. "UPLOAD" is the answer to uploadDoc. Any other
            // status except "FAILED" is shown under the generic "oops" heading.
            if (Status.equals("SUCCESS")) {
                // The account was added; the message carries its id, used for the document upload
                ID = message;
                findViewById(R.id.btn_add).setVisibility(View.GONE);
                findViewById(R.id.doctype_onoff).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_upload).setVisibility(View.VISIBLE);
            } else if (Status.equals("UPLOAD")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), message);
                // Calls the listener held in AppConfig, if one is registered, so it can react to
                // the finished upload; the three empty arguments carry no data.
                if (AppConfig.DELETELISTENER != null) {
                    AppConfig.DELETELISTENER.onDelete("","","");
                }
            }  else if (Status.equals("FAILED")) {
                // For a failure, the status text itself is the alert heading and the server's
                // message is the body.
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, Status, message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Null before the first request, which is why it is checked here.
     */
    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Copies bank names in SETTLEMENT_BANK order, so index i here matches index i there until a
     * search filters the list. A null or empty SETTLEMENT_BANK gives an empty list and an empty
     * dialog.
     */
    private void getBankArray() {
        ifsclist = new ArrayList<>();
        if(SETTLEMENT_BANK!=null) {
            if (SETTLEMENT_BANK.size() > 0) {
                for (int index = 0; index < SETTLEMENT_BANK.size(); index++) {
                    ifsclist.add(index, SETTLEMENT_BANK.get(index).getName());
                }
            }
        }
    }

    /**
     * Each call inflates a fresh dialog view and rebuilds ifsclist, so an earlier search filter
     * does not carry over to a new opening.
     */
    public void createCustomDialog(Context context) {
        try {
            View dialogView = View.inflate(context, R.layout.abc_dialog, null);
            getBankArray();
            ifsc_select = (TextView) dialogView.findViewById(R.id.ifsc_select);
            lv = (ListView) dialogView.findViewById(R.id.banklist);
            stringArrayAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, ifsclist);
            SEARCH_FIELD = dialogView.findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                }

                // Both branches first rebuild the full list, then an empty query shows it
                // unchanged. Otherwise only names containing the query are kept, compared in lower
                // case: "sta" keeps "State Bank". ifsclist then points at the filtered list, which
                // item clicks depend on.
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                    if (charSequence.length() == 0) {
                        getBankArray();
                        lv.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, ifsclist));
                    } else {
                        getBankArray();
                        ArrayList<String> arrayList = new ArrayList<>(ifsclist.size());
                        for (int index = 0; index < ifsclist.size(); index++) {
                            String name = ifsclist.get(index);
                            if (name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                arrayList.add(name);
                            }
                        }
                        ifsclist.clear();
                        ifsclist = arrayList;
                        lv.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, ifsclist));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }

                public void afterTextChanged(Editable editable) {

                }
            });

            lv.setAdapter(stringArrayAdapter);
            // The bank is found by name, not by position, because the position may refer to a
            // filtered list. The first equal name wins, so duplicate names resolve to the first
            // bank's id. The choice fills input_bank and bank_id and shows the id in ifsc_select.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (SETTLEMENT_BANK != null) {
                        if (SETTLEMENT_BANK.size() > 0) {
                            for (int index = 0; index < SETTLEMENT_BANK.size(); index++) {
                                if (SETTLEMENT_BANK.get(index).getName().equals(ifsclist.get(position))) {
                                    input_bank.setText(SETTLEMENT_BANK.get(index).getName());
                                    bank_id = SETTLEMENT_BANK.get(index).getId();
                                    ifsc_select.setText(SETTLEMENT_BANK.get(index).getId());
                                    break;
                                }
                            }
                        }
                    }
                }
            });

            // The choice is applied as soon as an item is tapped, so neither Done nor Cancel
            // changes it; both buttons only close the dialog.
            builder = new AlertDialog.Builder(context).setView(dialogView).setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            builder.create().show();
        } catch (
                Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Only fine location is checked; the permission request below asks for the same single
     * permission.
     */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * When the system says a rationale should be shown, an indefinite snackbar explains first and
     * its OK action makes the request. Otherwise the request goes out directly.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (shouldProvideRationale) {
            Snackbar.make(findViewById(R.id.coordinator), R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(SprintAddSettlementActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
                        }
                    }).show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG) {
            Log.e(TAG, "onRequestPermissionResult");
        }
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted rather than answered, so
            // nothing else happens.
            if (grantResults.length <= 0) {
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once granted, location that is off goes to the settings check. If the service
                // has not connected yet, onServiceConnected starts the updates because both of its
                // conditions now hold.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else if (mService != null) {
                    mService.requestLocationUpdates();
                }
            } else {
                // On denial, the snackbar stays up indefinitely. Its action opens the system
                // app-details page for the package "com.weldator", where the permission can be
                // granted by hand.
                Snackbar.make(
                        findViewById(R.id.coordinator),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", "com.weldator", null);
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
     * Builds a high-accuracy request with a 10000 ms interval and a 5000 ms fastest interval, and
     * asks whether the current device settings satisfy it. A success starts updates.
     * RESOLUTION_REQUIRED opens the system dialog, whose answer comes back to onActivityResult as
     * REQUEST_CHECK_SETTINGS.
     */
    private void showSettingDialog() {
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();
        try {
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest).addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                @SuppressLint("MissingPermission")
                @Override
                public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                    // mService is set only once the binding connects.
                    mService.requestLocationUpdates();
                }
            }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    // Only RESOLUTION_REQUIRED is handled; any other status code falls through the
                    // switch with no action, and a failed resolution intent is ignored.
                    int statusCode = ((ApiException) e).getStatusCode();
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                rae.startResolutionForResult(SprintAddSettlementActivity.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException sie) {
                            }
                            break;
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
}

    /**
     * For the camera codes, the returned URI is shown in the slot's ImageView, the placeholder is
     * hidden, and the bitmap is read from the drawable that setImageURI just made. setLocalImage
     * then loads the same URI into the view. The URI is null when no data came back.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Uri uri = data != null ? data.getData() : null;
            // The PAN and passbook codes are tested before the switch; the Aadhaar codes and the
            // settings code are handled inside it.
            if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FOUR) {
                mCameraUri = uri;
                pan.setImageURI(uri);
                findViewById(R.id.pan_hide).setVisibility(View.GONE);
                bitmap_pancardcopy = ((BitmapDrawable) pan.getDrawable()).getBitmap();
                ImageViewExtensionKt.setLocalImage(pan, uri, false);
            } else if (requestCode == CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SEVEN) {
                mCameraUri = uri;
                bankpassbook.setImageURI(uri);
                findViewById(R.id.bankpassbook_hide).setVisibility(View.GONE);
                bitmap_bankpassbook = ((BitmapDrawable) bankpassbook.getDrawable()).getBitmap();
                ImageViewExtensionKt.setLocalImage(bankpassbook, uri, false);
            } else {
                switch (requestCode) {
                    case REQUEST_CHECK_SETTINGS:
                        // RESULT_OK means location was just enabled, so updates start. On cancel
                        // the settings dialog is shown again for as long as location stays off.
                        switch (resultCode) {
                            case Activity.RESULT_OK:
                                mService.requestLocationUpdates();
                                break;
                            case Activity.RESULT_CANCELED:
                                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                    showSettingDialog();
                                }
                                break;
                        }
                        break;
                    case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_ONE:
                        mCameraUri = uri;
                        adhaarfront.setImageURI(uri);
                        findViewById(R.id.aadhaar_front_hide).setVisibility(View.GONE);
                        bitmap_aadhaar_front = ((BitmapDrawable) adhaarfront.getDrawable()).getBitmap();
                        ImageViewExtensionKt.setLocalImage(adhaarfront, uri, false);
                        break;
                    case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_TWO:
                        mCameraUri = uri;
                        aadhaarback.setImageURI(uri);
                        findViewById(R.id.aadhaar_back_hide).setVisibility(View.GONE);
                        bitmap_aadhaar_back = ((BitmapDrawable) aadhaarback.getDrawable()).getBitmap();
                        ImageViewExtensionKt.setLocalImage(aadhaarback, uri, false);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
}

    /**
     * Connecting caches the service from the local binder. Updates start only if permission and
     * enabled location both hold; otherwise the permission or settings path starts them later. A
     * disconnect clears the reference and the bound flag.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            if (checkPermissions() && SessionManager.isLocationEnabled(CONTEXT)) {
                mService.requestLocationUpdates();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            mService = null;
            mBound = false;
        }
    };

    /**
     * After onStop unbinds, coming back to the foreground binds again here, and the new connection
     * restarts updates when both conditions hold.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!mBound) {
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, BIND_AUTO_CREATE);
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
     * Unbinds only when bound and clears both fields, so onStart binds again and no stale service
     * reference is used.
     */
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
     * Opens the camera-only picker with cropping, compression to 1024 and a maximum size of 1080
     * by 1080. It returns its result to onActivityResult under the given request code, which
     * selects the document slot.
     */
    public void pickCameraImage(int requestCode) {
        try {
            ImagePicker.Companion.with(this)
                    .crop()
                    .cameraOnly()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .saveDir(getExternalFilesDir(null))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_DCIM))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                    .saveDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                    .saveDir(getExternalFilesDir("ImagePicker"))
                    .saveDir(new File(getExternalCacheDir(), "ImagePicker"))
                    .saveDir(new File(getCacheDir(), "ImagePicker"))
                    .saveDir(new File(getFilesDir(), "ImagePicker"))
                    .start(requestCode);
        } catch (Exception ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
}

    /**
     * Compresses the bitmap to JPEG at quality 80 and Base64-encodes the bytes with NO_WRAP,
     * giving one line with no line breaks. A null bitmap or a compression exception returns "", so
     * the matching server field is sent empty.
     */
    public String getStringImage(Bitmap bmp) {
        if (bmp != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                return Base64.encodeToString(imageBytes, Base64.NO_WRAP).toString();
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
}
        return "";
    }
}
