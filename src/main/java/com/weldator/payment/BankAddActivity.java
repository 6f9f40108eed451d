/*
 * Lets the user verify a bank account (account number plus IFSC) or a UPI ID with the server, and
 * shows what the session already records as verified. loadUI reads the session's KYC record:
 * verified entries are shown locked with their verify buttons hidden, and unverified ones are
 * prefilled when a value exists. A verify click validates the inputs, shows a progress dialog and
 * sends a VerifyRequest tagged BANK or VPA, with this activity as the listener. Replies come back
 * through onStatus, which dismisses the dialog. A successful verification starts a token request,
 * and any callback typed SUCCESS reruns loadUI to refresh the screen from the session.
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
 * Acts as its own RequestListener, so replies to both verifications and to the token check all
 * arrive in onStatus, told apart by their type string.
 */
public class BankAddActivity extends AppCompatActivity implements View.OnClickListener, RequestListener{

    public static long BACK_PRESS;
    public Context CONTEXT;
    public SessionManager session;
    public RequestListener requestListener;
    public static final String TAG = "BankAddActivity";
    /**
     * Progress dialog of the latest request; it is replaced on each request and dismissed by
     * hideDialog when a reply arrives.
     */
    public PopupDialog dialog;

    public Intent intent;
    public EditText inputAcount,inputIFSC,inputUPIID;
    public String OTPREFERENCE="",HASH="",TYPE="";
    public TextView errorinputAcount,errorinputIfsc,errorinputUPIID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts with the keyboard hidden; requestFocus switches it to always visible once a
        // validation failure focuses a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_bankadd);
        loadUI();
    }

    public void loadUI() {
        try {
            // Back, by key or gesture, just finishes the activity through the callback registered
            // in onBackPressed.
            onBackPressed(() -> {
                finish();
            });

            new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

            // CONTEXT and requestListener are set here, before any click can reach Verify, which
            // uses both.
            CONTEXT = this;
            requestListener = BankAddActivity.this;
            session = new SessionManager(getApplicationContext());



            inputAcount = findViewById(R.id.input_accountnumber);
            inputIFSC = findViewById(R.id.input_ifsccode);
            errorinputAcount = findViewById(R.id.error_accountnumber);
            errorinputIfsc = findViewById(R.id.error_ifsccode);
            findViewById(R.id.btn_account_verify).setOnClickListener(this);

            // A verified account is shown read-only: focus, editing, cursor and key input are all
            // turned off and the background cleared, so the stored number and IFSC cannot be
            // changed. The verify button is hidden and the verified markers are shown.
            if (session.getKyc().Bankacverify.Isverified) {
                findViewById(R.id.account_verify).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_account_verify).setVisibility(View.GONE);
                inputAcount.setText(session.getKyc().Bankacverify.Number);

                inputAcount.setFocusable(false);
                inputAcount.setEnabled(false);
                inputAcount.setCursorVisible(false);
                inputAcount.setKeyListener(null);
                inputAcount.setBackgroundColor(Color.TRANSPARENT);

                findViewById(R.id.ifsccode_verify).setVisibility(View.VISIBLE);
                inputIFSC.setText(session.getKyc().Bankacverify.Ifsc);

                inputIFSC.setFocusable(false);
                inputIFSC.setEnabled(false);
                inputIFSC.setCursorVisible(false);
                inputIFSC.setKeyListener(null);
                inputIFSC.setBackgroundColor(Color.TRANSPARENT);

            }else{
                // For an unverified account, whatever the session holds is prefilled, and null
                // values are skipped so the field keeps its empty text.
                if (session.getKyc().Bankacverify.Number != null)
                    inputAcount.setText(session.getKyc().Bankacverify.Number);

                if (session.getKyc().Bankacverify.Ifsc != null)
                    inputIFSC.setText(session.getKyc().Bankacverify.Ifsc);
            }


            inputUPIID = findViewById(R.id.input_upiid);
            errorinputUPIID = findViewById(R.id.error_upiid);
            findViewById(R.id.btn_upi_verify).setOnClickListener(this);

            // A verified UPI ID is locked the same way, and its error TextView is reused to show
            // the registered name in a fixed colour instead of an error.
            if (session.getKyc().VPAverify.Isverified) {
                findViewById(R.id.upiid_verify).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_upi_verify).setVisibility(View.GONE);
                inputUPIID.setText(session.getKyc().VPAverify.vpa);

                inputUPIID.setFocusable(false);
                inputUPIID.setEnabled(false);
                inputUPIID.setCursorVisible(false);
                inputUPIID.setKeyListener(null);
                inputUPIID.setBackgroundColor(Color.TRANSPARENT);
                errorinputUPIID.setText(session.getKyc().VPAverify.vpaname);
                errorinputUPIID.setVisibility(View.VISIBLE);
                errorinputUPIID.setTextColor(Color.parseColor("#ff007700"));

            }else{
                if (session.getKyc().VPAverify.vpa != null)
                    inputUPIID.setText(session.getKyc().VPAverify.vpa);
            }


            findViewById(R.id.back).setOnClickListener(this);


        } catch (Exception activateException) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(activateException);
            activateException.printStackTrace();
        }
    }


    /**
     * Registers a back callback that is enabled from the start and tied to this activity's
     * lifecycle; it runs the given Runnable in place of the default back behaviour.
     */
    public void onBackPressed(Runnable callback) {
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    callback.run();
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btn_account_verify) {
                // && short-circuits, so with an empty account number the IFSC is not checked and
                // only the account error appears. The UPI slot is passed empty for a bank check.
                if (validateAccount() && validateifsc()) {
                    Verify("BANK",inputAcount.getText().toString().trim(),inputIFSC.getText().toString().trim(),"");
                }
            } else if (view.getId() == R.id.btn_upi_verify) {
                if (validateupi()) {
                    // For a UPI check the ID travels in the accNo argument, which Verify puts
                    // under the VPA key.
                    Verify("VPA", inputUPIID.getText().toString().trim(),"","");
                }
            }else if (view.getId() == R.id.back) {
                finish();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }




    /**
     * Accepts any non-blank text; for example "   " trims to length 0, which shows the hint and
     * focuses the field. No format check is made here.
     */
    private boolean validateAccount() {
        if (inputAcount.getText().toString().trim().length()<1) {
            errorinputAcount.setText(getString(R.string.hint_bene_ac_no));
            errorinputAcount.setVisibility(View.VISIBLE);
            requestFocus(inputAcount);
            return false;
        } else {
            errorinputAcount.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Same blank-only rule as validateAccount, applied to the IFSC field with its own hint.
     */
    private boolean validateifsc() {
        if (inputIFSC.getText().toString().trim().length()<1) {
            errorinputIfsc.setText(getString(R.string.hint_bene_ifsc));
            errorinputIfsc.setVisibility(View.VISIBLE);
            requestFocus(inputIFSC);
            return false;
        } else {
            errorinputIfsc.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Runs two checks in order: blank text shows the hint message, then non-blank text that fails
     * ValidationUtils.isValidUpi shows the format error. Both failures focus the field, and a pass
     * hides the error line.
     */
    public final boolean validateupi() {
        if (inputUPIID.getText().toString().trim().length()<1) {
            errorinputUPIID.setText(getString(R.string.hint_upiid));
            errorinputUPIID.setVisibility(View.VISIBLE);
            requestFocus(inputUPIID);
            return false;
        } else if (!ValidationUtils.isValidUpi(inputUPIID.getText().toString().trim())) {
            errorinputUPIID.setText(getString(R.string.err_msg_upi));
            errorinputUPIID.setVisibility(View.VISIBLE);
            requestFocus(inputUPIID);
            return false;
        } else {
            errorinputUPIID.setVisibility(View.GONE);
        }
        return true;
    }



    /**
     * Forces the keyboard visible only when the view actually takes focus, overriding the hidden
     * mode set in onCreate.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Sends one verification call only when the network check passes; otherwise it shows the
     * no-internet alert and sends nothing. Both request kinds carry the API token and the JSON
     * format, and the type string goes with the request so the reply can be told apart in
     * onStatus.
     */
    private void Verify(String type,String accNo,String ifsccode,String upiid) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {




                // Kept in the dialog field so hideDialog can dismiss it when onStatus runs.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                if (type.equals("BANK")){
                    params.put(AppConfig.ACNUMBER, accNo);
                    params.put(AppConfig.IFSC_CODE, ifsccode);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_KYC_VERIFY_BANKAC, params,type);
                } else if ( type.equals("VPA")) {
                    params.put(AppConfig.VPA, accNo);
                    VerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_KYC_VERIFY_VPA, params,type);
                }


            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }



    /**
     * Asks the server to check the session token through LoginRequest, tagged "1" and with an
     * empty parameter map. Its reply reaches onStatus through this activity as listener, and a
     * SUCCESS type there reruns loadUI.
     */
    private void checkLogin() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {



                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                LoginRequest.getInstance(getApplicationContext()).
                        serverRequest(requestListener, "1", AppConfig.VERIFYTOKE_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }




    /**
     * Receives every reply, and hides the dialog first so no outcome leaves it showing. BANK and
     * VPA replies carry a JSON body; other types are status words whose message is plain text.
     */
    @Override
    public void onStatus(String type, String message) {
        try {
            hideDialog();
            if (type.equals("BANK") || type.equals("VPA")) {

                // An empty body or the text "null" is ignored without any alert. A missing
                // statuscode or status throws a JSONException, which is caught below. For example,
                // {"statuscode":"SUCCESS","status":"Verified"} shows a success alert and starts
                // checkLogin, while any other statuscode shows its status in an alert.
                if (!message.equals("null") && !message.equals("")) {
                    JSONObject jsonObject = new JSONObject(message);
                    String statuscode = jsonObject.getString("statuscode");
                    String status = jsonObject.getString("status");
                    if (statuscode.equals("SUCCESS")) {
                        session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, statuscode, status);

                        checkLogin();

                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, status);
                    }
                }


            } else if (type.equals("SUCCESS")) {
                // Rebuilds the screen from the session so that newly verified details appear
                // locked.
                loadUI();

            } else if (type.equals("FAILED")) {
                // FAILED uses the failure style; ERROR and any unknown type fall back to the alert
                // style, with the message as the text.
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), message);
            } else if (type.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Does nothing when no progress dialog has been created yet.
     */
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }

    }



}
