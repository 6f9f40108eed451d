/*
 * Lets the user switch a PIN setting on or off through a two-step server exchange: a first
 * request, then a verification with an OTP code. The switch and the btn_en_dis button both call
 * enable_disable_pin, which picks the enable or disable endpoint from the stored
 * session.enablepin() flag. Replies come back through onStatus because the activity passes itself
 * as the RequestListener. A "PIN" reply shows the OTP panel, and the verify button sends the code
 * through verifypin; a "PINV" reply then calls userSettings, and a "SET" reply re-syncs the switch
 * from the stored flag. onCreate starts an SMS retriever and a broadcast receiver to fill the OTP
 * field, and onDestroy unregisters that receiver.
 */
package com.weldator.secure;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.receiver.MySMSBroadcastReceiver;
import com.weldator.request.SettingsRequest;

import java.util.HashMap;
import java.util.Map;

import static com.weldator.appsession.SessionManager.networkCheck;
import static com.weldator.config.AppConfig.API_TOKEN;
import static com.weldator.config.AppConfig.DISABLEPINVERIFY_URL;
import static com.weldator.config.AppConfig.DISABLEPIN_URL;
import static com.weldator.config.AppConfig.ENABLEPINVERIFY_URL;
import static com.weldator.config.AppConfig.ENABLEPIN_URL;
import static com.weldator.config.AppConfig.FORMAT;
import static com.weldator.config.AppConfig.JSON;
import static com.weldator.config.AppConfig.SETTINGS_URL;

public class PinEnableDisActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static long BACK_PRESS;
    /**
     * Holds this activity; every request is handed this listener so that its reply reaches
     * onStatus.
     */
    public RequestListener requestListener;
    /**
     * Holds this activity; used for dialogs, the request singletons and unregistering the receiver
     * in onDestroy.
     */
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Holds only the most recent progress dialog; each new request overwrites it, so hideDialog
     * dismisses only the latest one.
     */
    public PopupDialog dialog;
    public static final String TAG = "PinEnableDisActivity";

    public EditText inputOTP;
    public TextView errorinputotp;
    public LabeledSwitch labeledSwitch;
    public Button btn_verify;
    public MySMSBroadcastReceiver mySMSBroadcastReceiver;

    @Override
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @RequiresApi(api = VERSION_CODES.TIRAMISU)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The keyboard starts hidden; requestFocus switches the mode to ALWAYS_VISIBLE when OTP
        // validation fails.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        setContentView(R.layout.activity_pinenabledis);
        View rootView = getWindow().getDecorView();
        // A separate SessionManager built on the activity context applies the cutouts, while the
        // session field below is built on the application context.
        SessionManager displaySession = new SessionManager(PinEnableDisActivity.this);
        displaySession.ApplyDisplayCutouts(getWindow(), rootView);
        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        Toolbar mToolbar=this.findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.enable_disable));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        labeledSwitch=this.findViewById(R.id.switch_btn);


        // The initial switch position mirrors the stored flag; only the label for the side being
        // shown is set.
        if(session.enablepin()){
            labeledSwitch.setLabelOn("ON");
            labeledSwitch.setOn(true);
        } else
        {
            labeledSwitch.setLabelOff("OFF");
            labeledSwitch.setOn(false);
        }

        // The switch is flipped before the server answers. The request direction still comes from
        // session.enablepin(), so the visual state and the stored flag can differ until "SET"
        // re-syncs them, or a failed request puts the switch back to the stored flag.
        labeledSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag, not the switch position, decides the direction: turning off
                // asks for confirmation first, while turning on sends the request at once.
                if(session.enablepin())
                {
                    labeledSwitch.setLabelOff("OFF");
                    labeledSwitch.setOn(false);
                    PopupDialog.getInstance(CONTEXT)
                            .setStyle(Styles.STANDARD)
                            .setHeading(getString(R.string.are))
                            .setDescription(PinEnableDisActivity.this.getString(R.string.pin_disable))
                            .setPopupDialogIcon(R.drawable.menu_pin)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    enable_disable_pin();
                                }
                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                    // On cancel the switch is reset from the stored flag, which
                                    // undoes the flip made just before the dialog opened.
                                    if(session.enablepin())
                                    {
                                        labeledSwitch.setLabelOn("ON");
                                        labeledSwitch.setOn(true);
                                    } else
                                    {
                                        labeledSwitch.setLabelOff("OFF");
                                        labeledSwitch.setOn(false);
                                    }
                                }
                            });
                } else
                {
                    labeledSwitch.setLabelOn("ON");
                    labeledSwitch.setOn(true);
                    enable_disable_pin();
                }
            }
        });

        btn_verify=this.findViewById(R.id.btn_verify);
        // The button text is chosen once, here, from the flag as it stands at creation.
        if(session.enablepin())
        {
            btn_verify.setText(getString(R.string.disable_pin));
        } else
        {
            btn_verify.setText(getString(R.string.enable_pin));
        }

        inputOTP=this.findViewById(R.id.input_otp);
        errorinputotp=this.findViewById(R.id.errorinputotp);

        // Both buttons are routed to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.btn_en_dis).setOnClickListener(this);
        findViewById(R.id.btn_verify).setOnClickListener(this);


        //get the SMS message.
        startSMSRetrieverClient();
        //initialize the broadcast receiver
        mySMSBroadcastReceiver = new MySMSBroadcastReceiver();

        //set the listener for broadcast receiver to get the OTP
        registerReceiver(mySMSBroadcastReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, RECEIVER_EXPORTED);
        // A code delivered by the receiver only fills the input; the user still presses verify to
        // send it.
        mySMSBroadcastReceiver.init(new MySMSBroadcastReceiver.OTPReceiveListener() {
            @Override
            public void onOTPReceived(String otpCode) {
                inputOTP.setText(otpCode);
            }

            @Override
            public void onOTPTimeOut() {

            }
        });


    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            // Any exception thrown while handling a click is logged to Crashlytics and Logcat and
            // then swallowed, so the click does nothing further.
            switch (v.getId()) {


                case R.id.btn_en_dis:
                   enable_disable_pin();
                break;

                case R.id.btn_verify:
                // The only check is that the trimmed text is non-empty: "  " fails, while "1"
                // passes and "1" is what gets sent.
                if (validateOtp()) {
                        verifypin(inputOTP.getText().toString().trim());
                    }
                    break;
                default:
                    break;
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Returns true only for non-empty trimmed input; on empty input it shows the error text and
     * focuses the field, and it also returns false if an exception is thrown.
     */
    private boolean validateOtp() {
        try {
            if (inputOTP.getText().toString().trim().length() < 1) {
                errorinputotp.setText(getString(R.string.err_msg_otp));
                errorinputotp.setVisibility(View.VISIBLE);
                requestFocus(inputOTP);
                return false;
            } else {
                errorinputotp.setVisibility(View.GONE);
            }

            return true;
        }
        catch (Exception e)
        {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }
    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The request carries the API token and the format, and it goes to the disable URL when the
     * stored flag is on and to the enable URL otherwise. With no network it shows an alert and
     * puts the switch back to the stored flag.
     */
    public final void enable_disable_pin() {
        try {
            if(networkCheck.checkNow(CONTEXT)){
                // The progress dialog is kept in the field so that onStatus can dismiss it when
                // the reply arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS,0,false);

                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);
                if (session.enablepin()) {
                    CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, DISABLEPIN_URL, params);
                } else {
                    CallPinRequest.getInstance(CONTEXT).serverRequest(requestListener, ENABLEPIN_URL, params);
                }

            }else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                labeledSwitch.setOn(session.enablepin());
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    /**
     * Uses the same direction rule as enable_disable_pin, so the stored flag must still hold the
     * same value it had at the first request for the code to reach the matching verify endpoint.
     * With no network it only shows an alert; the switch is left as it is.
     */
    private void verifypin(String otp) {
        try {
            if(networkCheck.checkNow(CONTEXT)){
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS,0,false);

                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                // The code is sent under the literal key "otp", next to the token and format keys
                // taken from AppConfig.
                params.put("otp", otp);
                params.put(FORMAT, JSON);
                if (session.enablepin()) {
                    CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, DISABLEPINVERIFY_URL, params);
                } else {
                    CallPinVerifyRequest.getInstance(CONTEXT).serverRequest(requestListener, ENABLEPINVERIFY_URL, params);
                }

            }else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends neither an API token nor a progress dialog. The switch is re-synced from the session
     * when a "SET" status arrives.
     */
    private void userSettings() {
        try {
            // No progress dialog is shown for this request, so the dialog field still points at
            // the one from the earlier verify call.
            if(networkCheck.checkNow(CONTEXT)){
                Map<String, String> params = new HashMap<>();
                params.put(FORMAT, JSON);
                SettingsRequest.getInstance(CONTEXT).serverRequest(requestListener, SETTINGS_URL, params);
            }else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    /**
     * Every reply first dismisses the progress dialog, whatever its status. Any unmatched status
     * shows an alert, clears the field and puts the switch back to the stored flag, and leaves the
     * OTP panel as it was.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            // The status is compared with equals on the received value, so a null status throws
            // and lands in the catch below, and the branches are never reached.
            if (status.equals("PIN")) {
                // After the first step the OTP panel is shown and the switch is left at its
                // flipped position until a later reply re-syncs it.
                findViewById(R.id.otp_screen).setVisibility(View.VISIBLE);
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            }
            else  if (status.equals("PINV")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS,CONTEXT.getString(R.string.success), message);
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
                inputOTP.setText("");
                // A successful verification hides and clears the OTP panel, then fetches the
                // settings, whose "SET" reply updates the switch.
                userSettings();
            }
            else  if (status.equals("SET")) {
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
                // The switch and its label are both rebuilt from the stored flag, as in onCreate.
                if(session.enablepin())
                {
                    labeledSwitch.setLabelOn("ON");
                    labeledSwitch.setOn(true);
                } else
                {
                    labeledSwitch.setLabelOff("OFF");
                    labeledSwitch.setOn(false);
                }
                findViewById(R.id.otp_screen).setVisibility(View.GONE);
            }
            else
            {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), message);
                inputOTP.setText("");
                // Only the on/off state is reset here; the label is left unchanged.
                labeledSwitch.setOn(session.enablepin());
            }

        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    private void hideDialog() {
        // The dialog is null only until the first request that shows a progress dialog, for
        // example when an early reply arrives before any such request.
        if(dialog !=null){
            dialog.dismissDialog();
        }
    }

    private void startSMSRetrieverClient() {
        // Starting the retriever lets the SMS_RETRIEVED_ACTION broadcast reach the receiver
        // registered in onCreate.
        Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
        // The result of starting the retriever is not acted on.
        task.addOnSuccessListener(aVoid -> {
        });
        task.addOnFailureListener(e -> {
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created and registered in onCreate, so it is non-null here once onCreate
        // has run that far.
        if (mySMSBroadcastReceiver != null)
        {
            CONTEXT.unregisterReceiver(mySMSBroadcastReceiver);
        }
    }
}
