/*
 * Collects a remitter's customer number, name and residence address on one form, checks each
 * field, and sends the values as a create-customer request. A click on the register button runs
 * the validators in a fixed order, and the first one that fails shows its error label, focuses its
 * field and ends the chain. When every check passes, createCustomer shows a progress dialog and
 * sends the request with this activity as listener. The reply arrives in onStatus, which dismisses
 * that shared dialog and then either opens OTCActivity with the entered name or shows the server's
 * message.
 */
package com.weldator.ekodmr.eko;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.ekorequestmanager.CreateCustomerRequest;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves both as the click handler for the register button and as the listener for the request it
 * sends, so the form state and the reply handling share the same fields.
 */
public class CreateCustomerActivity extends AppCompatActivity implements View.OnClickListener,
        RequestListener {
    public static final String TAG = "CreateCustomerActivity";
    /**
     * Holds this activity itself; it is used for the network check, the dialogs and the request
     * singleton, while session is built from the application context.
     */
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Assigned only when a request is actually sent; it stays null if the device was offline,
     * which is why onStatus checks it before dismissing.
     */
    public PopupDialog dialog;
    /**
     * Set to this in onCreate and handed to the request so its result comes back to onStatus.
     */
    public RequestListener requestListener;
    public EditText inputCust_No, inputName, inputAddress, inputCity, inputPincode, inputArea,
            inputState, inputDistrict;
    public TextView errorinputCustno, errorinputName, errorinputAddress, errorinputCity,
            errorinputPincode, errorinputArea, errorinputState, errorinputDistrict;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the form opens; requestFocus later switches the mode to
        // always visible once a field fails validation.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ekocreatecustomer);
        // A separate SessionManager on the activity context is used only for display cutouts; the
        // one stored in session is created below from the application context.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = CreateCustomerActivity.this;
        requestListener = this;

        // Provides the saved customer id, the API token and the dialog helpers used by
        // createCustomer and onStatus.
        session = new SessionManager(getApplicationContext());
        //setting toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.add_remitter));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        inputCust_No = findViewById(R.id.inputCust_No);
        // Prefills the customer number from the stored preference; the user can still edit it, and
        // validateCustNumber checks whatever the field holds at click time.
        inputCust_No.setText(session.getPrefEkoCustomerId());
        errorinputCustno = findViewById(R.id.errorinputCustno);
        inputName = findViewById(R.id.inputName);
        errorinputName = findViewById(R.id.errorinputName);
        inputAddress = findViewById(R.id.inputAddress);
        errorinputAddress = findViewById(R.id.errorinputAddress);
        inputCity = findViewById(R.id.inputCity);
        errorinputCity = findViewById(R.id.errorinputCity);
        inputState = findViewById(R.id.inputState);
        errorinputState = findViewById(R.id.errorinputState);
        inputDistrict = findViewById(R.id.inputDistrict);
        errorinputDistrict = findViewById(R.id.errorinputDistrict);
        inputArea = findViewById(R.id.inputArea);
        errorinputArea = findViewById(R.id.errorinputArea);
        inputPincode = findViewById(R.id.inputPincode);
        errorinputPincode = findViewById(R.id.errorinputPincode);
        Button btnCreatersfor = findViewById(R.id.btn_reg_cust);

        // Only this button is routed through onClick; the toolbar arrow has its own listener that
        // just finishes the activity.
        btnCreatersfor.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            // Only btn_reg_cust is handled; a click from any other view id matches no case and
            // does nothing.
            switch (view.getId()) {
                case R.id.btn_reg_cust:
                    try {
                        // The && chain short-circuits, so validators after the first failure do
                        // not run and their error labels keep whatever visibility an earlier click
                        // left them with. Each validator trims first, so a field holding only
                        // spaces counts as empty.
                        if (validateCustNumber() && validatefirst() && validateAddress() && validateCity()
                                && validateState() && validateDistrict()
                                && validateArea() && validatePinCode()) {
                            // Arguments are passed in the same order as createCustomer's
                            // parameters (number, name, address, city, state, district, area,
                            // pincode); swapping two would put a value under the wrong request
                            // key.
                            createCustomer(inputCust_No.getText().toString().trim(),
                                    inputName.getText().toString().trim(),
                                    inputAddress.getText().toString().trim(),
                                    inputCity.getText().toString().trim(),
                                    inputState.getText().toString().trim(),
                                    inputDistrict.getText().toString().trim(),
                                    inputArea.getText().toString().trim(),
                                    inputPincode.getText().toString().trim());
                        }
                    } catch (Exception e) {
                        // A failure here is logged to Logcat and Crashlytics and nothing is sent;
                        // the outer catch covers the switch itself.
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Rejects an empty number with err_msg_number and any trimmed value of nine characters or
     * fewer with err_msg_vnumber. For example, "987654321" (9) fails and "9876543210" (10) passes;
     * characters are not checked to be digits.
     */
    public final boolean validateCustNumber() {
        try {
            if (inputCust_No.getText().toString().trim().isEmpty()) {
                errorinputCustno.setText(getString(R.string.err_msg_number));
                errorinputCustno.setVisibility(View.VISIBLE);
                requestFocus(inputCust_No);
                return false;
            } else if (inputCust_No.getText().toString().trim().length() <= 9) {
                errorinputCustno.setText(getString(R.string.err_msg_vnumber));
                errorinputCustno.setVisibility(View.VISIBLE);
                requestFocus(inputCust_No);
                return false;
            } else {
                errorinputCustno.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Reached only after an exception, so a crash inside validation counts as a failed check
        // and blocks the request.
        return false;
    }

    /**
     * Requires only that the trimmed name is non-empty; no length or character rules apply.
     */
    public final boolean validatefirst() {
        try {
            if (inputName.getText().toString().trim().isEmpty()) {
                errorinputName.setText(getString(R.string.err_msg_name));
                errorinputName.setVisibility(View.VISIBLE);
                requestFocus(inputName);
                return false;
            } else {
                errorinputName.setVisibility(View.GONE);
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
     * Like the other field checks, it hides its error label on success, so a field fixed after a
     * failed attempt clears its message on the next click.
     */
    private boolean validateAddress() {
        try {
            if (inputAddress.getText().toString().trim().isEmpty()) {
                errorinputAddress.setText(getString(R.string.err_msg_address));
                errorinputAddress.setVisibility(View.VISIBLE);
                requestFocus(inputAddress);
                return false;
            } else {
                errorinputAddress.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    private boolean validateCity() {
        try {
            if (inputCity.getText().toString().trim().isEmpty()) {
                // City shows its hint string as the error text rather than a dedicated error
                // message.
                errorinputCity.setText(getString(R.string.hint_city));
                errorinputCity.setVisibility(View.VISIBLE);
                requestFocus(inputCity);
                return false;
            } else {
                errorinputCity.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    private boolean validateState() {
        try {
            if (inputState.getText().toString().trim().isEmpty()) {
                errorinputState.setText(getString(R.string.err_msg_state));
                errorinputState.setVisibility(View.VISIBLE);
                requestFocus(inputState);
                return false;
            } else {
                errorinputState.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    private boolean validateDistrict() {
        try {
            if (inputDistrict.getText().toString().trim().isEmpty()) {
                errorinputDistrict.setText(getString(R.string.err_msg_district));
                errorinputDistrict.setVisibility(View.VISIBLE);
                requestFocus(inputDistrict);
                return false;
            } else {
                errorinputDistrict.setVisibility(View.GONE);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    public final boolean validateArea() {
        try {
            if (inputArea.getText().toString().trim().isEmpty()) {
                // Area, like city, reuses its hint string as the error text.
                errorinputArea.setText(getString(R.string.hint_area));
                errorinputArea.setVisibility(View.VISIBLE);
                requestFocus(inputArea);
                return false;
            } else {
                errorinputArea.setVisibility(View.GONE);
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
     * Checks only that the pincode is non-empty; its length and digits are not validated here.
     */
    public final boolean validatePinCode() {
        try {
            if (inputPincode.getText().toString().trim().isEmpty()) {
                errorinputPincode.setText(getString(R.string.err_msg_pincode));
                errorinputPincode.setVisibility(View.VISIBLE);
                requestFocus(inputPincode);
                return false;
            } else {
                errorinputPincode.setVisibility(View.GONE);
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
     * If the view accepts focus, the window is switched to always show the keyboard; that mode
     * then stays in effect for the rest of the activity.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the create-customer request with the entered details, or shows an alert when offline.
     */
    public final void createCustomer(String cust_no, String CUST_NA, String CUST_ADDRESS,
                                String CITY, String STATE, String DISTRICT, String AREA, String PINCODE) {
        try {
            // Connectivity is checked first; when offline, no dialog is created and no request is
            // sent, only the alert below.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The dialog is stored in the field so onStatus can dismiss it when the reply
                // arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> stringMap = new HashMap<>();
                // The session's API token is sent with every request, and the form values go under
                // the AppConfig keys, with FORMAT asking for JSON.
                stringMap.put(AppConfig.API_TOKEN, session.getApiToken());
                stringMap.put(AppConfig.CUST_ID, cust_no);
                stringMap.put(AppConfig.NAME, CUST_NA);
                stringMap.put(AppConfig.RESIDENCE_ADDRESS_LINE, CUST_ADDRESS);
                stringMap.put(AppConfig.RESIDENCE_ADDRESS_CITY, CITY);
                stringMap.put(AppConfig.RESIDENCE_ADDRESS_STATE, STATE);
                stringMap.put(AppConfig.RESIDENCE_ADDRESS_DISTRICT, DISTRICT);
                stringMap.put(AppConfig.RESIDENCE_ADDRESS_AREA, AREA);
                stringMap.put(AppConfig.RESIDENCE_ADDRESS_PINCODE, PINCODE);
                stringMap.put(AppConfig.FORMAT, AppConfig.JSON);
                // The request is sent through a shared instance obtained with this context; the
                // outcome is delivered to onStatus on requestListener.
                CreateCustomerRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.CREATE_CUSTOMER, stringMap);
            } else {
                // Shown instead of sending, so the user can retry once connected without losing
                // entered values.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            // Any exception while building or sending the request is recorded, and the progress
            // dialog, if already shown, is not dismissed here.
            Log.e("Exception", " == " + ex);
        }
    }


    /**
     * Handles the request result: on status "00" opens OTCActivity, otherwise shows the message.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Dismissed before the status is examined, so it closes on both success and failure
            // replies.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // Only the exact string "00" counts as success. Any other status shows the
            // message and leaves the form open.
            if (status.equals("00")) {
                Intent i = new Intent(CreateCustomerActivity.this, OTCActivity.class);
                // The name is read from the field again at reply time, not taken from the value
                // that was sent.
                i.putExtra(AppConfig.INTENT_CUSTOMER_NAME, inputName.getText().toString().trim());
                startActivity(i);
                // Finishing removes the form from the back stack, so pressing back on OTCActivity
                // does not return here; the transition override follows startActivity and finish.
                finish();
                overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            // Exceptions raised while navigating or showing the alert are logged and recorded, and
            // the form stays on screen.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
