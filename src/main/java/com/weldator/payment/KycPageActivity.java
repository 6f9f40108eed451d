/*
 * Runs a KYC screen where the user verifies an Aadhaar number through a two-step OTP exchange and
 * a PAN number through a single server check. Button taps go to onClick, which validates the
 * inputs and calls Verify. Verify builds a parameter map and sends it through VerifyRequest,
 * tagged with a header string. That header comes back as the status in onStatus, which parses the
 * JSON reply. A successful OTP send stores the otpreference and hash in fields and reveals the OTP
 * step. A successful OTP or PAN check calls checkLogin, and a SUCCESS callback from that request
 * reruns loadUI to redraw the page from the session's KYC flags.
 */
package com.weldator.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.activity.MainGateActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.LoginRequest;
import com.weldator.request.VerifyRequest;
import com.weldator.utilities.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * KYC page where the Aadhaar number (via OTP) and the PAN card number are verified.
 */
public class KycPageActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Used as the Crashlytics log message in every catch block, so each recorded exception can be
     * traced back to this screen.
     */
    public final static String TAG = KycPageActivity.class.getSimpleName();
    public SessionManager session;
    public Context CONTEXT;
    public Intent intent;
    public RequestListener requestListener;
    public EditText inputaadhaar,inputpancard;
    public TextView errorinputaadhaar,errorinputpancard;
    public EditText input_aadhaar_otp;
    public TextView error_aadhaar_otp,status_msg;
    /**
     * OTPREFERENCE and HASH start empty and are filled only by a successful Aadhaar send-OTP
     * reply; they are sent back with the OTP. TYPE comes from the launching intent, and "ON" shows
     * the logout and continue buttons.
     */
    public String OTPREFERENCE = "",HASH = "",TYPE="";
    /**
     * Holds the most recent progress popup. Each Verify or checkLogin call overwrites it, and
     * hideDialog dismisses it at the start of every callback.
     */
    public PopupDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches it to always visible only when a
        // validation error focuses a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_kycpage);

        // loadUI is also rerun from onStatus after a successful token check, so every step in it
        // must be safe to repeat.
        loadUI();
    }

    public void loadUI(){
        /** Handling on back press using androidx handler */
        try {
            // Each run of loadUI registers one more back callback, and every one of them only
            // finishes the activity.
            onBackPressed(() -> {
                finish();
            });
            try {
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    // If the bundle exists but lacks the key, TYPE becomes null and the equals
                    // call below throws. This inner catch logs that, so the rest of loadUI still
                    // runs.
                    TYPE =
                            (String) bundle.get(AppConfig.SELECTTYPE);
                }
                if(TYPE.equals("ON")){
                    findViewById(R.id.logout).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            // Display cutouts are applied with a session built on the activity context, while the
            // session field uses the application context.
            SessionManager sessionManager = new SessionManager(this);
            sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
            CONTEXT = this;
            requestListener = this;
            session = new SessionManager(getApplicationContext());
            inputaadhaar = (EditText) findViewById(R.id.input_adhaarnumnber);
            errorinputaadhaar = (TextView) findViewById(R.id.error_adhaarnumber);
            input_aadhaar_otp = (EditText) findViewById(R.id.input_aadhaar_otp);
            error_aadhaar_otp = (TextView)findViewById(R.id.error_aadhaar_otp);

            // The OTP input and its verify button stay hidden until an Aadhaar send-OTP reply
            // reports SUCCESS with data.
            findViewById(R.id.aadhaar_otp).setVisibility(View.GONE);
            findViewById(R.id.btn_aadhaar_verify).setVisibility(View.GONE);
            findViewById(R.id.btn_aadhaar_verify_otp).setOnClickListener(this);
            findViewById(R.id.btn_aadhaar_verify).setOnClickListener(this);
            // When the session marks Aadhaar as verified, the verified badge is shown and the
            // field is made read-only. Removing focusability, enabled state, cursor and key
            // listener together stops both typing and taps.
            if (session.getKyc().Aadhaarverify.Isverified) {
                findViewById(R.id.aadhaar_verify).setVisibility(View.VISIBLE);

                findViewById(R.id.aadhaar_otp).setVisibility(View.GONE);
                findViewById(R.id.btn_aadhaar_verify_otp).setVisibility(View.GONE);
                findViewById(R.id.btn_aadhaar_verify).setVisibility(View.GONE);

                inputaadhaar.setText(session.getKyc().Aadhaarverify.Value);
                inputaadhaar.setFocusable(false);
                inputaadhaar.setEnabled(false);
                inputaadhaar.setCursorVisible(false);
                inputaadhaar.setKeyListener(null);
                inputaadhaar.setBackgroundColor(Color.TRANSPARENT);

                findViewById(R.id.note_adhaarnumber).setVisibility(View.GONE);
                // The PAN button is made visible here, but if PAN is also verified the block below
                // hides it again, so these two blocks must run in this order.
                findViewById(R.id.btn_pan_verify).setVisibility(View.VISIBLE);
            } else {
                // When Aadhaar is not yet verified, any saved value is prefilled and the field
                // stays editable.
                if(session.getKyc().Aadhaarverify.Value!=null) {
                    inputaadhaar.setText(session.getKyc().Aadhaarverify.Value);
                }
            }

            inputpancard = (EditText) findViewById(R.id.input_pancardno);
            errorinputpancard = (TextView)findViewById(R.id.error_pancardno);

            findViewById(R.id.btn_pan_verify).setOnClickListener(this);
            if (session.getKyc().Pancardverify.Isverified) {
                findViewById(R.id.pancard_verify).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_pan_verify).setVisibility(View.GONE);
                inputpancard.setText(session.getKyc().Pancardverify.Value);
                inputpancard.setFocusable(false);
                inputpancard.setEnabled(false);
                inputpancard.setCursorVisible(false);
                inputpancard.setKeyListener(null);
                inputpancard.setBackgroundColor(Color.TRANSPARENT);
            } else {
                if(session.getKyc().Pancardverify.Value!=null) {
                    inputpancard.setText(session.getKyc().Pancardverify.Value);
                }
            }
            status_msg = findViewById(R.id.status_msg);
            // The approval message and the continue button depend on the session KYC status. The
            // logout button was already shown above whenever TYPE is "ON".
            if(session.getKycstatus().equals("APPROVED")){
                findViewById(R.id.status_msg).setVisibility(View.VISIBLE);
                status_msg.setText("Dear "+session.getOutletname()+", your KYC verification has been successfully approved. You can now access all our services. For any assistance, contact us at "+session.getSupportcontact()+". Thank you for choosing."+getString(R.string.app_name));
                // The constant-first equals sends a null TYPE to the else branch instead of
                // throwing.
                if("ON".equals(TYPE)){
                    findViewById(R.id.logout).setVisibility(View.VISIBLE);
                    findViewById(R.id.btn_con).setVisibility(View.VISIBLE);
                }
                else{
                    findViewById(R.id.logout).setVisibility(View.GONE);
                    findViewById(R.id.btn_con).setVisibility(View.GONE);
                }
            }
            else{
                // The message is cleared when KYC is not approved, so a rerun of loadUI after a
                // status change leaves no stale text.
                findViewById(R.id.status_msg).setVisibility(View.GONE);
                status_msg.setText("");
            }
            findViewById(R.id.back).setOnClickListener(this);
            findViewById(R.id.logout).setOnClickListener(this);
            findViewById(R.id.btn_con).setOnClickListener(this);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }


    public static long BACK_PRESS;

    /**
     * Wraps the Runnable in an enabled androidx back callback tied to this activity's lifecycle,
     * so it is removed when the activity is destroyed.
     */
    public void onBackPressed(final Runnable runnable) {
        // Logic to customize the function of back press button
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // back press button logic goes here
                    runnable.run();
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }

    }

    @Override
    public void onClick(View v) {
        try {
            // The send-OTP button hides the OTP step whether or not validation passed. A new OTP
            // entry therefore only reappears after a fresh successful reply.
            if (v.getId() == R.id.btn_aadhaar_verify_otp) {
                if (validateAadhaar()) {
                    Verify("AADHAAR",inputaadhaar.getText().toString().trim(), "", "");
                }

                findViewById(R.id.aadhaar_otp).setVisibility(View.GONE);
                findViewById(R.id.btn_aadhaar_verify).setVisibility(View.GONE);

            } else if (v.getId() == R.id.btn_aadhaar_verify) {

                // The checks short-circuit left to right, so the OTP is checked only when the
                // Aadhaar number is valid. If no OTP was sent yet, the reference and hash go out
                // as empty strings.
                if ((validateAadhaar()) && ( validateAadhaarOTP())) {
                    Verify("AADHAAR_OTP",input_aadhaar_otp.getText().toString().trim(), OTPREFERENCE, HASH);
                }

            } else if (v.getId() == R.id.btn_pan_verify) {

                if (validatePanCard()) {
                    Verify("PANCARD",inputpancard.getText().toString().trim(), "", "");
                }

            } else if (v.getId() == R.id.back) {
                finish();
            }
            else if (v.getId() == R.id.logout) {
                // Logout replaces the session token with AppConfig.USER_TOKEN before closing the
                // screen.
                session.setApiToken(AppConfig.USER_TOKEN);
                finish();
            }
            else if (v.getId() == R.id.btn_con) {
                // Continue opens MainGateActivity and finishes this screen, so pressing back from
                // the next screen does not return here.
                Intent intent = new Intent(CONTEXT, MainGateActivity.class);
                startActivity(intent);
                finish();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Validating form
     */
    private boolean validatePanCard() {
        // An empty PAN gets one message and a malformed PAN gets another. Both focus the field,
        // which also raises the keyboard.
        if (inputpancard.getText().toString().trim().length() < 1) {
            errorinputpancard.setText(getString(R.string.err_msg_pan));
            errorinputpancard.setVisibility(View.VISIBLE);
            requestFocus(inputpancard);
            return false;
        } else if (!ValidationUtils.validatePanNumber(inputpancard.getText().toString().trim())) {
            errorinputpancard.setText(getString(R.string.err_msg_v_pan));
            errorinputpancard.setVisibility(View.VISIBLE);
            requestFocus(inputpancard);
            return false;
        } else {
            errorinputpancard.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Validating form
     */
    private boolean validateAadhaar() {
        if (inputaadhaar.getText().toString().trim().length() < 1) {
            errorinputaadhaar.setText(getString(R.string.err_msg_aadhaar));
            errorinputaadhaar.setVisibility(View.VISIBLE);
            requestFocus(inputaadhaar);
            return false;
        } else if (!ValidationUtils.validateAadharNumber(inputaadhaar.getText().toString().trim())) {
            errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
            errorinputaadhaar.setVisibility(View.VISIBLE);
            requestFocus(inputaadhaar);
            return false;
        } else if (inputaadhaar.getText().toString().trim().length() < 12) {
            errorinputaadhaar.setText(getString(R.string.err_msg_v_aadhaar));
            errorinputaadhaar.setVisibility(View.VISIBLE);
            return false;
        } else {
            errorinputaadhaar.setVisibility(View.GONE);
        }
        return true;
    }
    /**
     * Validating form
     */
    public final boolean validateAadhaarOTP() {
        // Only emptiness is checked here; the OTP's format and correctness are left to the server
        // reply.
        if (input_aadhaar_otp.getText().toString().trim().length() < 1) {
            error_aadhaar_otp.setText(getString(R.string.hint_otp));
            error_aadhaar_otp.setVisibility(View.VISIBLE);
            requestFocus(input_aadhaar_otp);
            return false;
        }  else {
            error_aadhaar_otp.setVisibility(View.GONE);
        }

        return true;
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends an Aadhaar OTP, Aadhaar OTP check or PAN card verification request.
     */

    private void Verify(String HEADER,String kyc, String OTPREFERENCE, String HASH) {
        // Without a connection an alert is shown, and no progress dialog is opened or request
        // sent.
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                /** DISPLAY PROGRESS BAR WITH MESSAGE */
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                // Every request carries the API token and the JSON format flag. The HEADER then
                // picks the endpoint and extra fields, and it is also passed on so onStatus can
                // tell the replies apart.
                Map<String, String> map = new HashMap<String, String>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                if (HEADER.equals("AADHAAR")) {
                    map.put(AppConfig.AADHAAR_NUMBER, kyc);
                    // CREATE REQUEST
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_KYC_VERIFY_AADHAAR_SENDOTP, map,HEADER);
                } else if(HEADER.equals("AADHAAR_OTP")){
                    // In this branch the kyc argument carries the OTP text, not the Aadhaar
                    // number.
                    map.put(AppConfig.OTP, kyc);
                    map.put(AppConfig.OTPREFERENCE, OTPREFERENCE);
                    map.put(AppConfig.HASH, HASH);
                    // CREATE REQUEST
                   VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_KYC_VERIFY_AADHAAR_VERIFYOTP, map,HEADER);
                }
                else if(HEADER.equals("PANCARD")){
                    map.put(AppConfig.PANCARD_NO, kyc);
                    // CREATE REQUEST
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_KYC_VERIFY_PAN, map,HEADER);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                        getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Verifies the current token to reload the login state.
     */

    private void checkLogin() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                /** DISPLAY PROGRESS BAR WITH MESSAGE */
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                // The token check is sent with an empty parameter map and the request code "1".
                HashMap<String, String> map = new HashMap<>();
                // CREATE REQUEST
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener, "1", AppConfig.VERIFYTOKE_URL, map);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                        getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * CallBack Result {@link RequestListener}.
     * get response and update the page
     */
    @Override
    public void onStatus(String status, String result) {
        try {
            // The dialog is dismissed before any parsing, so a reply that throws below still
            // clears the spinner.
            hideDialog();
            if(status.equals("AADHAAR")){
                // A result of "null" or empty is ignored without any alert.
                if (!result.equals("null") && !result.equals("")) {
                    JSONObject response = new JSONObject(result);
                    // The key "statuscode" holds the outcome and "status" holds the message text.
                    // A missing key throws JSONException, which is only logged by the catch below.
                    String response_status = response.getString("statuscode");
                    String response_message = response.getString("status");
                    if (response_status.equals("SUCCESS")) {
                        if (response.has("data")) {
                            // The data field is read as a string and parsed again. A SUCCESS reply
                            // without data stores nothing, shows nothing and keeps the OTP step
                            // hidden.
                            JSONObject data = new JSONObject(response.getString("data"));
                            OTPREFERENCE = data.getString("otpreference");
                            HASH = data.getString("hash");

                            session.SHOW_ALERT(CONTEXT, Styles.SUCCESS,
                                            response_status,
                                            response_message);

                                    // The OTP entry is revealed only after the reference and hash
                                    // have been stored, so the verify button always has them
                                    // available.
                                    findViewById(R.id.aadhaar_otp).setVisibility(View.VISIBLE);
                                    findViewById(R.id.btn_aadhaar_verify).setVisibility(View.VISIBLE);
                        }
                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                                response_status,
                                response_message);
                    }
                }
            }
            else if((status.equals("AADHAAR_OTP"))||(status.equals("PANCARD"))){
                if (!result.equals("null") && !result.equals("")) {
                    JSONObject response = new JSONObject(result);
                    String response_status = response.getString("statuscode");
                    String response_message = response.getString("status");
                    if (response_status.equals("SUCCESS")) {
                        session.SHOW_ALERT(CONTEXT, Styles.SUCCESS,
                                response_status,
                                response_message);
                        // After an OTP or PAN success, the token is checked again. A SUCCESS
                        // callback then reruns loadUI, which rereads the verified flags and locks
                        // the fields.
                        checkLogin();
                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                                response_status,
                                response_message);
                    }
                }
            }
            else if (status.equals("SUCCESS")) {
                //Update success
                loadUI();
            } else if (status.equals("FAILED")) {
                // FAILED uses the failure style, while ERROR and any unrecognized status use the
                // alert style. In each case the raw result is shown as the message.
                session.SHOW_ALERT(CONTEXT, Styles.FAILED,
                        getResources().getString(R.string.oops),
                        result);

            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                        getResources().getString(R.string.oops),
                        result);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                        getResources().getString(R.string.oops),
                        result);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Hide progress dialog
     */
    private void hideDialog() {
        // The null check covers callbacks that arrive before any progress dialog was created.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }


}
