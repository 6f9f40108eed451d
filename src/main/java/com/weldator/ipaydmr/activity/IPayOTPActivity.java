/*
 * Collects a one-time password and submits it for one of four flows, chosen by the mode string
 * held in DEL: confirming a newly added beneficiary (ADD_BEN or VAL_BEN), removing a beneficiary
 * (DEL), or verifying a refund (REFUND). onCreate reads the beneficiary or transaction id, the OTP
 * reference, a unique number and the mode from the launching Intent extras. For VAL_BEN it
 * requests an OTP straight away. The submit and resend buttons pick a request method by mode; each
 * one builds a parameter map, shows a progress dialog stored in the dialog field, and sends to the
 * IPay or DMR6 URL that matches the session's DMR type, with this activity as listener. onStatus
 * dismisses that dialog, then updates BenCode or OTPREFERENCE or, on success, returns to
 * IPayTabsActivity.
 */
package com.weldator.ipaydmr.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.ipayrequestmanager.IPayBeneficiaryRegisterValidateRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayBeneficiaryRegistrationRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayBeneficiaryRemoveValidateRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayBeneficiaryResendOtpRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayRefundResendOtpRequest;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.HashMap;
import java.util.Map;

public class IPayOTPActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {


    public static final String TAG = IPayOTPActivity.class.getSimpleName();
    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables such as the toolbar's ic_arrow can be used through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Context CONTEXT;
    public TextView errorinputOTP;
    public EditText inputOTP;
    public SessionManager session;
    public RequestListener requestListener;

    /**
     * Holds the progress dialog opened by each request method, so onStatus can dismiss it when the
     * response arrives.
     */
    public PopupDialog dialog;
    /**
     * These defaults stay in place when the Intent has no extras. DEL decides the flow: any value
     * other than ADD_BEN, VAL_BEN, DEL or REFUND makes both buttons do nothing.
     */
    public String BenCode = "0";
    public String OTPREFERENCE = "0";
    public String DEL = "false";
    public String NO = "0";

    public Intent intent;
    public TextView sendername;
    public TextView limit;
    public TextView back;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden. requestFocus switches it to always visible only after
        // validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ipay_otp);

// Support for notch-screen
        new SessionManager(this).ApplyDisplayCutouts(this.getWindow(), this.getWindow().getDecorView());

        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.otp));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar arrow behaves like the system back callback registered below: it
                // opens the tabs screen and finishes this one.
                startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
                ((Activity) CONTEXT).finish();
            }
        });


        inputOTP = findViewById(R.id.input_otp);
        errorinputOTP = findViewById(R.id.errorinputOTP);

        try {
            // get the Intent that started this activity and extract the string
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            // With no extras at all, the field defaults set above are kept.
            if (extras != null) {
                // A missing key gives null here. The isEmpty call below then throws, and the catch
                // logs it, so the automatic resend is skipped.
                BenCode = (String) extras.get("beneficiary_id");
                OTPREFERENCE = (String) extras.get("otpReference");
                NO = (String) extras.get(AppConfig.IPAY_INTENT_NO);
                // The mode comes from the extra under the key "false". Its value must match one of
                // the mode strings tested in onClick and resendOTP.
                DEL = (String) extras.get("false");

            }
            // Only VAL_BEN fires a resend on entry, so the user receives an OTP without tapping
            // the resend button.
            if (!BenCode.isEmpty() && DEL.equals("VAL_BEN")) {
                resendOTP(DEL);
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }


        // The listeners are attached outside the try, so the buttons and watcher are still wired
        // even when reading the extras throws.
        findViewById(R.id.btn_otc).setOnClickListener(this);
        findViewById(R.id.re_otc).setOnClickListener(this);
        inputOTP.addTextChangedListener(new MyTextWatcher(inputOTP));


        // Calls this class's own onBackPressed(Runnable) overload, which registers a dispatcher
        // callback rather than overriding the framework method.
        onBackPressed(new Runnable() {

            @Override
            public void run() {

                try {
                    startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
                    ((Activity) CONTEXT).finish();
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }


            }
        });

    }


    @Override
    public void onClick(View v) {
        try {

            if (v.getId() == R.id.btn_otc) {
                if (validateOtp()) {
                    // ADD_BEN and VAL_BEN both go through the same registration-validation call;
                    // DEL is passed into that request as its last argument.
                    if (!BenCode.isEmpty() && DEL.equals("ADD_BEN")) {
                        ValidateBeneficiaryRegistration(inputOTP.getText().toString().trim());
                    } else if (!BenCode.isEmpty() && DEL.equals("VAL_BEN")) {
                        ValidateBeneficiaryRegistration(inputOTP.getText().toString().trim());
                    } else if (!BenCode.isEmpty() && DEL.equals("DEL")) {
                        BeneficiaryRemove(inputOTP.getText().toString().trim());
                    } else if (!BenCode.isEmpty() && DEL.equals("REFUND") && OTPREFERENCE.length() > 0) {
                        verifyrefundotp(inputOTP.getText().toString().trim());
                    }
                }
            } else if (v.getId() == R.id.re_otc) {
                // Resend passes the same mode string straight through to resendOTP. Without a
                // beneficiary or transaction id, nothing is sent.
                if (!BenCode.isEmpty()) {
                    if (DEL.equals("ADD_BEN")) {
                        resendOTP("ADD_BEN");
                    } else if (DEL.equals("VAL_BEN")) {
                        resendOTP("VAL_BEN");
                    } else if (DEL.equals("DEL")) {
                        resendOTP("DEL");
                    } else if (DEL.equals("REFUND")) {
                        resendOTP("REFUND");
                    }
                }
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns true only when the trimmed input is non-empty. For example, "  " trims to "", so the
     * hint text is shown, focus moves to the field and false is returned. Any exception also
     * counts as invalid.
     */
    private boolean validateOtp() {
        try {
            if (inputOTP.getText().toString().trim().isEmpty()) {
                errorinputOTP.setText(getString(R.string.hint_otp));
                errorinputOTP.setVisibility(View.VISIBLE);
                requestFocus(inputOTP);
                return false;
            } else {
                errorinputOTP.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

        return true;
    }


    private void requestFocus(View view) {
        // The keyboard is forced visible only if the field actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Submits the OTP with the beneficiary details taken from the Intent extras. getStringExtra
     * gives null for any key the launcher did not set. The remitter comes from getPrefIPayCustomer
     * and the reference key from getReferenceKeyTemp.
     */
    public final void ValidateBeneficiaryRegistration(String otpcode) {
        try {

            // When offline, only an alert is shown. No dialog is opened and no request is made, so
            // onStatus is not involved.
            if (!SessionManager.networkCheck.checkNow(getApplicationContext())) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            } else {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();

                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put("remitter_id", session.getPrefIPayCustomer());
                params.put("beneficiary_id", BenCode);
                params.put("otp", otpcode);
                params.put("bankid", getIntent().getStringExtra("bankid"));
                params.put("benificiary_name", getIntent().getStringExtra("benificiary_name"));
                params.put("benificiary_mobile", getIntent().getStringExtra("benificiary_mobile"));
                params.put("benificiary_account_no", getIntent().getStringExtra("benificiary_account_no"));
                params.put("benificiary_ifsc", getIntent().getStringExtra("benificiary_ifsc"));
                params.put(AppConfig.REFERENCEKEY, session.getReferenceKeyTemp());
                params.put(AppConfig.OUTLETID, session.getIpayoutletid());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The same request class is used for both DMR types; only the URL differs. Any
                // other type sends nothing.
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayBeneficiaryRegisterValidateRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAY_BENEFICIARY_REGISTER_VALIDATE_URL, params, DEL);
                } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                    IPayBeneficiaryRegisterValidateRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.DMR6_BENEFICIARY_REGISTER_VALIDATE_URL, params, DEL);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends or resends an OTP for the given mode, each with its own parameter set and request
     * class. REFUND keys on the transaction id held in BenCode. ADD_BEN sends the full beneficiary
     * details again. VAL_BEN and DEL send only the remitter and beneficiary ids.
     */
    public final void resendOTP(String del) {

        try {
            if (!SessionManager.networkCheck.checkNow(getApplicationContext())) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            } else {
                if (del.equals("REFUND")) {
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    // In REFUND mode BenCode holds a transaction id rather than a beneficiary id.
                    params.put(AppConfig.TXNID, BenCode);
                    params.put(AppConfig.FORMAT, AppConfig.JSON);

                    if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                        IPayRefundResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAY_SEND_REFUND_OTP_URL, params);
                    } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                        IPayRefundResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.DMR6_SEND_REFUND_OTP_URL, params);
                    }
                } else if (del.equals("ADD_BEN")) {
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    // The beneficiary's mobile number is sent both as "mobile" and as
                    // "benificiary_mobile". This branch uses getReferenceKey rather than the
                    // temporary key used by ValidateBeneficiaryRegistration.
                    params.put("mobile", getIntent().getStringExtra("benificiary_mobile"));
                    params.put("bankid", getIntent().getStringExtra("bankid"));
                    params.put("benificiary_name", getIntent().getStringExtra("benificiary_name"));
                    params.put("benificiary_mobile", getIntent().getStringExtra("benificiary_mobile"));
                    params.put("benificiary_account_no", getIntent().getStringExtra("benificiary_account_no"));
                    params.put("benificiary_ifsc", getIntent().getStringExtra("benificiary_ifsc"));
                    params.put(AppConfig.REFERENCEKEY, session.getReferenceKey());
                    params.put(AppConfig.OUTLETID, session.getIpayoutletid());
                    params.put(AppConfig.FORMAT, AppConfig.JSON);


                    // Under IPay this re-runs the registration request itself, while DMR6 uses a
                    // dedicated resend-OTP endpoint.
                    if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                        IPayBeneficiaryRegistrationRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAY_BENEFICIARY_REGISTER_URL, params);
                    } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                        IPayBeneficiaryResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.DMR6_BENEFICIARY_RESEND_OTP_URL, params);
                    }
                } else if (del.equals("VAL_BEN")) {
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    // The remitter id comes from getPref_IPAY_ID here, unlike the registration
                    // validation, which uses getPrefIPayCustomer.
                    params.put("remitter_id", session.getPref_IPAY_ID());
                    params.put("beneficiary_id", BenCode);
                    params.put(AppConfig.OUTLETID, session.getIpayoutletid());
                    params.put(AppConfig.FORMAT, AppConfig.JSON);

                    if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                        IPayBeneficiaryResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAY_BENEFICIARY_RESEND_OTP_URL, params);
                    } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                        IPayBeneficiaryResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.DMR6_BENEFICIARY_RESEND_OTP_URL, params);
                    }
                } else if (del.equals("DEL")) {
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                    Map<String, String> params = new HashMap<>();

                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put("remitter_id", session.getPref_IPAY_ID());
                    params.put("beneficiary_id", BenCode);
                    params.put(AppConfig.OUTLETID, session.getIpayoutletid());
                    params.put(AppConfig.FORMAT, AppConfig.JSON);

                    // DEL mode calls the beneficiary remove URL through the resend-OTP request
                    // class. The OTP from that call is later checked by BeneficiaryRemove.
                    if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                        IPayBeneficiaryResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAY_BENEFICIARY_REMOVE_URL, params);
                    } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                        IPayBeneficiaryResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.DMR6_BENEFICIARY_REMOVE_URL, params);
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
     * Verifies a refund OTP with three identifiers: TXNID from BenCode, TRANID from OTPREFERENCE
     * (possibly replaced by a SEND status) and UNIQUEREFID from NO.
     */
    public final void verifyrefundotp(String otpcode) {
        try {
            if (!SessionManager.networkCheck.checkNow(getApplicationContext())) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            } else {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.TXNID, BenCode);
                params.put(AppConfig.TRANID, OTPREFERENCE);
                params.put(AppConfig.UNIQUEREFID, NO);
                params.put("otp", otpcode);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayRefundResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAY_VERIFY_REFUND_OTP_URL, params);
                } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                    IPayRefundResendOtpRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.DMR6_VERIFY_REFUND_OTP_URL, params);
                }

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Confirms removal of beneficiary BenCode with the entered OTP, using the same remitter id and
     * temporary reference key pattern as the other validate calls.
     */
    public final void BeneficiaryRemove(String otpcode) {

        try {

            if (!SessionManager.networkCheck.checkNow(getApplicationContext())) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            } else {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put("remitter_id", session.getPref_IPAY_ID());
                params.put("beneficiary_id", BenCode);
                params.put("otp", otpcode);
                params.put(AppConfig.OUTLETID, session.getIpayoutletid());
                params.put(AppConfig.REFERENCEKEY, session.getReferenceKeyTemp());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayBeneficiaryRemoveValidateRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.IPAY_BENEFICIARY_REMOVE_VALIDATE_URL, params);
                } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                    IPayBeneficiaryRemoveValidateRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.DMR6_BENEFICIARY_REMOVE_VALIDATE_URL, params);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Receives request results, because every request method passes requestListener, which is this
     * activity. The progress dialog is dismissed first, so it closes whatever status comes back.
     */
    @Override
    public void onStatus(String Status, String message) {
        try {

            if (dialog != null) {
                dialog.dismissDialog();
            }
            // TXN means the operation finished. Both branches show a success popup whose dismiss
            // returns to IPayTabsActivity; only a removal also updates the cached list first.
            if (Status.equals("TXN")) {
                if (BenCode.length() > 0 && DEL.equals("DEL")) {
                    // The removed beneficiary is dropped from the shared IPayConstant list, so
                    // that list stops holding it without a reload.
                    BeneficiaryRemoveList(BenCode);
                    PopupDialog.getInstance(this).setStyle(Styles.SUCCESS).setHeading(CONTEXT.getResources().getString(R.string.success)).setDescription(message).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                        @Override
                        public void onDismissClicked(Dialog dialog) {
                            super.onDismissClicked(dialog);
                            startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
                            ((Activity) CONTEXT).finish();

                        }
                    });

                } else {
                    PopupDialog.getInstance(this).setStyle(Styles.SUCCESS).setHeading(CONTEXT.getResources().getString(R.string.success)).setDescription(message).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                        @Override
                        public void onDismissClicked(Dialog dialog) {
                            super.onDismissClicked(dialog);
                            startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
                            ((Activity) CONTEXT).finish();

                        }
                    });
                }
                // The OTP field is cleared while the popup is still open.
                inputOTP.setText("");


            } else if (Status.equals("SEND")) {
                // SEND carries a new OTP reference in the message, which the next verifyrefundotp
                // call sends as TRANID.
                OTPREFERENCE = message;
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), CONTEXT.getResources().getString(R.string.otp_send));
            } else if (Status.equals("ADD")) {
                // ADD carries the newly assigned beneficiary id in the message, which replaces
                // BenCode for the following validate or resend call.
                BenCode = message;
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), CONTEXT.getResources().getString(R.string.otp_send));
            } else {
                // Any other status is treated as a failure, and the server message is shown as an
                // alert.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Removes the first entry whose id equals BenCode; the parameter shadows the field of the same
     * name. For example, ids [a, b, c] with BenCode b removes index 1 and leaves [a, c]. The break
     * ends the loop right after removal, before the shifted indexes are visited.
     */
    public final void BeneficiaryRemoveList(String BenCode) {
        try {

            if (IPayConstant.IPAY_BENEFICIARYDETAIL.size() > 0) {

                for (int i = 0; i < IPayConstant.IPAY_BENEFICIARYDETAIL.size(); i++) {
                    if (IPayConstant.IPAY_BENEFICIARYDETAIL.get(i).getId().equals(BenCode)) {
                        IPayConstant.IPAY_BENEFICIARYDETAIL.remove(i);

                        break;
                    }

                }

            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Re-checks the OTP field on every edit. It is bound to one view, and the id check keeps it
     * acting only on input_otp.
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

        public void afterTextChanged(Editable editable) {
            try {
                if (view.getId() == R.id.input_otp) {
                    // A non-empty field re-runs validateOtp, which hides any earlier error. An
                    // empty field only hides the error, so the hint appears only on submit, not
                    // while the user deletes text.
                    if (!inputOTP.getText().toString().trim().isEmpty()) {
                        validateOtp();
                    } else {
                        errorinputOTP.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    }


    /**
     * Registers an enabled back callback bound to this activity's lifecycle; each back press runs
     * the given Runnable instead of the default back handling.
     */
    public void onBackPressed(final Runnable r) {
        try {

            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    r.run();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
