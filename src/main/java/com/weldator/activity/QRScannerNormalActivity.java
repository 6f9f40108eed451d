/*
 * Shows the person behind a scanned QR payload and lets the user send them an amount with a note.
 * The payload arrives as a JSON string extra, and onCreate fills the outlet, name and username
 * views from it. The pay button runs three validators in order, asks for confirmation in a popup
 * and then calls wallet_wallet. That method may first collect a PIN, then opens a progress popup
 * and posts the transfer through Add_WalletBalanceRequest. Responses come back through onStatus,
 * because the activity registers itself as the RequestListener. A "W2W" status then triggers
 * getBalance, and a "SUCCESS" status refreshes the balance text from the session.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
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
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.Add_WalletBalanceRequest;
import com.weldator.request.GetBalanceRequest;
import com.weldator.secure.EnterPinAPI;
import com.weldator.secure.EnterPinListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QRScannerNormalActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = QRScannerNormalActivity.class.getSimpleName();
    public Context CONTEXT;
    public Button btn_credit_debit;
    public Button btn_pay;
    /**
     * The progress popup opened before each transfer request; onStatus dismisses it whenever it is
     * non-null.
     */
    public PopupDialog dialog;
    public TextView errorinputAmount;
    public TextView errorinputInfo;
    public EditText inputAmount;
    public EditText inputInfo;
    /**
     * The raw JSON text taken from the AppConfig.OPCODE extra; it is parsed once in onCreate.
     */
    public String json;
    /**
     * Holds this activity; it is passed to the request singletons so that their responses arrive
     * in onStatus.
     */
    public RequestListener requestListener;
    public SessionManager session;
    public TextView balance;
    public ImageView image;
    public TextView outlet;
    public TextView name;
    public TextView userid;
    public String TYPE;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscannernormal);
        this.CONTEXT = this;
        this.requestListener = this;
        this.session = new SessionManager(this.CONTEXT);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_qrcode));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRScannerNormalActivity.this.finish();
            }
        });
        this.balance = (TextView) findViewById(R.id.balance);
        // Shows the balance as stored in the session; it is refreshed only after a "SUCCESS"
        // status.
        this.balance.setText(AppConfig.RUPEE_SIGN + this.session.getBalance());
        this.image = (ImageView) findViewById(R.id.image);
        this.outlet = (TextView) findViewById(R.id.outlet);
        this.name = (TextView) findViewById(R.id.name);
        this.userid = (TextView) findViewById(R.id.userid);
        this.btn_pay = (Button) findViewById(R.id.btn_pay);
        this.inputAmount = (EditText) findViewById(R.id.input_amount);
        this.errorinputAmount = (TextView) findViewById(R.id.errorinputAmount);
        this.inputInfo = (EditText) findViewById(R.id.input_info);
        this.errorinputInfo = (TextView) findViewById(R.id.errorinputInfo);
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                this.json = (String) extras.get(AppConfig.OPCODE);
                this.TYPE = (String) extras.get(AppConfig.TYPE);
                String str = this.json;
                // Malformed JSON throws JSONException, which the catch below records. The outlet,
                // name and username views then keep their layout text.
                if (str != null) {
                    JSONObject j = new JSONObject(str);
                    // Missing keys become "", so a payload of {"username":"abcdefghij"} shows the
                    // name as a single space and the username as abcdefghij.
                    String userfirst = j.has("firstname") ? j.getString("firstname") : "";
                    String userlast = j.has("lastname") ? j.getString("lastname") : "";
                    String username = j.has("username") ? j.getString("username") : "";
                    String outletname = j.has("outletname") ? j.getString("outletname") : "";
                    String name = userfirst + " " + userlast;
                    this.outlet.setText(outletname);
                    this.name.setText(name);
                    this.userid.setText(username);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        findViewById(R.id.btn_pay).setOnClickListener(this);
        this.inputAmount.addTextChangedListener(new MyTextWatcher(this.inputAmount));
    }

    /**
     * Reads the username shown in the view, not any field, and requires more than 9 characters
     * after trimming. For example, "abcdefghi" (9 characters) fails with a toast, while
     * "abcdefghij" (10 characters) passes. An exception counts as a failure.
     */
    private boolean validateUserName() {
        try {
            String vcode = this.userid.getText().toString().trim();
            if (vcode.length() <= 9) {
                Toast.makeText(this.CONTEXT, getString(R.string.err_msg_vnumber), Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Checks only that the trimmed amount is non-empty; this method does not check the number
     * itself. On failure it shows the inline error and moves focus to the amount field. On success
     * it hides the error. An exception returns true.
     */
    private boolean validateAmount() {
        try {
            String amount = this.inputAmount.getText().toString().trim();
            if (amount.length() < 1) {
                this.errorinputAmount.setText(getString(R.string.err_msg_amount));
                this.errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(this.inputAmount);
                return false;
            }
            this.errorinputAmount.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
    }

    /**
     * The same non-empty rule as validateAmount, applied to the note field with its own error
     * view. An exception also returns true here.
     */
    private boolean validateInfo() {
        try {
            String txt = this.inputInfo.getText().toString().trim();
            if (txt.length() < 1) {
                this.errorinputInfo.setText(getString(R.string.err_msg_info));
                this.errorinputInfo.setVisibility(View.VISIBLE);
                requestFocus(this.inputInfo);
                return false;
            }
            this.errorinputInfo.setVisibility(View.GONE);
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
    }

    /**
     * When the view accepts focus, the soft input mode is switched to always visible so the
     * keyboard opens on that field.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            // Forces the keyboard visible for the field that now has focus.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_pay) {
                try {
                    // The && chain stops at the first failing check, so the user sees at most one
                    // error per tap. The checks run in order: username, then amount, then note.
                    // The popup lists the name, the username and the sign-prefixed amount on three
                    // lines.
                    if (validateUserName() && validateAmount() && validateInfo()) {
                        PopupDialog.getInstance(this).setStyle(Styles.STANDARD).setHeading(getString(R.string.balance_transfer)).setDescription(this.name.getText().toString().trim() + "\n" + this.userid.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + this.inputAmount.getText().toString().trim()).setPopupDialogIcon(R.drawable.qrcode).setPositiveButtonText(getResources().getString(R.string.positive)).setNegativeButtonText(getResources().getString(R.string.negative)).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                // The fields are read again when the user confirms, so the request
                                // carries their text at that moment.
                                QRScannerNormalActivity.this.wallet_wallet(QRScannerNormalActivity.this.userid.getText().toString().trim(), QRScannerNormalActivity.this.inputAmount.getText().toString().trim(), QRScannerNormalActivity.this.inputInfo.getText().toString().trim());
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                                // Declining clears the amount and the note, which also resets the
                                // pay button label through the watcher.
                                QRScannerNormalActivity.this.inputAmount.setText("");
                                QRScannerNormalActivity.this.inputInfo.setText("");
                            }
                        });
                    }
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(this.inputAmount.getWindowToken(), 0);
                    // This runs after every pay tap, valid or not. It hides the keyboard and
                    // undoes the always-visible mode that requestFocus may have set.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }
        } catch (Exception e2) {
            Log.e("Exception", " == " + e2);
            FirebaseCrashlytics.getInstance().recordException(e2);
        }
    }

    /**
     * Reacts only in afterTextChanged, and only when it is attached to the amount field. It keeps
     * the error view and the pay button label in step with the typed amount.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        @SuppressLint({"SetTextI18n"})
        public void afterTextChanged(Editable editable) {
            try {
                if (this.view.getId() == R.id.input_amount) {
                    String num = QRScannerNormalActivity.this.inputAmount.getText().toString().trim();
                    // Only the exact text "0" is cleared, while "00" or "0.5" stay. Clearing it
                    // fires this watcher again with empty text, which restores the plain pay
                    // label. Typing 12 instead gives the pay text, two spaces, RUPEE_SIGN and 12.
                    if (!num.isEmpty()) {
                        QRScannerNormalActivity.this.validateAmount();
                        if (QRScannerNormalActivity.this.inputAmount.getText().toString().trim().equals("0")) {
                            QRScannerNormalActivity.this.inputAmount.setText("");
                        } else {
                            QRScannerNormalActivity.this.btn_pay.setText(QRScannerNormalActivity.this.getString(R.string.pay) + "  " + AppConfig.RUPEE_SIGN + QRScannerNormalActivity.this.inputAmount.getText().toString().trim());
                        }
                    } else {
                        QRScannerNormalActivity.this.errorinputAmount.setVisibility(View.GONE);
                        QRScannerNormalActivity.this.btn_pay.setText(QRScannerNormalActivity.this.getString(R.string.pay));
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Sends the transfer only when the network check passes; otherwise it shows the no-internet
     * alert. With the PIN enabled, the request is built inside the PIN callback, and its first
     * argument is added as the PIN. The callback's other two arguments are not used. Without the
     * PIN, the same parameters are sent without a PIN entry.
     */
    public final void wallet_wallet(final String UserName, final String Amount, final String Pinfo) {
        try {
            if (SessionManager.networkCheck.checkNow(this.CONTEXT)) {
                if (this.session.enablepin()) {
                    EnterPinAPI.GetGlobalPin(this.CONTEXT, new EnterPinListener() {
                        @Override
                        public void currentPin(String currentPIN, String second, String third) {
                            // The progress popup opens only after a PIN is supplied, so it is not
                            // shown while the PIN prompt is up.
                            QRScannerNormalActivity.this.dialog = QRScannerNormalActivity.this.session.PROGRESS_LOTTIE_ANIMATION(QRScannerNormalActivity.this.CONTEXT, Styles.PROGRESS, 0, false);
                            Map<String, String> params = new HashMap<>();
                            params.put(AppConfig.API_TOKEN, QRScannerNormalActivity.this.session.getApiToken());
                            params.put(AppConfig.UID, UserName);
                            params.put(AppConfig.AMT, Amount);
                            params.put(AppConfig.PAYMENTINFO, Pinfo);
                            params.put(AppConfig.PIN, currentPIN);
                            params.put(AppConfig.FORMAT, AppConfig.JSON);
                            Add_WalletBalanceRequest.getInstance(QRScannerNormalActivity.this.CONTEXT).serverRequest(QRScannerNormalActivity.this.requestListener, AppConfig.USER_ADDBAL_QRCODE_URL, params);
                        }
                    });
                    // The early return stops the no-PIN path and the alert below from also
                    // running.
                    return;
                }
                this.dialog = this.session.PROGRESS_LOTTIE_ANIMATION(this.CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, this.session.getApiToken());
                params.put(AppConfig.UID, UserName);
                params.put(AppConfig.AMT, Amount);
                params.put(AppConfig.PAYMENTINFO, Pinfo);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                Add_WalletBalanceRequest.getInstance(this.CONTEXT).serverRequest(this.requestListener, AppConfig.USER_ADDBAL_QRCODE_URL, params);
                return;
            }
            this.session.SHOW_ALERT(this.CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Requests the current balance using the application context and no progress popup. Its
     * response arrives in onStatus like a transfer response.
     */
    private void getBalance() {
        try {
            if (SessionManager.networkCheck.checkNow(this.CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, this.session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                GetBalanceRequest.getInstance(getApplicationContext()).serverRequest(this.requestListener, AppConfig.GET_BALANCE_URL, params);
            } else {
                this.session.SHOW_ALERT(this.CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dismisses any open progress popup and then branches on the status string. "W2W" shows the
     * response as a success popup, then requests a fresh balance and clears both inputs. "SUCCESS"
     * redraws the balance from the session and notifies the shared balance listener. "LOGINOTP"
     * opens the login page and closes this screen. "FAILED" alerts with the status as its heading,
     * and any other status alerts under the oops heading. A null status throws and is recorded by
     * the catch.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onStatus(String status, String strResponse) {
        try {
            if (this.dialog != null) {
                this.dialog.dismissDialog();
            }
            if (status.equals("W2W")) {
                PopupDialog.getInstance(this).setStyle(Styles.SUCCESS).setHeading(status).setDescription(strResponse).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                    @Override
                    public void onDismissClicked(Dialog dialog) {
                        super.onDismissClicked(dialog);
                    }
                });
                getBalance();
                this.inputAmount.setText("");
                this.inputInfo.setText("");
            } else if (!status.equals("SUCCESS")) {
                if (status.equals("LOGINOTP")) {
                    // CONTEXT holds this activity, so the cast is valid and finish closes this
                    // screen once the login page has started.
                    Intent intent = new Intent(this.CONTEXT, LoginPageActivity.class);
                    ((Activity) this.CONTEXT).startActivity(intent);
                    ((Activity) this.CONTEXT).finish();
                } else if (status.equals("FAILED")) {
                    this.session.SHOW_ALERT(this.CONTEXT, Styles.FAILED, status, strResponse);
                } else {
                    this.session.SHOW_ALERT(this.CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), strResponse);
                }
            } else {
                this.balance.setText(AppConfig.RUPEE_SIGN + this.session.getBalance());
                if (AppConfig.BALUPDATELISTENER != null) {
                    // The same "BAL" string fills all three text arguments, and the session is
                    // passed for the listener to read.
                    AppConfig.BALUPDATELISTENER.onUpdate(this.session, null, "BAL", "BAL", "BAL");
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
