/*
 * Runs a micro-ATM screen where the user chooses cash withdrawal or balance enquiry, enters an
 * amount for withdrawals, and submits. Submitting posts the API token, amount and operation code
 * to the initiate URL. The reply arrives in onStatus, which on a "TXN" code packs partner,
 * merchant, amount and location details into an intent and launches MatmHostActivity through the
 * activity-result launcher. That launcher's callback parses the returned JSON into the receipt
 * panel, and the receipt links kept from the initiate reply open through ACTION_VIEW intents.
 * Alongside this, the screen asks for fine location permission, prompts to switch device location
 * on when it is off, and binds to LocationUpdatesService from onStart to onStop.
 */
package com.weldator.paysprint;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.matm.MatmHostActivity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.service.LocationUpdatesService;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import static com.weldator.config.AppConfig.*;

/**
 * Serves as the click listener for the five tappable views and as the RequestListener for the
 * initiate reply, so UI events and network results both land on this instance and share its
 * fields.
 */
public class PaySprintMatmActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Used both as the Android log tag and as the breadcrumb logged to Crashlytics before each
     * recorded exception.
     */
    public static final String TAG = PaySprintMatmActivity.class.getSimpleName();
    /**
     * Holds the activity itself, set in onCreate; dialogs, toasts and intents built here use it
     * rather than the application context held by session.
     */
    public Context CONTEXT;
    public static long BACK_PRESS;
    /**
     * Set to this in onCreate and handed to the request helper, which is how onStatus gets called
     * back.
     */
    public RequestListener requestListener;
    public LinearLayout cash_view;
    public Button balcheck, cashwith;
    public EditText input_amount;
    public TextView errorinputAmt;
    public PopupDialog dialog;
    /**
     * Receipt panel fields, filled by the activity-result callback and emptied by refersh.
     */
    public TextView MESSAGE, TRANS_AMOUNT, BALANCE_AMOUNT, RRN, TRANS_TYPE, TYPE, CARD_NAME,
            BANK_NAME, CARD_TYPE, TERMINAL_ID, TRANS_ID;
    /**
     * The default matches the initial button styling in onCreate, where cash withdrawal is
     * highlighted, and onStatus reads this value again to choose the transaction type extra.
     */
    public String selectedType = CASH_WITHDRAWAL;
    public SessionManager session;
    public String ORDER_ID = "0";
    public String DEEPLINK = "0";
    public String CALLBACK_URL = "0";
    public String PDF_URL = DOMAIN;
    /**
     * PDF_URL and PRINT_URL start equal to DOMAIN, which onClick treats as meaning no receipt path
     * has arrived yet; onStatus replaces them with paths from the initiate reply.
     */
    public String PRINT_URL = DOMAIN;
    static {
        // Support For Vector Image use Shape Drawable
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry; requestFocus switches it to always-visible only when
        // the amount check fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_paysprintmatm);
        // This SessionManager is bound to the activity so it can apply cutout handling to this
        // window, while the session field used for requests is built on the application context.
        SessionManager session1 = new SessionManager(PaySprintMatmActivity.this);
        session1.ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());
        CONTEXT = PaySprintMatmActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(CONTEXT.getResources().getString(R.string.micro_atm));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = findViewById(R.id.errorinputAmount);
        cash_view = findViewById(R.id.cash_view);
        cashwith = findViewById(R.id.cashwith);
        balcheck = findViewById(R.id.balcheck);

        // The initial styling marks cash withdrawal as selected, in line with the default of
        // selectedType; onClick swaps these two looks on each type change.
        cashwith.setTextColor(Color.WHITE);
        cashwith.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));

        balcheck.setTextColor(Color.BLACK);
        balcheck.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

        // All five views share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.cashwith).setOnClickListener(this);
        findViewById(R.id.balcheck).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.pdf).setOnClickListener(this);
        findViewById(R.id.print).setOnClickListener(this);
        // The receipt panel stays hidden until a successful result comes back from
        // MatmHostActivity.
        findViewById(R.id.data_response).setVisibility(View.GONE);

        //initialize TextView
        MESSAGE = findViewById(R.id.MESSAGE);
        TRANS_AMOUNT = findViewById(R.id.TRANS_AMOUNT);
        BALANCE_AMOUNT = findViewById(R.id.BALANCE_AMOUNT);
        RRN = findViewById(R.id.RRN);
        TRANS_TYPE = findViewById(R.id.TRANS_TYPE);
        TYPE = findViewById(R.id.TYPE);
        CARD_NAME = findViewById(R.id.CARD_NAME);
        BANK_NAME = findViewById(R.id.BANK_NAME);
        CARD_TYPE = findViewById(R.id.CARD_TYPE);
        TERMINAL_ID = findViewById(R.id.TERMINAL_ID);
        TRANS_ID = findViewById(R.id.TRANS_ID);
        // Permission comes first; the device location setting is checked here only when the
        // permission is already held, otherwise onRequestPermissionsResult does that check after a
        // grant.
        if (!checkPermissions()) {
            requestPermissions();
        } else {
            boolean status = SessionManager.isLocationEnabled(CONTEXT);
            if (!status){
                showSettingDialog();
            }
        }
    }

    /**
     * Hides and blanks the receipt panel so a result from one transaction type is not left on
     * screen after switching to the other. PDF_URL and PRINT_URL are left untouched, so the pdf
     * and print buttons keep the last receipt links.
     */
    public final void refersh(){
        findViewById(R.id.data_response).setVisibility(View.GONE);
        MESSAGE.setText("");
        TRANS_AMOUNT.setText("");
        BALANCE_AMOUNT.setText("");
        RRN.setText("");
        TRANS_TYPE.setText("");
        TYPE.setText("");
        CARD_NAME.setText("");
        BANK_NAME.setText("");
        CARD_TYPE.setText("");
        TERMINAL_ID.setText("");
        TRANS_ID.setText("");
    }


    /**
     * Only checks that the trimmed amount is non-empty: "  " fails and shows the hint error, while
     * " 250 " passes; the text is not parsed as a number here. Any exception is reported to
     * Crashlytics and counts as invalid.
     */
    private boolean validateAmount() {
        try {
            if (input_amount.getText().toString().trim().isEmpty() ) {
                errorinputAmt.setText(getString(R.string.hint_amt));
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(input_amount);
                return false;
            } else {
                errorinputAmt.setVisibility(View.GONE);
            }

            return true;
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    private void requestFocus(View view) {
        // The keyboard is forced open only if the view actually took focus, leaving the user on
        // the empty amount field ready to type.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The two type buttons reset the panel, record the type and show or hide the amount row; the
     * submit button starts the initiate request; the pdf and print buttons open the stored receipt
     * links. Each branch catches its own exceptions, and the outer catch records anything else to
     * Crashlytics.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.cashwith){
                try {
                    refersh();
                    selectedType = CASH_WITHDRAWAL;
                    // The amount row is shown only for cash withdrawal; the balance branch hides
                    // it because that flow sends a fixed amount.
                    findViewById(R.id.edit_amount).setVisibility(View.VISIBLE);

                    cashwith.setTextColor(Color.WHITE);
                    findViewById(R.id.cashwith).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));

                    balcheck.setTextColor(Color.BLACK);
                    findViewById(R.id.balcheck).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

                }catch (Exception e){
                    e.printStackTrace();

                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (v.getId() == R.id.balcheck){
                try {
                    refersh();
                    selectedType = BALANCE_ENQUIRY;
                    findViewById(R.id.edit_amount).setVisibility(View.GONE);

                    cashwith.setTextColor(Color.BLACK);
                    findViewById(R.id.cashwith).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

                    balcheck.setTextColor(Color.WHITE);
                    findViewById(R.id.balcheck).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));


                }catch (Exception e){
                    e.printStackTrace();

                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }else if (v.getId() == R.id.btn_add){
                // A withdrawal must pass validateAmount and sends the trimmed text; a balance
                // enquiry skips validation and sends "00", the same amount onStatus later puts
                // into the launch intent.
                if (selectedType == CASH_WITHDRAWAL){
                    if (validateAmount()) {
                        CheckTransID(input_amount.getText().toString().trim(), selectedType);
                    }
                }else if (selectedType == BALANCE_ENQUIRY){
                    CheckTransID("00", selectedType);

                }
            }else if (v.getId() == R.id.pdf){
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // With no receipt path received, PDF_URL still equals DOMAIN and DOMAIN itself
                    // is opened; after a reply whose pdfurl is "r/15.pdf" the link becomes DOMAIN
                    // + "r/15.pdf". If no app can handle the intent, the exception is caught and
                    // only printed.
                    i.setData(Uri.parse(PDF_URL.equals(DOMAIN) ? DOMAIN : DOMAIN + PDF_URL));
                    CONTEXT.startActivity(i);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if (v.getId() == R.id.print){
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Same rule as the pdf link, applied to PRINT_URL.
                    i.setData(Uri.parse(PRINT_URL.equals(DOMAIN) ? DOMAIN : DOMAIN + PRINT_URL));
                    CONTEXT.startActivity(i);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the initiate request for one transaction, with amt as the amount text and opcode as
     * the selected type constant. While offline nothing is sent and an alert is shown instead; no
     * progress dialog is opened, so onStatus has nothing to dismiss.
     */
    public final void CheckTransID(String amt, String opcode) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                // Kept in the dialog field so hideDialog, called first in onStatus, can close it
                // whatever the reply.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS,0,false);

                Map<String, String> map = new HashMap<>();
                map.put(API_TOKEN, session.getApiToken());
                map.put(AMT, amt);
                map.put(PARAM_OPCODE, opcode);
                map.put(FORMAT, AppConfig.JSON);

                // Because requestListener is this activity, the reply is delivered to onStatus.
                PaySprintATMRequest.getInstance(CONTEXT).serverRequest(requestListener, INITIATE_PAY_SPRINT_MATM_URL, map);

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
     * Only the status "0000" leads to parsing; any other status is shown with its message in an
     * alert. A body whose response_code is "TXN" launches MatmHostActivity, any other code shows
     * response_msg in a toast, and an empty body shows a generic retry message. Absent keys
     * default to empty strings, so a missing field reaches the next activity as "" instead of
     * failing.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Dismissed before branching so the progress animation does not outlive the request,
            // whether the reply succeeds, fails or later throws.
            hideDialog();
            if (status.equals("0000")) {
                // A body of "null", "" or "[]" carries no details and is handled like a missing
                // body.
                if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {

                    // A body that is not a JSON object throws here; the outer catch records it,
                    // and the amount field then keeps what was typed.
                    JSONObject jsonObject = new JSONObject(message);

                    String response_code = "";
                    if (jsonObject.has("response_code")){
                        response_code = jsonObject.getString("response_code");
                    }
                    String response_msg = "";
                    if (jsonObject.has("response_msg")){
                        response_msg = jsonObject.getString("response_msg");
                    }

                    if (response_code.equals("TXN")){
                        // The launch intent carries the partner and merchant values, the
                        // transaction type and amount, remarks, the stored coordinates and the
                        // transaction id, each under its AppConfig parameter key.
                        Intent intent = new Intent(this, MatmHostActivity.class);

                        String partnerId = "";
                        if (jsonObject.has("partnerId")){
                            partnerId = jsonObject.getString("partnerId");
                        }
                        intent.putExtra(PARAM_PARTNERID, partnerId);

                        String apiKey = "";
                        if (jsonObject.has("apiKey")){
                            apiKey = jsonObject.getString("apiKey");
                        }
                        intent.putExtra(PARAM_APIKEY, apiKey);

                        String subMerchantId = "";
                        if (jsonObject.has("subMerchantId")){
                            subMerchantId = jsonObject.getString("subMerchantId");
                        }
                        intent.putExtra(PARAM_SUBMERCHANTID, subMerchantId);

                        String mobileNumber = "";
                        if (jsonObject.has("subMerchantId")){
                            mobileNumber = jsonObject.getString("subMerchantId");
                        }
                        intent.putExtra(PARAM_MOBILENUMBER, mobileNumber);

                        // The type code and amount follow selectedType: a withdrawal of " 500 "
                        // sends "ATMCW" with "500", and a balance enquiry sends "ATMBE" with "00".
                        // The amount is read here, before the field is cleared at the end of this
                        // method.
                        if (selectedType.equals(CASH_WITHDRAWAL)){
                            intent.putExtra(PARAM_TRANSACTIONTYPE, "ATMCW");
                            intent.putExtra(PARAM_AMOUNT, input_amount.getText().toString().trim());
                        }else if (selectedType.equals(BALANCE_ENQUIRY)){
                            intent.putExtra(PARAM_TRANSACTIONTYPE, "ATMBE");
                            intent.putExtra(PARAM_AMOUNT,"00");
                        }

                        String remarks = "";
                        if (jsonObject.has("remarks")){
                            remarks = jsonObject.getString("remarks");
                        }
                        intent.putExtra(PARAM_REMARKS, remarks);

                        // The coordinates are whatever the session holds at launch time; this
                        // method does not ask for a fresh fix.
                        intent.putExtra(PARAM_LATITUDE, session.getLatitude());
                        intent.putExtra(PARAM_LONGITUDE, session.getLongitude());

                        String transactionId = "";
                        if (jsonObject.has("TXN_ID")){
                            transactionId = jsonObject.getString("TXN_ID");
                        }
                        intent.putExtra(PARAM_TXNID, transactionId);

                        // The receipt links are kept for the pdf and print buttons; a missing key
                        // falls back to DOMAIN, which onClick then opens as is instead of
                        // appending it.
                        PDF_URL = jsonObject.has("pdfurl") ? jsonObject.getString("pdfurl") : DOMAIN;

                        PRINT_URL = jsonObject.has("printurl") ? jsonObject.getString("printurl") : DOMAIN;

                        // Extras are logged only when the LOG flag is on.
                        if (LOG)
                            Log.e("INTENT", intent.getExtras().toString());

                        // Launching through the registered launcher sends the outcome to its
                        // callback below.
                        someActivityResultLauncher.launch(intent);

                    }else {
                        // For any response_code other than "TXN", the server message is shown as
                        // is, even when it is the empty default.
                        Toast.makeText(CONTEXT, ""+response_msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                }
            } else {
                // For a non-success status, the status string becomes the alert title and the
                // message its body.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);

            }
            // Runs after every branch that did not throw, so the amount has to be typed again for
            // the next attempt; the withdrawal amount was already copied into the intent above.
            input_amount.setText("");


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    // Initialize ActivityResultLauncher
    public ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // Registered as a field initializer, so registration happens while the activity is
                // constructed, before it reaches STARTED, as the Activity Result API requires.
                // Only a RESULT_OK result with a non-null intent is handled; a cancelled result
                // changes nothing on screen. The intent's status flag chooses between filling the
                // receipt panel and showing the returned message in an alert.
                @SuppressLint("SetTextI18n")
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();

                        if (data != null) {

                            // status defaults to false, so a result without that extra is treated
                            // as a failure; the response code is only logged.
                            boolean success = data.getBooleanExtra("status", false);
                            int responseCode = data.getIntExtra("response", 0);
                            String responseMsg = data.getStringExtra("message");

                            if (LOG)
                                Log.e("onActivityResult", "S = " + success + " R = " + responseCode + " M = " + responseMsg);

                            if (success) {
                                // The panel is made visible before parsing, so a malformed payload
                                // leaves it showing its earlier contents.
                                findViewById(R.id.data_response).setVisibility(View.VISIBLE);
                                try {

                                    // All twelve keys are read with getString before any view is
                                    // touched; if any one is missing, the JSONException skips to
                                    // the catch and no field is updated.
                                    String responseValue = data.getStringExtra("data");
                                    JSONObject respoObject = new JSONObject(responseValue);
                                    String status = respoObject.getString("status");
                                    String message = respoObject.getString("response");
                                    String TRANSACTION_AMOUNT = respoObject.getString("transAmount");
                                    String BALANCE_AMOUNT = respoObject.getString("balAmount");
                                    String RRN = respoObject.getString("bankRrn");
                                    String TRANSACTIONID = respoObject.getString("txnid");
                                    String TRANSACTION_TYPE = respoObject.getString("transType");
                                    String TYPE = respoObject.getString("type");
                                    String CARD_NAME = respoObject.getString("cardNumber");
                                    String CARD_TYPE = respoObject.getString("cardType");
                                    String TERMINAL_ID = respoObject.getString("terminalId");
                                    String BANK_NAME = respoObject.getString("bankName");

                                    if (LOG)
                                        Log.e("Log", "== " + respoObject.toString());

                                    // The payload's own status string sets the look: exactly
                                    // "true" gets the first prefix and the SUCCESS colour, and
                                    // anything else gets the other prefix and the FAILED colour,
                                    // even though the result extra reported success.
                                    if (status.equals("true")) {
                                        MESSAGE.setText("\u2714 " + message);
                                        MESSAGE.setTextColor(Color.parseColor(SUCCESS));
                                    } else {
                                        MESSAGE.setText("\uD83D\uDE14 " + message);
                                        MESSAGE.setTextColor(Color.parseColor(FAILED));
                                    }

                                    // Amounts are shown exactly as received with RUPEE_SIGN in
                                    // front, so "150.00" is shown as RUPEE_SIGN followed by
                                    // "150.00"; no number formatting is applied.
                                    TRANS_AMOUNT.setText(RUPEE_SIGN + TRANSACTION_AMOUNT);
                                    // These locals share names with the TextView fields and hide
                                    // them in this method, so the fields are reached through
                                    // PaySprintMatmActivity.this; TRANS_AMOUNT, TRANS_TYPE and
                                    // TRANS_ID have no such local and are used directly.
                                    PaySprintMatmActivity.this.BALANCE_AMOUNT.setText(RUPEE_SIGN + BALANCE_AMOUNT);
                                    PaySprintMatmActivity.this.RRN.setText(RRN);
                                    // The two type codes sent in the launch intent map back to
                                    // their labels; any other code is shown raw.
                                    if (TRANSACTION_TYPE.equals("ATMBE")) {
                                        TRANS_TYPE.setText(getString(R.string.hint_bal_check));
                                    } else if (TRANSACTION_TYPE.equals("ATMCW")) {
                                        TRANS_TYPE.setText(getString(R.string.hint_cash_with));
                                    } else {
                                        TRANS_TYPE.setText(TRANSACTION_TYPE);
                                    }
                                    PaySprintMatmActivity.this.TYPE.setText(TYPE);
                                    PaySprintMatmActivity.this.CARD_NAME.setText(CARD_NAME);
                                    PaySprintMatmActivity.this.BANK_NAME.setText(BANK_NAME);
                                    PaySprintMatmActivity.this.CARD_TYPE.setText(CARD_TYPE);
                                    PaySprintMatmActivity.this.TERMINAL_ID.setText(TERMINAL_ID);
                                    TRANS_ID.setText(TRANSACTIONID);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // On failure the panel is hidden and the message from the result
                                // intent is shown; getStringExtra gives null when that extra is
                                // absent.
                                findViewById(R.id.data_response).setVisibility(View.GONE);
                                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), responseMsg);
                            }
                        }
                    }
                }
            });

    /**
     * dialog stays null until the first online submit, which the null check covers; after that it
     * holds the most recently created dialog.
     */
    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    // Declare Location Updates
    // A reference to the service used to get location updates.
    public LocationUpdatesService mService = null;

    // Tracks the bound state of the service.
    public boolean mBound = false;

    // Code used in requesting runtime permissions.
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;

    /**
     * Only ACCESS_FINE_LOCATION is checked, so coarse permission alone does not count as granted
     * here.
     */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Both paths request the same single permission with REQUEST_PERMISSIONS_REQUEST_CODE, which
     * onRequestPermissionsResult uses to pick out this request; the rationale path waits for the
     * user to tap the Snackbar action first.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {

            // LENGTH_INDEFINITE keeps the explanation on screen until the action is tapped or the
            // Snackbar is dismissed.
            Snackbar.make(findViewById(R.id.coordinator2), R.string.permission_rationale,
                    Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(PaySprintMatmActivity.this, new String[]{Manifest.permission
                            .ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
                }
            }).show();
        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                            .ACCESS_FINE_LOCATION},
            REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    /**
     * Reacts only to this activity's location request code. A grant leads to the same
     * location-enabled check as onCreate. A denial shows a lasting Snackbar whose action opens the
     * app details page in system settings, where the permission can be granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (LOG)
            Log.e(TAG, "onRequestPermissionResult");
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (LOG)
                    Log.e(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                boolean status = SessionManager.isLocationEnabled(CONTEXT);
                if (!status){
                    showSettingDialog();
                }
            } else {
                // Permission denied.

                // Notify the user via a SnackBar that they have rejected the location permission
                // and offer a shortcut to the app settings screen.
                Snackbar.make(
                        findViewById(R.id.coordinator2),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The details page that opens is the one for the package named in
                                // this string.
                                Uri uri = Uri.fromParts("package",
                                        "com.weldator", null);
                                intent.setData(uri);
                                // NEW_TASK starts the settings screen in a task of its own.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        })
                        .show();


            }
        }
    }


    // Check for device location settings enabled or not
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Both are rebuilt on every showSettingDialog call and kept only as fields.
     */
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;

    /**
     * Asks Google Play services whether the device settings allow a high-accuracy request and,
     * when the user can fix them, shows the system dialog to switch location on. A satisfied check
     * needs nothing more, so the success listener is empty.
     */
    private void showSettingDialog() {

        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);
        // The 10000 ms interval, 5000 ms fastest interval and high-accuracy priority describe the
        // updates being checked for; this request only builds the settings query and never
        // receives locations.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();

        try {
            // Passing the activity to both listeners ties them to its lifecycle, so they are
            // removed when the activity stops.
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // Only RESOLUTION_REQUIRED is handled; any other status code leaves
                            // the switch with no message.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult(), and check the
                                        // result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // The system dialog's answer returns to the activity
                                        // tagged with REQUEST_CHECK_SETTINGS; a failure to send
                                        // the resolution intent is swallowed.
                                        rae.startResolutionForResult(PaySprintMatmActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }
                                    break;
                            }
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Create Service Connection Class
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder comes from a service in this same process, which is what allows the cast
            // to LocalBinder and direct use of the service object.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            // mBound is the flag onStop checks before unbinding.
            mBound = true;
        }

        // The system calls this when the service's process goes away, not on a normal unbind; the
        // reference is dropped so it is not used while disconnected.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Bound here and released in onStop. The service reference arrives asynchronously in
        // mServiceConnection; mBound turns true only once onServiceConnected runs.
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Unbinds only once onServiceConnected has set mBound; clearing the flag afterwards keeps
        // a repeated onStop from calling unbindService again.
        if (mBound) {
            // Unbind from the service.
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }
    /**
     * Builds a string of the given length from characters picked at random out of c.
     */
    public String getRandomString(int length, char[] c) {
        // Builds the result by repeated concatenation: with length 4 and c = {'a','b','c'}, each
        // of the 4 picks is an index from 0 to 2, giving for example "cabb", and characters may
        // repeat. A length of 0 or less returns the empty string, while an empty c with a positive
        // length makes nextInt throw IllegalArgumentException.
        String rand = "";
        Random r = new Random();
        for (int i = 0; i < length; i++) {
            rand += c[r.nextInt(c.length)];
        }
        return rand;
    }
}
