/*
 * Lets a signed-in user view and edit their profile: name, outlet name, email, date of birth and
 * profile photo. onCreate fills the fields from the SessionManager and loads the stored photo. The
 * photo comes from ImagePicker through onActivityResult, and the date of birth from a
 * DatePickerDialog. On submit, the validators run in a short-circuit chain; userupdate then posts
 * the fields and a Base64 JPEG, and replies reach onStatus. After a successful update, onStatus
 * calls verifylogin, and later results can refill the fields from the session or send the user to
 * the login screen.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.imagepicker.ImagePicker;
import com.imagepicker.constant.ImageProvider;
import com.imagepicker.listener.DismissListener;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.crop.ImageViewExtensionKt;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.LoginRequest;
import com.weldator.request.UserUpdateRequest;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as its own click handler and as the RequestListener for both UserUpdateRequest and
 * LoginRequest, so every server reply, whether from an update or a token check, arrives in
 * onStatus.
 */
public class UserProfileActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "UserProfileActivity";
    public SessionManager session;
    /**
     * Stays null until a photo is picked; while it is null, userupdate sends an empty string for
     * the profile image.
     */
    public Bitmap bitmap_photo = null;
    public EditText inputEmail,inputNumber, inputFirst, inputLast, inputOutletname, inputDBO, inputUsername;
    public TextView errorinputOutletname, errorinputEmail,  errorinputLast, errorinputFirst, errorinputDBO, errorinputUsername, errorinputNumber;
    public static final  int PROFILE_IMAGE_REQ_CODE = 101;
    /**
     * Keeps the field name of its own type, so inside this class the bare word DatePickerDialog in
     * an expression means this field, while in `new DatePickerDialog.OnDateSetListener` it still
     * means the type.
     */
    public DatePickerDialog DatePickerDialog;
    public Calendar calendar;
    /**
     * Holds the date the picker opens on. MM1 is zero-based, as DatePicker reports months, and
     * onDateSet writes the chosen date back so the next open starts there.
     */
    public  int DD1 = 01, MM1 = 01, YYYY1 = 2023;
    /**
     * Set to this activity in onCreate and passed to both request classes, so their callbacks land
     * in onStatus.
     */
    public RequestListener requestListener;
    public Context CONTEXT;
    public PopupDialog dialog;
    public ImageView imgProfile;

    public Uri mProfileUri;

    static {
        // Lets AppCompat inflate vector drawables from resources, which the toolbar arrow and the
        // default avatar may use on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry; requestFocus switches this to always visible once a
        // validator moves focus to a bad field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_profile);
        // The SessionManager built with the activity context is only used for the display-cutout
        // setup, while the one in `session`, built from the application context, serves every
        // later call.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        this.CONTEXT = UserProfileActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.edit_profile));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        errorinputUsername = (TextView) findViewById(R.id.errorinputUsername);
        errorinputNumber = (TextView) findViewById(R.id.errorinputNumber);
        errorinputOutletname = (TextView) findViewById(R.id.errorinputOutletname);
        errorinputEmail = (TextView) findViewById(R.id.errorinputEmail);
        errorinputFirst = (TextView) findViewById(R.id.errorinputFirst);
        errorinputLast = (TextView) findViewById(R.id.errorinputLast);
        errorinputDBO = (TextView) findViewById(R.id.errorinputDBO);
        inputUsername = (EditText) findViewById(R.id.input_username);
        // Username, number and date of birth are disabled, so the user cannot type into them; the
        // date changes only through the picker opened from the dbo view.
        inputUsername.setEnabled(false);
        inputUsername.setCursorVisible(false);
        inputUsername.setText(session.getUserName());
        inputNumber = (EditText) findViewById(R.id.input_number);
        inputNumber.setCursorVisible(false);
        inputNumber.setEnabled(false);
        inputNumber.setText(session.getUserName());
        imgProfile = (ImageView) findViewById(R.id.imgProfile);
        inputOutletname = (EditText) findViewById(R.id.input_outletname);
        inputOutletname.setText(session.getOutletname());
        inputEmail = (EditText) findViewById(R.id.input_email);
        inputEmail.setText(session.getEmail());
        inputFirst = (EditText) findViewById(R.id.input_first);
        inputFirst.setText(session.getFirstname());
        inputLast = (EditText) findViewById(R.id.input_last);
        inputLast.setText(session.getLastname());
        inputDBO = (EditText) findViewById(R.id.input_dbo);
        inputDBO.setCursorVisible(false);
        inputDBO.setEnabled(false);
        inputDBO.setText(session.getDob());
        // The outlet-name watcher's view id matches none of the branches in afterTextChanged, so
        // outlet name is checked only when the form is submitted.
        inputOutletname.addTextChangedListener(new MyTextWatcher(inputOutletname));
        inputFirst.addTextChangedListener(new MyTextWatcher(inputFirst));
        inputLast.addTextChangedListener(new MyTextWatcher(inputLast));
        inputEmail.addTextChangedListener(new MyTextWatcher(inputEmail));
        inputDBO.addTextChangedListener(new MyTextWatcher(inputDBO));

        // A non-empty stored path is appended to the session's file domain and loaded by Picasso,
        // which shows the default avatar if loading fails; an empty path shows that avatar
        // directly.
        if (session.getKyc().getProfilepicturepath().length() > 0) {
            Picasso.get().load( session.fileDomain() + session.getKyc().getProfilepicturepath()).error(R.drawable.ic_young_man).into(imgProfile);
        } else {
            ImageViewExtensionKt.setDrawableImage(imgProfile, R.drawable.ic_young_man, true);
        }
        findViewById(R.id.dbo).setOnClickListener(this);
        findViewById(R.id.fab_add_photo).setOnClickListener(this);
        findViewById(R.id.btn_reg).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {

            if (view.getId() == R.id.btn_reg) {
                 // Because && stops at the first false, only the first failing validator shows its
                 // error and takes focus. Order matters: with an empty outlet name and a bad
                 // email, only the outlet error appears.
                 if (validateOutletName() && validateFirstName()
                        && validateLastName() && validateEmail() && validateDateDOB()) {
                    // Uploads whatever photo was last picked in this session of the screen, or
                    // none if bitmap_photo is still null.
                    userupdate(bitmap_photo);
                }
            } else if (view.getId() == R.id.fab_add_photo) {
                pickProfileImage();
            } else if (view.getId() == R.id.dbo) {
                setDateOne();
            }

        } catch (Exception ex) {

            // Any exception from a click is logged and sent to Crashlytics, and the screen stays
            // open.
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }
    private void setDateOne() {
        try {

            DatePickerDialog = new DatePickerDialog(UserProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Builds an M/d/yyyy string by adding one to the zero-based month, so 7 May
                    // 1990 arrives as year 1990, month 4, day 7 and becomes "5/7/1990".
                    // Date(String) parses that, and it is then reformatted with
                    // AppConfig.DD_MM_YYYY in English.
                    String curDate = month + 1 + "/" + day + "/" + year;
                    Date date = new Date(curDate);
                    SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                    String dateToStr = sdf.format(date);
                    inputDBO.setText(dateToStr);
                    YYYY1 = year;
                    // Stores the raw zero-based month, not month + 1, because it goes straight
                    // back into the DatePickerDialog constructor on the next open.
                    MM1 = month;
                    DD1 = day;
                }
            }, YYYY1, MM1, DD1);
            // Caps selection at the current moment, so future birth dates cannot be chosen.
            DatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            DatePickerDialog.show();

        }catch (Exception ex){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e("Exception", " == " + ex);
        }
    }
    /**
     * Fails when the trimmed username is empty or has nine characters or fewer, so at least ten
     * non-space characters are needed; "123456789" fails and "1234567890" passes.
     */
    private boolean validateUserName() {
        try {
            if (inputUsername.getText().toString().trim().length() < 1) {

                errorinputUsername.setText(getString(R.string.err_msg_userid));
                errorinputUsername.setVisibility(View.VISIBLE);
                requestFocus(inputUsername);

                return false;
            }else {
                if (inputUsername.getText().toString().trim().length() <= 9) {

                    errorinputUsername.setText(getString(R.string.err_msg_userid));
                    errorinputUsername.setVisibility(View.VISIBLE);
                    requestFocus(inputUsername);

                    return false;
                } else {

                    errorinputUsername.setVisibility(View.GONE);

                    return true;
                }
            }
        }catch (Exception ex){
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;
        }
    }

    /**
     * Uses the same rule as validateUserName: the trimmed number must be at least ten characters
     * long, or the error is shown and focus moves to the field.
     */
    private boolean validateMobileNumber() {
        try {
            if (inputNumber.getText().toString().trim().length() < 1) {

                errorinputNumber.setText(getString(R.string.err_msg_number));
                errorinputNumber.setVisibility(View.VISIBLE);
                requestFocus(inputNumber);

                return false;
            }else {
                if (inputNumber.getText().toString().trim().length() <= 9) {

                    errorinputNumber.setText(getString(R.string.err_msg_number));
                    errorinputNumber.setVisibility(View.VISIBLE);
                    requestFocus(inputNumber);

                    return false;
                } else {

                    errorinputNumber.setVisibility(View.GONE);

                    return true;
                }
            }
        }catch (Exception ex){
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;
        }
    }

    private boolean validateEmail() {
        try {
            String email = inputEmail.getText().toString().trim();
            // Fails both on empty input and on text that Android's Patterns.EMAIL_ADDRESS does not
            // fully match; for example, "a@b" fails the pattern because it has no dot-separated
            // domain.
            if (email.isEmpty() || !isValidEmail(email)) {
                errorinputEmail.setText(getString(R.string.err_v_msg_email));
                errorinputEmail.setVisibility(View.VISIBLE);
                requestFocus(inputEmail);

                return false;
            } else {
                errorinputEmail.setVisibility(View.GONE);
                return true;
            }
        }catch (Exception ex){
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;
        }
    }

    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public final boolean validateOutletName() {
        try {

            // Only presence is checked: any non-blank outlet name passes, and a name of just
            // spaces fails because it is trimmed first.
            if (inputOutletname.getText().toString().trim().length() < 1) {

                errorinputOutletname.setText(getString(R.string.error_outlet));
                errorinputOutletname.setVisibility(View.VISIBLE);
                requestFocus(inputOutletname);

                return false;
            } else {

                errorinputOutletname.setVisibility(View.GONE);
                return true;
            }
        }catch (Exception ex){
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;
        }
    }
    private boolean validateFirstName() {
        try {

            if (inputFirst.getText().toString().trim().length() < 1) {

                errorinputFirst.setText(getString(R.string.err_msg_first_name));
                errorinputFirst.setVisibility(View.VISIBLE);
                requestFocus(inputFirst);

                return false;
            } else {

                errorinputFirst.setVisibility(View.GONE);
                return true;
            }
        }catch (Exception ex){
            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;
        }
    }

    public final boolean validateLastName() {
        try {

            if (inputLast.getText().toString().trim().length() < 1) {

                errorinputLast.setText(getString(R.string.err_msg_last_name));
                errorinputLast.setVisibility(View.VISIBLE);
                requestFocus(inputLast);

                return false;
            } else {
                errorinputLast.setVisibility(View.GONE);
                return true;
            }
        }catch (Exception ex){

            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            return false;

        }
    }
    private boolean validateDateDOB() {
        // Reuses the date-of-birth hint string as the error text. Unlike the other validators this
        // one has no try/catch, so an exception here propagates to the caller's handler.
        if (inputDBO.getText().toString().trim().length() < 1) {

            errorinputDBO.setText(getString(R.string.hint_DateOfBirth));
            errorinputDBO.setVisibility(View.VISIBLE);
            requestFocus(inputDBO);

            return false;
        }else {

            errorinputDBO.setVisibility(View.GONE);
            return true;

        }
    }
    /**
     * The keyboard is forced visible only if the view actually accepted focus; since username,
     * number and date of birth are disabled, the keyboard may stay hidden when those fields fail.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    public final void userupdate(final Bitmap bitmap) {
        try {

            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                // The progress dialog is kept in `dialog` so that onStatus can dismiss it when the
                // reply arrives. A failed network check shows an alert and sends no request.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false );
                String image = "";
                if (bitmap != null) {
                    image = getStringImage(bitmap);
                }
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FNAME, inputFirst.getText().toString().trim());
                params.put(AppConfig.LNAME, inputLast.getText().toString().trim());
                params.put(AppConfig.EMAIL, inputEmail.getText().toString().trim());
                // The image value is an empty string when no photo was picked, or the Base64 JPEG
                // from getStringImage.
                params.put(AppConfig.PROFILEIMAGE, image);
                params.put(AppConfig.DOB, inputDBO.getText().toString().trim());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // Sent with the listener captured in onCreate, so the result comes back
                // asynchronously through onStatus rather than as a return value.
                UserUpdateRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.USER_UPDATE_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            if (AppConfig.LOG) Log.e(TAG, ex.toString());
        }
    }
    /**
     * Checks the stored token with an empty parameter map, passing "1" as LoginRequest's second
     * argument. Its reply also arrives in onStatus, where the "FAILED"/"LOGIN FAILED" pair leads
     * to the login screen.
     */
    private void verifylogin() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                HashMap<String, String> params = new HashMap<>();
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener, "1", AppConfig.VERIFYTOKE_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onStatus(String title, String message) {
        try {
            // Dismisses the progress dialog first, for every title, so a reply of any kind never
            // leaves the spinner up.
            if(dialog != null){
                dialog.dismissDialog();
            }
            // "UPDATE" starts a token check and then shows a success popup with the server's
            // message. The popup is not cancelable and closes only through its dismiss button.
            if (title.equals("UPDATE")) {
                verifylogin();
                PopupDialog.getInstance(this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(getString(R.string.success))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });

            } else if (title.equals("SUCCESS")) {
                // Refills the editable fields from the session. Each setText fires MyTextWatcher,
                // which re-runs the matching validator on any non-blank value.
                inputOutletname.setText(session.getOutletname());
                inputEmail.setText(session.getEmail());
                inputFirst.setText(session.getFirstname());
                inputLast.setText(session.getLastname());
                inputDBO.setText(session.getDob());
                // Notifies the shared balance listener, if one is registered in AppConfig, passing
                // the session and "BAL" for the three string arguments.
                UpdateListener listener = AppConfig.BALUPDATELISTENER;
                if (listener != null) {
                    listener.onUpdate(session, null, "BAL", "BAL", "BAL");
                }

            } else if (title.equalsIgnoreCase("FAILED") && message.equalsIgnoreCase("LOGIN FAILED")) {
                // Replaces the API token with AppConfig.USER_TOKEN before opening the login page.
                // The casts are valid because CONTEXT holds this activity.
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(CONTEXT, LoginPageActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();

            } else {
                // "ERROR" gets the generic oops heading; any other unmatched title is shown as the
                // alert heading itself.
                if (title.equals("ERROR")) {
                    session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), message);
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.FAILED, title, message);
                }
            }

        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e("Exception", " == " + ex);
        }
    }
    /**
     * Watches one field and validates it after each edit. Clearing a field hides its error instead
     * of showing one, so an empty field is reported only on submit.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher (View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged (CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged (CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged (Editable s) {
            try {
                // Dispatches on the watched view's id. Only first name, last name, email and date
                // of birth have branches, so a watcher on any other view does nothing.
                if (view.getId() == R.id.input_first) {
                    if (!inputFirst.getText().toString().trim().isEmpty()) {
                        validateFirstName();
                    } else {
                        errorinputFirst.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_last) {
                    if (!inputLast.getText().toString().trim().isEmpty()) {
                        validateLastName();
                    } else {
                        errorinputLast.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_email) {
                    if (!inputEmail.getText().toString().trim().isEmpty()) {
                        validateEmail();
                    } else {
                        errorinputEmail.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_dbo) {
                    // inputDBO is disabled, so this runs when onDateSet or onStatus calls setText,
                    // not when the user types.
                    if (!inputDBO.getText().toString().trim().isEmpty()) {
                        validateDateDOB();
                    } else {
                        errorinputDBO.setVisibility(View.GONE);
                    }

                }
            }catch (Exception ex){
                Log.e("Exception", " == " + ex);
                FirebaseCrashlytics.getInstance().recordException(ex);
            }

        }
    }

    public void pickProfileImage() {
        try{

            // Opens the picker with a square crop and a result capped at 200 by 200 pixels, which
            // also limits the size of the Base64 upload. The picked image comes back through
            // onActivityResult with PROFILE_IMAGE_REQ_CODE.
            ImagePicker.with(this)
                    .cropSquare()
                    .setImageProviderInterceptor(new Function1<ImageProvider, Unit>() {

                        @Override
                        public Unit invoke(ImageProvider imageProvider) {
                            // Only logs which image source was chosen; the provider is not
                            // changed.
                            Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.toString());
                            return null;
                        }
                    }).setDismissListener(new DismissListener() {
                        @Override
                        public void onDismiss() {
                            Log.d("ImagePicker", "Dialog Dismiss");
                        }

                    }).maxResultSize(200, 200)
                    .start(PROFILE_IMAGE_REQ_CODE);

        }catch (Exception ex){

            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with PROFILE_IMAGE_REQ_CODE stores a photo; a successful result with any
        // other request code is ignored.
        if (resultCode == RESULT_OK) {

            Uri uri = data.getData();
            switch (requestCode) {
                case PROFILE_IMAGE_REQ_CODE:
                    mProfileUri = uri;
                    imgProfile.setImageURI(uri);
                    // Reads the bitmap from the drawable that setImageURI has just decoded, and
                    // does so before setLocalImage redraws the view. This cast assumes setImageURI
                    // produced a BitmapDrawable. The stored bitmap is what btn_reg later uploads.
                    bitmap_photo = ((BitmapDrawable)imgProfile.getDrawable()).getBitmap();
                    ImageViewExtensionKt.setLocalImage(imgProfile, uri, true);
                    break;

            }
        } else if (resultCode == ImagePicker.RESULT_ERROR) {
            // image picker reported an error
            Toast.makeText(UserProfileActivity.this, ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
        } else {
            // Every result code other than RESULT_OK and RESULT_ERROR lands here, whatever the
            // request code, including a plain back-out from the picker.
            Toast.makeText(UserProfileActivity.this, "Task Cancelled", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns "" for a null bitmap or on any failure, the same value userupdate sends when there
     * is no photo.
     */
    public String getStringImage(Bitmap bmp) {
        try{
            if (null == bmp) {
                return "";
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Encodes as JPEG at quality 80. NO_WRAP keeps the Base64 output on one line with no
            // newline characters, so the string can go into a form parameter as is.
            bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.NO_WRAP).toString();

        }catch (Exception ex){

            Log.e("Exception", " == " + ex);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            return "";
        }
    }

}
