/*
 * Lets the signed-in account credit or reverse (debit) balance for a user named in the form, with
 * the amount, a payment mode, a note and an optional PIN. onCreate builds the form from session
 * flags and starts the user-list and payment-mode requests. Every server reply comes back through
 * onStatus, keyed by a status string, which fills the username suggestions or the payment spinner,
 * or refreshes the shown balances. The listeners store the choices in shared fields (selectRadio,
 * type, paymentmode, id_2), and onClick reads them after the validators pass. The dialog field
 * holds whichever progress popup is open, and onStatus dismisses it on any reply.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.Add_ReverseBalanceRequest;
import com.weldator.request.GetBalanceRequest;
import com.weldator.request.PaymentModeRequest;
import com.weldator.request.UserListRequest;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements RequestListener so that every request started here (users, payment modes, transfer,
 * balance) reports back through onStatus on this same instance.
 */
public class BalanceTransferActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "BalanceTransferActivity";

    public SessionManager session;
    public Button btn_credit_debit;
    public Context CONTEXT;
    public RequestListener requestListener;
    public RadioGroup radioGroup, radiogroupdmr;
    public RadioButton credit, debit, dmr, main;
    /**
     * Replaced in onCreate by an AppConfig role constant chosen from the session role; onClick
     * only submits when this is non-null and not the literal "user".
     */
    public String role = "Vendor";
    /**
     * 0 means credit, sent to ADDBALANCE_URL, and 1 means debit, sent to REVERSEBALANCE_URL;
     * add_reverseBalance rejects any other value with a generic alert.
     */
    public int selectRadio = 0;
    public String UserName;

    public AutoCompleteTextView inputUserName, inputAmount;
    public EditText inputInfo, inputPinS;
    public TextView errorinputUserName, errorinputAmount, errorinputInfo, errorinputPinS;
    public Spinner payment;
    /**
     * Text of the spinner's selected item, set by onItemSelected; it stays null until the spinner
     * reports a selection, and validatePayment then fails through its catch without an alert.
     */
    public String paymentmode = null;
    /**
     * Payment mode id resolved from paymentmode, but only once modelist exists, meaning loadMode
     * has built it from Constant.PAYMENTMODE; while it is null, validatePaymentID blocks
     * submission.
     */
    public String id_2 = null;
    public ArrayList<String> modelist;
    /**
     * Placeholder put at index 0 of modelist; validatePayment compares against the same literal,
     * so both must change together.
     */
    public String respoperator = "Payment Mode";
    public ArrayList<String> userlist;
    public TextView main_text, bal_current, dmr_text, dmr_current;
    /**
     * Sent as the TYPE parameter of every transfer; only the dmr radio group changes it, and that
     * group's listener is attached only when the session keeps a separate DMR balance.
     */
    public String type = "main";
    /**
     * Dropdown suggestions for the amount field; they are hints only, and any typed value still
     * goes through validateAmount.
     */
    public String[] rs = {"10", "50", "100", "200", "500", "1000", "1500", "2000", "2500", "3000", "3500", "4000", "4500", "5000", "5500", "10000", "15000", "20000", "25000"};
    public LinearLayout dmr_view;
    /**
     * Set by getPaymentMode and add_reverseBalance, dismissed at the top of onStatus; getUser_2
     * and getBalance do not open a progress popup.
     */
    public PopupDialog dialog;

    static {
        // Lets AppCompat inflate vector drawables from resources, such as the toolbar arrow, on
        // older platform versions; it runs once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches this to always visible when a
        // validator moves focus to a bad field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_creditdebit);
        new SessionManager(BalanceTransferActivity.this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = BalanceTransferActivity.this;
        this.requestListener = this;

        session = new SessionManager(getApplicationContext());

        // Each of the four listed session roles stores a different AppConfig role constant, and
        // any other role falls through to ROLE_USER, which onClick may then refuse.
        if (session.getRole().equals("Vendor")) {
            role = AppConfig.ROLE_MEMBER;

        } else if (session.getRole().equals("Dealer")) {
            role = AppConfig.ROLE_VENDOR;

        } else if (session.getRole().equals("MDealer")) {
            role = AppConfig.ROLE_DEALER;

        } else if (session.getRole().equals("SDealer")) {
            role = AppConfig.ROLE_MDEALER;

        } else {
            role = AppConfig.ROLE_USER;
        }

        //Toolbar Work
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.credit_debit));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        inputUserName = (AutoCompleteTextView) findViewById(R.id.input_username);
        errorinputUserName = (TextView) findViewById(R.id.errorinputUserName);
        // inputUserName must be found before this call, because the USER reply ends in setAuto,
        // which attaches the suggestion adapter to that field.
        getUser_2();

        inputAmount = (AutoCompleteTextView) findViewById(R.id.input_amount);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, rs);
        inputAmount.setAdapter(adapter);
        errorinputAmount = (TextView) findViewById(R.id.errorinputAmount);

        inputInfo = (EditText) findViewById(R.id.input_info);
        errorinputInfo = (TextView) findViewById(R.id.errorinputInfo);

        // The PIN row is shown only when both PIN flags are on; validatePin tests the same pair,
        // so a hidden field is never required.
        if (session.enablepin() && session.enablepinforfundtransfer()) {
            findViewById(R.id.pin).setVisibility(View.VISIBLE);

        } else {
            findViewById(R.id.pin).setVisibility(View.GONE);
        }

        inputPinS = (EditText) findViewById(R.id.input_pinsecure);
        errorinputPinS = (TextView) findViewById(R.id.errorinputpinsecure);

        btn_credit_debit = (Button) findViewById(R.id.btn_credit_debit);

        main_text = (TextView) findViewById(R.id.main_text);
        main_text.setText(session.getMainwalletname());

        bal_current = (TextView) findViewById(R.id.bal_current);
        bal_current.setText(AppConfig.RUPEE_SIGN + session.getBalance());

        dmr_text = (TextView) findViewById(R.id.dmr_text);
        dmr_text.setText(session.getDmrwalletname());

        debit = (RadioButton) findViewById(R.id.debit);
        // Without reverse-balance permission the debit option and debit title are dropped, so
        // selectRadio keeps its default 0 and every submission is a credit.
        if (!session.isAllowreversebalance()) debit.setVisibility(View.GONE);
        if (!session.isAllowreversebalance())
            toolbar.setTitle(getResources().getString(R.string.credit));

        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the radio also relabels the submit button, so the label always matches
                // the URL add_reverseBalance will pick.
                if (checkedId == R.id.credit) {
                    selectRadio = 0;
                    btn_credit_debit.setText(getResources().getString(R.string.hint_credit_bal));
                } else if (checkedId == R.id.debit) {
                    selectRadio = 1;
                    btn_credit_debit.setText(getResources().getString(R.string.hint_debit_bal));
                }
            }
        });


        dmr_view = (LinearLayout) findViewById(R.id.dmr_view);
        dmr_current = (TextView) findViewById(R.id.dmr_current);

        main = (RadioButton) findViewById(R.id.main);
        main.setText(session.getMainwalletname());

        dmr = (RadioButton) findViewById(R.id.dmr);
        dmr.setText(session.getDmrwalletname());

        radiogroupdmr = (RadioGroup) findViewById(R.id.radiogroupdmr);

        // With a separate DMR balance the second wallet, its balance and the main/dmr choice are
        // shown. Otherwise type stays "main" and the main label becomes the plain account-balance
        // text.
        if (session.isSeparatedmrbalance()) {
            dmr_view.setVisibility(View.VISIBLE);
            findViewById(R.id.view).setVisibility(View.VISIBLE);
            findViewById(R.id.dmrtext).setVisibility(View.VISIBLE);
            dmr_current.setVisibility(View.VISIBLE);
            dmr_current.setText(AppConfig.RUPEE_SIGN + session.getDmrbalance());

            radiogroupdmr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.main) {
                        type = "main";
                    } else if (checkedId == R.id.dmr) {
                        type = "dmr";
                    }
                }
            });

        } else {
            dmr_view.setVisibility(View.GONE);
            main_text.setText(getResources().getString(R.string.acount_balance));
            findViewById(R.id.view).setVisibility(View.GONE);
            findViewById(R.id.dmrtext).setVisibility(View.GONE);
            dmr_current.setVisibility(View.GONE);
        }

        payment = findViewById(R.id.select_paymentmode);
        // When the flag is still true the modes are fetched; the MODE reply sets it to false and
        // calls loadMode, so later screens build the spinner from the stored Constant.PAYMENTMODE
        // without another request.
        if (AppConfig.PAYMENT_MODE) {
            getPaymentMode();
        } else {
            loadMode();
        }

        payment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Runs for every selection, including the placeholder and the reset done by
                // loadMode after a submission, so paymentmode and id_2 always track the visible
                // item.
                try {
                    paymentmode = payment.getSelectedItem().toString();
                    if (modelist != null)
                        id_2 = SessionManager.paymentMode(CONTEXT, paymentmode);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        //Set User if Click On BT
        try {
            // An optional username passed in the launching intent is pre-filled, with the cursor
            // put at its end.
            Bundle b = getIntent().getExtras();
            if (b != null) {
                UserName = (String) b.get(AppConfig.USERNAME);
                if (UserName != null) {
                    inputUserName.setText(UserName);
                    inputUserName.setSelection(inputUserName.getText().length());
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The text watchers are attached only after the pre-fill above, so a passed-in username is
        // not validated until the user edits it.
        findViewById(R.id.btn_credit_debit).setOnClickListener(this);
        inputUserName.addTextChangedListener(new MyTextWatcher(inputUserName));
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));
        inputInfo.addTextChangedListener(new MyTextWatcher(inputInfo));

    }

    /**
     * Only rejects the placeholder entry; if paymentmode is still null, equals throws, the catch
     * logs it and the method returns false without showing an alert.
     */
    public final boolean validatePayment() {
        try {
            if (paymentmode.equals("Payment Mode")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.select_payment));
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * A null id means no real mode was resolved, for example when the spinner holds only the
     * placeholder list built without Constant.PAYMENTMODE.
     */
    public final boolean validatePaymentID() {
        try {
            if (id_2 == null) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.select_payment_id));
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Accepts only trimmed input of 10 or more characters: "" gets the empty-number message,
     * "98765" (5 characters) gets the invalid-number message, and "9876543210" passes. Unlike the
     * other validators, a caught exception here returns false.
     */
    public final boolean validateUserName() {
        try {
            if (inputUserName.getText().toString().trim().length() < 1) {
                errorinputUserName.setText(getString(R.string.err_msg_number));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else if (inputUserName.getText().toString().trim().length() <= 9) {
                errorinputUserName.setText(getString(R.string.err_msg_vnumber));
                errorinputUserName.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else {
                errorinputUserName.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * Checks only that something was entered; the text is not parsed as a number here, so the
     * server receives it as typed.
     */
    public final boolean validateAmount() {
        try {
            if (inputAmount.getText().toString().trim().length() < 1) {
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
        }
        return true;
    }

    public final boolean validateInfo() {
        try {
            if (inputInfo.getText().toString().trim().length() < 1) {
                errorinputInfo.setText(getString(R.string.err_msg_info));
                errorinputInfo.setVisibility(View.VISIBLE);
                requestFocus(inputInfo);
                return false;
            } else {
                errorinputInfo.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;

    }

    /**
     * When either PIN flag is off this always returns true, matching the hidden PIN row, and
     * add_reverseBalance then sends whatever the PIN field holds.
     */
    public final boolean validatePin() {
        try {
            if (session.enablepin() && session.enablepinforfundtransfer()) {
                if (inputPinS.getText().toString().trim().length() < 1) {
                    errorinputPinS.setText(getString(R.string.enter_new_pin));
                    errorinputPinS.setVisibility(View.VISIBLE);
                    requestFocus(inputPinS);
                    return false;
                } else {
                    errorinputPinS.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * The soft-input mode changes only if the view actually took focus.
     */
    public final void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.btn_credit_debit:
                    // The empty branches make the validators short-circuit, so only the first
                    // failing check, in the order user, mode, mode id, amount, info, PIN, shows
                    // its error and takes focus.
                    if (role != null && !role.equals("user")) {
                        if (!validateUserName()) {
                        } else if (!validatePayment()) {
                        } else if (!validatePaymentID()) {
                        } else if (!validateAmount()) {
                        } else if (!validateInfo()) {
                        } else if (!validatePin()) {
                        } else {
                            // The arguments are read from the fields before they are cleared
                            // below. The fields and spinner are reset right after the request is
                            // issued, not after the reply. Clearing them fires the text watchers
                            // with empty text, which hide the error labels.
                            add_reverseBalance(selectRadio, inputUserName.getText().toString().trim(), inputAmount.getText().toString().trim(), inputInfo.getText().toString().trim(), id_2, inputPinS.getText().toString().trim());
                            inputUserName.setText("");
                            inputAmount.setText("");
                            inputInfo.setText("");
                            inputPinS.setText("");
                            // Rebuilding the adapter puts the spinner back on the placeholder,
                            // which resets paymentmode through onItemSelected.
                            loadMode();
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Runs the matching validator after each edit of the field it was built for; empty text hides
     * that field's error instead of showing it, so cleared fields do not show errors.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            try {
                switch (view.getId()) {
                    case R.id.input_username:
                        if (!inputUserName.getText().toString().trim().isEmpty())
                            validateUserName();
                        else errorinputUserName.setVisibility(View.GONE);
                        break;
                    case R.id.input_amount:
                        if (!inputAmount.getText().toString().trim().isEmpty())
                            validateAmount();
                        else errorinputAmount.setVisibility(View.GONE);
                        break;
                    case R.id.input_info:
                        if (!inputInfo.getText().toString().trim().isEmpty()) validateInfo();
                        else errorinputInfo.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Shows a progress popup until onStatus answers; the MODE reply fills the spinner through
     * loadMode. When offline only an alert is shown, and the spinner is not filled.
     */
    public void getPaymentMode() {
        try {
            if (session.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                PaymentModeRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.PAYMENTMODES_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fetches the usernames for the suggestion list without a progress popup; a USER reply leads
     * to setAuto, and NOUSER is ignored.
     */
    public void getUser_2() {
        try {
            if (session.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                UserListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.USERLIST_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Besides its arguments, this reads the type field, so the wallet chosen in the dmr group at
     * the moment of submission is sent. A CRDR reply then shows the success popup and triggers
     * getBalance.
     */
    public final void add_reverseBalance(final int SELECT_RADIO, final String USERNAME, final String AMT, final String INFO, final String PAYMENTMODE, final String PIN) {
        try {
            if (session.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.UID, USERNAME);
                params.put(AppConfig.AMT, AMT);
                params.put(AppConfig.PAYMENTMODEID, PAYMENTMODE);
                params.put(AppConfig.PAYMENTINFO, INFO);
                params.put(AppConfig.TYPE, type);
                params.put(AppConfig.PIN, PIN);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // The same request class is used for both operations; only the URL chosen by
                // SELECT_RADIO differs.
                if (SELECT_RADIO == 0) {
                    Add_ReverseBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.ADDBALANCE_URL, params);
                } else if (SELECT_RADIO == 1) {
                    Add_ReverseBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.REVERSEBALANCE_URL, params);
                } else {
                    if (dialog != null) dialog.dismissDialog();
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.something));
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Called after a CRDR reply; its SUCCESS reply leads onStatus to read both balances back from
     * the session into the labels.
     */
    public final void getBalance() {
        try {
            if (session.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                GetBalanceRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GET_BALANCE_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dispatches on the status string: SUCCESS refreshes balances, CRDR confirms a transfer, MODE
     * and USER fill the spinner and suggestions, NOUSER does nothing, and FAILED, ERROR or any
     * other status shows an alert. Any other status is used as the alert heading itself.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String status, String msg) {
        try {

            // Dismissed before the status is examined, so a progress popup never stays open
            // whatever the reply.
            if (dialog != null) dialog.dismissDialog();

            if (status.equals("SUCCESS")) {
                bal_current.setText(AppConfig.RUPEE_SIGN + session.getBalance());
                dmr_current.setText(AppConfig.RUPEE_SIGN + session.getDmrbalance());
                if (AppConfig.BALUPDATELISTENER != null) {
                    // Passes the session to the shared balance listener when one is registered, so
                    // other screens can update their balance display too.
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "BAL", "BAL", "BAL");
                }

            } else if (status.equals("CRDR")) {
                // The balance refresh starts before the success popup is shown; its reply takes
                // the SUCCESS branch above.
                getBalance();
                PopupDialog.getInstance(this)
                        .setStyle(Styles.SUCCESS)
                        .setHeading(getString(R.string.success))
                        .setDescription(msg)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }

                        });

            } else if (status.equals("MODE")) {
                // Clearing the flag makes later onCreate calls use loadMode directly instead of
                // fetching the modes again.
                AppConfig.PAYMENT_MODE = false;
                loadMode();
            } else if (status.equals("USER")) {
                setAuto();
            } else if (status.equals("NOUSER")) {
                // no alert when the user list is empty
            } else if (status.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), msg);
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), msg);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, status, msg);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Builds the spinner list as the placeholder followed by each stored mode in order; for two
     * modes A and B it gives [Payment Mode, A, B]. pos always equals i + 1, so this is a plain
     * append after the placeholder.
     */
    public final void loadMode() {
        try {
            if (Constant.PAYMENTMODE != null && Constant.PAYMENTMODE.size() > 0) {
                modelist = new ArrayList<String>();
                modelist.add(0, respoperator);
                int pos = 1;
                for (int i = 0; i < Constant.PAYMENTMODE.size(); i++) {
                    modelist.add(pos, Constant.PAYMENTMODE.get(i).getPaymentmode());
                    pos++;
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, modelist);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                payment.setAdapter(adapter);
            } else {
                String[] data = {"Payment Mode"};
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, data);
                adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                payment.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Replaces the username suggestions with the names from Constant.USELIST in list order; an
     * empty or null list installs an adapter with one blank entry, dropping earlier suggestions.
     */
    public final void setAuto() {
        try {
            if (Constant.USELIST != null && Constant.USELIST.size() > 0) {
                userlist = new ArrayList<String>();

                for (int i = 0; i < Constant.USELIST.size(); i++) {
                    userlist.add(Constant.USELIST.get(i).getUsername());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, userlist);
                inputUserName.setAdapter(adapter);
            } else {
                String[] data = {""};
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, data);
                inputUserName.setAdapter(adapter);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


}
