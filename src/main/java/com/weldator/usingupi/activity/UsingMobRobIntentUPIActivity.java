/*
 * Collects an amount and a wallet choice, asks the server for a UPI order, hands the returned
 * payment link to an app the user picks, and then asks the order's callback URL for the outcome.
 * onClick validates the amount and calls CheckOrderID, which shows a progress dialog and sends the
 * request with this activity as listener; the reply arrives in onStatus. onStatus stores ORDER_ID
 * and CALLBACK_URL and opens the chooser, and onActivityResult later reads those same fields to
 * post the status check, so it relies on onStatus having run first. The dialog field is shared by
 * the progress spinner, the result popups, PageClose and onDestroy.
 */
package com.weldator.usingupi.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import static com.weldator.appsession.SessionManager.networkCheck;
import static com.weldator.config.AppConfig.AMT;
import static com.weldator.config.AppConfig.API_TOKEN;
import static com.weldator.config.AppConfig.FORMAT;
import static com.weldator.config.AppConfig.GENERATE_ORORDER_UPI_MG2_URL;
import static com.weldator.config.AppConfig.JSON;
import static com.weldator.config.AppConfig.LOG;
import static com.weldator.config.AppConfig.PLEASEWAIT;
import static com.weldator.config.AppConfig.TYPE;

/**
 * Acts as its own click handler for the wallet and add buttons, and as the RequestListener that
 * receives the order reply in onStatus.
 */
public class UsingMobRobIntentUPIActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = UsingMobRobIntentUPIActivity.class.getSimpleName();
    public PopupDialog dialog;
    private CountDownTimer closeTimer;
    public SessionManager session;
    public RequestListener requestListener;
    public Context CONTEXT;
    public EditText input_amount;
    public TextView errorinputAmt;
    /**
     * Wallet sent as TYPE in the order request; it starts as "main" to match the styling applied
     * in onCreate and changes only when the user taps main or dmr.
     */
    public String type="main";
    public LinearLayout dmr_view;
    public Button main,dmr;
    /**
     * These stay "0" until onStatus fills them from the order reply; onActivityResult reads
     * ORDER_ID and CALLBACK_URL, so a result arriving before any order reply would use these
     * initial values.
     */
    public  String ORDER_ID ="0",DEEPLINK="0",BHIMLINK="0",CALLBACK_URL="0";

    static {
        // Lets AppCompat inflate vector drawables from resources on older platform versions; in a
        // static block it runs once when the class loads, before any onCreate.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens; requestFocus switches this to always
        // visible when validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_mobrobupi);

        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = UsingMobRobIntentUPIActivity.this;
        // Kept as a field so CheckOrderID can pass this activity to UPIOrderIDRequest as the
        // listener that gets onStatus.
        requestListener = this;

        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(session.getMrobo2());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = (TextView) findViewById(R.id.errorinputAmount);
        dmr_view = findViewById(R.id.dmr_view);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);
        main.setText(session.getMainwalletname());
        dmr.setText(session.getDmrwalletname());

        // Marks main as selected at start, using the same colours onClick applies to the main
        // button, so the look matches type = "main".
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT,R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT,R.drawable.abc_android_edittext_icon));

        // The dmr choice is offered only when the session keeps a separate dmr balance; when it is
        // hidden, type stays "main" for every request.
        if (session.isSeparatedmrbalance()) {
            dmr_view.setVisibility(View.VISIBLE);
        }
        else{
            dmr_view.setVisibility(View.GONE);
        }
        // Buttons are wired only after the views and session are set, since onClick uses main, dmr
        // and CONTEXT.
        _init();

    }
    private void _init() {
        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);
    }
    /**
     * Checks only that the trimmed amount is non-empty: "  " fails and shows err_msg_amount, while
     * "0" or "12.5" passes and is sent unchanged; if reading the views throws, the method still
     * returns true.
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
    /**
     * Moves focus to the field and, only if focus was taken, overrides the hidden-keyboard mode
     * from onCreate so the keyboard opens for correction.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
    @Override
    public void onClick(View view) {
        try {
            // The two wallet buttons act as a toggle: each tap sets type and gives the tapped
            // button white text on the selected background and the other black text on the plain
            // one.
            if (view.getId() == R.id.main) {
                try {
                    type = "main";
                    main.setTextColor(Color.WHITE);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT,R.drawable.abc_android_selector_iconcolor));
                    dmr.setTextColor(Color.BLACK);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT,R.drawable.abc_android_edittext_icon));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.dmr) {
                try {
                    type = "dmr";
                    main.setTextColor(Color.BLACK);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT,R.drawable.abc_android_edittext_icon));
                    dmr.setTextColor(Color.WHITE);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT,R.drawable.abc_android_selector_iconcolor));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.btn_add) {
                // The same trimmed text that passed validation is sent, so surrounding spaces
                // never reach the server.
                if (validateAmount()) {
                    CheckOrderID(type, input_amount.getText().toString().trim());
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    /**
     * The type parameter shadows the field; callers pass the current selection. The progress
     * dialog is stored in dialog so onStatus can dismiss it when the reply arrives; offline, only
     * an alert is shown and neither a request nor a dialog is made.
     */
    public final void CheckOrderID(String type, String amount) {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                // Request fields are keyed by AppConfig constants: the session's API token, the
                // wallet type, the amount and the FORMAT value JSON.
                Map<String, String> map = new HashMap<>();
                map.put(API_TOKEN, session.getApiToken());
                map.put(TYPE, type);
                map.put(AMT, amount);
                map.put(FORMAT, JSON);
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, GENERATE_ORORDER_UPI_MG2_URL, map);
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
     * Receives the replies for the order request. The progress dialog is dismissed first whatever
     * the key, and the amount field is cleared at the end unless an exception is thrown on the
     * way.
     */
    @Override
    public void onStatus(String key, String msg) {
        try {
            if (dialog != null)
                dialog.dismissDialog();
            // An "ORDERID" reply carries the order; any other key except "SUCCESS" is shown as an
            // alert with the key as heading and msg as text, and "SUCCESS" shows nothing.
            if (key.equals("ORDERID")) {
                // These three texts mean no order data, so the user gets a retry message and no
                // payment starts.
                if (msg.equals("null") || msg.equals("") || msg.equals("[]")) {
                    Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                } else {
                    JSONObject jsonObject = new JSONObject(msg);
                    ORDER_ID = (jsonObject.has("orderid")) ? jsonObject.getString("orderid") : "";
                    DEEPLINK = (jsonObject.has("deeplink")) ? jsonObject.getString("deeplink") : "upi://pay";
                    CALLBACK_URL = (jsonObject.has("callback")) ? jsonObject.getString("callback") : "";
                    // upi_intent holds its own JSON object as text, parsed again below to reach
                    // bhim_link; when it is missing or empty nothing is launched and no message is
                    // shown.
                    String upidata = (jsonObject.has("upi_intent")) ? jsonObject.getString("upi_intent") : "";
                    if (jsonObject.has("upi_intent") && !upidata.isEmpty()) {
                        JSONObject data = new JSONObject(upidata);
                        BHIMLINK = (data.has("bhim_link")) ? data.getString("bhim_link") : "";
                        // A non-empty bhim_link becomes an ACTION_VIEW intent wrapped in a
                        // chooser, so the user picks which app opens it; an empty link gives the
                        // retry message instead.
                        if (!BHIMLINK.isEmpty()){
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(BHIMLINK));
                            // Request code 4400 tags the launch, though onActivityResult checks
                            // neither the request code nor the result code, so any return to this
                            // activity starts the status check.
                            startActivityForResult(Intent.createChooser(intent, "Pay with..."), 4400, null);
                        } else{
                            Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                        }
                    }
                }

            }   else {
                if (!key.equals("SUCCESS"))
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT,key, msg);
            }
            input_amount.setText("");
        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Runs when the user comes back from the payment app. Online and not finishing, it posts the
     * order id to the callback URL from onStatus, passed through session.checkURL, and shows the
     * outcome; offline, nothing happens beyond the base call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode,resultCode,data);
            if (networkCheck.checkNow(CONTEXT)) {
                // PLEASEWAIT tells the user a check is running, since the popup appears only after
                // the network reply.
                Toast.makeText(CONTEXT, PLEASEWAIT, Toast.LENGTH_LONG).show();
                if (!UsingMobRobIntentUPIActivity.this.isFinishing()) {
                    // The body is built on a new thread and the call is enqueued from there; the
                    // callbacks below arrive off the main thread, so every UI step goes through
                    // runOnUiThread.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject json = new JSONObject();
                            try {
                                // For ORDER_ID "A1" the body sent is {"orderId":"A1"}.
                                json.put("orderId",ORDER_ID);
                            } catch (JSONException e) {
                                e.fillInStackTrace();
                            }
                            if (LOG) {
                                Log.e("map : ", session.checkURL(CALLBACK_URL) + json.toString());
                            }
                            OkhttpUtil.getInstance().RawRequest(session.checkURL(CALLBACK_URL), json.toString()).enqueue(new Callback() {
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
                                    // OkHttp's string() reads the whole body at once and can be
                                    // called only once per response.
                                    String newResponse = response.body().string();
                                    if (LOG) {
                                        Log.e("success........", "success" + newResponse);
                                    }
                                    // These three empty markers leave the screen as it is, with no
                                    // popup and no message.
                                    if (newResponse.equals("null") || newResponse.equals("") || newResponse.equals("[]")) {

                                    } else {
                                        try {
                                            JSONObject jsonObject = new JSONObject(newResponse);
                                            // Both keys default to empty strings, so a reply
                                            // without statuscode is shown as a failure with a
                                            // blank heading.
                                            String statuscode = (jsonObject.has("statuscode")) ? jsonObject.getString("statuscode") : "";
                                            String status = (jsonObject.has("status")) ? jsonObject.getString("status") : "";
                                            // The activity may have finished while the request
                                            // ran; then no dialog is built and the result is only
                                            // logged.
                                            if (!UsingMobRobIntentUPIActivity.this.isFinishing()) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Only statuscode "SUCCESS" or "PENDING" gets the
                                                        // success style; for example "FAILED" or "" gets the
                                                        // failed style. Both popups use statuscode as
                                                        // heading and status as text, cannot be cancelled,
                                                        // and close the activity when dismissed.
                                                        if (!statuscode.equals("SUCCESS") && !statuscode.equals("PENDING")) {
                                                            // Replaces the progress dialog reference, so
                                                            // onDestroy dismisses this popup if the activity
                                                            // goes away first.
                                                            dialog = PopupDialog.getInstance(CONTEXT);
                                                            dialog.setStyle(Styles.FAILED)
                                                                    .setHeading(statuscode)
                                                                    .setDescription(status)
                                                                    .setCancelable(false)
                                                                    .showDialog(new OnDialogButtonClickListener() {
                                                                        @Override
                                                                        public void onDismissClicked(Dialog dialog) {
                                                                            super.onDismissClicked(dialog);
                                                                            finish();
                                                                        }
                                                                    });
                                                        } else {
                                                            dialog = PopupDialog.getInstance(CONTEXT);
                                                            dialog.setStyle(Styles.SUCCESS)
                                                                    .setHeading(statuscode)
                                                                    .setDescription(status)
                                                                    .setCancelable(false)
                                                                    .showDialog(new OnDialogButtonClickListener() {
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
                                                if (LOG) Log.e(TAG, "CLOSE");
                                            }
                                        } catch (JSONException e) {
                                            // A body that is not a JSON object ends here, and the
                                            // user sees the generic retry message.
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

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
    /**
     * Closes the screen 5000 ms after the call, ticking every 1000 ms with no action; on finish it
     * dismisses whichever dialog is held and finishes the activity. The timer is kept in a field
     * so onDestroy can cancel it.
     */
    public final void PageClose() {

        try {
            closeTimer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    if (dialog != null) {
                        dialog.dismissDialog();
                    }
                    finish();
                }
            }.start();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }
    @Override
    public void onDestroy() {
        // Cancels a pending PageClose timer so its onFinish does not run after destruction, and
        // dismisses the held dialog so it does not outlive the window.
        super.onDestroy();
        if (closeTimer != null)
            closeTimer.cancel();
        if (dialog != null)
            dialog.dismissDialog();

    }
}
