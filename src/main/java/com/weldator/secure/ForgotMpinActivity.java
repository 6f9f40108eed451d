/*
 * Lets a user reset the PIN in two server round trips: first the new PIN alone, then the same PIN
 * together with an OTP. onCreate hides the OTP field and verify button, so only the first step
 * shows. onClick validates the inputs and calls createpin or verifypin. Each of these opens a
 * progress dialog and posts a form through a request class, with this activity as the
 * RequestListener. The reply comes back in onStatus: status "PIN" switches the screen to the OTP
 * step, "PINV" shows a success popup and resets the form, and any other status shows an alert.
 */
package com.weldator.secure;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Forgot MPIN Request Activity
 **/



public class ForgotMpinActivity extends AppCompatActivity implements View.OnClickListener,RequestListener {
    /**
     * Written to the Crashlytics log just before each exception is recorded, so crash reports show
     * which screen failed.
     */
    public static final String TAG = ForgotMpinActivity.class.getSimpleName()  ;


    public EditText  inputNewPin;
    public TextView errorinputpin;
    public  Context CONTEXT;
    public SessionManager session;
    public EditText  inputOTP;
    public TextView errorinputotp;
    /**
     * Progress dialog from the latest request, kept so hideDialog can close it when onStatus
     * fires; each new request overwrites it.
     */
    public PopupDialog dialog;
    /**
     * Set to this activity in onCreate and passed to the request classes, so their results return
     * through onStatus.
     */
    public RequestListener requestListener;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches the window to always-visible only when
        // validation moves focus to a field.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.pin_mpinforgot);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());

        CONTEXT = ForgotMpinActivity.this;
        requestListener =this;
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.forgot_pin));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        inputNewPin =  findViewById(R.id.input_pin);
        errorinputpin = findViewById(R.id.errorinputpin);

        // Starts in the first step: the OTP field and verify button stay hidden until onStatus
        // receives "PIN".
        findViewById(R.id.otp_verify).setVisibility(View.GONE);
        findViewById(R.id.btn_verify).setVisibility(View.GONE);
        inputOTP = findViewById(R.id.input_otp);
        errorinputotp = findViewById(R.id.errorinputotp);

        findViewById(R.id.btn_forgot).setOnClickListener(this);
        // Registered now, but the button takes no clicks while it is GONE, so verify only works
        // after the switch to the OTP step.
        findViewById(R.id.btn_verify).setOnClickListener(this);


    }

    /**
     * For verify, the OTP is checked only after the PIN passes, so with both fields bad only the
     * PIN error updates. Any exception is logged and swallowed.
     */
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_forgot) {

                if (validateNewPin()) {
                    createpin(inputNewPin.getText().toString().trim());
                }
            } else if (v.getId() == R.id.btn_verify) {

                if (validateNewPin()) {
                    if (validateOtp()) {
                        verifypin(inputNewPin.getText().toString().trim(),inputOTP.getText().toString().trim());
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Passes only a trimmed PIN of at least four characters: "123" has length 3 and fails, "1234"
     * passes. Empty and too-short input show the same message. An exception also returns false.
     */
    public final boolean validateNewPin() {
        try {

            if (inputNewPin.getText().toString().trim().isEmpty()) {
                errorinputpin.setText(getString(R.string.enter_new_pin));
                errorinputpin.setVisibility(View.VISIBLE);
                requestFocus(inputNewPin);
                return false;
            } else {
                if (inputNewPin.getText().toString().trim().length() <=3) {
                    errorinputpin.setText(getString(R.string.enter_new_pin));
                    errorinputpin.setVisibility(View.VISIBLE);
                    requestFocus(inputNewPin);
                    return false;
                } else {
                    errorinputpin.setVisibility(View.GONE);
                }

                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Checks only that the trimmed OTP is non-empty; its length and characters are not checked
     * here.
     */
    private boolean validateOtp() {
        try {
            if (inputOTP.getText().toString().trim().isEmpty()) {
                errorinputotp.setText(getString(R.string.hint_otp));
                errorinputotp.setVisibility(View.VISIBLE);
                requestFocus(inputOTP);
                return false;
            } else {
                errorinputotp.setVisibility(View.GONE);
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }



    /**
     * Forces the keyboard visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * With no network it shows an alert and sends nothing, so no progress dialog is created.
     */
    public final void createpin(final String pin) {
        try {
            if(SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS,0,false);
                Map<String, String> data = new HashMap<>();
                data.put(AppConfig.API_TOKEN,session.getApiToken());
                data.put(AppConfig.PIN, pin);
                data.put(AppConfig.FORMAT, AppConfig.JSON);
                // Returns before the server replies; the dialog stays up until onStatus dismisses
                // it.
                CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.RESETPIN_URL, data);
            }else{
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Same flow as createpin but adds the OTP to the form and posts through CallPinVerifyRequest
     * to the verify URL.
     */
    public final void verifypin(final String pin,final String otp) {
        try {
            if(SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS,0,false);
                Map<String, String> data = new HashMap<String, String>();
                data.put(AppConfig.API_TOKEN,session.getApiToken());
                data.put(AppConfig.PIN, pin);
                data.put(AppConfig.OTP, otp);
                data.put(AppConfig.FORMAT, AppConfig.JSON);
                CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.RESETPINVERIFY_URL, data);
            }else{
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Dismisses the progress dialog first, so every status, including errors, clears the spinner.
     */
    @Override
    public void onStatus(String statustype, String message) {
        try {
            hideDialog();
            // Moves to the OTP step by showing the OTP row and verify button and hiding cr_pin and
            // the forgot button; the server message is toasted with a leading space.
            if (statustype.equals("PIN")) {
                findViewById(R.id.otp_verify).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_verify).setVisibility(View.VISIBLE);
                findViewById(R.id.cr_pin).setVisibility(View.GONE);

                findViewById(R.id.btn_forgot).setVisibility(View.GONE);
                Toast.makeText(CONTEXT," "+message,Toast.LENGTH_LONG).show();
            } else if (statustype.equals("PINV")) {


                // The popup cannot be cancelled, so the activity closes only when its dismiss
                // button is pressed.
                PopupDialog.getInstance(this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(getString(R.string.success))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                ForgotMpinActivity.this.finish();
                            }
                        });

                // While the popup shows, the form is put back to the first step and both inputs
                // are cleared.
                findViewById(R.id.otp_verify).setVisibility(View.GONE);
                findViewById(R.id.btn_verify).setVisibility(View.GONE);
                findViewById(R.id.cr_pin).setVisibility(View.VISIBLE);

                findViewById(R.id.btn_forgot).setVisibility(View.VISIBLE);
                inputNewPin.setText("");
                inputOTP.setText("");

                // The shared AppConfig.BALUPDATELISTENER is called with the session, null, "AUTO"
                // and two empty strings; when it is null the call is skipped.
                UpdateListener updateListener=AppConfig.BALUPDATELISTENER;
                if(updateListener!=null) {
                    updateListener.onUpdate(session, null, "AUTO", "", "");
                }

            } else  {
                // Any status other than "PIN" or "PINV" is shown as an alert with the server
                // message.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,getResources().getString(R.string.oops),message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * The null check covers a status that arrives before any request has set the dialog.
     */
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

}
