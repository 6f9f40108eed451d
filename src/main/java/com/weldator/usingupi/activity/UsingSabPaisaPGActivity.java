/*
 * Lets the user top up a wallet through the SabPaisa payment gateway. The user picks the main or
 * dmr wallet and an amount, and the add button posts both to the order endpoint through
 * UPIOrderIDRequest, whose reply arrives in onStatus. A SUCCESS reply with sdkdata becomes a
 * SabPaisaPaymentGateway object, and PaymentGatewayActivity is launched for a result. When it
 * returns, onActivityResult posts the stored ORDER_ID to the callback URL and shows the final
 * status in a popup whose dismissal closes the screen. The progress spinner and the result popups
 * share the dialog field, and ORDER_ID must be set by onStatus before the gateway returns.
 */
package com.weldator.usingupi.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.example.sabpaisapaymentgateway.PaymentGatewayActivity;
import com.example.sabpaisapaymentgateway.SabPaisaPaymentGateway;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.usingupi.UPIOrderIDRequest;
import com.weldator.utils.OkhttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler for every button and as the RequestListener that the order request
 * reports back to, so onStatus runs against this activity's fields.
 */
public class UsingSabPaisaPGActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = "UsingSabPaisaPGActivity";

    static {
        // Lets AppCompat views load vector drawables from resources, such as the toolbar's arrow
        // icon; it is set once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Holds the activity itself, so code inside anonymous classes and popups can use it as a
     * Context without qualifying this.
     */
    public Context CONTEXT;
    public EditText input_amount;
    public TextView errorinputAmt;
    public Button main, dmr;
    public LinearLayout dmr_view;
    public SessionManager session;
    public PopupDialog dialog;
    private CountDownTimer closeTimer;
    public RequestListener requestListener;
    /**
     * type is the wallet sent with the order request, "main" or "dmr", and is kept in step with
     * the toggle buttons; ORDER_ID is written by onStatus and read by the callback request in
     * onActivityResult, and stays "0" until an order reply is parsed.
     */
    public String type = "main", ORDER_ID = "0", DEEPLINK = "0";
    /**
     * Status endpoint queried after the gateway returns; it passes through session.checkURL each
     * time it is used.
     */
    public String CALLBACK_URL = AppConfig.DOMAIN + "/integrations/UPINative/callback_v3.ashx";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; requestFocus switches this to always
        // visible once validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_sabpaisapg);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = this;
        // Kept as a field so CheckOrderID can hand this activity to UPIOrderIDRequest as the
        // target of its reply.
        requestListener = UsingSabPaisaPGActivity.this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Toolbar title and the two wallet button labels come from session values rather than
        // fixed strings.
        toolbar.setTitle(session.getSabpaisapg());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = findViewById(R.id.errorinputAmount);
        dmr_view = findViewById(R.id.dmr_view);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);

        main.setText(session.getMainwalletname());
        dmr.setText(session.getDmrwalletname());

        // Starts with the main wallet highlighted, which matches type's default of "main"; onClick
        // swaps these colours and backgrounds when the selection changes.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));


        // The dmr_view section is shown only when the session reports a separate dmr balance.
        if (session.isSeparatedmrbalance())
            dmr_view.setVisibility(View.VISIBLE);
        else
            dmr_view.setVisibility(View.GONE);


        // All of these views go to the single onClick in this class, which tells them apart by id.
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.five_hundred).setOnClickListener(this);
        findViewById(R.id.one_thousand).setOnClickListener(this);
        findViewById(R.id.two_thousand).setOnClickListener(this);
        findViewById(R.id.five_thousand).setOnClickListener(this);
        findViewById(R.id.ten_thousand).setOnClickListener(this);
        findViewById(R.id.twenty_thousand).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    /**
     * Only checks that the trimmed text is non-empty; for example " 500 " passes and is later sent
     * as "500". On empty input it shows the error, focuses the field and returns false. If an
     * exception is thrown, it is recorded and the method still returns true.
     */
    private boolean validateAmount() {
        try {
            if (input_amount.getText().toString().trim().isEmpty()) {
                errorinputAmt.setText(getString(R.string.err_msg_amount));
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(input_amount);
                return false;
            } else {
                errorinputAmt.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    private void requestFocus(View view) {
        // Shows the keyboard only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        try {
            // Selecting a wallet sets type and swaps the highlighted and plain styles between the
            // two buttons.
            if (v.getId() == R.id.main) {
                try {
                    type = "main";
                    main.setTextColor(Color.WHITE);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    dmr.setTextColor(Color.BLACK);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                } catch (final Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.dmr) {
                try {
                    type = "dmr";
                    main.setTextColor(Color.BLACK);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                    dmr.setTextColor(Color.WHITE);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                } catch (final Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.five_hundred) {
                // Each preset replaces the amount text and moves the cursor to its end; after
                // "500", for example, the selection index is 3.
                input_amount.setText("500");
                input_amount.setSelection(input_amount.length());
            } else if (v.getId() == R.id.one_thousand) {
                input_amount.setText("1000");
                input_amount.setSelection(input_amount.length());
            } else if (v.getId() == R.id.two_thousand) {
                input_amount.setText("2000");
                input_amount.setSelection(input_amount.length());
            } else if (v.getId() == R.id.five_thousand) {
                input_amount.setText("5000");
                input_amount.setSelection(input_amount.length());
            } else if (v.getId() == R.id.ten_thousand) {
                input_amount.setText("10000");
                input_amount.setSelection(input_amount.length());
            } else if (v.getId() == R.id.twenty_thousand) {
                input_amount.setText("20000");
                input_amount.setSelection(input_amount.length());
            } else if (v.getId() == R.id.btn_add) {

                // The trimmed text goes to CheckOrderID together with the wallet type selected at
                // that moment.
                if (validateAmount()) {
                    CheckOrderID(type, input_amount.getText().toString().trim());
                }
            }
        } catch (final Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void CheckOrderID(String type, String amt) {
        try {

            // With no network, only an alert is shown, and neither a request nor a progress dialog
            // is created.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The spinner is stored in dialog so that onStatus can dismiss it when the reply
                // arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<>();
                // Parameters are the session API token, the wallet type, the amount and the
                // response format, each keyed by an AppConfig constant.
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.TYPE, type);
                map.put(AppConfig.AMT, amt);
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.SAB_PAISA_PG_URL, map);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (final Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            // Dismissed first, whatever the outcome, so the spinner from CheckOrderID does not
            // stay up.
            if (dialog != null)
                dialog.dismissDialog();
            if (status.equals("ORDERID")) {
                // The literal bodies "null", empty and "[]" count as no data and produce a generic
                // retry toast.
                if (message.equals("null") || message.equals("") || message.equals("[]")) {
                    Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                } else {
                    JSONObject jsonObject = new JSONObject(message);
                    String statuscode = jsonObject.getString("statuscode");
                    String status1 = jsonObject.getString("status");
                    // Written before statuscode is checked, so a failed reply also replaces
                    // ORDER_ID, with its orderid or with an empty string.
                    ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";

                    if (statuscode.equals("SUCCESS")) {
                        // A SUCCESS reply without sdkdata launches nothing, and the only effect is
                        // that the amount field is cleared.
                        if (jsonObject.has("sdkdata")) {
                            // sdkdata arrives as a string holding JSON, so it is parsed a second
                            // time. Each getString throws JSONException when its key is missing;
                            // the outer catch then records it and no gateway screen opens.
                            JSONObject sdkData = new JSONObject(jsonObject.getString("sdkdata"));
                            SabPaisaPaymentGateway sabPaisaPaymentGateway = new SabPaisaPaymentGateway();
                            sabPaisaPaymentGateway.setPayerName(sdkData.getString("payerName"));
                            sabPaisaPaymentGateway.setPayerEmail(sdkData.getString("payerEmail"));
                            sabPaisaPaymentGateway.setPayerMobile(sdkData.getString("payerMobile"));
                            sabPaisaPaymentGateway.setClientTxnId(sdkData.getString("clientTxnId"));
                            sabPaisaPaymentGateway.setAmount(sdkData.getString("amount"));
                            sabPaisaPaymentGateway.setClientCode(sdkData.getString("clientCode"));
                            sabPaisaPaymentGateway.setTransUserName(sdkData.getString("transUserName"));
                            sabPaisaPaymentGateway.setTransUserPassword(sdkData.getString("transUserPassword"));
                            sabPaisaPaymentGateway.setEnv("prod");
                            sabPaisaPaymentGateway.setAuthKey(sdkData.getString("authKey"));
                            sabPaisaPaymentGateway.setAuthIV(sdkData.getString("authIV"));

                            Intent intent = new Intent(UsingSabPaisaPGActivity.this, PaymentGatewayActivity.class);
                            intent.putExtra("sabPaisaPaymentGateway", sabPaisaPaymentGateway);
                            // Request code 4400 tags this launch, and the result comes back
                            // through onActivityResult.
                            startActivityForResult(intent, 4400);
                        }
                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, status1);
                    }
                }
            } else if (!status.equals("SUCCESS")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            }
            // Runs after every handled status, errors included; an exception thrown earlier skips
            // it.
            input_amount.setText("");
        } catch (final Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // Shown before the request starts, so the user gets feedback while the status is
                // fetched.
                Toast.makeText(CONTEXT, AppConfig.PLEASEWAIT, Toast.LENGTH_LONG).show();
                if (!UsingSabPaisaPGActivity.this.isFinishing()) {
                    // Ask the server for the final state of the order once the gateway returns
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject params = new JSONObject();
                            try {
                                // The callback body is a JSON object of the form {"orderId":
                                // value}, using whatever ORDER_ID onStatus last stored.
                                params.put("orderId", ORDER_ID);
                            } catch (JSONException e) {
                                e.fillInStackTrace();
                            }
                            if (AppConfig.LOG)
                                Log.e("map : ", session.checkURL(CALLBACK_URL) + params.toString());
                            // enqueue makes OkHttp run the call and its callbacks on its own
                            // threads, so every UI step below is wrapped in runOnUiThread.
                            OkhttpUtil.getInstance().RawRequest(session.checkURL(CALLBACK_URL), params.toString()).enqueue(new Callback() {
                                @Override
                                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                    // Toast has to be shown on the main thread, and this is an
                                    // OkHttp worker thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CONTEXT, "failed......", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    // The body is read once as a string; an empty, "null" or "[]"
                                    // body is dropped without any message to the user.
                                    String result = response.body().string();
                                    if (AppConfig.LOG)
                                        Log.e("success........", "success" + result);
                                    if (!result.equals("null") && !result.equals("") && !result.equals("[]")) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(result);
                                            String statuscode = "";
                                            String status1 = "";
                                            // A missing key leaves an empty string, so a body
                                            // without statuscode falls through to the failed popup
                                            // with a blank heading.
                                            if (jsonObject.has("statuscode"))
                                                statuscode = jsonObject.getString("statuscode");
                                            if (jsonObject.has("status"))
                                                status1 = jsonObject.getString("status");
                                            // Checked again because the user may leave the screen
                                            // while the request is in flight; in that case only a
                                            // log line is written.
                                            if (!UsingSabPaisaPGActivity.this.isFinishing()) {
                                                // Copied into final locals so the Runnable below can
                                                // capture them.
                                                String finalStatuscode = statuscode;
                                                String finalStatus = status1;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // PENDING uses the same success style as SUCCESS,
                                                        // and any other code, an empty one included, uses
                                                        // the failed style. Both popups are non-cancelable,
                                                        // and dismissing either one finishes the activity.
                                                        if (finalStatuscode.equals("SUCCESS") || finalStatuscode.equals("PENDING")) {
                                                            dialog = PopupDialog.getInstance(CONTEXT);
                                                            dialog.setStyle(Styles.SUCCESS).setHeading(finalStatuscode).setDescription(finalStatus).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                                                                @Override
                                                                public void onDismissClicked(Dialog dialog) {
                                                                    super.onDismissClicked(dialog);
                                                                    finish();
                                                                }
                                                            });
                                                        } else {
                                                            dialog = PopupDialog.getInstance(CONTEXT);
                                                            dialog.setStyle(Styles.FAILED).setHeading(finalStatuscode).setDescription(finalStatus).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                                                                @Override
                                                                public void onDismissClicked(Dialog dialog) {
                                                                    super.onDismissClicked(dialog);
                                                                    finish();
                                                                }
                                                            });
                                                        }
                                                    }
                                                });
                                            } else {
                                                if (AppConfig.LOG)
                                                    Log.e(TAG, "CLOSE");
                                            }
                                        } catch (JSONException e) {
                                            // Malformed JSON is reported to the user as a generic
                                            // retry toast on the main thread.
                                            e.fillInStackTrace();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                    });
                    thread.start();
                }
            }
        } catch (final Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Finishes the activity after five seconds, dismissing dialog first; the one-second ticks do
     * nothing. The timer is kept in closeTimer so onDestroy can cancel it.
     */
    private void PageClose() {
        try {
            closeTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    if (dialog != null)
                        dialog.dismissDialog();
                    finish();
                }
            }.start();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (closeTimer != null)
            closeTimer.cancel();
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }
}
