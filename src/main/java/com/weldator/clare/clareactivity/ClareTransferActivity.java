/*
 * Screen for sending money to one beneficiary whose details arrive as intent extras. onCreate
 * shows the payee, reveals only the transfer modes listed in the session bean, and wires up the
 * ID-proof spinner, the amount watcher and the transfer button. A tap on the button runs
 * validateIDNumber and then validateAmount and shows a confirmation popup. On confirm, impsTrans
 * posts the transfer, asking for a PIN first when the session requires one. The reply comes back
 * through onStatus, which dismisses the progress dialog, alerts the user, clears the inputs, may
 * fetch the balance and notifies the static listeners held in AppConfig.
 */
package com.weldator.clare.clareactivity;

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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.clare.clareimps.TransferRequest;
import com.weldator.clare.clarelistener.TransactionsListener;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.GetBalanceRequest;
import com.weldator.secure.EnterPinAPI;
import com.weldator.secure.EnterPinListener;
import com.weldator.utilities.ValidationUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for the transfer button and as the RequestListener passed to both
 * the transfer request and the balance request.
 */
public class ClareTransferActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {


    public TextView name, bankname, ac_name, ac_no, ac_ifsc;
    /**
     * Beneficiary values copied from intent extras in onCreate. bid stays null when no extras
     * arrive, and a null bid makes the transfer button show nothing.
     */
    public String mob, bank, acname, acno, ifsc, bid;
    public EditText inputAmt;
    public Snackbar snackbar;
    /**
     * Progress popup shown while a request is in flight, dismissed by hideDialog when a reply
     * reaches onStatus. The confirmation popup built in onClick is not stored here.
     */
    public PopupDialog dialog;
    /**
     * Sentinel for "no ID proof chosen". It is compared by exact text in several places, so
     * every use must change together.
     */
    public String idprooftype = "--Select ID Proof Type--";
    public TextView errorinputamt, errorinputidnumber;
    public EditText inputIdNumber;
    public Spinner idproof;
    public RadioGroup radioGroup;
    public RadioButton neft, imps;
    /**
     * Transfer mode sent as the TYPE parameter. It starts as IMPS and changes only when the radio
     * group reports a checked button.
     */
    public String impstype = "IMPS";
    public TransactionsListener transactionsListener;
    public RequestListener requestListener;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Activity context used for alerts, network checks, the PIN prompt and the transfer request.
     * session, in contrast, is built on the application context.
     */
    public Context CONTEXT;
    public SessionManager session;
    public static final String TAG = "ClareTransferActivity";
    public static long BACK_PRESS;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard open when the screen appears; requestFocus sets the same mode
        // again after a failed validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setContentView(R.layout.activity_cltransfer);
        new SessionManager(ClareTransferActivity.this).ApplyDisplayCutouts(ClareTransferActivity.this.getWindow(), ClareTransferActivity.this.getWindow().getDecorView());
        CONTEXT = ClareTransferActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClareTransferActivity.this.finish();
            }
        });
        name = (TextView) findViewById(R.id.name);
        bankname = (TextView)findViewById(R.id.bankname);
        ac_name = (TextView) findViewById(R.id.acname);
        ac_no = (TextView) findViewById(R.id.acno);
        ac_ifsc = (TextView) findViewById(R.id.ifsc);

        // If anything here throws, the exception is logged and setup stops at that step, so the
        // views after it keep no listeners.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Each extra is cast to String. bid is sent as BID and also decides in onClick
                // whether the confirmation popup appears at all.
                bid = (String) bundle.get(AppConfig.INTENT_BID);
                acname = (String) bundle.get(AppConfig.INTENT_NAME);
                acno = (String) bundle.get(AppConfig.INTENT_NO);
                ifsc = (String) bundle.get(AppConfig.INTENT_IFSC);
                mob = (String) bundle.get(AppConfig.INTENT_MOB);
                bank = (String) bundle.get(AppConfig.INTENT_BANK);
                name.setText("Paying to" + "\n" + acname);
                bankname.setText("Bank Name. : "+bank);
                ac_name.setText("A/C Name : " + acname);
                ac_no.setText("A/C Number : " + acno);
                ac_ifsc.setText("IFSC Code : " + ifsc);
            }
            radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
            // With an empty mode list the radio row is hidden and IMPS is used. Otherwise each
            // mode button is shown only if its exact name is in the list.
            if (!session.getClaredmrBean().getTransfermodes().isEmpty()) {
                findViewById(R.id.radio_view).setVisibility(View.VISIBLE);
                if (session.getClaredmrBean().getTransfermodes().contains("IMPS")) {
                    findViewById(R.id.imps).setVisibility(View.VISIBLE);
                }
                if(session.getClaredmrBean().getTransfermodes().contains("NEFT")){
                    findViewById(R.id.neft).setVisibility(View.VISIBLE);
                }
                if(session.getClaredmrBean().getTransfermodes().contains("RTGS")){
                    findViewById(R.id.rtgs).setVisibility(View.VISIBLE);
                }
                if(session.getClaredmrBean().getTransfermodes().contains("UPI")){
                    findViewById(R.id.upi).setVisibility(View.VISIBLE);
                }

            }else{
                findViewById(R.id.radio_view).setVisibility(View.GONE);
                impstype = "IMPS";
            }
            // Maps the checked button id to the mode string. An id outside these four leaves
            // impstype unchanged.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                 @Override
                 public void onCheckedChanged(RadioGroup group, int checkedId) {
                     if (checkedId == R.id.imps) {
                         impstype = "IMPS";
                     } else if (checkedId == R.id.neft) {
                         impstype = "NEFT";
                     }else if (checkedId == R.id.rtgs){
                         impstype = "RTGS";
                     }else if (checkedId == R.id.upi){
                         impstype = "UPI";
                     }
                 }
             });

            inputIdNumber = (EditText) findViewById(R.id.input_idnumber);
            errorinputidnumber = (TextView) findViewById(R.id.errorinputidnumber);
            idproof = (Spinner) findViewById(R.id.select_idprooftype);
            // The selected label becomes idprooftype, which validateIDNumber and the confirm
            // handler compare by exact text.
            idproof.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int position, long id) {
                    try {
                        // On selecting a spinner item
                        idprooftype = idproof.getSelectedItem().toString();
                        // Use the selected proof type as the input hint
                        if (!idprooftype.equals("--Select ID Proof Type--")) {
                            // When the sentinel row is selected, the hint from the previous choice
                            // stays in place.
                            inputIdNumber.setHint(idprooftype);
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
            inputAmt = (EditText) findViewById(R.id.input_amt);
            errorinputamt = (TextView) findViewById(R.id.errorinputamt);
            findViewById(R.id.btn_transfer).setOnClickListener(this);

            // Amount is validated live on each keystroke, as well as once more when the button is
            // tapped.
            inputAmt.addTextChangedListener(new ClareTransferActivity.MyTextWatcher(inputAmt));

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Checks blank, then below the session minimum, then above the session maximum. The first
     * failure shows its message, focuses the field and returns false. The bounds are strings
     * parsed on each call. Example: with minamt "100" and maxamt "25000", input "50" fails the
     * minimum check and shows the session's validation message, while "500" passes and hides the
     * error.
     */
    @SuppressLint("SetTextI18n")
    private boolean validateAmount() {
        if (inputAmt.getText().toString().trim().isEmpty()) {
            errorinputamt.setText(getString(R.string.hint_amt));
            errorinputamt.setVisibility(View.VISIBLE);
            requestFocus(inputAmt);
            return false;
        } else if (Double.parseDouble(inputAmt.getText().toString().trim()) < Double.parseDouble(session.getClaredmrBean().getMinamt())) {
            errorinputamt.setText(""+session.getClaredmrBean().getValidationmessage());
            errorinputamt.setVisibility(View.VISIBLE);
            requestFocus(inputAmt);
            return false;
        } else if (Double.parseDouble(inputAmt.getText().toString().trim()) > Double.parseDouble(session.getClaredmrBean().getMaxamt())) {
            errorinputamt.setText(""+session.getClaredmrBean().getValidationmessage());
            errorinputamt.setVisibility(View.VISIBLE);
            requestFocus(inputAmt);
            return false;
        } else
            errorinputamt.setVisibility(View.GONE);
        return true;
    }

    /**
     * Passes when no proof type is chosen, because the ID is optional then. Otherwise it matches
     * the exact label text: the Aadhaar label needs at least 12 trimmed characters, the PAN label
     * must pass ValidationUtils.validatePanNumber, and the driving-licence branch needs at least
     * 15. Any other label passes unchecked. The error text is the label itself. Returns false if
     * anything throws.
     */
    public final boolean validateIDNumber() {
        try {
            if (!idprooftype.equals("--Select ID Proof Type--")) {
                if (idprooftype.equals("Aadhaar Card Number")) {
                    if (inputIdNumber.getText().toString().trim().isEmpty()) {
                        errorinputidnumber.setText("" + idprooftype);
                        errorinputidnumber.setVisibility(View.VISIBLE);
                        requestFocus(inputIdNumber);
                        return false;
                    } else if (inputIdNumber.getText().toString().trim().length() < 12) {
                        errorinputidnumber.setText("" + idprooftype);
                        errorinputidnumber.setVisibility(View.VISIBLE);
                        requestFocus(inputIdNumber);
                        return false;
                    } else
                        errorinputidnumber.setVisibility(View.GONE);
                } else if (idprooftype.equals("PanCard Number")) {
                    if (inputIdNumber.getText().toString().trim().isEmpty()) {
                        errorinputidnumber.setText("" + idprooftype);
                        errorinputidnumber.setVisibility(View.VISIBLE);
                        requestFocus(inputIdNumber);
                        return false;
                    } else if (!ValidationUtils.validatePanNumber(inputIdNumber.getText().toString().trim())) {
                        errorinputidnumber.setText("" + idprooftype);
                        errorinputidnumber.setVisibility(View.VISIBLE);
                        requestFocus(inputIdNumber);
                        return false;
                    } else
                        errorinputidnumber.setVisibility(View.GONE);
                } else if (idprooftype.equals("Driving License Numbe")) {
                    if (inputIdNumber.getText().toString().trim().isEmpty()) {
                        errorinputidnumber.setText("" + idprooftype);
                        errorinputidnumber.setVisibility(View.VISIBLE);
                        requestFocus(inputIdNumber);
                        return false;
                    } else if (inputIdNumber.getText().toString().trim().length() < 15) {
                        errorinputidnumber.setText("" + idprooftype);
                        errorinputidnumber.setVisibility(View.VISIBLE);
                        requestFocus(inputIdNumber);
                        return false;
                    } else
                        errorinputidnumber.setVisibility(View.GONE);
                }

            }
            // Reached for the sentinel, for an unlisted label and for a valid entry.
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
        return false;
    }

    /**
     * Raises the keyboard only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btn_transfer) {
                try {
                        // The && short-circuits, so the amount is checked only after the ID
                        // passes. The user then sees at most one new error per tap.
                        if (validateIDNumber() && validateAmount()) {
                            // Without a beneficiary id there is nothing to pay, so a validated tap
                            // is silently ignored.
                            if (bid!=null) {
                                // The heading lets the user confirm name, account number and
                                // trimmed amount before anything is sent. Because the popup is not
                                // cancelable, one of its two buttons must be pressed.
                                PopupDialog.getInstance(this)
                                        .setStyle(Styles.STANDARD)
                                        .setHeading(acname +"\n"+acno+"\n"+AppConfig.RUPEE_SIGN+inputAmt.getText().toString().trim())
                                        .setDescription(getResources().getString(R.string.imps_note))
                                        .setPopupDialogIcon(R.drawable.rupee_bag)
                                        .setPositiveButtonText(getResources().getString(R.string.positive))
                                        .setNegativeButtonText(getResources().getString(R.string.negative))
                                        .setCancelable(false)
                                        .showDialog(new OnDialogButtonClickListener() {
                                            @Override
                                            public void onPositiveClicked(Dialog dialog) {
                                                super.onPositiveClicked(dialog);
                                                // The sentinel means no proof was chosen, so empty
                                                // strings are sent for both ID fields instead of the
                                                // placeholder text.
                                                if(idprooftype.equals("--Select ID Proof Type--")){
                                                    impsTrans(bid, inputAmt.getText().toString().trim(),impstype, "", "");
                                                }else {
                                                    impsTrans(bid, inputAmt.getText().toString().trim(),impstype,idprooftype, inputIdNumber.getText().toString().trim());
                                                }
                                            }

                                            @Override
                                            public void onNegativeClicked(Dialog dialog) {
                                                super.onNegativeClicked(dialog);
                                                // Declining clears both inputs, so the next attempt
                                                // starts from empty fields.
                                                inputIdNumber.setText("");
                                                inputAmt.setText("");
                                            }
                                        });

                            }
                        }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }




    /**
     * Sends the transfer to INITIATEIMPS_URL with the reply going to requestListener. The check
     * for a connection comes first, and nothing is sent when it fails. Both branches build the
     * same parameter map and differ only by the PIN entry.
     */
    public final void impsTrans(String BID, String transferamt,String IMPSTYPE, String IDPROOFTYPE , String IDPROOFNUMBER) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // A PIN is asked for only when both the session flag is on and the Banking pin
                // setting equals the string "true".
                if (session.enablepin() && SessionManager.getEnablePinCode(AppConfig.Banking).equals("true")) {

                    EnterPinAPI.GetGlobalPin(CONTEXT, new EnterPinListener() {
                        @Override
                        public void currentPin(String pin, String second, String third) {
                            // The progress popup opens only after a PIN is entered, so cancelling
                            // the PIN prompt leaves no spinner behind.
                            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                            Map<String, String> params = new HashMap<String, String>();
                            params.put(AppConfig.API_TOKEN, session.getApiToken());
                            params.put(AppConfig.TRANSFERER, session.getPrefCustomer());
                            params.put(AppConfig.BID, BID);
                            params.put(AppConfig.AMOUNT, transferamt);
                            params.put(AppConfig.TYPE, IMPSTYPE);
                            params.put(AppConfig.IDPROOFTYPE, IDPROOFTYPE);
                            params.put(AppConfig.IDPROOFNUMBER, IDPROOFNUMBER);
                            // The request id joins the token and the current time in milliseconds.
                            // Example: token "abc" at 123 ms gives "abc_123", so two sends from
                            // one token differ unless they land in the same millisecond.
                            params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                            // PIN is added only in this branch.
                            params.put(AppConfig.PIN, pin);
                            params.put(AppConfig.FORMAT, AppConfig.JSON);
                            TransferRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.INITIATEIMPS_URL, params);
                        }
                    });


                } else {
                    // Same parameters as the PIN branch, without the PIN entry.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.TRANSFERER, session.getPrefCustomer());
                    params.put(AppConfig.BID, BID);
                    params.put(AppConfig.AMOUNT, transferamt);
                    params.put(AppConfig.TYPE, IMPSTYPE);
                    params.put(AppConfig.IDPROOFTYPE, IDPROOFTYPE);
                    params.put(AppConfig.IDPROOFNUMBER, IDPROOFNUMBER);
                    params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                    params.put(AppConfig.FORMAT, AppConfig.JSON);
                    TransferRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.INITIATEIMPS_URL, params);

                }
            } else {
                // Offline case: only an alert is shown, and no progress dialog is opened.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    //GET BALANCE
    private void getBalance() {
        // Asks for the balance with only the token and format. The reply goes to the same
        // requestListener as the transfer.
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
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
     * Dismisses the progress dialog first. "00", PENDING and FAILED each show an alert, clear both
     * inputs, re-read idprooftype from the spinner and call getBalance. SUCCESS shows no alert and
     * only notifies the listeners. ERROR and any other status only show an alert. Each path that
     * does not throw then notifies the three static listeners that are not null.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            if (status.equals("00")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS,"SUCCESS", message);
                // The inputs are cleared but the spinner is not, so idprooftype is re-read to keep
                // it matching what the spinner shows.
                idprooftype = idproof.getSelectedItem().toString();
                inputIdNumber.setText("");
                inputAmt.setText("");
                getBalance();
            } else if (status.equals("SUCCESS")) {
                if (AppConfig.BALUPDATELISTENER != null)
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "", "", "");
                if (AppConfig.BALUPDATELISTENER_MONEY_CLARE != null)
                    AppConfig.BALUPDATELISTENER_MONEY_CLARE.onUpdate(session, null, "", "", "");
                if (AppConfig.TRANSACTIONS_LISTENER_CLARE != null)
                    AppConfig.TRANSACTIONS_LISTENER_CLARE.onTransactions("", "", "");
            } else if (status.equals("PENDING")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS,"Accepted", message);
                idprooftype = idproof.getSelectedItem().toString();
                inputIdNumber.setText("");
                inputAmt.setText("");
                getBalance();
            } else if (status.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
                idprooftype = idproof.getSelectedItem().toString();
                inputIdNumber.setText("");
                inputAmt.setText("");
                getBalance();
            } else if (status.equals("ERROR")) {
               session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }
            // These run after every status branch, including the SUCCESS branch above.
            if (AppConfig.BALUPDATELISTENER != null)
                AppConfig.BALUPDATELISTENER.onUpdate(session, null, "", "", "");
            if (AppConfig.BALUPDATELISTENER_MONEY_CLARE != null)
                AppConfig.BALUPDATELISTENER_MONEY_CLARE.onUpdate(session, null, "", "", "");
            if (AppConfig.TRANSACTIONS_LISTENER_CLARE != null)
                AppConfig.TRANSACTIONS_LISTENER_CLARE.onTransactions("", "", "");
        } catch (Exception e) {
            // A null status throws at the first equals and lands here, after the dialog has
            // already been hidden.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * dialog is null until the first request starts, so the check avoids a null dereference on an
     * early reply.
     */
    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Watches one field and acts only when that field is input_amt. The view is stored so the id
     * can be checked on each change.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (view.getId() == R.id.input_amt) {
                try {
                    if (!inputAmt.getText().toString().trim().isEmpty()) {
                        // A lone "0" is wiped. The setText call runs this method again with empty
                        // text, which hides the error. Inputs such as "05" or "0.5" are not wiped
                        // and go on to validateAmount.
                        if (inputAmt.getText().toString().trim().equals("0")) {
                            inputAmt.setText("");
                        } else {
                            validateAmount();
                        }
                    } else {
                        // An empty field hides the error without showing the blank-amount message.
                        // validateAmount would show that message when the button is tapped.
                        errorinputamt.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

}
