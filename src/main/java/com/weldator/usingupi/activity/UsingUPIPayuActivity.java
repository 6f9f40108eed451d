/*
 * Lets the user top up a wallet through a UPI payment: it reads an amount, asks the server for an
 * order, opens the returned deep link in a chooser of UPI apps, and once the user comes back posts
 * the order id to the returned callback URL and shows the status that URL reports. onClick records
 * the chosen wallet in the shared type field, and CheckOrderID sends it with the amount through
 * UPIOrderIDRequest. onStatus receives that reply through the RequestListener interface and stores
 * ORDER_ID, DEEPLINK and CALLBACK_URL, which onActivityResult reads later. The dialog field is
 * shared: CheckOrderID puts the progress dialog there, onStatus dismisses it, and the status popup
 * replaces it so onDestroy can dismiss whatever is showing.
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

/**
 * Implements RequestListener so the activity itself can be handed to the order request and receive
 * its reply in onStatus.
 */
public class UsingUPIPayuActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables referenced from resources can be inflated through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String TAG = "UsingUPIPayuActivity";
    public EditText input_amount;
    public TextView errorinputAmt;
    public LinearLayout dmr_view;
    public Button main, dmr;
    public PopupDialog dialog;
    private CountDownTimer closeTimer;
    public SessionManager session;
    /**
     * Each starts as "0" and is overwritten by onStatus, with "" when the reply lacks the key;
     * onActivityResult posts whatever ORDER_ID and CALLBACK_URL hold at that moment.
     */
    public String ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";
    public Context CONTEXT;
    public RequestListener requestListener;
    /**
     * Sent as the AppConfig.TYPE value; "main" by default to match the highlight set in onCreate,
     * and changed only by the two wallet buttons.
     */
    public String type = "main";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on open; requestFocus switches it to always visible when
        // validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_payuupi);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        // Kept so CheckOrderID can pass this activity as the request callback.
        requestListener = this;

        session = new SessionManager(getApplicationContext());
        Toolbar toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(session.getPayumoney());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = findViewById(R.id.errorinputAmount);

        dmr_view = findViewById(R.id.dmr_view);
        main = findViewById(R.id.main);
        dmr = findViewById(R.id.dmr);
        // Initial highlight marks main as selected (white text on the selector drawable), which
        // must agree with type starting as "main".
        main.setText(session.getMainwalletname());
        dmr.setText(session.getDmrwalletname());
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

        // The wallet chooser row is visible only when the session keeps the DMR balance
        // separately; when hidden, the dmr button cannot be tapped and type stays "main".
        if(session.isSeparatedmrbalance()){
            dmr_view.setVisibility(View.VISIBLE);
        }else{
            dmr_view.setVisibility(View.GONE);
        }


        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);

        findViewById(R.id.btn_add).setOnClickListener(this);


    }

    /**
     * Checks only that the trimmed text is non-empty: "  " fails and shows the error, while "0"
     * passes. If the UI calls throw, the exception is logged and true is still returned.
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
            Log.e("Exception",  " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    private void requestFocus(View view) {
        // Forces the keyboard visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.main) {
                try {
                    // type is set before restyling so a later tap on add sends the wallet now
                    // highlighted; the dmr branch below mirrors this with the colours swapped.
                    type = "main";
                    main.setTextColor(Color.WHITE);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    dmr.setTextColor(Color.BLACK);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                } catch (Exception e) {
                    Log.e("Exception",  " == " + e);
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
                    Log.e("Exception",  " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.btn_add) {
                // The trimmed amount goes to the server as typed; no format or range is checked
                // here.
                if (validateAmount()) {
                    CheckOrderID(type, input_amount.getText().toString().trim());
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e( "Exception", " == " + e);
        }
    }

    /**
     * Without network it only shows an alert and sends nothing. Otherwise it shows a progress
     * dialog, stores it in dialog so onStatus can dismiss it, and posts the token, wallet type,
     * amount and response format.
     */
    private void CheckOrderID(String type, String amount) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS,0,false);
                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.TYPE, type);
                map.put(AppConfig.AMT, amount);
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                // The request is asynchronous; its outcome arrives later in onStatus, with code
                // "ORDERID" carrying the order data.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.GENERATE_ORORDER_UPI_PAYU_URL, map);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e( "Exception",  " == " + ex);
        }
    }

    @Override
    public void onStatus(String code, String msg) {
        try {
            // The progress dialog is dismissed first, whatever code comes back.
            if (dialog != null)
                dialog.dismissDialog();
            if (code.equals("ORDERID")) {
                // "null", "" and "[]" are treated as an empty reply and end in a toast instead of
                // a parse.
                if (!msg.equals("null") && !msg.equals("") && !msg.equals("[]")) {
                    JSONObject object = new JSONObject(msg);
                    // A missing key becomes "", so a reply without "deeplink" ends in the toast
                    // even though the order id and callback have already been overwritten.
                    ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                    DEEPLINK = object.has("deeplink") ? object.getString("deeplink") : "";
                    CALLBACK_URL = object.has("callback") ? object.getString("callback") : "";
                    if (!DEEPLINK.isEmpty()) {
                        // Let the user pick a UPI app for the payment deep link
                        Intent in = new Intent();
                        in.setAction(Intent.ACTION_VIEW);
                        in.setData(Uri.parse(DEEPLINK));
                        // The chooser lets the user pick any installed app that handles the deep
                        // link URI; on return onActivityResult runs the status check.
                        startActivityForResult(Intent.createChooser(in, "Pay with..."), 4400,null);
                    } else
                        Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
            } else {
                // "SUCCESS" ends silently; any other code is shown as an alert with the code as
                // heading and msg as text.
                if (!code.equals("SUCCESS")) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, code, msg);
                }
            }
            // The amount is cleared on every reply path, including failures, so the user must
            // re-enter it.
            input_amount.setText("");
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            Log.e( "Exception",  " == " + ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            // requestCode and resultCode are not inspected; the outcome shown comes from the
            // callback URL's reply.
            super.onActivityResult(requestCode, resultCode, data);
            // Without network nothing is sent and no message appears.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Toast.makeText(CONTEXT, AppConfig.PLEASEWAIT, Toast.LENGTH_LONG).show();
                if (!isFinishing()) {
                    // The callbacks of enqueue run on OkHttp worker threads, so every UI change
                    // below is wrapped in runOnUiThread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject object = new JSONObject();
                            try {
                                // The request body is a single-field object; an ORDER_ID of "AB12"
                                // gives {"orderId":"AB12"}.
                                object.put("orderId", ORDER_ID);
                            } catch (JSONException e) {
                                e.fillInStackTrace();
                            }
                            if (AppConfig.LOG)  Log.e("map : ", session.checkURL(CALLBACK_URL) + object.toString());
                            // The callback URL is passed through session.checkURL and the JSON
                            // body is sent as a raw request.
                            OkhttpUtil.getInstance().RawRequest(session.checkURL(CALLBACK_URL), object.toString()).enqueue(new Callback() {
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
                                    // The body is read once into text, since the stream cannot be
                                    // read again.
                                    String text = response.body().string();
                                    if (AppConfig.LOG)  Log.e("success........", "success" + text);

                                    // A reply of "null", "" or "[]" shows nothing and leaves the
                                    // activity open.
                                    if (!text.equals("null") && !text.equals("") && !text.equals("[]")) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(text);
                                            // Missing fields become "", so a reply without
                                            // "statuscode" falls into the failed branch below.
                                            final String statuscode = jsonObject.has("statuscode") ? jsonObject.getString("statuscode") : "";
                                            final String status = jsonObject.has("status") ? jsonObject.getString("status") : "";

                                            // Skips the popup when the activity is already
                                            // finishing, since showing a dialog there would have
                                            // no live window.
                                            if(!isFinishing()) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Both SUCCESS and PENDING get the success style;
                                                        // any other statuscode, including "", gets the
                                                        // failed style. Either popup is not cancelable, so
                                                        // its dismiss button is the way out, and it closes
                                                        // the activity.
                                                        if (statuscode.equals("SUCCESS") || statuscode.equals("PENDING")) {
                                                            // Stored in dialog so onDestroy can dismiss it if
                                                            // the activity goes away first.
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
                                                        } else {
                                                            // Same popup as the success branch, differing only
                                                            // in its FAILED style.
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
                                                        }
                                                    }
                                                });
                                            }else {
                                                if (AppConfig.LOG)  Log.e(TAG, "CLOSE");
                                            }

                                        } catch (JSONException e) {
                                            // A body that is not valid JSON ends in a generic
                                            // toast on the main thread.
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
                    }).start();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Counts down 5 seconds; the 1-second ticks do nothing, and when it finishes it dismisses the
     * current dialog and closes the activity. The timer is kept in closeTimer so onDestroy can
     * stop it.
     */
    private void PageClose() {
        try {
            closeTimer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                }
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
        // Cancelling stops a pending onFinish from calling finish and touching the dialog after
        // destruction; dismissing the dialog keeps its window from outliving the activity.
        if (closeTimer != null)
            closeTimer.cancel();
        if (dialog != null)
            dialog.dismissDialog();
    }


}
