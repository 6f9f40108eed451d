/*
 * Shows the payee name and UPI handle passed in the launching intent, takes an amount and an
 * optional note, and after a confirmation popup sends a payment request through VPARequest. Every
 * server reply comes back through onStatus, which first closes the progress dialog. A paid reply
 * clears the form and starts a balance request. A SUCCESS status, which the payment reply never
 * carries, notifies the shared AppConfig.BALUPDATELISTENER. MyTextWatcher keeps the pay button
 * label in step with the typed amount.
 */
package com.weldator.upiqrcode;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.weldator.request.GetBalanceRequest;

import java.util.HashMap;
import java.util.Map;

/**  This is QR to UPI scan already have QR data to load upi Details **/
public class UPIQRScanActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = UPIQRScanActivity.class.getSimpleName();

    // Progress Dialog Object
    public PopupDialog dialog;
    public SessionManager session;
    public Context CONTEXT;
    /**
     * Set to this activity in onCreate and handed to each request, so both payment and balance
     * replies reach onStatus.
     */
    public RequestListener requestListener;

    //Store text data
    public String ACNAME, UPIHANDLE, UPIDATA;


    /* Alert view */
    public TextView errorinputAmount, errorinputInfo;

    public EditText inputAmount, inputInfo;

    public TextView name, userid;
    public Button btn_pay;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upiqrscan);
        // CONTEXT and requestListener must be set before the session and requests use them.
        CONTEXT = UPIQRScanActivity.this;
        requestListener = this;
        session = new SessionManager(CONTEXT);
        //setting the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(CONTEXT.getResources().getString(R.string.UPI_SCAN));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        name = findViewById(R.id.name);
        userid = findViewById(R.id.userid);
        btn_pay = findViewById(R.id.btn_pay);
        inputAmount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);
        inputInfo = findViewById(R.id.input_info);
        errorinputInfo = findViewById(R.id.errorinputInfo);

        try {

            Bundle bundle = getIntent().getExtras();
            // Without extras the labels stay as laid out and the three strings stay null.
            if (bundle != null) {
                ACNAME = (String) bundle.get(AppConfig.ACNAME);
                UPIHANDLE = (String) bundle.get(AppConfig.UPIHANDLE);
                UPIDATA = (String) bundle.get(AppConfig.UPIDATA);
                name.setText(ACNAME);
                userid.setText(UPIHANDLE);
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Only the pay button is routed to onClick; the toolbar back arrow has its own listener
        // that finishes the activity.
        findViewById(R.id.btn_pay).setOnClickListener(this);

        //Amount Change listener
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));
    }

    /**
     * Validating form
     */
    //Check the Amount
    private boolean validateAmount() {
        try {
            // Only an empty or whitespace-only amount fails; any other text passes here, since
            // digits and zero are handled by the watcher.
            if (inputAmount.getText().toString().trim().isEmpty()) {
                errorinputAmount.setText(getString(R.string.err_msg_amount));
                errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(inputAmount);
                return false;
            } else {
                errorinputAmount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().recordException(e);
            // A failure while checking counts as valid, so the pay flow still continues.
            return true;
        }
        return true;
    }


    /**
     * Requesting focus on input field
     */
    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.btn_pay:
                    try {
                        // With an empty UPI handle no popup appears, but the keyboard is still
                        // hidden below.
                        if (!UPIHANDLE.isEmpty()) {
                            if (validateAmount()) {
                                PopupDialog.getInstance(this)
                                        .setStyle(Styles.STANDARD)
                                        .setHeading(getString(R.string.pay_confirm))
                                        .setDescription(name.getText().toString().trim() + "\n" + userid.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                        .setPopupDialogIcon(R.drawable.bhimpng)
                                        .setPositiveButtonText(getResources().getString(R.string.positive))
                                        .setNegativeButtonText(getResources().getString(R.string.negative))
                                        .setCancelable(false)
                                        .showDialog(new OnDialogButtonClickListener() {
                                            @Override
                                            public void onPositiveClicked(Dialog dialog) {
                                                super.onPositiveClicked(dialog);
                                                // The amount and note are read again when the user
                                                // confirms, so the values sent are the trimmed field
                                                // contents at that moment.
                                                VPA(inputAmount.getText().toString().trim(), inputInfo.getText().toString().trim());
                                            }

                                            @Override
                                            public void onNegativeClicked(Dialog dialog) {
                                                super.onNegativeClicked(dialog);
                                                // Cancelling clears both inputs, which also resets
                                                // the button label through the watcher.
                                                inputAmount.setText("");
                                                inputInfo.setText("");
                                            }
                                        });
                            }
                        }
                        // Runs on every pay tap, after the popup is shown or skipped, so the
                        // keyboard never stays open over the popup.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void VPA(String amount, String info) {
        try {
            // When the network check fails, only an alert is shown and no request or progress
            // dialog is created.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                final Map<String, String> header = new HashMap<>();
                header.put(AppConfig.API_TOKEN, session.getApiToken());
                // Keys come from AppConfig; the operator code and location come from the session,
                // and FORMAT asks for a JSON reply.
                header.put(AppConfig.UPIDATA, UPIDATA);
                header.put(AppConfig.OP, session.getScantopayopcode());
                header.put(AppConfig.AMOUNT, amount);
                header.put(AppConfig.LATLONG, session.getDeviceLOC());
                header.put(AppConfig.PAYMENTINFO, info);
                header.put(AppConfig.FORMAT, AppConfig.JSON);

                // VPARequest turns a server status of SUCCESS into VPA, empty or null bodies into
                // ELSE, and network or parse failures into ERROR before calling onStatus.
                VPARequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.VPA_TRANSFER_URL, header);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Unlike VPA, no progress dialog is opened here, so the reply only reaches onStatus.
     */
    private void getBalance() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                final Map<String, String> header = new HashMap<>();
                header.put(AppConfig.API_TOKEN, session.getApiToken());
                header.put(AppConfig.FORMAT, AppConfig.JSON);
                // Uses the application context, so the request helper does not hold on to this
                // activity.
                GetBalanceRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GET_BALANCE_URL, header);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Callback method from server request class
     * status is API status
     * remark is responce or error msg
     **/
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String status, String remark) {

        try {
            // close the progress dialog
            hideDialog();

            // The payment reply never arrives as SUCCESS because VPARequest renames it, so this
            // branch serves the balance reply path and tells the shared listener to refresh.
            if (status.equals("SUCCESS")) {
                if (AppConfig.BALUPDATELISTENER != null) {
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "BAL", "BAL", "BAL");
                }
            } else if (status.equals("VPA")) {
                getBalance();
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), remark);
                inputAmount.setText("");
                inputInfo.setText("");
            } else {
                // ERROR, FAILED, ELSE and any other status show an alert whose heading is the
                // status text itself and whose body is the remark.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, remark);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    /**
     * This class is used change Button LABEL , validating amount and Hide Error message
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void afterTextChanged(Editable editable) {
            try {
                // Only the amount field is handled; a watcher attached to another view does
                // nothing.
                switch (view.getId()) {
                    case R.id.input_amount:
                        if (!inputAmount.getText().toString().trim().isEmpty()) {
                            // Called to hide a previously shown error message; its result is not
                            // needed because the text is known to be non-empty.
                            validateAmount();
                            // Only an exact "0" is cleared; clearing fires this method again with
                            // empty text, which resets the label, while "00" or "0.5" are kept and
                            // shown.
                            if (inputAmount.getText().toString().trim().equals("0")) {
                                inputAmount.setText("");
                            } else {
                                // For an input of 250 the button reads the pay string, two spaces,
                                // the rupee sign and 250.
                                btn_pay.setText(getString(R.string.pay)+"  "+AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                            }
                        } else {
                            // An emptied field hides the error without showing the required-amount
                            // message, which is left to the pay button check.
                            errorinputAmount.setVisibility(View.GONE);
                            btn_pay.setText(getString(R.string.pay));
                        }
                        break;
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }

    /**
     * May be called when no progress dialog was opened, for example on a balance reply, in which
     * case the last stored dialog is dismissed again.
     */
    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

}
