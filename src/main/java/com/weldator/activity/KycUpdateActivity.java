/*
 * Shows a user's KYC profile from SessionManager, lets them verify single identifiers through OTP
 * or lookup requests, and submits the form with Base64-encoded document images. onCreate calls
 * refresh, which fills each field and locks or unlocks it by the stored KYC status and per-field
 * flags, then userLogin. Replies to userLogin, Verify, userupdate, Logout and the OTP calls all
 * come back to onStatus, because this activity is the RequestListener. onStatus dispatches on the
 * reply's type string and may open OTP dialogs that call Verify or OTPVerify again. Document tiles
 * launch ImagePicker with request codes 101–108, and onActivityResult stores the picked bitmaps in
 * fields that the upload validators and userupdate read.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.imagepicker.ImagePicker;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.crop.ImageViewExtensionKt;
import com.weldator.ekokyc.RequestOtp;
import com.weldator.ekokyc.RequestOtpVerify;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.KycUpdateRequest;
import com.weldator.request.LoginRequest;
import com.weldator.request.LogoutRequest;
import com.weldator.request.VerifyRequest;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class KycUpdateActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Written to Crashlytics as a breadcrumb just before most of the exceptions this class
     * records, so crash reports can be traced back to this screen.
     */
    public static final String TAG = KycUpdateActivity.class.getSimpleName();
    public static long BACK_PRESS;
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Set to this activity in onCreate and used for dialogs, toasts and alerts. onStatus casts it
     * back to Activity to start and finish screens, so it has to stay an Activity and must not
     * become the application context.
     */
    public Context CONTEXT;

    /**
     * Built on the application context in onCreate. The field values, KYC flags, document paths,
     * feature switches and API token that this screen reads all come from here, and refresh reads
     * them again each time it runs.
     */
    public SessionManager session;

    public ImageView thumb;
    public TextView kycstatus, reason;

    /**
     * Points at this activity so the request singletons deliver their replies to onStatus.
     * onCreate assigns it before refresh and userLogin run, and it has to be set before the first
     * request is made.
     */
    public RequestListener requestListener;
    /**
     * Holds the progress dialog that session.PROGRESS_LOTTIE_ANIMATION returns in userupdate,
     * OTPVerify and Verify. hideDialog dismisses it when onStatus starts. A new request replaces
     * the reference, so hideDialog dismisses the most recently shown progress dialog.
     */
    public PopupDialog dialog;

    public EditText inputFirstname, inputMiddlename, inputLastname, inputOutletname, inputEmail, inputAddress,
            inputCity, inputState, inputPincode, inputdob, inputDistrict, inputMobile, inputAadhaar, inputPan,
            inputgst, inputbank, inputifsc, inputvoter;

    public TextInputLayout inputLayoutFirstname, inputLayoutMiddlename, inputLayoutLastname, inputLayoutOutletname,
            inputLayoutEmail, inputLayoutdob, inputLayoutAddress, inputLayoutCity, inputLayoutState, inputLayoutPincode,
            inputLayoutDistrict, inputLayoutMobile, inputLayoutAadhaar, inputLayoutPan, inputLayoutgst, inputLayoutbank,
            inputLayoutifsc, inputLayoutvoter;

    public DatePickerDialog DatePickerDialog;
    /**
     * Created in refresh only to seed DD1, MM1 and YYYY1 with today's date, so the date picker
     * opens on today until the user chooses a date.
     */
    public Calendar calendar;

    /*Upload Documents*/
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_ONE = 101;
    /**
     * Request codes 101 to 108 link a picker launch in onClick to the case in onActivityResult
     * that stores its result. They must stay distinct: two tiles sharing a code would route one
     * document's image into another document's bitmap field.
     */
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_TWO = 102;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_THREE = 103;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FOUR = 104;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FIVE = 105;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SIX = 106;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SEVEN = 107;
    public static final int CAMERA_CAPTURE_IMAGE_REQUEST_CODE_EIGHT = 108;

    /**
     * The eight preview views, in the same order as the request codes and bitmap fields. For
     * example, adhaarfront pairs with code 101 and bitmap_aadhaar_front, and passport pairs with
     * code 108 and bitmap_passport.
     */
    public ImageView adhaarfront, aadhaarback, pan, photo, shop, gst, bankpassbook, passport;
    /**
     * Icons on the eight document tiles. refresh swaps one to the PDF drawable when the stored
     * document for that tile has a pdf extension.
     */
    public ImageView camera1, camera2, camera3, camera4, camera5, camera6, camera7, camera8;
    /**
     * Labels under the eight tiles. text1 and text2 receive configurable names from the session,
     * and any label whose stored document is a PDF is set to the view_pdf string.
     */
    public TextView text1, text2, text3, text4, text5, text6, text7, text8;

    /**
     * These stay null until the user picks an image in this visit, because previews loaded from
     * the server in refresh never fill them. The front, back, photo and PAN validators reject
     * null, and getStringImage turns a null bitmap into an empty string for upload.
     */
    public Bitmap bitmap_aadhaar_front = null, bitmap_aadhaar_back = null, bitmap_pancardcopy = null,
            bitmap_photo = null, bitmap_shop = null, bitmap_gst = null, bitmap_bankpassbook = null,
            bitmap_passport = null;
    public Uri mCameraUri;

    /**
     * Day, zero-based month and year used to open the date picker. refresh overwrites the defaults
     * with today, and onDateSet stores the chosen date so the picker reopens on it. MM1 follows
     * Calendar.MONTH, so March is 2.
     */
    public int DD1 = 1;
    public int MM1 = 1;
    public int YYYY1 = 2022;
    /**
     * Read from the AppConfig.SELECTTYPE extra in onCreate. The value "true" may trigger
     * RequestOTP. The value "JAI" shows the logout button in refresh and makes onStatus reopen
     * this screen after an update while the status is not APPROVED.
     */
    public String TYPE = "false";

    static {
        // Lets AppCompat inflate vector drawables referenced from resources. It runs once, when
        // the class loads, before any instance inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Builds the screen and starts the first server call. The order matters: session and
     * requestListener are assigned before refresh and userLogin, which both depend on them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden. requestFocus switches the window to always-visible when a
        // validator moves focus to a field that failed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_kyc);
        // A separate SessionManager on the activity context, used only to apply display cutout
        // handling to this window.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = KycUpdateActivity.this;
        requestListener = KycUpdateActivity.this;
        // The session used by the rest of the class sits on the application context, so it does
        // not hold onto the activity.
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.title_nav_kyc));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        // The toolbar's back arrow closes this screen without saving anything typed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // refresh runs here, before TYPE is read from the extras below, so on this first pass TYPE
        // still holds its default "false" and the logout button is hidden. A later refresh
        // triggered from onStatus sees the intent's value.
        refresh();
        // Requests fresh profile and KYC data. Its reply reaches onStatus, where a "SUCCESS" type
        // calls refresh again with whatever the session then holds.
        userLogin();
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                TYPE = (String) extras.get(AppConfig.SELECTTYPE);
            }
            // The automatic OTP request needs all three conditions: TYPE "true", one of the two
            // session feature switches on, and the session's isIsekokycapproved flag false. The
            // reply goes to onStatus, whose OTP branches open OTPDialog.
            if (TYPE.equals("true")) {
                if (session.isEnableekoimps() || session.isEnableaeps()) {
                    if (!session.isIsekokycapproved()) {
                        RequestOTP();
                    }
                }
            }
        } catch (Exception e1) {
            Log.e("Exception", " == " + e1);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e1);
        }
    }

    /**
     * Re-binds every view and fills the form from the session, so it can run again after a server
     * reply. For each verifiable field it sets the container visibility, the server-supplied hint
     * and value, and one of three verify states. It then applies the overall KYC status, which
     * decides what can be edited, which stored documents are previewed and whether the upload
     * button shows. Any exception stops the rest of the setup and is only logged.
     */
    @SuppressLint("SetTextI18n")
    public final void refresh() {
        try {
            // The logout button shows only when the screen was opened with TYPE "JAI". Its click
            // listener is attached either way.
            if (TYPE.equals("JAI")) {
                findViewById(R.id.logout).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.logout).setVisibility(View.GONE);
            }
            findViewById(R.id.logout).setOnClickListener(this);

            thumb = findViewById(R.id.thumb);
            kycstatus = findViewById(R.id.kyc_status);
            reason = findViewById(R.id.kyc_reason);

            inputLayoutFirstname = findViewById(R.id.input_layout_firstname);
            inputFirstname = findViewById(R.id.input_firstname);
            inputFirstname.setText(session.getFirstname());
            inputLayoutMiddlename = findViewById(R.id.input_layout_middlename);
            inputMiddlename = findViewById(R.id.input_middlename);
            inputMiddlename.setText(session.getMiddlename());
            inputLayoutLastname = findViewById(R.id.input_layout_lastname);
            inputLastname = findViewById(R.id.input_lastname);
            inputLastname.setText(session.getLastname());
            inputLayoutOutletname = findViewById(R.id.input_layout_outletname);
            inputOutletname = findViewById(R.id.input_outletname);
            inputOutletname.setText(session.getOutletname());

            inputLayoutdob = findViewById(R.id.input_layout_dob);
            inputdob = findViewById(R.id.input_dob);
            inputdob.setText(session.getDob());

            // The date of birth cannot be typed. It changes only through the calendar button,
            // which opens setDateOne, and onClick allows that only while the status is REQUIRED or
            // REJECTED.
            inputdob.setFocusable(false);
            inputdob.setEnabled(false);

            // Seeds the date picker with today. For example, on 14 August 2024 DD1 becomes 14, MM1
            // becomes 7 (zero-based) and YYYY1 becomes 2024.
            calendar = Calendar.getInstance();
            DD1 = calendar.get(Calendar.DAY_OF_MONTH);
            MM1 = calendar.get(Calendar.MONTH);
            YYYY1 = calendar.get(Calendar.YEAR);

            inputLayoutPincode = findViewById(R.id.input_layout_pincode);
            inputPincode = findViewById(R.id.input_pincode);
            inputPincode.setText(session.getPincode());
            inputLayoutAddress = findViewById(R.id.input_layout_address);
            inputAddress = findViewById(R.id.input_address);
            inputAddress.setText(session.getAddress());
            inputLayoutDistrict = findViewById(R.id.input_layout_district);
            inputDistrict = findViewById(R.id.input_district);
            inputDistrict.setText(session.getDistrict());
            inputLayoutCity = findViewById(R.id.input_layout_city);
            inputCity = findViewById(R.id.input_city);
            inputCity.setText(session.getCity());
            inputLayoutState = findViewById(R.id.input_layout_state);
            inputState = findViewById(R.id.input_state);
            inputState.setText(session.getState());

            // Each Enabled flag from the session's KYC configuration shows or hides a whole field
            // container. The field is still bound and filled below even when hidden.
            if (session.getKyc().Mobileverify.Enabled) {
                findViewById(R.id.mobileverify).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.mobileverify).setVisibility(View.GONE);
            }
            inputLayoutMobile = findViewById(R.id.input_layout_mobile);
            inputMobile = findViewById(R.id.input_mobile);
            // The hint text and the current value come from the server configuration, not from
            // string resources, so the label can change without an app update.
            inputLayoutMobile.setHint(session.getKyc().Mobileverify.Title);
            inputMobile.setText(session.getKyc().Mobileverify.Value);

            // The mobile number is read-only in every status. It can change only on the server,
            // and refresh shows whatever the session holds.
            inputMobile.setSelection(inputMobile.length());
            inputMobile.setFocusable(false);
            inputMobile.setEnabled(false);
            inputMobile.setCursorVisible(false);
            inputMobile.setKeyListener(null);
            inputMobile.setBackgroundColor(Color.TRANSPARENT);

            // Three verify states: Verify set and not yet verified shows the verify button; Verify
            // set and verified shows the verified badge and locks the field; neither flag set
            // hides both. The fourth combination, Verify false with Isverified true, matches no
            // branch, so both views keep whatever visibility the layout or an earlier refresh gave
            // them.
            if (session.getKyc().Mobileverify.Verify && !session.getKyc().Mobileverify.Isverified) {
                findViewById(R.id.verify_mob).setVisibility(View.VISIBLE);
                findViewById(R.id.mob_verify).setVisibility(View.GONE);
            } else if (session.getKyc().Mobileverify.Verify && session.getKyc().Mobileverify.Isverified) {
                findViewById(R.id.verify_mob).setVisibility(View.GONE);
                findViewById(R.id.mob_verify).setVisibility(View.VISIBLE);
                inputMobile.setSelection(inputMobile.length());
                inputMobile.setFocusable(false);
                inputMobile.setEnabled(false);
                inputMobile.setCursorVisible(false);
                inputMobile.setKeyListener(null);
                inputMobile.setBackgroundColor(Color.TRANSPARENT);
            } else if (!session.getKyc().Mobileverify.Verify && !session.getKyc().Mobileverify.Isverified) {
                findViewById(R.id.verify_mob).setVisibility(View.GONE);
                findViewById(R.id.mob_verify).setVisibility(View.GONE);
            }

            // Email uses the same Enabled flag and three-state verify pattern as the mobile
            // number. Unlike mobile, it stays editable until verification succeeds or the status
            // locks it.
            if (session.getKyc().Emailidverify.Enabled) {
                findViewById(R.id.emailverify).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.emailverify).setVisibility(View.GONE);
            }
            inputLayoutEmail = findViewById(R.id.input_layout_email);
            inputEmail = findViewById(R.id.input_email);
            inputLayoutEmail.setHint(session.getKyc().Emailidverify.Title);
            inputEmail.setText(session.getKyc().Emailidverify.Value);

            if (session.getKyc().Emailidverify.Verify && !session.getKyc().Emailidverify.Isverified) {
                findViewById(R.id.verify_email).setVisibility(View.VISIBLE);
                findViewById(R.id.email_verify).setVisibility(View.GONE);
            } else if (session.getKyc().Emailidverify.Verify && session.getKyc().Emailidverify.Isverified) {
                findViewById(R.id.verify_email).setVisibility(View.GONE);
                findViewById(R.id.email_verify).setVisibility(View.VISIBLE);
                inputEmail.setSelection(inputEmail.length());
                inputEmail.setFocusable(false);
                inputEmail.setEnabled(false);
                inputEmail.setCursorVisible(false);
                inputEmail.setKeyListener(null);
                inputEmail.setBackgroundColor(Color.TRANSPARENT);
            } else if (!session.getKyc().Emailidverify.Verify && !session.getKyc().Emailidverify.Isverified) {
                findViewById(R.id.verify_email).setVisibility(View.GONE);
                findViewById(R.id.email_verify).setVisibility(View.GONE);
            }

            // Aadhaar uses the same three-state pattern. When it is verified, the field is locked
            // so the number that was checked cannot be edited before upload.
            if (session.getKyc().Aadhaarverify.Enabled) {
                findViewById(R.id.aadhaarverify).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.aadhaarverify).setVisibility(View.GONE);
            }
            inputLayoutAadhaar = findViewById(R.id.input_layout_aadhaar);
            inputAadhaar = findViewById(R.id.input_aadhaarnumber);
            inputLayoutAadhaar.setHint(session.getKyc().Aadhaarverify.Title);
            inputAadhaar.setText(session.getKyc().Aadhaarverify.Value);

            if (session.getKyc().Aadhaarverify.Verify && !session.getKyc().Aadhaarverify.Isverified) {
                findViewById(R.id.verify_aadhaar).setVisibility(View.VISIBLE);
                findViewById(R.id.aadhaar_verify).setVisibility(View.GONE);
            } else if (session.getKyc().Aadhaarverify.Verify && session.getKyc().Aadhaarverify.Isverified) {
                findViewById(R.id.verify_aadhaar).setVisibility(View.GONE);
                findViewById(R.id.aadhaar_verify).setVisibility(View.VISIBLE);
                inputAadhaar.setSelection(inputAadhaar.length());
                inputAadhaar.setFocusable(false);
                inputAadhaar.setEnabled(false);
                inputAadhaar.setCursorVisible(false);
                inputAadhaar.setKeyListener(null);
                inputAadhaar.setBackgroundColor(Color.TRANSPARENT);
            } else if (!session.getKyc().Aadhaarverify.Verify && !session.getKyc().Aadhaarverify.Isverified) {
                findViewById(R.id.verify_aadhaar).setVisibility(View.GONE);
                findViewById(R.id.aadhaar_verify).setVisibility(View.GONE);
            }

            // PAN follows the same pattern. While it is editable, the text watcher attached
            // further down checks it on every change.
            if (session.getKyc().Pancardverify.Enabled) {
                findViewById(R.id.panverify).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.panverify).setVisibility(View.GONE);
            }
            inputLayoutPan = findViewById(R.id.input_layout_pan);
            inputPan = findViewById(R.id.input_pan);
            inputLayoutPan.setHint(session.getKyc().Pancardverify.Title);
            inputPan.setText(session.getKyc().Pancardverify.Value);

            if (session.getKyc().Pancardverify.Verify && !session.getKyc().Pancardverify.Isverified) {
                findViewById(R.id.verify_pan).setVisibility(View.VISIBLE);
                findViewById(R.id.pan_verify).setVisibility(View.GONE);
            } else if (session.getKyc().Pancardverify.Verify && session.getKyc().Pancardverify.Isverified) {
                findViewById(R.id.verify_pan).setVisibility(View.GONE);
                findViewById(R.id.pan_verify).setVisibility(View.VISIBLE);
                inputPan.setSelection(inputPan.length());
                inputPan.setFocusable(false);
                inputPan.setEnabled(false);
                inputPan.setCursorVisible(false);
                inputPan.setKeyListener(null);
                inputPan.setBackgroundColor(Color.TRANSPARENT);
            } else if (!session.getKyc().Pancardverify.Verify && !session.getKyc().Pancardverify.Isverified) {
                findViewById(R.id.verify_pan).setVisibility(View.GONE);
                findViewById(R.id.pan_verify).setVisibility(View.GONE);
            }

            // The GST container is hidden unconditionally, but its hint, value and verify-state
            // views are still set, so the data remains in the form and is sent by userupdate.
            findViewById(R.id.gstverify).setVisibility(View.GONE);
            inputLayoutgst = findViewById(R.id.input_layout_gst);
            inputgst = findViewById(R.id.input_gst);
            inputLayoutgst.setHint(session.getKyc().Gstinverify.Title);
            inputgst.setText(session.getKyc().Gstinverify.Value);

            if (session.getKyc().Gstinverify.Verify && !session.getKyc().Gstinverify.Isverified) {
                findViewById(R.id.verify_gst).setVisibility(View.VISIBLE);
                findViewById(R.id.gst_verify).setVisibility(View.GONE);
            } else if (session.getKyc().Gstinverify.Verify && session.getKyc().Gstinverify.Isverified) {
                findViewById(R.id.verify_gst).setVisibility(View.GONE);
                findViewById(R.id.gst_verify).setVisibility(View.VISIBLE);
                inputgst.setSelection(inputgst.length());
                inputgst.setFocusable(false);
                inputgst.setEnabled(false);
                inputgst.setCursorVisible(false);
                inputgst.setKeyListener(null);
                inputgst.setBackgroundColor(Color.TRANSPARENT);
            } else if (!session.getKyc().Gstinverify.Verify && !session.getKyc().Gstinverify.Isverified) {
                findViewById(R.id.verify_gst).setVisibility(View.GONE);
                findViewById(R.id.gst_verify).setVisibility(View.GONE);
            }

            // The bank Enabled flag controls two rows: the account number and its IFSC code.
            if (session.getKyc().Bankacverify.Enabled) {
                findViewById(R.id.bankverify).setVisibility(View.VISIBLE);
                findViewById(R.id.bank_ifsc).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.bankverify).setVisibility(View.GONE);
                findViewById(R.id.bank_ifsc).setVisibility(View.GONE);
            }
            inputLayoutbank = findViewById(R.id.input_layout_bank);
            inputbank = findViewById(R.id.input_bank);
            inputLayoutbank.setHint(session.getKyc().Bankacverify.Title);
            // The bank account number is read from Number, not Value, and the IFSC from Ifsc,
            // unlike the other verifiable fields.
            inputbank.setText(session.getKyc().Bankacverify.Number);

            inputLayoutifsc = findViewById(R.id.input_layout_ifsc);
            inputifsc = findViewById(R.id.input_ifsc);
            inputifsc.setText(session.getKyc().Bankacverify.Ifsc);

            if (session.getKyc().Bankacverify.Verify && !session.getKyc().Bankacverify.Isverified) {
                findViewById(R.id.verify_bank).setVisibility(View.VISIBLE);
                findViewById(R.id.bank_verify).setVisibility(View.GONE);
            } else if (session.getKyc().Bankacverify.Verify && session.getKyc().Bankacverify.Isverified) {
                findViewById(R.id.verify_bank).setVisibility(View.GONE);
                findViewById(R.id.bank_verify).setVisibility(View.VISIBLE);
                inputbank.setSelection(inputbank.length());
                inputbank.setFocusable(false);
                inputbank.setEnabled(false);
                inputbank.setCursorVisible(false);
                inputbank.setKeyListener(null);
                inputbank.setBackgroundColor(Color.TRANSPARENT);
                inputifsc.setSelection(inputifsc.length());
                inputifsc.setFocusable(false);
                inputifsc.setEnabled(false);
                inputifsc.setCursorVisible(false);
                inputifsc.setKeyListener(null);
                inputifsc.setBackgroundColor(Color.TRANSPARENT);
            } else if (!session.getKyc().Bankacverify.Verify && !session.getKyc().Bankacverify.Isverified) {
                findViewById(R.id.verify_bank).setVisibility(View.GONE);
                findViewById(R.id.bank_verify).setVisibility(View.GONE);
            }

            // Voter ID follows the same Enabled flag and three-state verify pattern as the other
            // identifiers.
            if (session.getKyc().Voteridverify.Enabled) {
                findViewById(R.id.voterverify).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.voterverify).setVisibility(View.GONE);
            }
            inputLayoutvoter = findViewById(R.id.input_layout_voter);
            inputvoter = findViewById(R.id.input_voter);
            inputLayoutvoter.setHint(session.getKyc().Voteridverify.Title);
            inputvoter.setText(session.getKyc().Voteridverify.Value);

            if (session.getKyc().Voteridverify.Verify && !session.getKyc().Voteridverify.Isverified) {
                findViewById(R.id.verify_voter).setVisibility(View.VISIBLE);
                findViewById(R.id.voter_verify).setVisibility(View.GONE);
            } else if (session.getKyc().Voteridverify.Verify && session.getKyc().Voteridverify.Isverified) {
                findViewById(R.id.verify_voter).setVisibility(View.GONE);
                findViewById(R.id.voter_verify).setVisibility(View.VISIBLE);
                inputvoter.setSelection(inputvoter.length());
                inputvoter.setFocusable(false);
                inputvoter.setEnabled(false);
                inputvoter.setCursorVisible(false);
                inputvoter.setKeyListener(null);
                inputvoter.setBackgroundColor(Color.TRANSPARENT);
            } else if (!session.getKyc().Voteridverify.Verify && !session.getKyc().Voteridverify.Isverified) {
                findViewById(R.id.verify_voter).setVisibility(View.GONE);
                findViewById(R.id.voter_verify).setVisibility(View.GONE);
            }

            // Verify buttons are wired whether or not they are visible. onClick maps each one to
            // its Verify type code.
            findViewById(R.id.verify_mob).setOnClickListener(this);
            findViewById(R.id.verify_email).setOnClickListener(this);
            findViewById(R.id.verify_aadhaar).setOnClickListener(this);
            findViewById(R.id.verify_pan).setOnClickListener(this);
            findViewById(R.id.verify_gst).setOnClickListener(this);
            findViewById(R.id.verify_bank).setOnClickListener(this);
            findViewById(R.id.verify_voter).setOnClickListener(this);

            // The preview images are bound before the tile click targets below. The status
            // branches later draw server documents into these views.
            adhaarfront = findViewById(R.id.aadhaar_front_img);
            aadhaarback = findViewById(R.id.aadhaar_back_img);
            photo = findViewById(R.id.profile_img);
            pan = findViewById(R.id.pan_img);
            shop = findViewById(R.id.shop_img);
            gst = findViewById(R.id.gst_img);
            bankpassbook = findViewById(R.id.bankpassbook_img);
            passport = findViewById(R.id.passport_img);

            camera1 = findViewById(R.id.camera1);
            camera2 = findViewById(R.id.camera2);
            camera3 = findViewById(R.id.camera3);
            camera4 = findViewById(R.id.camera4);
            camera5 = findViewById(R.id.camera5);
            camera6 = findViewById(R.id.camera6);
            camera7 = findViewById(R.id.camera7);
            camera8 = findViewById(R.id.camera8);

            text1 = findViewById(R.id.text1);
            text2 = findViewById(R.id.text2);
            text3 = findViewById(R.id.text3);
            text4 = findViewById(R.id.text4);
            text5 = findViewById(R.id.text5);
            text6 = findViewById(R.id.text6);
            text7 = findViewById(R.id.text7);
            text8 = findViewById(R.id.text8);

            // Click listeners go on the wrapper views ending in _click, not on the preview images.
            // onClick maps each wrapper to its picker request code.
            findViewById(R.id.aadhaar_front_click).setOnClickListener(this);
            findViewById(R.id.aadhaar_back_click).setOnClickListener(this);
            findViewById(R.id.profile_click).setOnClickListener(this);
            findViewById(R.id.pan_click).setOnClickListener(this);
            findViewById(R.id.shop_click).setOnClickListener(this);
            findViewById(R.id.gst_click).setOnClickListener(this);
            findViewById(R.id.bankpassbook_click).setOnClickListener(this);
            findViewById(R.id.passport_click).setOnClickListener(this);

            // The first two tiles take their labels from session-configured names. The second
            // tile's visibility follows the business-proof switch even though it fills aadhaarback
            // and bitmap_aadhaar_back.
            text1 = findViewById(R.id.text1);
            if (session.isEnablekycaadhaarcopy()) {
                findViewById(R.id.aadhaar_front_click).setVisibility(View.VISIBLE);
                text1.setText(session.getKycaadhaarcopyname());
            } else {
                findViewById(R.id.aadhaar_front_click).setVisibility(View.GONE);
            }
            text2 = findViewById(R.id.text2);
            if (session.isEnablekyckycbusinessproof()) {
                findViewById(R.id.aadhaar_back_click).setVisibility(View.VISIBLE);
                text2.setText(session.getKycbusinessproofname());
            } else {
                findViewById(R.id.aadhaar_back_click).setVisibility(View.GONE);
            }
            // The remaining tiles show or hide by their own session switches. A hidden tile cannot
            // be picked, so its bitmap stays null and uploads as an empty string.
            if (session.isEnablekycselfie()) {
                findViewById(R.id.profile_click).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.profile_click).setVisibility(View.GONE);
            }
            if (session.isEnablekycpancardcopy()) {
                findViewById(R.id.pan_click).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.pan_click).setVisibility(View.GONE);
            }
            if (session.isEnablekycphotoatshop()) {
                findViewById(R.id.shop_click).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.shop_click).setVisibility(View.GONE);
            }
            if (session.isEnablekycgstcertificate()) {
                findViewById(R.id.gst_click).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.gst_click).setVisibility(View.GONE);
            }
            if (session.isEnablebankpassbook()) {
                findViewById(R.id.bankpassbook_click).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.bankpassbook_click).setVisibility(View.GONE);
            }
            if (session.isEnablekycpassportphoto()) {
                findViewById(R.id.passport_click).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.passport_click).setVisibility(View.GONE);
            }

            findViewById(R.id.btn_upload).setOnClickListener(this);
            findViewById(R.id.calender).setOnClickListener(this);

            // Live validation runs only for Aadhaar and PAN. The watcher calls the validators with
            // type false, so typing reports length or format problems but not a missing
            // verification.
            inputAadhaar.addTextChangedListener(new MyTextWatcher(inputAadhaar));
            inputPan.addTextChangedListener(new MyTextWatcher(inputPan));

            // Four known statuses drive the rest of the screen. A status matching none of them
            // leaves the fields as filled above and the upload button as the layout defines it.
            if (session.getKycstatus().equals("REQUIRED")) {
                thumb.setImageResource(R.drawable.ic_fingerprint_black);
                // The heading is the your_kyc string, a space, and the raw status. For example,
                // SCREENING is shown as that resource text followed by " SCREENING".
                kycstatus.setText(CONTEXT.getResources().getString(R.string.your_kyc) + " " + session.getKycstatus());

                reason.setText(session.getKycremark());
                findViewById(R.id.btn_upload).setVisibility(View.VISIBLE);
            } else if (session.getKycstatus().equals("SCREENING")) {
                thumb.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_fingerprint_orange));
                kycstatus.setText(CONTEXT.getResources().getString(R.string.your_kyc) + " " + session.getKycstatus());
                kycstatus.setTextColor(Color.parseColor("#FF9900"));

                reason.setText(session.getKycremark());

                // Locking a field means disabling focus, input, cursor and key listener and
                // clearing the background. Removing only the key listener would still let the
                // field take focus and show the keyboard.
                inputFirstname.setText(session.getFirstname());
                inputFirstname.setSelection(inputFirstname.length());
                inputFirstname.setFocusable(false);
                inputFirstname.setEnabled(false);
                inputFirstname.setCursorVisible(false);
                inputFirstname.setKeyListener(null);
                inputFirstname.setBackgroundColor(Color.TRANSPARENT);

                inputMiddlename.setText(session.getMiddlename());
                inputMiddlename.setSelection(inputMiddlename.length());
                inputMiddlename.setFocusable(false);
                inputMiddlename.setEnabled(false);
                inputMiddlename.setCursorVisible(false);
                inputMiddlename.setKeyListener(null);
                inputMiddlename.setBackgroundColor(Color.TRANSPARENT);

                inputLastname.setText(session.getLastname());
                inputLastname.setSelection(inputLastname.length());
                inputLastname.setFocusable(false);
                inputLastname.setEnabled(false);
                inputLastname.setCursorVisible(false);
                inputLastname.setKeyListener(null);
                inputLastname.setBackgroundColor(Color.TRANSPARENT);

                inputOutletname.setText(session.getOutletname());
                inputOutletname.setSelection(inputOutletname.length());
                inputOutletname.setFocusable(false);
                inputOutletname.setEnabled(false);
                inputOutletname.setCursorVisible(false);
                inputOutletname.setKeyListener(null);
                inputOutletname.setBackgroundColor(Color.TRANSPARENT);

                inputdob.setText(session.getDob());
                inputdob.setSelection(inputdob.length());
                inputdob.setFocusable(false);
                inputdob.setEnabled(false);
                inputdob.setCursorVisible(false);
                inputdob.setKeyListener(null);
                inputdob.setBackgroundColor(Color.TRANSPARENT);

                inputPincode.setText(session.getPincode());
                inputPincode.setSelection(inputPincode.length());
                inputPincode.setFocusable(false);
                inputPincode.setEnabled(false);
                inputPincode.setCursorVisible(false);
                inputPincode.setKeyListener(null);
                inputPincode.setBackgroundColor(Color.TRANSPARENT);

                inputAddress.setText(session.getAddress());
                inputAddress.setSelection(inputAddress.length());
                inputAddress.setFocusable(false);
                inputAddress.setEnabled(false);
                inputAddress.setCursorVisible(false);
                inputAddress.setKeyListener(null);
                inputAddress.setBackgroundColor(Color.TRANSPARENT);

                inputDistrict.setText(session.getDistrict());
                inputDistrict.setSelection(inputDistrict.length());
                inputDistrict.setFocusable(false);
                inputDistrict.setEnabled(false);
                inputDistrict.setCursorVisible(false);
                inputDistrict.setKeyListener(null);
                inputDistrict.setBackgroundColor(Color.TRANSPARENT);

                inputCity.setText(session.getCity());
                inputCity.setSelection(inputCity.length());
                inputCity.setFocusable(false);
                inputCity.setEnabled(false);
                inputCity.setCursorVisible(false);
                inputCity.setKeyListener(null);
                inputCity.setBackgroundColor(Color.TRANSPARENT);

                inputState.setText(session.getState());
                inputState.setSelection(inputState.length());
                inputState.setFocusable(false);
                inputState.setEnabled(false);
                inputState.setCursorVisible(false);
                inputState.setKeyListener(null);
                inputState.setBackgroundColor(Color.TRANSPARENT);

                inputEmail.setText(session.getKyc().Emailidverify.Value);
                inputEmail.setSelection(inputEmail.length());
                inputEmail.setFocusable(false);
                inputEmail.setEnabled(false);
                inputEmail.setCursorVisible(false);
                inputEmail.setKeyListener(null);
                inputEmail.setBackgroundColor(Color.TRANSPARENT);

                inputAadhaar.setText(session.getKyc().Aadhaarverify.Value);
                inputAadhaar.setSelection(inputAadhaar.length());
                inputAadhaar.setFocusable(false);
                inputAadhaar.setEnabled(false);
                inputAadhaar.setCursorVisible(false);
                inputAadhaar.setKeyListener(null);
                inputAadhaar.setBackgroundColor(Color.TRANSPARENT);

                // PAN and GST are locked here without moving the selection to the end, unlike the
                // fields above.
                inputPan.setText(session.getKyc().Pancardverify.Value);
                inputPan.setFocusable(false);
                inputPan.setEnabled(false);
                inputPan.setCursorVisible(false);
                inputPan.setKeyListener(null);
                inputPan.setBackgroundColor(Color.TRANSPARENT);

                inputgst.setText(session.getKyc().Gstinverify.Value);
                inputgst.setFocusable(false);
                inputgst.setEnabled(false);
                inputgst.setCursorVisible(false);
                inputgst.setKeyListener(null);
                inputgst.setBackgroundColor(Color.TRANSPARENT);

                // Stored document preview: a non-empty path is prefixed with AppConfig.DOMAIN, and
                // the text after the last dot is taken as the extension. For example, "kyc/a.pdf"
                // gives "pdf". A PDF gets the PDF icon and a tap that opens the URL with
                // ACTION_VIEW. Anything else is loaded with Picasso, after its tile is made
                // unclickable and its placeholder hidden. A path with no dot gives lastIndexOf -1,
                // so substring(0) returns the whole URL, which is not "pdf", and it is treated as
                // an image.
                if (session.getKyc().getAadhaarfilepathfront().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getAadhaarfilepathfront();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera1.setImageResource(R.drawable.ic_pdf);
                        text1.setText(getResources().getString(R.string.view_pdf));
                        adhaarfront.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The PDF opens in whichever installed app handles ACTION_VIEW for
                                // that URL. This screen does not download it.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(filename));
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Turning off clicks on the wrapper stops the picker from replacing a
                        // document that is under screening.
                        findViewById(R.id.aadhaar_front_click).setClickable(false);
                        findViewById(R.id.aadhaar_front_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(adhaarfront);
                    }
                }
                if (session.getKyc().getAadhaarfilepathback().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getAadhaarfilepathback();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera2.setImageResource(R.drawable.ic_pdf);
                        text2.setText(getResources().getString(R.string.view_pdf));
                        aadhaarback.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.aadhaar_back_click).setClickable(false);
                        findViewById(R.id.aadhaar_back_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(aadhaarback);
                    }
                }
                if (session.getKyc().getProfilepicturepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getProfilepicturepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera3.setImageResource(R.drawable.ic_pdf);
                        text3.setText(getResources().getString(R.string.view_pdf));
                        photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.profile_click).setClickable(false);
                        findViewById(R.id.profile_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(photo);
                    }
                }
                if (session.getKyc().getPancardfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getPancardfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera4.setImageResource(R.drawable.ic_pdf);
                        text4.setText(getResources().getString(R.string.view_pdf));
                        pan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.pan_click).setClickable(false);
                        findViewById(R.id.pan_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(pan);
                    }
                }
                if (session.getKyc().getShoppicturepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getShoppicturepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera5.setImageResource(R.drawable.ic_pdf);
                        text5.setText(getResources().getString(R.string.view_pdf));
                        shop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.shop_click).setClickable(false);
                        findViewById(R.id.shop_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(shop);
                    }
                }
                if (session.getKyc().getGstfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getGstfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera6.setImageResource(R.drawable.ic_pdf);
                        text6.setText(getResources().getString(R.string.view_pdf));
                        gst.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.gst_click).setClickable(false);
                        findViewById(R.id.gst_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(gst);
                    }
                }
                if (session.getKyc().getBankpassbookfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getBankpassbookfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera7.setImageResource(R.drawable.ic_pdf);
                        text7.setText(getResources().getString(R.string.view_pdf));
                        bankpassbook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.bankpassbook_click).setClickable(false);
                        findViewById(R.id.bankpassbook_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(bankpassbook);
                    }
                }
                if (session.getKyc().getPassportphotofilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getPassportphotofilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera8.setImageResource(R.drawable.ic_pdf);
                        text8.setText(getResources().getString(R.string.view_pdf));
                        passport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.passport_click).setClickable(false);
                        findViewById(R.id.passport_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(passport);
                    }
                }
                // INVISIBLE rather than GONE hides the upload button but keeps the space it takes
                // in the layout.
                findViewById(R.id.btn_upload).setVisibility(View.INVISIBLE);
            } else if (session.getKycstatus().equals("REJECTED")) {
                thumb.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_fingerprint_red));
                kycstatus.setText(CONTEXT.getResources().getString(R.string.your_kyc) + " " + session.getKycstatus());
                kycstatus.setTextColor(Color.parseColor(AppConfig.FAILED));
                reason.setText(session.getKycremark());

                inputFirstname.setText(session.getFirstname());
                inputFirstname.setSelection(inputFirstname.length());
                inputFirstname.setCursorVisible(false);

                inputMiddlename.setText(session.getMiddlename());
                inputMiddlename.setSelection(inputMiddlename.length());
                inputMiddlename.setCursorVisible(false);

                inputLastname.setText(session.getLastname());
                inputLastname.setSelection(inputLastname.length());
                inputLastname.setCursorVisible(false);

                inputOutletname.setText(session.getOutletname());
                inputOutletname.setSelection(inputOutletname.length());
                inputOutletname.setCursorVisible(false);

                inputdob.setText(session.getDob());
                inputdob.setSelection(inputdob.length());
                inputdob.setCursorVisible(false);

                inputPincode.setText(session.getPincode());
                inputPincode.setSelection(inputPincode.length());
                inputPincode.setCursorVisible(false);

                inputAddress.setText(session.getAddress());
                inputAddress.setSelection(inputAddress.length());
                inputAddress.setCursorVisible(false);

                inputCity.setText(session.getCity());
                inputCity.setSelection(inputCity.length());
                inputCity.setCursorVisible(false);

                inputState.setText(session.getState());
                inputState.setSelection(inputState.length());
                inputState.setCursorVisible(false);

                inputEmail.setText(session.getKyc().Emailidverify.Value);
                inputEmail.setSelection(inputEmail.length());
                inputEmail.setCursorVisible(false);

                inputAadhaar.setText(session.getKyc().Aadhaarverify.Value);
                inputAadhaar.setSelection(inputAadhaar.length());
                inputAadhaar.setCursorVisible(false);

                inputDistrict.setText(session.getDistrict());
                inputDistrict.setSelection(inputDistrict.length());
                inputDistrict.setCursorVisible(false);

                inputPan.setText(session.getKyc().Pancardverify.Value);
                inputPan.setSelection(inputPan.length());
                inputPan.setCursorVisible(false);

                inputgst.setText(session.getKyc().Gstinverify.Value);
                inputgst.setSelection(inputgst.length());
                inputgst.setCursorVisible(false);

                if (session.getKyc().getAadhaarfilepathfront().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getAadhaarfilepathfront();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera1.setImageResource(R.drawable.ic_pdf);
                        text1.setText(getResources().getString(R.string.view_pdf));
                        adhaarfront.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(filename));
                                startActivity(intent);
                            }
                        });
                    } else {
                        // Unlike SCREENING and APPROVED, REJECTED leaves the tile clickable after
                        // loading the preview, so tapping it opens the picker to replace the
                        // document.
                        findViewById(R.id.aadhaar_front_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(adhaarfront);
                    }
                }
                if (session.getKyc().getAadhaarfilepathback().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getAadhaarfilepathback();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera2.setImageResource(R.drawable.ic_pdf);
                        text2.setText(getResources().getString(R.string.view_pdf));
                        aadhaarback.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.aadhaar_back_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(aadhaarback);
                    }
                }
                if (session.getKyc().getProfilepicturepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getProfilepicturepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera3.setImageResource(R.drawable.ic_pdf);
                        text3.setText(getResources().getString(R.string.view_pdf));
                        photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.profile_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(photo);
                    }
                }
                if (session.getKyc().getPancardfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getPancardfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera4.setImageResource(R.drawable.ic_pdf);
                        text4.setText(getResources().getString(R.string.view_pdf));
                        pan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.pan_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(pan);
                    }
                }
                if (session.getKyc().getShoppicturepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getShoppicturepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera5.setImageResource(R.drawable.ic_pdf);
                        text5.setText(getResources().getString(R.string.view_pdf));
                        shop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.shop_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(shop);
                    }
                }
                if (session.getKyc().getGstfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getGstfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera6.setImageResource(R.drawable.ic_pdf);
                        text6.setText(getResources().getString(R.string.view_pdf));
                        gst.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.gst_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(gst);
                    }
                }
                if (session.getKyc().getBankpassbookfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getBankpassbookfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera7.setImageResource(R.drawable.ic_pdf);
                        text7.setText(getResources().getString(R.string.view_pdf));
                        bankpassbook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.bankpassbook_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(bankpassbook);
                    }
                }
                if (session.getKyc().getPassportphotofilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getPassportphotofilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera8.setImageResource(R.drawable.ic_pdf);
                        text8.setText(getResources().getString(R.string.view_pdf));
                        passport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.passport_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(passport);
                    }
                }
                // Previews here do not fill the bitmap fields. To resubmit after a rejection, the
                // user must pick the front, back, photo and PAN images again before the upload
                // validators pass.
                findViewById(R.id.btn_upload).setVisibility(View.VISIBLE);
            } else if (session.getKycstatus().equals("APPROVED")) {
                thumb.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.ic_fingerprint_green));
                kycstatus.setText(CONTEXT.getResources().getString(R.string.your_kyc) + " " + session.getKycstatus());
                kycstatus.setTextColor(Color.parseColor(AppConfig.SUCCESS));

                reason.setText(session.getKycremark());

                inputFirstname.setText(session.getFirstname());
                inputFirstname.setFocusable(false);
                inputFirstname.setEnabled(false);
                inputFirstname.setCursorVisible(false);
                inputFirstname.setKeyListener(null);
                inputFirstname.setBackgroundColor(Color.TRANSPARENT);

                inputMiddlename.setText(session.getMiddlename());
                inputMiddlename.setSelection(inputMiddlename.length());
                inputMiddlename.setFocusable(false);
                inputMiddlename.setEnabled(false);
                inputMiddlename.setCursorVisible(false);
                inputMiddlename.setKeyListener(null);
                inputMiddlename.setBackgroundColor(Color.TRANSPARENT);

                inputLastname.setText(session.getLastname());
                inputLastname.setSelection(inputLastname.length());
                inputLastname.setFocusable(false);
                inputLastname.setEnabled(false);
                inputLastname.setCursorVisible(false);
                inputLastname.setKeyListener(null);
                inputLastname.setBackgroundColor(Color.TRANSPARENT);

                inputOutletname.setText(session.getOutletname());
                inputOutletname.setFocusable(false);
                inputOutletname.setEnabled(false);
                inputOutletname.setCursorVisible(false);
                inputOutletname.setKeyListener(null);
                inputOutletname.setBackgroundColor(Color.TRANSPARENT);

                inputdob.setText(session.getDob());
                inputdob.setFocusable(false);
                inputdob.setEnabled(false);
                inputdob.setCursorVisible(false);
                inputdob.setKeyListener(null);
                inputdob.setBackgroundColor(Color.TRANSPARENT);

                inputPincode.setText(session.getPincode());
                inputPincode.setFocusable(false);
                inputPincode.setEnabled(false);
                inputPincode.setCursorVisible(false);
                inputPincode.setKeyListener(null);
                inputPincode.setBackgroundColor(Color.TRANSPARENT);

                inputAddress.setText(session.getAddress());
                inputAddress.setFocusable(false);
                inputAddress.setEnabled(false);
                inputAddress.setCursorVisible(false);
                inputAddress.setKeyListener(null);
                inputAddress.setBackgroundColor(Color.TRANSPARENT);

                inputDistrict.setText(session.getDistrict());
                inputDistrict.setSelection(inputDistrict.length());
                inputDistrict.setFocusable(false);
                inputDistrict.setEnabled(false);
                inputDistrict.setCursorVisible(false);
                inputDistrict.setKeyListener(null);
                inputDistrict.setBackgroundColor(Color.TRANSPARENT);

                inputCity.setText(session.getCity());
                inputCity.setFocusable(false);
                inputCity.setEnabled(false);
                inputCity.setCursorVisible(false);
                inputCity.setKeyListener(null);
                inputCity.setBackgroundColor(Color.TRANSPARENT);

                inputState.setText(session.getState());
                inputState.setFocusable(false);
                inputState.setEnabled(false);
                inputState.setCursorVisible(false);
                inputState.setKeyListener(null);
                inputState.setBackgroundColor(Color.TRANSPARENT);

                inputEmail.setText(session.getKyc().Emailidverify.Value);
                inputEmail.setFocusable(false);
                inputEmail.setEnabled(false);
                inputEmail.setCursorVisible(false);
                inputEmail.setKeyListener(null);
                inputEmail.setBackgroundColor(Color.TRANSPARENT);

                inputAadhaar.setText(session.getKyc().Aadhaarverify.Value);
                inputAadhaar.setFocusable(false);
                inputAadhaar.setEnabled(false);
                inputAadhaar.setCursorVisible(false);
                inputAadhaar.setKeyListener(null);
                inputAadhaar.setBackgroundColor(Color.TRANSPARENT);

                inputPan.setText(session.getKyc().Pancardverify.Value);
                inputPan.setFocusable(false);
                inputPan.setEnabled(false);
                inputPan.setCursorVisible(false);
                inputPan.setKeyListener(null);
                inputPan.setBackgroundColor(Color.TRANSPARENT);

                inputgst.setText(session.getKyc().Gstinverify.Value);
                inputgst.setFocusable(false);
                inputgst.setEnabled(false);
                inputgst.setCursorVisible(false);
                inputgst.setKeyListener(null);
                inputgst.setBackgroundColor(Color.TRANSPARENT);

                if (session.getKyc().getAadhaarfilepathfront().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getAadhaarfilepathfront();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera1.setImageResource(R.drawable.ic_pdf);
                        text1.setText(getResources().getString(R.string.view_pdf));
                        adhaarfront.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(filename));
                                startActivity(intent);
                            }
                        });
                    } else {
                        findViewById(R.id.aadhaar_front_click).setClickable(false);
                        findViewById(R.id.aadhaar_front_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(adhaarfront);
                    }
                }
                if (session.getKyc().getAadhaarfilepathback().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getAadhaarfilepathback();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera2.setImageResource(R.drawable.ic_pdf);
                        text2.setText(getResources().getString(R.string.view_pdf));
                        aadhaarback.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.aadhaar_back_click).setClickable(false);
                        findViewById(R.id.aadhaar_back_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(aadhaarback);
                    }
                }
                if (session.getKyc().getProfilepicturepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getProfilepicturepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera3.setImageResource(R.drawable.ic_pdf);
                        text3.setText(getResources().getString(R.string.view_pdf));
                        photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.profile_click).setClickable(false);
                        findViewById(R.id.profile_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(photo);
                    }
                }
                if (session.getKyc().getPancardfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getPancardfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera4.setImageResource(R.drawable.ic_pdf);
                        text4.setText(getResources().getString(R.string.view_pdf));
                        pan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.pan_click).setClickable(false);
                        findViewById(R.id.pan_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(pan);
                    }
                }
                if (session.getKyc().getShoppicturepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getShoppicturepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera5.setImageResource(R.drawable.ic_pdf);
                        text5.setText(getResources().getString(R.string.view_pdf));
                        shop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.shop_click).setClickable(false);
                        findViewById(R.id.shop_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(shop);
                    }
                }
                if (session.getKyc().getGstfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getGstfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera6.setImageResource(R.drawable.ic_pdf);
                        text6.setText(getResources().getString(R.string.view_pdf));
                        gst.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.gst_click).setClickable(false);
                        findViewById(R.id.gst_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(gst);
                    }
                }
                if (session.getKyc().getBankpassbookfilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getBankpassbookfilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera7.setImageResource(R.drawable.ic_pdf);
                        text7.setText(getResources().getString(R.string.view_pdf));
                        bankpassbook.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.bankpassbook_click).setClickable(false);
                        findViewById(R.id.bankpassbook_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(bankpassbook);
                    }
                }
                if (session.getKyc().getPassportphotofilepath().length() > 0) {
                    String filename = AppConfig.DOMAIN + session.getKyc().getPassportphotofilepath();
                    String extension = filename.substring(filename.lastIndexOf(".") + 1);
                    if (extension.equals("pdf")) {
                        camera8.setImageResource(R.drawable.ic_pdf);
                        text8.setText(getResources().getString(R.string.view_pdf));
                        passport.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(filename));
                                startActivity(i);
                            }
                        });
                    } else {
                        findViewById(R.id.passport_click).setClickable(false);
                        findViewById(R.id.passport_hide).setVisibility(View.GONE);
                        Picasso.get().load(filename).into(passport);
                    }
                }
                findViewById(R.id.btn_upload).setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Single click handler for tiles, verify buttons, the calendar, logout and upload, chosen by
     * view id. An exception anywhere is logged and the click has no further effect.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.aadhaar_front_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_ONE);
            } else if (v.getId() == R.id.aadhaar_back_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_TWO);
            } else if (v.getId() == R.id.profile_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_THREE);
            } else if (v.getId() == R.id.pan_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FOUR);
            } else if (v.getId() == R.id.shop_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FIVE);
            } else if (v.getId() == R.id.gst_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SIX);
            } else if (v.getId() == R.id.bankpassbook_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SEVEN);
            } else if (v.getId() == R.id.passport_click) {
                pickCameraImage(CAMERA_CAPTURE_IMAGE_REQUEST_CODE_EIGHT);
            } else if (v.getId() == R.id.calender) {
                // The date picker opens only while the status is REQUIRED or REJECTED, the same
                // statuses that keep the form editable.
                if (session.getKycstatus().equals("REQUIRED") ||
                        session.getKycstatus().equals("REJECTED")) {
                    setDateOne();
                }
            } else if (v.getId() == R.id.verify_mob) {
                // Verify buttons validate with type false, which checks only length or format.
                // Checking the verified flag would block the very verification being requested.
                if (validateNumber(false)) {
                    Verify("0",
                            inputMobile.getText().toString().trim(), "", "");
                }
            } else if (v.getId() == R.id.verify_email) {
                if (validateEmail(false)) {
                    Verify("2",
                            inputEmail.getText().toString().trim(), "", "");
                }
            } else if (v.getId() == R.id.verify_aadhaar) {
                if (validateAadhaar(false)) {
                    Verify("4", inputAadhaar.getText().toString().trim(),
                            "", "");
                }
            } else if (v.getId() == R.id.verify_pan) {
                if (validatePanCard(false)) {
                    Verify("6", inputPan.getText().toString().trim(), "", "");
                }
            } else if (v.getId() == R.id.verify_gst) {
                if (validateGST(false)) {
                    Verify("7", inputgst.getText().toString().trim(), "", "");
                }
            } else if (v.getId() == R.id.verify_bank) {
                // The bank check needs both a valid account number and a non-empty IFSC. The IFSC
                // travels in the preference argument, which Verify sends as AppConfig.IFSC_CODE.
                if (validateBankAC(false) && validateBankIFSC()) {
                    Verify("8", inputbank.getText().toString().trim(),
                            inputifsc.getText().toString().trim(), "");
                }
            } else if (v.getId() == R.id.verify_voter) {
                if (validateVoterid(false)) {
                    Verify("9", inputvoter.getText().toString().trim(), "", "");
                }
            } else if (v.getId() == R.id.logout) {
                Logout(true);
            } else if (v.getId() == R.id.btn_upload) {
                // The && chain stops at the first failure, so only that field shows its error or
                // toast. With type true, identifiers whose Verify flag is set must also be
                // verified. Middle name, GST, bank and the shop, GST, passbook and passport images
                // are not checked, so they may upload empty.
                if (validateNumber(true) && validateEmail(true) && validateAadhaar(true) &&
                        validatePanCard(true) && validateVoterid(true) && (firstname()) &&
                        lastname() && outletname() && validateDateDOB() && validatePincode() &&
                        validateAddress() && validateDistrict() && validateCity() && validateState() &&
                        validateAadhaarFrontImg() && validateAadhaarBackImg() && validatePhotoImg() &&
                        validatePanImg()) {
                    // Arguments are positional and must match the parameter order of userupdate
                    // exactly. The strings are trimmed, and the bitmaps may be null.
                    userupdate(
                            inputFirstname.getText().toString().trim(),
                            inputMiddlename.getText().toString().trim(),
                            inputLastname.getText().toString().trim(),
                            inputOutletname.getText().toString().trim(),
                            inputAadhaar.getText().toString().trim(),
                            inputPan.getText().toString().trim(),
                            inputdob.getText().toString().trim(),
                            inputPincode.getText().toString().trim(),
                            inputMobile.getText().toString().trim(),
                            inputEmail.getText().toString().trim(),
                            inputAddress.getText().toString().trim(),
                            inputCity.getText().toString().trim(),
                            inputDistrict.getText().toString().trim(),
                            inputState.getText().toString().trim(),
                            inputgst.getText().toString().trim(),
                            inputvoter.getText().toString().trim(),
                            inputbank.getText().toString().trim(),
                            bitmap_aadhaar_front,
                            bitmap_aadhaar_back,
                            bitmap_pancardcopy,
                            bitmap_photo,
                            bitmap_shop,
                            bitmap_gst,
                            bitmap_bankpassbook,
                            bitmap_passport);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Required-field check: a trimmed length under 1 fails, so "   " is rejected. On failure it
     * sets the layout error and moves focus to the field. On success it clears the error display.
     */
    public final boolean firstname() {
        try {
            String value = inputFirstname.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutFirstname.setError(getString(R.string.err_msg_first_name));
                requestFocus(inputFirstname);
                return false;
            } else {
                inputLayoutFirstname.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public final boolean middlename() {
        try {
            String value = inputMiddlename.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutMiddlename.setError(getString(R.string.err_msg_middle_name));
                requestFocus(inputMiddlename);
                return false;
            } else {
                inputLayoutMiddlename.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public final boolean lastname() {
        try {
            String value = inputLastname.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutLastname.setError(getString(R.string.err_msg_last_name));
                requestFocus(inputLastname);
                return false;
            } else {
                inputLayoutLastname.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public final boolean outletname() {
        try {
            String value = inputOutletname.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutOutletname.setError(getString(R.string.error_shop));
                requestFocus(inputOutletname);
                return false;
            } else {
                inputLayoutOutletname.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Only checks that the pincode is not empty after trimming. There is no length or digit check.
     * Focus moves to the field on failure.
     */
    private boolean validatePincode() {
        try {
            String value = inputPincode.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutPincode.setError(getString(R.string.err_msg_pincode));
                requestFocus(inputPincode);
                return false;
            } else {
                inputLayoutPincode.setErrorEnabled(false);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Same non-empty rule as the pincode, applied to the address field. The message comes from the
     * err_msg_pincode string resource.
     */
    private boolean validateAddress() {
        try {
            String value = inputAddress.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutAddress.setError(getString(R.string.err_msg_pincode));
                requestFocus(inputAddress);
                return false;
            } else {
                inputLayoutAddress.setErrorEnabled(false);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    private boolean validateDistrict() {
        try {
            String value = inputDistrict.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutDistrict.setError(getString(R.string.err_msg_district));
                requestFocus(inputDistrict);
                return false;
            } else {
                inputLayoutDistrict.setErrorEnabled(false);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * The city check is non-empty after trimming, and its message comes from the err_msg_taluk
     * resource.
     */
    public final boolean validateCity() {
        try {
            String value = inputCity.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutCity.setError(getString(R.string.err_msg_taluk));
                requestFocus(inputCity);
                return false;
            } else {
                inputLayoutCity.setErrorEnabled(false);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    public final boolean validateState() {
        try {
            String value = inputState.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutState.setError(getString(R.string.err_msg_state));
                requestFocus(inputState);
                return false;
            } else {
                inputLayoutState.setErrorEnabled(false);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Skipped entirely unless the email is mandatory in the session configuration. An empty or
     * malformed address fails. With type true, a field whose Verify flag is set must also be
     * verified. This validator sets the error but does not move focus.
     */
    public final boolean validateEmail(boolean type) {
        try {
            if (session.getKyc().Emailidverify.Ismandatory) {
                String email = inputEmail.getText().toString().trim();

                if (email.isEmpty() || !isValidEmail(email)) {
                    inputLayoutEmail.setError(getString(R.string.err_v_msg_email));
                    return false;
                } else {
                    if (type) {
                        if (session.getKyc().Emailidverify.Verify) {
                            if (!session.getKyc().Emailidverify.Isverified) {
                                inputLayoutEmail.setError(getString(R.string.verify));
                                return false;
                            }
                        }
                    }
                    inputLayoutEmail.setErrorEnabled(false);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Applies only when the mobile number is mandatory. The trimmed length must fall within
     * Minlength and Maxlength from the session, both inclusive. For example, with bounds 10 and
     * 10, "98765" fails the lower bound and "98765432101" fails the upper. With type true, it also
     * requires Isverified when Verify is set.
     */
    public final boolean validateNumber(boolean type) {
        try {
            if (session.getKyc().Mobileverify.Ismandatory) {
                if (inputMobile.getText().toString().trim().length() < session.getKyc().Mobileverify.Minlength) {
                    inputLayoutMobile.setError(getString(R.string.error_mobilenumber));
                    requestFocus(inputMobile);
                    return false;
                } else if (inputMobile.getText().toString().trim().length() > session.getKyc().Mobileverify.Maxlength) {
                    inputLayoutMobile.setError(getString(R.string.error_mobilenumber));
                    requestFocus(inputMobile);
                    return false;
                } else {
                    if (type) {
                        if (session.getKyc().Mobileverify.Verify) {
                            if (!session.getKyc().Mobileverify.Isverified) {
                                inputLayoutMobile.setError(getString(R.string.verify));
                                return false;
                            }
                        }
                    }
                    inputLayoutMobile.setErrorEnabled(false);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Length bounds come from Aadhaarverify, and the too-short and too-long cases show different
     * messages. There is no try/catch here, so an exception reaches the caller's handler.
     */
    public final boolean validateAadhaar(boolean type) {
        if (session.getKyc().Aadhaarverify.Ismandatory) {
            if (inputAadhaar.getText().toString().trim().length() < session.getKyc().Aadhaarverify.Minlength) {
                inputLayoutAadhaar.setError(getString(R.string.err_msg_kyc_aadhaar));
                requestFocus(inputAadhaar);
                return false;
            } else if (inputAadhaar.getText().toString().trim().length() > session.getKyc().Aadhaarverify.Maxlength) {
                inputLayoutAadhaar.setError(getString(R.string.err_msg_kyc_valid_aadhaar));
                requestFocus(inputAadhaar);
                return false;
            } else {
                if (type) {
                    if (session.getKyc().Aadhaarverify.Verify) {
                        if (!session.getKyc().Aadhaarverify.Isverified) {
                            inputLayoutAadhaar.setError(getString(R.string.verify));
                            return false;
                        }
                    }
                }
                inputLayoutAadhaar.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * After the length bounds, the trimmed value must pass SessionManager.validatePanNumber. The
     * format failure shows the same message as the too-long case.
     */
    public final boolean validatePanCard(boolean type) {
        if (session.getKyc().Pancardverify.Ismandatory) {
            if (inputPan.getText().toString().trim().length() < session.getKyc().Pancardverify.Minlength) {
                inputLayoutPan.setError(getString(R.string.err_msg_kyc_pan));
                requestFocus(inputPan);
                return false;
            } else if (inputPan.getText().toString().trim().length() > session.getKyc().Pancardverify.Maxlength) {
                inputLayoutPan.setError(getString(R.string.err_msg_kyc_valid_pan));
                requestFocus(inputPan);
                return false;
            } else if (!SessionManager.validatePanNumber(inputPan.getText().toString().trim())) {
                inputLayoutPan.setError(getString(R.string.err_msg_kyc_valid_pan));
                requestFocus(inputPan);
                return false;
            } else {
                if (type) {
                    if (session.getKyc().Pancardverify.Verify) {
                        if (!session.getKyc().Pancardverify.Isverified) {
                            inputLayoutPan.setError(getString(R.string.verify));
                            return false;
                        }
                    }
                }
                inputLayoutPan.setErrorEnabled(false);
            }
        }
        return true;
    }

    /**
     * Same mandatory, length and verification rules as the other identifiers, using Gstinverify
     * bounds. An exception is recorded and counts as a failure.
     */
    public final boolean validateGST(boolean type) {
        try {
            if (session.getKyc().Gstinverify.Ismandatory) {
                if (inputgst.getText().toString().trim().length() < session.getKyc().Gstinverify.Minlength) {
                    inputLayoutgst.setError(getString(R.string.hint_kyc_gst));
                    requestFocus(inputgst);
                    return false;
                } else if (inputgst.getText().toString().trim().length() > session.getKyc().Gstinverify.Maxlength) {
                    inputLayoutgst.setError(getString(R.string.hint_kyc_gst));
                    requestFocus(inputgst);
                    return false;
                } else {
                    if (type) {
                        if (session.getKyc().Gstinverify.Verify) {
                            if (!session.getKyc().Gstinverify.Isverified) {
                                inputLayoutgst.setError(getString(R.string.verify));
                                return false;
                            }
                        }
                    }
                    inputLayoutgst.setErrorEnabled(false);
                }
            }
        } catch (Exception e1) {
            Log.e("Exception", " == " + e1);
            FirebaseCrashlytics.getInstance().recordException(e1);
            return false;
        }
        return true;
    }

    /**
     * Account-number length is checked against Bankacverify bounds. With type true, a bank account
     * whose Verify flag is set must already be verified.
     */
    public final boolean validateBankAC(boolean type) {
        try {
            if (session.getKyc().Bankacverify.Ismandatory) {
                if (inputbank.getText().toString().trim().length() < session.getKyc().Bankacverify.Minlength) {
                    inputLayoutbank.setError(getString(R.string.hint_kyc_bank));
                    requestFocus(inputbank);
                    return false;
                } else if (inputbank.getText().toString().trim().length() > session.getKyc().Bankacverify.Maxlength) {
                    inputLayoutbank.setError(getString(R.string.hint_kyc_bank));
                    requestFocus(inputbank);
                    return false;
                } else {
                    if (type) {
                        if (session.getKyc().Bankacverify.Verify) {
                            if (!session.getKyc().Bankacverify.Isverified) {
                                inputLayoutbank.setError(getString(R.string.verify));
                                return false;
                            }
                        }
                    }
                    inputLayoutbank.setErrorEnabled(false);
                }
            }
        } catch (Exception e1) {
            Log.e("Exception", " == " + e1);
            FirebaseCrashlytics.getInstance().recordException(e1);
            return false;
        }
        return true;
    }

    /**
     * The IFSC is only checked for being non-empty. It is called from the bank verify button, not
     * from the upload chain.
     */
    public final boolean validateBankIFSC() {
        try {
            String value = inputifsc.getText().toString().trim();
            if (value.length() < 1) {
                inputLayoutifsc.setError(getString(R.string.ifsc_code));
                requestFocus(inputifsc);
                return false;
            } else {
                inputLayoutifsc.setErrorEnabled(false);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * The voter ID uses Voteridverify bounds and flags. It is part of the upload chain with type
     * true.
     */
    public final boolean validateVoterid(boolean type) {
        try {
            if (session.getKyc().Voteridverify.Ismandatory) {
                if (inputvoter.getText().toString().trim().length() < session.getKyc().Voteridverify.Minlength) {
                    inputLayoutvoter.setError(getString(R.string.hint_kyc_voter));
                    requestFocus(inputvoter);
                    return false;
                } else if (inputvoter.getText().toString().trim().length() > session.getKyc().Voteridverify.Maxlength) {
                    inputLayoutvoter.setError(getString(R.string.hint_kyc_voter));
                    requestFocus(inputvoter);
                    return false;
                } else {
                    if (type) {
                        if (session.getKyc().Voteridverify.Verify) {
                            if (!session.getKyc().Voteridverify.Isverified) {
                                inputLayoutvoter.setError(getString(R.string.verify));
                                return false;
                            }
                        }
                    }
                    inputLayoutvoter.setErrorEnabled(false);
                }
            }
        } catch (Exception e1) {
            Log.e("Exception", " == " + e1);
            FirebaseCrashlytics.getInstance().recordException(e1);
            return false;
        }
        return true;
    }

    /**
     * Opens a date picker on the last chosen or today's date, capped at today so no future birth
     * date can be chosen. The chosen date is formatted into inputdob, and the picker state is
     * stored for the next opening.
     */
    private void setDateOne() {
        try {
            DatePickerDialog = new DatePickerDialog(KycUpdateActivity.this, new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker arg0, int year, int monthOfYear, int dayOfMonth) {
                    // Builds a "month/day/year" string that the Date(String) constructor parses.
                    // For example, picking 5 March 1990 gives monthOfYear 2, the string
                    // "3/5/1990", and the formatter then rewrites it with the AppConfig.DD_MM_YYYY
                    // pattern.
                    Date date = new Date(monthOfYear + 1 + "/" + dayOfMonth + "/" + year);
                    inputdob.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));

                    YYYY1 = year;
                    // Stores the zero-based month the picker returned, not the +1 form used for
                    // parsing above, because the DatePickerDialog constructor expects zero-based
                    // months.
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;
                }
            }, YYYY1, MM1, DD1);
            DatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            DatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Requires at least 10 characters, since lengths up to 9 fail. For example, "05-03-1990" (10
     * characters) passes and "5-3-1990" (8) fails. The empty and too-short cases show the same
     * message.
     */
    public final boolean validateDateDOB() {
        String value = inputdob.getText().toString().trim();
        if (value.length() < 1) {
            inputLayoutdob.setError(getString(R.string.err_msg_datedob));
            requestFocus(inputdob);
            return false;
        } else if (value.length() <= 9) {
            inputLayoutdob.setError(getString(R.string.err_msg_datedob));
            requestFocus(inputdob);
            return false;
        } else {
            inputLayoutdob.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * The image checks report through a long toast instead of a field error, because no text
     * layout belongs to a picked image.
     */
    public final boolean validateAadhaarFrontImg() {
        if (bitmap_aadhaar_front == null) {
            Toast.makeText(CONTEXT, getString(R.string.err_msg_kyc_aadhaar_front_img), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public final boolean validateAadhaarBackImg() {
        if (bitmap_aadhaar_back == null) {
            Toast.makeText(CONTEXT, getString(R.string.err_msg_kyc_aadhaar_back_img), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public final boolean validatePhotoImg() {
        if (bitmap_photo == null) {
            Toast.makeText(CONTEXT, getString(R.string.err_msg_kyc_profile_img), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public final boolean validatePanImg() {
        if (bitmap_pancardcopy == null) {
            Toast.makeText(CONTEXT, getString(R.string.err_msg_kyc_pancard_img), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public final boolean validateShopImg() {
        if (bitmap_shop == null) {
            Toast.makeText(CONTEXT, getString(R.string.err_msg_kyc_shop_img), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * When the view accepts focus, the window's soft input mode changes to always visible and
     * stays that way for the rest of this screen's life.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Re-validates Aadhaar or PAN on each text change, chosen by the id of the view it was created
     * for. Clearing the field removes the error instead of showing one. Watchers on other views do
     * nothing.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            // Reads the activity's field rather than the arg0 sequence. Both hold the same text
            // here because the watcher is attached to that same field.
            if (view.getId() == R.id.input_aadhaarnumber) {
                try {
                    if (inputAadhaar.getText().toString().trim().isEmpty()) {
                        inputLayoutAadhaar.setErrorEnabled(false);
                    } else {
                        validateAadhaar(false);
                    }
                } catch (Exception e1) {
                    Log.e("Exception", " == " + e1);
                    FirebaseCrashlytics.getInstance().recordException(e1);
                }
            } else if (view.getId() == R.id.input_pan) {
                try {
                    if (inputPan.getText().toString().trim().isEmpty()) {
                        inputLayoutPan.setErrorEnabled(false);
                    } else {
                        validatePanCard(false);
                    }
                } catch (Exception e1) {
                    Log.e("Exception", " == " + e1);
                    FirebaseCrashlytics.getInstance().recordException(e1);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Sends the full KYC form in one request. The eight bitmaps become Base64 JPEG strings, or
     * empty strings when null. They go into one map with the text fields, the API token and the
     * JSON format flag. The reply goes to onStatus, whose hideDialog call closes the progress
     * dialog shown here.
     */
    public final void userupdate(String first_name, String middle_name, String last_name, String shopname,
                            String aadhaarnumber, String pannumber, String dob, String pincode,
                            String mobile, String email, String address, String city,
                            String district, String state, String gst_no,
                            String voter_id, String bank_ac,
                            Bitmap aadhar_front_img, Bitmap aadhar_back_img,
                            Bitmap pancopy_img, Bitmap profile_img,
                            Bitmap shop_img, Bitmap gst_img,
                            Bitmap bankpassbook_img, Bitmap passportphoto) {
        try {
            // Offline, only an alert is shown. No progress dialog is created, so nothing is left
            // for hideDialog to close.
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                // Encoding runs on the calling thread after the progress dialog is requested.
                // Eight large bitmaps can take noticeable time before the request is even handed
                // to KycUpdateRequest.
                String aadhar_front = getStringImage(aadhar_front_img);
                String aadhar_back = getStringImage(aadhar_back_img);
                String pan_card = getStringImage(pancopy_img);
                String profile = getStringImage(profile_img);
                String shopimg = getStringImage(shop_img);
                String gst = getStringImage(gst_img);
                String bankbook = getStringImage(bankpassbook_img);
                String photo = getStringImage(passportphoto);

                // Keys come from AppConfig constants. A second put with the same key would
                // overwrite the first value in this HashMap.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FNAME, first_name);
                params.put(AppConfig.MNAME, middle_name);
                params.put(AppConfig.LNAME, last_name);
                params.put(AppConfig.OUTLETNAME, shopname);
                params.put(AppConfig.MOBILE, mobile);
                params.put(AppConfig.EMAIL, email);
                params.put(AppConfig.DOB, dob);
                params.put(AppConfig.PINCODE, pincode);
                params.put(AppConfig.ADDRESS, address);
                params.put(AppConfig.CITY, city);
                params.put(AppConfig.DISTRICT, district);
                params.put(AppConfig.STATE, state);
                params.put(AppConfig.PARAM_AADHAAR_NUMBER, aadhaarnumber);
                params.put(AppConfig.PARAM_PANCARD_NO, pannumber);
                params.put(AppConfig.PARAM_GSTIN_NO, gst_no);
                params.put(AppConfig.VOTERID_NUMBER, voter_id);
                params.put(AppConfig.PARAM_AADHAAR_FRONT, aadhar_front);
                params.put(AppConfig.PARAM_AADHAAR_BACK, aadhar_back);
                params.put(AppConfig.PARAM_PANCOPY, pan_card);
                params.put(AppConfig.PARAM_PROFILE, profile);
                params.put(AppConfig.PARAM_SHOP, shopimg);
                params.put(AppConfig.PARAM_GSTFILE, gst);
                params.put(AppConfig.PARAM_BANKPASSBOOK, bankbook);
                params.put(AppConfig.PARAM_PASSPORT, photo);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The request singleton is built on the application context. The listener passed
                // in is this activity, so the reply reaches onStatus.
                KycUpdateRequest.getInstance(getApplicationContext())
                        .serverRequest(requestListener, AppConfig.USER_UPDATEKYC_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends an empty parameter map to the token-verification URL. The string "1" is handed to
     * LoginRequest unchanged. No progress dialog is shown, so this reload stays silent unless
     * onStatus shows something.
     */
    public final void userLogin() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                HashMap<String, String> params = new HashMap<>();
                LoginRequest.getInstance(getApplicationContext())
                        .serverRequest(requestListener, "1", AppConfig.VERIFYTOKE_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Requests an OTP with only the API token and format. No progress dialog is shown. The reply
     * is handled by onStatus.
     */
    public final void RequestOTP() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                RequestOtp.getInstance(CONTEXT)
                        .serverRequest(requestListener, AppConfig.REQUEST_OTP, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Submits the OTP typed into OTPDialog with the API token to the VERIFYUSER URL, while a
     * progress dialog is shown.
     */
    public final void OTPVerify(String otp) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.OTP, otp);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                RequestOtpVerify.getInstance(CONTEXT)
                        .serverRequest(requestListener, AppConfig.VERIFYUSER, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Maps a type code to a verification endpoint. "0", "2" and "4" start an OTP for mobile, email
     * and Aadhaar. "1", "3" and "5" submit that OTP, with preference and hash for mobile and
     * Aadhaar. "6" to "9" check PAN, GST, bank (value plus IFSC in preference) and voter ID
     * directly. The type is also passed to VerifyRequest, and onStatus branches on the same
     * strings.
     */
    public final void Verify(String type, String value, String preference, String hash) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // For type "0" the value argument is not put into params, so the request carries
                // only the API token and format.
                if (type.equals("0")) {
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_MOBILENUMBER_SENDOTP, params, type);
                } else if (type.equals("1")) {
                    params.put(AppConfig.OTP, value);
                    params.put(AppConfig.OTPREFERENCE, preference);
                    params.put(AppConfig.HASH, hash);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_MOBILENUMBER_VERIFYOTP, params, type);
                } else if (type.equals("2")) {
                    params.put(AppConfig.EMAIL, value);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_EMAIL_SENDOTP, params, type);
                } else if (type.equals("3")) {
                    params.put(AppConfig.OTP, value);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_EMAIL_VERIFYOTP, params, type);
                } else if (type.equals("4")) {
                    params.put(AppConfig.AADHAAR_NUMBER, value);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_AADHAAR_SENDOTP, params, type);
                } else if (type.equals("5")) {
                    params.put(AppConfig.OTP, value);
                    params.put(AppConfig.OTPREFERENCE, preference);
                    params.put(AppConfig.HASH, hash);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_AADHAAR_VERIFYOTP, params, type);
                } else if (type.equals("6")) {
                    params.put(AppConfig.PANCARD_NO, value);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_PAN, params, type);
                } else if (type.equals("7")) {
                    params.put(AppConfig.GSTIN, value);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_GST, params, type);
                } else if (type.equals("8")) {
                    params.put(AppConfig.ACNUMBER, value);
                    params.put(AppConfig.IFSC_CODE, preference);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_BANKAC, params, type);
                } else if (type.equals("9")) {
                    params.put(AppConfig.VOTERID_NUMBER, value);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.KYC_VERIFY_VOTERID, params, type);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends the API token to one of two logout URLs chosen by the flag. onStatus clears the token
     * and opens the login screen when the "LOGOUT" reply arrives.
     */
    public void Logout(boolean all_Devices) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                if (all_Devices) {
                    LogoutRequest.getInstance(CONTEXT)
                            .serverRequest(requestListener, AppConfig.USER_LOGOUT_ALL_DEVICES_URL, params);
                } else {
                    LogoutRequest.getInstance(CONTEXT)
                            .serverRequest(requestListener, AppConfig.USER_LOGOUT_URL, params);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Receives every reply from the request classes. It closes the progress dialog first, then
     * branches on type. The numeric Verify codes expect message to be a JSON string holding
     * statuscode and status. A parse failure, or any other exception, is recorded and leaves the
     * screen as it was.
     */
    @Override
    public void onStatus(String type, String message) {
        try {
            hideDialog();
            if (type.equals("UPDATE")) {
                // After a successful update, profile data is reloaded before the popup shows. The
                // reload's own "SUCCESS" reply then runs refresh behind the popup.
                userLogin();
                PopupDialog.getInstance(this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(type)
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                // On dismissal, a "JAI" screen reopens itself with the same extra
                                // and finishes while the session status is not APPROVED. The
                                // status is read at the moment of dismissal, not when the update
                                // reply arrived.
                                if (TYPE.equals("JAI")) {
                                    if (!session.getKycstatus().equals("APPROVED")) {
                                        Intent intent = new Intent(CONTEXT, KycUpdateActivity.class);
                                        intent.putExtra(AppConfig.SELECTTYPE, "JAI");
                                        ((Activity) CONTEXT).startActivity(intent);
                                        ((Activity) CONTEXT).finish();
                                    }
                                }
                            }
                        });
            } else if (type.equals("LOGOUT")) {
                // The API token is reset to AppConfig.USER_TOKEN before moving to the login
                // screen. This screen finishes so back navigation cannot return to it.
                session.setApiToken(AppConfig.USER_TOKEN);
                Intent intent = new Intent(CONTEXT, LoginPageActivity.class);
                startActivity(intent);
                ((Activity) CONTEXT).finish();
                Toast.makeText(CONTEXT, message, Toast.LENGTH_LONG).show();
            } else if (type.equals("SUCCESS")) {
                refresh();
            } else if (type.equalsIgnoreCase("FAILED") && message
                    .equalsIgnoreCase("LOGIN FAILED")) {
                session.setApiToken(AppConfig.USER_TOKEN);
                Intent intent = new Intent(CONTEXT, LoginPageActivity.class);
                startActivity(intent);
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else if (type.equals("1317")) {
            } else if (type.equals("1282")) {
                OTPDialog(message);
            } else if (type.equals("876")) {
                Toast toast = Toast.makeText(CONTEXT, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else if (type.equals("302")) {
                OTPDialog(message);
            } else if (type.equals("0")) {
                // The reply to an OTP send for type "0" is skipped when it reads "null", is empty
                // or is "[]". The data value is fetched as a string and parsed again, so it works
                // whether the server sends a nested object or the same object as a JSON string.
                // Its otpreference and hash are carried into OTP_MobDialog for the later verify
                // call.
                if (message.equals("null") || message.isEmpty() || message.equals("[]")) {
                } else {
                    JSONObject jsonObject = new JSONObject(message);
                    String statuscode = jsonObject.getString("statuscode");
                    String status = jsonObject.getString("status");
                    if (!statuscode.equals("SUCCESS")) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, status);
                    } else {
                        if (jsonObject.has("data")) {
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            OTP_MobDialog(type, status, data.getString("otpreference"),
                                    data.getString("hash"));
                        }
                    }
                }
            } else if (type.equals("2")) {
                // The email OTP reply has no reference or hash, so the dialog gets empty strings
                // and Verify type "3" sends just the OTP.
                if (message.equals("null") || message.equals("")) {
                } else {
                    JSONObject jsonObject = new JSONObject(message);
                    String statuscode = jsonObject.getString("statuscode");
                    String status = jsonObject.getString("status");
                    if (!statuscode.equals("SUCCESS")) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, status);
                    } else {
                        OTP_MobDialog(type, status, "", "");
                    }
                }
            } else if (type.equals("4")) {
                if (message.equals("null") || message.equals("")) {
                } else {
                    JSONObject jsonObject = new JSONObject(message);
                    String statuscode = jsonObject.getString("statuscode");
                    String status = jsonObject.getString("status");
                    if (!statuscode.equals("SUCCESS")) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, status);
                    } else {
                        if (jsonObject.has("data")) {
                            JSONObject data = new JSONObject(jsonObject.getString("data"));
                            OTP_MobDialog(type, status, data.getString("otpreference"),
                                    data.getString("hash"));
                        }
                    }
                }
            } else if (type.equals("1") || type.equals("3") ||
                    type.equals("5") || type.equals("6") ||
                    type.equals("7") || type.equals("8") ||
                    type.equals("9")) {
                // Final verification replies show a success or alert popup from the JSON fields,
                // then call userLogin. Its reply refreshes the screen with the new Isverified
                // flags, which is how the verify button turns into the verified badge.
                if (message.equals("null") || message.equals("")) {
                } else {
                    JSONObject jsonObject = new JSONObject(message);
                    String statuscode = jsonObject.getString("statuscode");
                    String status = jsonObject.getString("status");
                    if (statuscode.equals("SUCCESS")) {
                        session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, statuscode, status);
                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, status);
                    }
                    userLogin();
                }
            } else {
                // An unrecognised type is shown as a failed alert, with the type as heading and
                // the message as body.
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, type, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Safe to call with no request pending, because dialog starts null. After a request it
     * dismisses the last progress dialog stored in the field.
     */
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Opens the picker with a crop step and a 1080x1080 result limit. The request code comes back
     * to onActivityResult. The session's gallery flag decides whether the gallery is offered or
     * only the camera. If one of the requireNonNull calls finds external storage unavailable, it
     * throws, the exception is logged, and no picker opens.
     */
    public void pickCameraImage(int type) {
        try {
            if (session.isKycfilesshowgallery()) {
                ImagePicker.with(this)
                        .crop()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .saveDir(Objects.requireNonNull(getExternalFilesDir(null)))
                        .saveDir(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_DCIM)))
                        .saveDir(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)))
                        .saveDir(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_PICTURES)))
                        .saveDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                        .saveDir(Objects.requireNonNull(getExternalFilesDir("ImagePicker")))
                        .saveDir(new File(getExternalCacheDir(), "ImagePicker"))
                        .saveDir(new File(getCacheDir(), "ImagePicker"))
                        .saveDir(new File(getFilesDir(), "ImagePicker"))
                        .start(type);
            } else {
                ImagePicker.with(this)
                        .crop()
                        .cameraOnly()
                        .compress(1024)
                        .maxResultSize(1080, 1080)
                        .saveDir(Objects.requireNonNull(getExternalFilesDir(null)))
                        .saveDir(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_DCIM)))
                        .saveDir(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)))
                        .saveDir(Objects.requireNonNull(getExternalFilesDir(Environment.DIRECTORY_PICTURES)))
                        .saveDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                        .saveDir(Objects.requireNonNull(getExternalFilesDir("ImagePicker")))
                        .saveDir(new File(getExternalCacheDir(), "ImagePicker"))
                        .saveDir(new File(getCacheDir(), "ImagePicker"))
                        .saveDir(new File(getFilesDir(), "ImagePicker"))
                        .start(type);
            }
        } catch (Exception e1) {
            Log.e("Exception", " == " + e1);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e1);
        }
    }

    /**
     * Handles picker results by request code. A successful result shows the image in its preview,
     * hides the tile placeholder, and stores the decoded bitmap that validation and upload read.
     * An error result shows the library's error text. Any other result code is reported as
     * cancelled. An unknown request code with RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Uri uri = data.getData();
            switch (requestCode) {
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_ONE:
                    mCameraUri = uri;
                    adhaarfront.setImageURI(uri);
                    findViewById(R.id.aadhaar_front_hide).setVisibility(View.GONE);
                    // The bitmap is taken from the drawable that setImageURI just decoded, before
                    // setLocalImage runs. The cast assumes setImageURI produced a BitmapDrawable.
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
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_THREE:
                    mCameraUri = uri;
                    photo.setImageURI(uri);
                    findViewById(R.id.profile_hide).setVisibility(View.GONE);
                    bitmap_photo = ((BitmapDrawable) photo.getDrawable()).getBitmap();
                    ImageViewExtensionKt.setLocalImage(photo, uri, false);
                    break;
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FOUR:
                    mCameraUri = uri;
                    pan.setImageURI(uri);
                    findViewById(R.id.pan_hide).setVisibility(View.GONE);
                    bitmap_pancardcopy = ((BitmapDrawable) pan.getDrawable()).getBitmap();
                    ImageViewExtensionKt.setLocalImage(pan, uri, false);
                    break;
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_FIVE:
                    mCameraUri = uri;
                    shop.setImageURI(uri);
                    findViewById(R.id.shop_hide).setVisibility(View.GONE);
                    bitmap_shop = ((BitmapDrawable) shop.getDrawable()).getBitmap();
                    ImageViewExtensionKt.setLocalImage(shop, uri, false);
                    break;
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SIX:
                    mCameraUri = uri;
                    gst.setImageURI(uri);
                    findViewById(R.id.gst_hide).setVisibility(View.GONE);
                    bitmap_gst = ((BitmapDrawable) gst.getDrawable()).getBitmap();
                    ImageViewExtensionKt.setLocalImage(gst, uri, false);
                    break;
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_SEVEN:
                    mCameraUri = uri;
                    bankpassbook.setImageURI(uri);
                    findViewById(R.id.bankpassbook_hide).setVisibility(View.GONE);
                    bitmap_bankpassbook = ((BitmapDrawable) bankpassbook.getDrawable()).getBitmap();
                    ImageViewExtensionKt.setLocalImage(bankpassbook, uri, false);
                    break;
                case CAMERA_CAPTURE_IMAGE_REQUEST_CODE_EIGHT:
                    mCameraUri = uri;
                    passport.setImageURI(uri);
                    findViewById(R.id.passport_hide).setVisibility(View.GONE);
                    bitmap_passport = ((BitmapDrawable) passport.getDrawable()).getBitmap();
                    ImageViewExtensionKt.setLocalImage(passport, uri, false);
                    break;
            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // image picker error result
            Toast.makeText(KycUpdateActivity.this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(KycUpdateActivity.this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Compresses to JPEG at quality 80 and encodes with NO_WRAP, so the string has no line breaks
     * that could split a form field. Base64 adds about a third, so a 300 KB JPEG becomes roughly
     * 400 KB of text. A null bitmap, or a failure while encoding, returns an empty string.
     */
    public String getStringImage(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                return Base64.encodeToString(imageBytes, Base64.NO_WRAP).toString();
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return "";
    }

    /**
     * Shows a non-cancellable OTP prompt. The local dialog here is separate from the progress
     * dialog field, so closing it does not touch the progress dialog. Submit needs a trimmed OTP
     * of at least two characters: "7" does nothing and keeps the prompt open, while "12" closes it
     * and calls OTPVerify. Cancel closes it without sending anything.
     */
    public final void OTPDialog(String message) {
        try {
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.kycotp);

            ((TextView) dialog.findViewById(R.id.summary)).setText(message);

            EditText inputOtp = dialog.findViewById(R.id.input_otp);
            Button cancel = dialog.findViewById(R.id.cancel);
            Button btn_ok = dialog.findViewById(R.id.btn_submit);

            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (inputOtp.getText().toString().trim().length() > 1) {
                        dialog.dismiss();
                        OTPVerify(inputOtp.getText().toString().trim());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Same prompt as OTPDialog, but submit maps the send type to its verify type: "0" to "1" and
     * "4" to "5", passing the stored reference and hash, and "2" to "3" with empty ones. For any
     * other type, submit leaves the dialog open and sends nothing. The same two-character minimum
     * applies.
     */
    public final void OTP_MobDialog(String type, String message, String preference, String hash) {
        try {
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.kycotp);

            ((TextView) dialog.findViewById(R.id.summary)).setText(message);

            EditText inputOtp = dialog.findViewById(R.id.input_otp);
            Button cancel = dialog.findViewById(R.id.cancel);
            Button btn_ok = dialog.findViewById(R.id.btn_submit);

            cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (inputOtp.getText().toString().trim().length() > 1) {
                        if (type.equals("0")) {
                            dialog.dismiss();
                            Verify("1",
                                    inputOtp.getText().toString().trim(), preference, hash);
                        } else if (type.equals("2")) {
                            dialog.dismiss();
                            Verify("3",
                                    inputOtp.getText().toString().trim(), "", "");
                        } else if (type.equals("4")) {
                            dialog.dismiss();
                            Verify("5",
                                    inputOtp.getText().toString().trim(), preference, hash);
                        }
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}
