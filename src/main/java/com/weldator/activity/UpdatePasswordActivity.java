/*
 * Lets a signed-in user change the password through three masked fields with show/hide toggles,
 * local checks and then a server request. onClick sends the submit button through validateOLD and
 * confirmPassword, and only when both pass does onChnage post the old and confirmed passwords with
 * this activity as the RequestListener. The reply arrives in onStatus, which dismisses the
 * progress dialog. On "SUCCESS" it shows a dialog whose dismiss resets the session token and
 * returns to the login screen; other statuses show an alert. The show flags record, for each
 * field, whether the next tap reveals or masks its text.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.ChangePasswordRequest;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public Context CONTEXT;
    public SessionManager session;

    public CoordinatorLayout coordinatorLayout;
    public Snackbar snackbar;
    public Toolbar toolbar;

    /**
     * Error labels under the old, new and confirmation fields; confirmPassword reuses the
     * confirmation label's text as the mismatch message.
     */
    public TextView errorinputold, errorinputnew, errorinputconf;
    public EditText inputOLD, inputNEW, inputCONF;
    public TextView eye, eye_new, eye_conf;
    /**
     * True while the old-password field is masked, so the next tap on its toggle reveals it;
     * show_new and show_conf do the same for the other two fields.
     */
    public boolean show = true;
    public boolean show_new = true;
    public boolean show_conf = true;
    public String SHOW = "Show";
    public String HIDE = "Hide";

    public static long BACK_PRESS;

    public Intent intent;
    public static final String TAG = UpdatePasswordActivity.class.getSimpleName();

    /**
     * Holds this activity, so replies to onChnage arrive in onStatus.
     */
    public RequestListener requestListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on start; it is set to always visible only when a validator
        // moves focus to a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_updatepassword);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());


        this.CONTEXT = UpdatePasswordActivity.this;
        this.requestListener = this;

        this.session = new SessionManager(CONTEXT);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.change_password));

        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        inputOLD = findViewById(R.id.input_old);
        errorinputold = findViewById(R.id.errorinputold);
        eye = findViewById(R.id.eye);

        inputNEW = findViewById(R.id.input_new);
        errorinputnew = findViewById(R.id.errorinputnew);
        eye_new = findViewById(R.id.eye_new);

        inputCONF = findViewById(R.id.input_conf);
        errorinputconf = findViewById(R.id.errorinputconf);
        eye_conf = findViewById(R.id.eye_conf);

        findViewById(R.id.show_hide_pw).setOnClickListener(this);
        findViewById(R.id.show_hide_pw_new).setOnClickListener(this);
        findViewById(R.id.show_hide_pw_conf).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        try{

            if (v.getId() == R.id.btn_submit) {

                try {

                    // The checks run in order and stop at the first failure, so a mismatch between
                    // new and confirmation is reported only once the old password is present.
                    if (validateOLD()) {
                        if (confirmPassword()) {
                            // The confirmation text is sent as the new password; confirmPassword
                            // has just checked that it equals the trimmed new-password text.
                            onChnage(inputOLD.getText().toString().trim(), inputCONF.getText().toString().trim());
                        }
                    }
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                }



            }else if (v.getId() == R.id.show_hide_pw) {

                // Each toggle switches its field between visible and masked password input, sets
                // bold again after the type change and moves the cursor to the end of the text. It
                // then flips its flag and recolours its eye label, black while the text is visible
                // and the other colour while masked.
                if (show) {
                    inputOLD.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    inputOLD.setTypeface(null, Typeface.BOLD);
                    inputOLD.setSelection(inputOLD.getText().length());
                    show = false;
                    eye.setTextColor(Color.BLACK);
                } else {
                    inputOLD.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    inputOLD.setTypeface(null, Typeface.BOLD);
                    inputOLD.setSelection(inputOLD.getText().length());
                    show = true;
                    eye.setTextColor(Color.parseColor("#40000000"));
                }

            }else if (v.getId() == R.id.show_hide_pw_new) {

                if (show_new) {
                    inputNEW.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    inputNEW.setTypeface(null, Typeface.BOLD);
                    inputNEW.setSelection(inputNEW.getText().length());
                    show_new = false;
                    eye_new.setTextColor(Color.BLACK);
                } else {
                    inputNEW.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    inputNEW.setTypeface(null, Typeface.BOLD);
                    inputNEW.setSelection(inputNEW.getText().length());
                    show_new = true;
                    eye_new.setTextColor(Color.parseColor("#40000000"));
                }

            }else if (v.getId() == R.id.show_hide_pw_conf) {

                if (show_conf) {
                    inputCONF.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    inputCONF.setTypeface(null, Typeface.BOLD);
                    inputCONF.setSelection(inputCONF.getText().length());
                    show_conf = false;
                    eye_conf.setTextColor(Color.BLACK);
                } else {
                    inputCONF.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    inputCONF.setTypeface(null, Typeface.BOLD);
                    inputCONF.setSelection(inputCONF.getText().length());
                    show_conf = true;
                    eye_conf.setTextColor(Color.parseColor("#40000000"));
                }

            }

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

    }

    /**
     * Fails when the trimmed old password is blank: shows the error label, focuses the field and
     * returns false. Otherwise hides the label and returns true; an exception also yields false.
     */
    public final boolean validateOLD() {

        try{
            if (inputOLD.getText().toString().trim().isEmpty()) {
                errorinputold.setText(getString(R.string.err_msg_old));
                errorinputold.setVisibility(View.VISIBLE);
                requestFocus(inputOLD);
                return false;
            }
            errorinputold.setVisibility(View.GONE);

            return true;
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
        return false;

    }

    /**
     * Returns true only when the trimmed new password is non-blank and equals the trimmed
     * confirmation. "abc " and "abc" match; "abc" and "abd" do not, and both error labels are then
     * shown. A blank new password shows only its own error and moves focus there, and an exception
     * yields false.
     */
    public final boolean confirmPassword() {

        try{
            if (inputNEW.getText().toString().trim().isEmpty()) {
                errorinputnew.setText(getString(R.string.err_msg_new));
                errorinputnew.setVisibility(View.VISIBLE);
                requestFocus(inputNEW);
                return false;
            } else {
                if (!inputNEW.getText().toString().trim().equals(inputCONF.getText().toString().trim())) {
                    // The mismatch message is copied from the confirmation label, so its wording
                    // comes from the layout's confirmation error text.
                    errorinputnew.setText(errorinputconf.getText());
                    errorinputnew.setVisibility(View.VISIBLE);
                    errorinputconf.setVisibility(View.VISIBLE);
                    return false;
                } else {
                    errorinputnew.setVisibility(View.GONE);
                    errorinputconf.setVisibility(View.GONE);
                    return true;
                }
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
        return false;

    }

    /**
     * Asks the view for focus and, only when that succeeds, makes the soft keyboard always
     * visible.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The progress dialog opened by onChnage; hideDialog dismisses it when the reply arrives and
     * does nothing while it is null.
     */
    public PopupDialog dialog;

    /**
     * With no network it shows an alert and sends nothing. Otherwise it opens a progress dialog
     * and posts the session's API token, the old and new passwords and the JSON format flag; the
     * result is delivered to onStatus.
     */
    public final void onChnage(String OLD, String NEW) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> postParam = new HashMap<>();
                postParam.put(AppConfig.API_TOKEN, session.getApiToken());
                postParam.put(AppConfig.OLDPASSWORD, OLD);
                postParam.put(AppConfig.NEWPASSWORD, NEW);
                postParam.put(AppConfig.FORMAT, AppConfig.JSON);
                ChangePasswordRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.CHANGEPASSWORD_URL, postParam);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    /**
     * The server status picks the dialog. "SUCCESS" gets a success dialog that cannot be
     * cancelled, "FAILED" gets the failure style, and any other status gets the alert style. The
     * status text is the heading and the message is the body.
     */
    @Override
    public void onStatus(String status, String message) {
        try{
            // Dismissed first, so the progress dialog closes on every status.
            hideDialog();
            if (status.equals("SUCCESS")) {

                PopupDialog.getInstance(this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(status)
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                // Runs only after the success dialog is dismissed. The stored API
                                // token is set to AppConfig.USER_TOKEN, the login screen is
                                // started with FLAG_ACTIVITY_CLEAR_TOP, and this activity
                                // finishes.
                                session.setApiToken(AppConfig.USER_TOKEN);
                                Context context = CONTEXT;
                                Intent intent = new Intent(context, LoginPageActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                ((Activity) context).startActivity(intent);
                                ((Activity) context).finish();
                            }
                        });

                // The fields are cleared as soon as the success dialog is shown, before the user
                // dismisses it.
                inputOLD.setText("");
                inputNEW.setText("");
                inputCONF.setText("");

            } else if (status.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, status, message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

}
