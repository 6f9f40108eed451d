/*
 * Collects an OTP to confirm a refund for the transaction id passed in the launching intent, and
 * can ask for that OTP to be sent again. Submit runs validateOtc and then refund, and the resend
 * button runs reotc; both send the id held in tid with the session's API token. Each request
 * stores its progress dialog in the dialog field and names this activity as the listener. onStatus
 * dismisses the dialog and branches on the returned status, and status "0" leads on to
 * AddBeneMain.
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
import com.weldator.ekodmr.ekorequestmanager.RefundRequest;
import com.weldator.ekodmr.ekorequestmanager.ResendRFOTPRequest;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.HashMap;
import java.util.Map;

public class ResendRf extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = ResendRf.class.getSimpleName();

    public Context CONTEXT;
    public RequestListener requestListener;
    public PopupDialog dialog;
    /**
     * The defaults "0" and empty survive only when the intent carries no extras at all.
     */
    public String tid = "0", txn = "";
    public EditText inputOtc;
    public TextView errorinputotp;
    public SessionManager session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keyboard starts hidden; requestFocus forces it visible once validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_eko_reotp);

        SessionManager sessionMangar1 =  new SessionManager(ResendRf.this);
        sessionMangar1.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = ResendRf.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.ek_refund));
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
            // If extras exist but a key is absent, Bundle.get returns null, so tid can become null
            // instead of keeping "0". If the tid value is not a String, the cast throws, the error
            // is logged and txn is never assigned.
            Bundle bn = getIntent().getExtras();
            if (bn != null) {
                tid = (String) bn.get(AppConfig.INTENT_T_ID);
                txn = (String) bn.get(AppConfig.INTENT_TXN);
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
            // Only the submit and resend ids are handled, and only the trimmed input reaches
            // refund.
            if (v.getId() == R.id.btn_otc) {
                if (validateOtc()) {
                    refund(inputOtc.getText().toString().trim());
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
     * Accepts any input that is non-blank after trimming. Blank input shows the hint as an error,
     * focuses the field and returns false. An exception is recorded and also returns false.
     */
    private boolean validateOtc() {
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

    /**
     * The keyboard mode changes only when the field actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Builds the request from the token, tid, the entered OTP, a fixed STATE of "1" and the JSON
     * format flag. tid goes out as read from the intent, so it can be "0" or null.
     */
    public final void refund(String otp) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                // Set before sending so the dismiss at the top of onStatus closes it.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.T_ID, tid);
                params.put(AppConfig.OTP, otp);
                params.put(AppConfig.STATE, "1");
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                RefundRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.REFUND_URL, params);
            } else {
                // Offline, no request is sent and no progress dialog is created; only an alert is
                // shown.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Requests a fresh refund OTP with just the token and tid; the reply reaches the same onStatus
     * as a refund reply.
     */
    private void reotc() {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.T_ID, tid);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                ResendRFOTPRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.RESEND_REFUND_OTP_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dismisses the progress dialog, then matches status exactly. "0" shows a non-cancelable popup
     * that moves to AddBeneMain when dismissed. "OTP" shows a success alert and keeps this screen
     * open, and any other value shows massage as an error. A null status throws and is only
     * recorded.
     */
    @Override
    public void onStatus(String status, String massage) {
        try {
            if (dialog != null) dialog.dismissDialog();

            if (status.equals("0")) {
                PopupDialog.getInstance(ResendRf.this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(CONTEXT.getResources().getString(R.string.success))
                        .setDescription(massage)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                // Starts the next screen with a custom transition and finishes
                                // this one, so Back skips the refund form.
                                startActivity(new Intent(CONTEXT, AddBeneMain.class));
                                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                ((Activity) CONTEXT).finish();
                            }
                        });
            } else if (status.equals("OTP"))
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), massage);
            else
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), massage);

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
}
