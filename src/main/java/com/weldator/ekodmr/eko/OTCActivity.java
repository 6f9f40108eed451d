/*
 * Collects a one-time password for the customer stored in the session, sends it for verification,
 * and lets the user ask for it again. Submit goes through validateOtc and then otc, and the resend
 * button calls reotc. Each request first stores a progress dialog in the dialog field and passes
 * this activity as its RequestListener. onStatus dismisses that dialog and branches on the
 * returned status, which can chain into getCustomer or open AddBeneMain. The keyboard starts
 * hidden and is forced visible only when validation fails.
 */
package com.weldator.ekodmr.eko;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.ekorequestmanager.GetCustomersRequest;
import com.weldator.ekodmr.ekorequestmanager.OTCRequest;
import com.weldator.ekodmr.ekorequestmanager.ResendOTPRequest;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click listener for both buttons and as the listener for all three server calls, so
 * every reply is handled by the one onStatus method.
 */
public class OTCActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = OTCActivity.class.getSimpleName();

    public String name;
    public EditText inputOtc;
    public TextView errorinputotp;

    public RequestListener requestListener;
    /**
     * Holds the latest progress dialog; each request overwrites it, and onStatus dismisses
     * whichever one is current.
     */
    public PopupDialog dialog;
    public SessionManager session;
    public Context CONTEXT;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry; requestFocus switches this to always visible after a
        // failed validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_eko_otc);

        SessionManager sessionManager1 =  new SessionManager(OTCActivity.this);
        sessionManager1.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = OTCActivity.this;
        requestListener = this;
        // Built on the application context, while the dialogs and alerts below are given CONTEXT,
        // the activity itself.
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.otp));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        errorinputotp = findViewById(R.id.errorinputotp);
        inputOtc = findViewById(R.id.input_otc);
        try {
            // A missing bundle or key leaves name null; a non-String value throws
            // ClassCastException, which is only logged.
            Bundle bn = getIntent().getExtras();
            if (bn != null) {
                name = (String) bn.get(AppConfig.INTENT_CUSTOMER_NAME);
            }
        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);
        }

        findViewById(R.id.btn_otc).setOnClickListener(this);
        findViewById(R.id.re_otc).setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        try {
            // Only the submit and resend ids are handled; any other view reaching this listener is
            // ignored.
            if (v.getId() == R.id.btn_otc) {
                if (validateOtc()) {
                    otc(inputOtc.getText().toString().trim());
                }
            } else if (v.getId() == R.id.re_otc) {
                reotc();
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks only that the trimmed input is non-empty. For "  " it shows the hint as an error,
     * focuses the field and returns false; otherwise it hides the error and returns true. An
     * exception is recorded to Crashlytics and counts as invalid.
     */
    public final boolean validateOtc() {
        try {
            if (inputOtc.getText().toString().trim().isEmpty()) {
                errorinputotp.setText(getString(R.string.hint_otp));
                errorinputotp.setVisibility(View.VISIBLE);
                requestFocus(inputOtc);
                return false;
            } else {
                errorinputotp.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the trimmed OTP with the API token, stored customer id and OTP reference id, all read
     * from the session when the call is made.
     */
    public final void otc(String otp) {
        try {
            // Offline, no request or progress dialog is made; only an alert is shown.
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                // Created before the request is sent, so the dismiss at the top of onStatus finds
                // it set.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.CUST_ID, session.getPrefEkoCustomerId());
                params.put(AppConfig.OTP_REF_ID, session.getOTP_RefId());
                params.put(AppConfig.OTP, otp);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                OTCRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.VERIFICATION, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Called only from the dismiss button of the status "0" popup, with the stored customer id as
     * mobile. It passes this activity as the listener, so its reply goes through the same onStatus
     * branches, where "00" moves on to AddBeneMain.
     */
    private void getCustomer(String mobile) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.CUST_ID, mobile);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                GetCustomersRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.GET_CUSTOMER, params);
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
     * Asks for a new OTP with only the token and stored customer id; the reply is handled by
     * onStatus like the others.
     */
    public final void reotc() {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.CUST_ID, session.getPrefEkoCustomerId());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                ResendOTPRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.RESENDOTP, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dismisses any progress dialog, then matches status exactly. "0" shows a popup that fetches
     * the customer on dismiss, and "00" opens AddBeneMain and closes this screen. "OTP" shows a
     * popup with no follow-up, and any other value shows massage in an error alert. A null status
     * throws here and is only recorded.
     */
    @Override
    public void onStatus(String status, String massage) {
        try {
            if (dialog != null) dialog.dismissDialog();
            if (status.equals("0")) {
                PopupDialog.getInstance(this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getResources().getString(R.string.success))
                        .setDescription(massage)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                // Runs only after the non-cancelable popup is dismissed, so the
                                // customer lookup waits for the user.
                                getCustomer(session.getPrefEkoCustomerId());
                            }
                        });
            } else if (status.equals("00")) {
                // Starts the next screen with a custom transition and finishes this one, so Back
                // does not return to the OTP form.
                startActivity(new Intent(CONTEXT, AddBeneMain.class));
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                ((Activity) CONTEXT).finish();
            } else if (status.equals("OTP")) {
                // Matches the status "0" popup, but dismissing it does nothing more and leaves the
                // user on this form.
                PopupDialog.getInstance(this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getResources().getString(R.string.success))
                        .setDescription(massage)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            } else
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), massage);

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
