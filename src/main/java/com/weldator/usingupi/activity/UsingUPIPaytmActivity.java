/*
 * Takes an amount and a wallet choice from the user, asks the server for a UPI payment deep link,
 * and opens that link in an app chooser. Then it reports the payment app's result back to the
 * server to get a status. A tap on the add button runs validateAmount and CallCheckSum. The
 * asynchronous response goes to upiOrder, which stores ORDER_ID and launches the chooser.
 * onActivityResult then calls PaytmCheckStatus, whose reply arrives in onStatus. The fields type,
 * ORDER_ID and dialog are shared across these steps, and each request replaces dialog with a new
 * progress dialog.
 */
package com.weldator.usingupi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.PaytmOrderIDRequest;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class UsingUPIPaytmActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Logged to Crashlytics as a breadcrumb before each recorded exception.
     */
    public static final String TAG = "UsingUPIPaytmActivity";

    public EditText input_amount;
    public TextView errorinputAmt;

    public Context CONTEXT;

    /**
     * type is the wallet sent as the "type" query parameter and is set only by the main and dmr
     * buttons. ORDER_ID is written by upiOrder and read later in onActivityResult, so it must
     * outlive the trip to the payment app.
     */
    public String type = "main", ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";
    public LinearLayout dmr_view;
    public Button main, dmr;

    public RequestListener requestListener;

    public SessionManager session;

    /**
     * Progress dialog for the request in flight; each new request overwrites it.
     */
    public PopupDialog dialog;

    static {
        // Runs once per class load, before any instance inflates its layout, so vector drawable
        // resources used by the layout can be loaded through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; requestFocus switches this to always
        // visible when validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_paytmupi);
        SessionManager sessionManager = new SessionManager(UsingUPIPaytmActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        // Both refer to the activity itself; requestListener is passed to PaytmOrderIDRequest so
        // the status reply comes back to onStatus.
        CONTEXT = UsingUPIPaytmActivity.this;
        requestListener = this;

        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(session.getPaytm());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        input_amount = (EditText) findViewById(R.id.input_amount);
        errorinputAmt = (TextView) findViewById(R.id.errorinputAmount);

        dmr_view = (LinearLayout) findViewById(R.id.dmr_view);
        main = (Button) findViewById(R.id.main);
        dmr = (Button) findViewById(R.id.dmr);
        main.setText(session.getMainwalletname());
        dmr.setText(session.getDmrwalletname());

        // Highlights the main button to match the default type "main"; onClick swaps these two
        // styles whenever the selection changes.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));

        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

        // Without a separate dmr balance the toggle is hidden, so type can only stay "main".
        if (session.isSeparatedmrbalance()) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }

        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);

    }

    /**
     * Checks only that the trimmed text is non-empty: "  " fails and shows the error, while "50"
     * or "abc" passes. If reading the views throws, it returns true, so the request still goes
     * ahead.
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
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
    }

    /**
     * The keyboard mode changes only if the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            // Each wallet branch sets type first and then gives the chosen button white text on
            // the selector background and the other black text on the edit-text background.
            if (view.getId() == R.id.main) {
                try {
                    type = "main";
                    main.setTextColor(Color.WHITE);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));

                    dmr.setTextColor(Color.BLACK);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.dmr) {
                try {
                    type = "dmr";
                    main.setTextColor(Color.BLACK);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

                    dmr.setTextColor(Color.WHITE);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.btn_add) {
                // The amount is trimmed before sending, so " 100 " goes out as "100"; the payment
                // mode is always "upi".
                if (validateAmount()) {
                    CallCheckSum(session, type, "upi", input_amount.getText().toString().trim());
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Shows the progress dialog, then posts a multipart form whose only field is TXN_AMOUNT. The
     * API token, format, wallet and mode go in the query string. The dialog is dismissed on
     * network failure, on any response, or if building the request throws.
     */
    public void CallCheckSum(SessionManager session, String wallet, String mode, String amount) {
        try {
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            OkHttpClient client = new OkHttpClient().newBuilder()
                    .build();
            MediaType mediaType = MediaType.parse("text/plain");
            MultipartBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("TXN_AMOUNT", amount)
                    .build();

            // For wallet "dmr" the URL ends in "&format=json&type=dmr&mode=upi", with the session
            // API token placed as name=value right after the base URL.
            final String RequestUrl = "" + AppConfig.GENERATE_PAYTM_UPI_URL + AppConfig.API_TOKEN + "=" + session.getApiToken() + "&format=json&" + "type=" + wallet + "&mode=" + mode;

            // the API token is left out of the log
            if (AppConfig.LOG)
                Log.e("U", AppConfig.GENERATE_PAYTM_UPI_URL + "&format=json&" + "type=" + wallet + "&mode=" + mode);

            Request request = new Request.Builder()
                    .url(RequestUrl)
                    .method("POST", body)
                    .build();

            // enqueue returns at once; the result arrives later in one of the two callback
            // methods.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    hideDialog();
                    Log.e("Exception", " == " + e);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        hideDialog();

                        if (AppConfig.LOG)
                            Log.e("R", response.toString());

                        final ResponseBody responseBody = response.body();
                        // A non-success HTTP code throws into the catch below, which only logs it,
                        // so upiOrder is not called.
                        if (!response.isSuccessful()) {
                            throw new IOException("Unexpected code " + response);
                        } else {
                            if (responseBody != null) {
                                // The body is read once into a string and handed to upiOrder for
                                // parsing.
                                final String myResponse = responseBody.string();
                                upiOrder(myResponse);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                }
            });

        } catch (Exception e) {
            hideDialog();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The reply is nested: paytmintent_response, then body, then deepLinkInfo are each JSON text
     * that is parsed again. A missing body or deepLinkInfo throws a JSONException, which is
     * recorded, and nothing is shown to the user.
     */
    public void upiOrder(String response) {
        try {
            hideDialog();
            JSONObject jsonObject = new JSONObject(response);
            String STATUS = "";
            if (jsonObject.has("statuscode")) {
                STATUS = jsonObject.getString("statuscode");
            }
            String status = "0";
            if (jsonObject.has("status")) {
                status = jsonObject.getString("status");
            }
            String bodyRequest = "0";
            if (jsonObject.has("paytmintent_response")) {
                bodyRequest = jsonObject.getString("paytmintent_response");
            }
            // Only an exact "SUCCESS" statuscode continues. Any other value shows an alert titled
            // with statuscode and worded with status; if statuscode is absent, the title is empty
            // and the message is "0" unless status was sent.
            if (STATUS.equals("SUCCESS")) {
                if (jsonObject.has("paytmintent_response")) {
                    bodyRequest = jsonObject.getString("paytmintent_response");
                    JSONObject intent = new JSONObject(bodyRequest);
                    String strBody = intent.getString("body");
                    JSONObject objBody = new JSONObject(strBody);
                    JSONObject objDeepLink = new JSONObject(objBody.getString("deepLinkInfo"));

                    // Stays empty when deepLinkInfo has no "deepLink" key.
                    String deepLinkInfo = "";

                    if (objDeepLink.has("deepLink")) {
                        deepLinkInfo = objDeepLink.getString("deepLink");
                    }

                    // Reset before reading so an id from an earlier attempt is never reused; it
                    // stays "0" when orderId is missing.
                    ORDER_ID = "0";
                    if (objDeepLink.has("orderId")) {
                        ORDER_ID = objDeepLink.getString("orderId");
                    }
                    // A deep link present means a payment app can be opened; otherwise a generic
                    // retry alert is shown instead.
                    if (!deepLinkInfo.isEmpty()) {
                        Intent intent2 = new Intent();
                        intent2.setAction(Intent.ACTION_VIEW);
                        intent2.setData(Uri.parse(deepLinkInfo));
                        // Request code 4400 marks the chooser launch; whatever app handles the
                        // link returns its result to onActivityResult.
                        startActivityForResult(Intent.createChooser(intent2, "Pay with..."), 4400, null);
                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.something_try));
                    }
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, STATUS, status);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Null check covers calls made before any request has created a dialog.
     */
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Runs only when the network check passes; otherwise it shows the no-internet alert and sends
     * nothing. The server gets the order id and the payment app's result in the URL, and its
     * answer is delivered to onStatus.
     */
    public final void PaytmCheckStatus(String order_id, String intentresponse) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                // A null result becomes the literal text "null", so the URL always carries a
                // value.
                if(intentresponse==null){
                    intentresponse = "null";
                }
                // The request carries no form fields; everything travels in the URL.
                HashMap<String, String> data = new HashMap<String, String>();
                data.clear();

                // The result is form-encoded as UTF-8, so "a b&c" becomes "a+b%26c" and cannot
                // break the query string.
                String callback = AppConfig.GET_CALLBACKPG_PAYTM_APP + order_id + AppConfig.RESPONSE + URLEncoder.encode(intentresponse, "UTF-8");

                PaytmOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, callback, data);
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
     * Dismisses the progress dialog, then reacts to the server status. ORDERID and PENDING show a
     * success-style alert. SUCCESS shows no alert and only asks the global balance listener, if
     * one is registered, to refresh. FAILED and any other status show an error-style alert.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("ORDERID")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, status, message);
                input_amount.setText("");
            } else if (status.equals("PENDING")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, status, message);
                input_amount.setText("");
            } else if (status.equals("SUCCESS")) {
                if (AppConfig.BALUPDATELISTENER != null)
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "", "", "");

            } else if (status.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            }
            // Clears the amount on every status, including SUCCESS and FAILED, unless an earlier
            // step threw.
            input_amount.setText("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Both branches act the same, so any returning activity, not only code 4400, triggers a status
     * check with the current ORDER_ID. A missing intent sends "null", and a null data string is
     * turned into "null" by PaytmCheckStatus.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (AppConfig.LOG)
                Log.e("Payment", requestCode + " resultCode = " + resultCode + " data = " + data);
            if (requestCode == 4400) {
                if(data !=null) {
                   PaytmCheckStatus(ORDER_ID, data.getDataString());
                }else{
                    PaytmCheckStatus(ORDER_ID, "null");
                }
            } else {
                if(data !=null) {
                    PaytmCheckStatus(ORDER_ID, data.getDataString());
                }else{
                    PaytmCheckStatus(ORDER_ID, "null");
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}
