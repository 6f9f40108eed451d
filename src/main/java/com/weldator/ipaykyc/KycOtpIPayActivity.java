/*
 * Collects a KYC one-time password and submits it for validation, and can also ask the server to
 * send a new OTP. Extras from the launching intent fill in the identity, bank and OTP-reference
 * fields. The resend link posts the identity fields through KycUpdateIPayRequest, and the submit
 * button posts the typed OTP with the reference and hash through KycValidateRequest. Both replies
 * come back to this activity's onStatus. There it dismisses the progress dialog, starts a token
 * check, takes the new reference and hash after a successful resend and shows the server's result.
 * After a validation reply it closes the screen once the user dismisses the popup.
 */
package com.weldator.ipaykyc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.common.internal.service.Common;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.activity.LoginPageActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.LoginRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click listener for both buttons and as the RequestListener handed to every request,
 * so the replies from the resend, the validation and the token check all arrive in the one
 * onStatus below.
 */
public class KycOtpIPayActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = KycOtpIPayActivity.class.getSimpleName();
    /**
     * Holds this activity itself; the later casts of CONTEXT to Activity in onStatus depend on
     * that.
     */
    public Context CONTEXT;
    public RequestListener requestListener;
    public SessionManager session;
    public Common common;
    public Intent intent;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    public Snackbar snackbar;
    /**
     * Keeps the most recent progress dialog; each request replaces it, and onStatus dismisses it
     * when any reply arrives.
     */
    public PopupDialog dialog;
    public EditText input_otp;
    public TextView errorinputotp;
    public UpdateListener balUpdateListener;
    /**
     * These start empty, so a launch without extras leaves the resend length check false and
     * nothing is sent. A bundle that lacks one of the keys replaces the default with null.
     */
    public String aadhaar = "", pancard = "", email = "", acno = "", ifsc = "";
    public String otpReferenceID = "", hash = "";
    public static long BACK_PRESS;

    static {
        // Runs once when the class loads, before any onCreate, so vector drawables from resources
        // can be used by the compat widgets on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens; requestFocus switches it to visible
        // only when OTP validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_kycipayotp);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        requestListener = this;
        balUpdateListener = AppConfig.BALUPDATELISTENER;
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.kyc_otp));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        // The back arrow closes the screen without sending anything.
        toolbar.setNavigationOnClickListener((view) -> finish());
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.get gives null for an absent key. A value that is not a String throws
                // ClassCastException, which the catch below records, and every field after it
                // keeps its earlier value.
                aadhaar = (String) bundle.get("aadhaar");
                pancard = (String) bundle.get("pancard");
                email = (String) bundle.get("email");
                acno = (String) bundle.get("acno");
                ifsc = (String) bundle.get("ifsc");
                otpReferenceID = (String) bundle.get("otpReferenceID");
                hash = (String) bundle.get("hash");
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        input_otp = findViewById(R.id.input_otp);
        errorinputotp = findViewById(R.id.errorinputotp);
        findViewById(R.id.otpresend).setOnClickListener(this);
        findViewById(R.id.btn_reg).setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.otpresend:
                    // A resend needs all five fields to be non-empty; for example, an empty ifsc
                    // makes the click do nothing. A null field throws here, and the catch below
                    // records it, so no request goes out.
                    if (aadhaar.length() > 0 && pancard.length() > 0 && email.length() > 0 && acno.length() > 0 && ifsc.length() > 0) {
                        resendotp(aadhaar, pancard, email, acno, ifsc);
                    }
                    break;
                case R.id.btn_reg:
                    // The OTP is submitted only after the field passes validateOTP, so an empty
                    // entry never reaches the server.
                    if (validateOTP()) {
                        update();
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
     * Returns true for any non-blank entry; length and digits are not checked. For example, "  "
     * trims to length 0 and shows the error, while "12a" passes. Any exception also returns false,
     * so no request is sent.
     */
    public final boolean validateOTP() {
        int length;
        try {
            length = input_otp.getText().toString().trim().length();
            if (length < 1) {
                errorinputotp.setText(getString(R.string.err_msg_otp));
                errorinputotp.setVisibility(View.VISIBLE);
                requestFocus(input_otp);
                return false;
            } else {
                errorinputotp.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    private void requestFocus(View view) {
        // requestFocus returns true only if the field actually took focus, and only then is the
        // keyboard forced visible.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    //begin resend otp
    public final void resendotp(String aadhaar, String pancard, String email, String acno, String ifsc) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                // The dialog is created only when the network check passes, so the offline branch
                // leaves no spinner to dismiss.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> objs = new HashMap<>();

                // The parameter names come from AppConfig constants, and the values come from the
                // method's own arguments, which shadow the fields of the same names.
                objs.put(AppConfig.API_TOKEN, session.getApiToken());
                objs.put(AppConfig.EMAIL, email);
                objs.put(AppConfig.AADHAAR_NUMBER, aadhaar);
                objs.put(AppConfig.PANCARD_NO, pancard);
                objs.put(AppConfig.BANKACCOUNT_NO, acno);
                objs.put(AppConfig.BANKIFSC, ifsc);
                // The device location stored in the session is sent with the request.
                objs.put(AppConfig.LATLONG, session.getDeviceLOC());
                objs.put(AppConfig.FORMAT, AppConfig.JSON);

                // KycUpdateIPayRequest passes the server's reply back to onStatus as "UPDATE", or
                // as "ERROR" on failure.
                KycUpdateIPayRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAYKYC_V2, objs);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
    }
    //end resend otp

    //begin update
    private void update() {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                // As in the resend, the progress dialog exists only while a request is actually
                // pending.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> objs = new HashMap<>();

                objs.put(AppConfig.API_TOKEN, session.getApiToken());
                // otpReferenceID and hash come from the launching intent, or from the last resend's
                // reply, and identify the OTP being answered. The typed OTP alone is not enough.
                objs.put(AppConfig.OTPREFERENCEID, otpReferenceID);
                objs.put(AppConfig.HASH, hash);
                // The same trimmed text that validateOTP checked, so leading or trailing spaces
                // are never sent.
                objs.put(AppConfig.OTP, input_otp.getText().toString().trim());
                objs.put(AppConfig.FORMAT, AppConfig.JSON);

                // KycValidateRequest reports back as "KYC_VALID" for a non-empty reply, "ELSE" for
                // an empty one and "ERROR" on failure.
                KycValidateRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.VALIDATE, objs);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
    }
    //end update

    private void userLogin() {
        try {
            // Starts the token check that onStatus runs after each KYC reply; when offline, it
            // shows the same internet alert as the other requests.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                HashMap<String, String> hashMap = new HashMap<>();
                // Sends an empty parameter map with the tag "1"; the reply comes back to this
                // activity's onStatus like the KYC replies do.
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        "1", AppConfig.VERIFYTOKE_URL, hashMap);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    //begin status
    @Override
    public void onStatus(String status, String response) {
        try {
            // The dismissal happens before any branch, so any reply, including the token check's,
            // removes the last progress dialog.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // Reply to a resend. The token is re-checked, a "TXN" reply's data gives the new OTP's
            // reference and hash, then the server's statuscode and status are shown. Missing keys
            // leave "" for the heading or message.
            if (status.equals("UPDATE")) {
                // The token check is only started here; its result arrives later as a separate
                // onStatus call.
                userLogin();
                // A reply that is not JSON throws here and goes to the catch. The alert is then
                // skipped, and the OTP field is not cleared.
                JSONObject obj1 = new JSONObject(response);
                String mgs = "";
                if (obj1.has("status")) {
                    mgs = obj1.getString("status");
                }
                String mid = "";
                if (obj1.has("statuscode")) {
                    mid = obj1.getString("statuscode");
                }
                // For example, {"statuscode":"TXN","status":"OTP
                // sent","data":{"otpReferenceID":..,"hash":..}} replaces both fields and shows a
                // success alert headed "TXN". Any other statuscode keeps the old reference and
                // hash and shows an alert instead.
                if (mid.equals("TXN")) {
                    if (obj1.has("data")) {
                        JSONObject data = obj1.getJSONObject("data");
                        if (data.has("otpReferenceID"))
                            otpReferenceID = data.getString("otpReferenceID");
                        if (data.has("hash"))
                            hash = data.getString("hash");
                    }
                    session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, mid, mgs);
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, mid, mgs);
                }
                // Clears the old entry so the user types the new OTP.
                input_otp.setText("");
            } else if (status.equals("KYC_VALID")) {
                // As with a resend, the token check is started before the validation reply is
                // read.
                userLogin();
                // A reply that is not JSON throws here, so no popup appears and the screen stays
                // open.
                JSONObject obj1 = new JSONObject(response);
                String mgs = "";
                if (obj1.has("status")) {
                    mgs = obj1.getString("status");
                }
                String mid = "";
                if (obj1.has("statuscode")) {
                    mid = obj1.getString("statuscode");
                }
                if (mid.equals("TXN")) {
                    // The popup cannot be cancelled, so the screen closes only through the dismiss
                    // button. Both the success and the failure popup finish the activity.
                    PopupDialog.getInstance(this).setStyle(Styles.SUCCESS).setHeading(mid).setDescription(mgs).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                        @Override
                        public void onDismissClicked(Dialog dialog) {
                            super.onDismissClicked(dialog);
                            ((Activity) CONTEXT).finish();
                        }
                    });
                } else {
                    // A non-TXN statuscode, for example "ERR", becomes the heading of an
                    // alert-styled popup that still closes the screen on dismiss.
                    PopupDialog.getInstance(this).setStyle(Styles.ALERT).setHeading(mid).setDescription(mgs).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                        @Override
                        public void onDismissClicked(Dialog dialog) {
                            super.onDismissClicked(dialog);
                            ((Activity) CONTEXT).finish();
                        }
                    });
                }
                input_otp.setText("");
            } else if (status.equals("SUCCESS")) {
                // nothing to show
            } else if (status.equalsIgnoreCase("FAILED") && response.equalsIgnoreCase("LOGIN FAILED")) {
                // The two KYC request classes never send "FAILED". On a failed login, the stored
                // API token is reset to AppConfig.USER_TOKEN before the login screen opens.
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(CONTEXT, LoginPageActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                // The toast shows the reply text, here "LOGIN FAILED", after the switch to the
                // login page.
                Toast.makeText(CONTEXT, "" + response, Toast.LENGTH_LONG).show();
            } else if (status.equals("ERROR")) {
                // Network and HTTP failures from either request arrive here with the message text
                // they built.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), response);
            } else {
                // Also catches "ELSE" from an empty validation reply; for example, "[]" is shown
                // as the alert's message.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), response);
            }
            // Runs after every handled status, including errors, so the OTP entry never survives a
            // reply.
            input_otp.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    //end status
}
