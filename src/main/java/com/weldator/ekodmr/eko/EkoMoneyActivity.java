/*
 * Runs the money-transfer entry screen, where the user types a 10-digit customer mobile number and
 * the app looks that customer up. onCreate fills the toolbar, notice marquee and wallet balance,
 * starts the coin animations, and sends an OTP request when the session says KYC is not approved.
 * A tap on validate checks the number, stores it in the session and sends the customer request.
 * The OTP, OTP-verify and customer requests all get this activity as their RequestListener, and
 * onStatus routes each status code to the create-customer, beneficiary or KYC screen, an OTP
 * dialog, or an alert. The progress dialog field, the session and the shared Constant lists are
 * the state these steps share.
 */
package com.weldator.ekodmr.eko;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.activity.KycUpdateActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.ekorequestmanager.GetCustomersRequest;
import com.weldator.ekokyc.RequestOtp;
import com.weldator.ekokyc.RequestOtpVerify;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as both the click handler for the validate button and the listener for server responses,
 * so every request in this class reports back to onStatus.
 */
public class EkoMoneyActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Holds this same activity; onStatus casts it back to Activity to start screens and set
     * transitions.
     */
    public Context CONTEXT;
    public static final String TAG = "EkoMoneyActivity";
    public TextView validate, errorinputMobile;
    public EditText inputCustomer;
    /**
     * Set to this in onCreate and passed to each request singleton, so their results come back to
     * onStatus.
     */
    public RequestListener requestListener;
    /**
     * Set only by OTPVerify and getCustomer, which show a progress dialog before the request, and
     * dismissed at the start of onStatus. RequestOTP shows none, so when its result arrives the
     * field is either null or a dialog from an earlier call.
     */
    public PopupDialog dialog;
    public SessionManager session;
    /**
     * Thirteen image views, each given its own frame animation in coinanimation.
     */
    public ImageView coin0, coin1, coin2, coin3, coin4, coin5, coin6, coin7, coin8, coin9, coin10, coin11, coin12;
    public TextView ekomsg,marqueetext,dmr;


    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the screen opens;
        // requestFocus later switches the mode to always visible when the input needs correcting.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eko);
        // A separate SessionManager is used only to apply display cutout handling to this window
        // before the main session field is created.
        SessionManager cutoutSession = new SessionManager(EkoMoneyActivity.this);
        cutoutSession.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = EkoMoneyActivity.this;
        requestListener = this;
        session = new SessionManager(CONTEXT);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // Toolbar title and the ekomsg text both come from the bean held in the session.
        toolbar.setTitle(session.getEkodmrBean().getName());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        coin0 = findViewById(R.id.coin0);
        coin1 = findViewById(R.id.coin1);
        coin2 = findViewById(R.id.coin2);
        coin3 = findViewById(R.id.coin3);
        coin4 = findViewById(R.id.coin4);
        coin5 = findViewById(R.id.coin5);
        coin6 = findViewById(R.id.coin6);
        coin7 = findViewById(R.id.coin7);
        coin8 = findViewById(R.id.coin8);
        coin9 = findViewById(R.id.coin9);
        coin10 = findViewById(R.id.coin10);
        coin11 = findViewById(R.id.coin11);
        coin12 = findViewById(R.id.coin12);

        ekomsg = findViewById(R.id.ekomsg);
        ekomsg.setText(session.getEkodmrBean().getDisplaymessage());
        inputCustomer = findViewById(R.id.customer_no);
        errorinputMobile = findViewById(R.id.errorinputMobile);
        validate = findViewById(R.id.validate);
        marqueetext = findViewById(R.id.marqueetext);
        // The notice bar shows only when the notice is longer than one character, so an empty or
        // one-character notice leaves it hidden. Single line plus selected state are what let a
        // TextView marquee scroll.
        if(session.getUSER_APP_NOTICE().length()>1){
            marqueetext.setVisibility(View.VISIBLE);
            marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
            marqueetext.setSingleLine(true);
            marqueetext.setSelected(true);
        }else{
            marqueetext.setVisibility(View.GONE);
        }

        dmr = findViewById(R.id.dmr);
        // Chooses which wallet is displayed: the separate DMR wallet name and balance when the
        // session says it is kept apart, otherwise the main wallet.
        if(session.isSeparatedmrbalance()){
            dmr.setText(session.getDmrwalletname()+" "+AppConfig.RUPEE_SIGN+session.getDmrbalance());
        }else{
            dmr.setText(session.getMainwalletname()+" "+AppConfig.RUPEE_SIGN+session.getBalance());
        }
        findViewById(R.id.validate).setOnClickListener(this);
        // Starts all thirteen coin animations once the views are bound.
        coinanimation();

        inputCustomer.addTextChangedListener(new MyTextWatcher(inputCustomer));
        // The OTP request is sent only when KYC is not approved; its reply arrives in onStatus,
        // where status 1282 or 302 opens the OTP dialog.
        if (!session.isIsekokycapproved()) {
            RequestOTP();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        // Refreshes the balance text on every return to the screen, so values written to the
        // session by later screens are shown. Unlike onCreate, no space is placed between the
        // wallet name and the rupee sign.
        super.onResume();

            try {
                if (session.isSeparatedmrbalance()) {
                    dmr.setText(session.getDmrwalletname() + AppConfig.RUPEE_SIGN + session.getDmrbalance());
                }else
                {
                    dmr.setText(session.getMainwalletname() + AppConfig.RUPEE_SIGN + session.getBalance());
                }
            }
            catch (Exception e){
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }

    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.validate) {
                try {
                    if (validateNumber()) {
                        // The trimmed number is stored in the session before the request, and the
                        // input is cleared right after it is sent.
                        session.setEkocustomerId(inputCustomer.getText().toString().trim());
                        getCustomer(inputCustomer.getText().toString().trim());
                        inputCustomer.setText("");
                    }
                    // Both shared lists are replaced with empty ones on every validate tap,
                    // including taps where validation fails.
                    Constant.EKO_BENEFICIARIES = new ArrayList<>();
                    Constant.EKO_TRANSACTION = new ArrayList<>();
                }
                catch (Exception e){
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        catch (Exception e){
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Returns true only for a non-empty number of at least 10 characters after trimming. For
     * example "98765" (5 characters) shows err_msg_vnumber and refocuses the input, while
     * "9876543210" hides the error label and passes. Any exception is logged and treated as
     * invalid.
     */
    private boolean validateNumber() {
        try {
            if (inputCustomer.getText().toString().trim().isEmpty()) {
                errorinputMobile.setText(getString(R.string.err_msg_number));
                requestFocus(inputCustomer);
                return false;
            } else if (inputCustomer.getText().toString().trim().length() <= 9) {
                errorinputMobile.setText(getString(R.string.err_msg_vnumber));
                requestFocus(inputCustomer);
                return false;
            } else {
                errorinputMobile.setVisibility(View.GONE);
            }
            return true;
        }
        catch (Exception e){
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * If the view takes focus, the soft input mode switches to always visible so the keyboard
     * comes back for the user to fix the number.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    /**
     * Sends only the API token and format. No progress dialog is shown here, and without a network
     * connection an alert is shown instead of the request.
     */
    private void RequestOTP() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                RequestOtp.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.REQUEST_OTP, params);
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
     * Shows a progress dialog kept in the field so onStatus can dismiss it, then sends the token,
     * the typed OTP and the format to the verify endpoint.
     */
    private void OTPVerify(String otp) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.OTP, otp);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                RequestOtpVerify.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.VERIFYUSER, params);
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
     * Looks up the customer by number; the progress dialog is stored in the field and closed by
     * onStatus when the reply comes in.
     */
    public final void getCustomer(String customer_id) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.CUST_ID, customer_id);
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
     * Dismisses any progress dialog first, then branches on the status string. 463 opens customer
     * creation with no extras, and 01 opens it with the message passed as the customer name. 1317
     * opens KYC update. 876 shows the message as a centered toast and then opens KYC update. 1282
     * and 302 open the OTP dialog with the message. Any other status shows the message in an
     * alert. A null status throws inside the try, and the exception is only logged.
     */
    @Override
    public void onStatus(String status, String message) {
        // Declared outside the loop; used only as the index over the customer limit list.
        int i;
        try {
            if (dialog != null)
                dialog.dismissDialog();

            if (status.equals("463")) {
                startActivity(new Intent(CONTEXT, CreateCustomerActivity.class));
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (status.equals("01")) {
                Intent intent = new Intent(this, CreateCustomerActivity.class);
                intent.putExtra(AppConfig.INTENT_CUSTOMER_NAME, message);
                startActivity(intent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
            } else if (status.equals("00")) {
                // For status 00, the pipe list is checked only when it is non-empty and the
                // message is "true". Otherwise the beneficiary screen opens directly.
                if (!Constant.EKO_CUST_LIMIT.isEmpty()) {
                    if (message.equals("true")) {
                        // Stops at the first entry whose pipe is "9": registered "0" opens
                        // customer creation, anything else opens the beneficiary screen. For
                        // example, with entries [pipe 1, pipe 9 registered 1], the second entry
                        // matches and AddBeneMain opens. If no entry has pipe 9, no screen opens.
                        for (i = 0; i < Constant.EKO_CUST_LIMIT.size(); i++) {
                            if (Constant.EKO_CUST_LIMIT.get(i).getPipe().equals("9")) {
                                if (Constant.EKO_CUST_LIMIT.get(i).getIs_registered().equals("0")) {
                                    startActivity(new Intent(CONTEXT, CreateCustomerActivity.class));
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    break;
                                } else {
                                    startActivity(new Intent(CONTEXT, AddBeneMain.class));
                                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                                    break;
                                }
                            }
                        }
                    } else {
                        startActivity(new Intent(CONTEXT, AddBeneMain.class));
                        ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                } else {
                    startActivity(new Intent(CONTEXT, AddBeneMain.class));
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                }

            } else if (status.equals("1317")) {
                Intent newIntent = new Intent(CONTEXT, KycUpdateActivity.class);
                // The select type extra is passed as the string "false", not a boolean.
                newIntent.putExtra(AppConfig.SELECTTYPE, "false");
                ((Activity) CONTEXT).startActivity(newIntent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("1282")) {
                OTPDialog(message);
            } else if (status.equals("876")) {
                Toast toast = Toast.makeText(CONTEXT, message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                Intent newIntent = new Intent(CONTEXT, KycUpdateActivity.class);
                newIntent.putExtra(AppConfig.SELECTTYPE, "false");
                ((Activity) CONTEXT).startActivity(newIntent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("302")) {
                OTPDialog(message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        }
        catch (Exception e){
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Builds a non-cancelable OTP dialog, so only the cancel or submit button can close it. The
     * local variable shadows the dialog field, so onStatus never dismisses this dialog.
     */
    private void OTPDialog(String message) {
        try {
            Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            //noinspection ConstantConditions
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.kycotp);

            TextView summary = dialog.findViewById(R.id.summary);
            summary.setText(message);

            EditText remark = dialog.findViewById(R.id.input_otp);
            Button cfm = dialog.findViewById(R.id.cancel);
            cfm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Button verify = dialog.findViewById(R.id.btn_submit);
            verify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An OTP must be longer than one character after trimming. A one-character
                    // entry leaves the dialog open with no message, while "1234" closes it and
                    // sends the verify request.
                    if (remark.getText().toString().trim().length() > 1) {
                        dialog.dismiss();
                        OTPVerify(remark.getText().toString().trim());
                    }
                }
            });

            dialog.show();
        }
        catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Clears each image view's foreground image so the animated background shows, then starts that
     * background as a frame animation. If a background is not an AnimationDrawable, the cast
     * throws and the remaining coins are not started.
     */
    private void coinanimation() {
        try {
            coin0.setImageDrawable(null); // clear your imageview
            coin0.setBackgroundResource(R.drawable.coin0);
            AnimationDrawable runAnimation = (AnimationDrawable) coin0.getBackground();
            runAnimation.start();

            coin1.setImageDrawable(null); // clear your imageview
            coin1.setBackgroundResource(R.drawable.coin1);
            AnimationDrawable coin1Animation = (AnimationDrawable) coin1.getBackground();
            coin1Animation.start();

            coin2.setImageDrawable(null); // clear your imageview
            coin2.setBackgroundResource(R.drawable.coin2);
            AnimationDrawable coin2Animation = (AnimationDrawable) coin2.getBackground();
            coin2Animation.start();

            coin3.setImageDrawable(null); // clear your imageview
            coin3.setBackgroundResource(R.drawable.coin3);
            AnimationDrawable coin3Animation = (AnimationDrawable) coin3.getBackground();
            coin3Animation.start();

            coin4.setImageDrawable(null); // clear your imageview
            coin4.setBackgroundResource(R.drawable.coin4);
            AnimationDrawable coin4Animation = (AnimationDrawable) coin4.getBackground();
            coin4Animation.start();

            coin5.setImageDrawable(null); // clear your imageview
            coin5.setBackgroundResource(R.drawable.coin5);
            AnimationDrawable coin5Animation = (AnimationDrawable) coin5.getBackground();
            coin5Animation.start();

            coin6.setImageDrawable(null); // clear your imageview
            coin6.setBackgroundResource(R.drawable.coin6);
            AnimationDrawable coin6Animation = (AnimationDrawable) coin6.getBackground();
            coin6Animation.start();

            coin7.setImageDrawable(null); // clear your imageview
            coin7.setBackgroundResource(R.drawable.coin7);
            AnimationDrawable coin7Animation = (AnimationDrawable) coin7.getBackground();
            coin7Animation.start();

            coin8.setImageDrawable(null); // clear your imageview
            coin8.setBackgroundResource(R.drawable.coin8);
            AnimationDrawable coin8Animation = (AnimationDrawable) coin8.getBackground();
            coin8Animation.start();

            coin9.setImageDrawable(null); // clear your imageview
            coin9.setBackgroundResource(R.drawable.coin9);
            AnimationDrawable coin9Animation = (AnimationDrawable) coin9.getBackground();
            coin9Animation.start();

            coin10.setImageDrawable(null); // clear your imageview
            coin10.setBackgroundResource(R.drawable.coin10);
            AnimationDrawable coin10Animation = (AnimationDrawable) coin10.getBackground();
            coin10Animation.start();

            coin11.setImageDrawable(null); // clear your imageview
            coin11.setBackgroundResource(R.drawable.coin11);
            AnimationDrawable coin11Animation = (AnimationDrawable) coin11.getBackground();
            coin11Animation.start();

            coin12.setImageDrawable(null); // clear your imageview
            coin12.setBackgroundResource(R.drawable.coin12);
            AnimationDrawable coin12Animation = (AnimationDrawable) coin12.getBackground();
            coin12Animation.start();
        }
        catch (Exception e){
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * An inner class, so it can reach the activity's input, validate button and context directly.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        /**
         * Keeps the watched view so onTextChanged can tell which field changed by its id.
         */
        public MyTextWatcher(View view) {
            this.view = view;
        }

        /**
         * Required by TextWatcher; no work is done before a change.
         */
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only the customer number field is handled; any other view id does nothing.
            switch (view.getId()) {
                case R.id.customer_no:
                    try {
                        // The validate button shows only when the text is exactly 10 characters,
                        // and the keyboard is hidden at that point. For example, typing the tenth
                        // digit shows the button, and deleting one hides it again. INVISIBLE keeps
                        // the button's layout space, so the screen does not shift.
                        if(EkoMoneyActivity.this.inputCustomer.getText().toString().toLowerCase(Locale.getDefault()).length()==10 ){
                            validate.setVisibility(View.VISIBLE);
                            if (EkoMoneyActivity.this.inputCustomer != null) {
                                InputMethodManager inputMethodManager = (InputMethodManager) EkoMoneyActivity.this.CONTEXT.getSystemService(INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(EkoMoneyActivity.this.inputCustomer.getWindowToken(), 0);
                            }
                        }else{
                            validate.setVisibility(View.INVISIBLE);
                        }
                    }
                    catch (Exception e){
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }
        }

        /**
         * Required by TextWatcher; all handling happens in onTextChanged.
         */
        public void afterTextChanged(Editable editable) {

        }
    }

}
