/*
 * Lets the user enter an amount, pick the main or DMR wallet and pay it through a UPI app chosen
 * from a system chooser. The add button sends the amount and wallet type through
 * UPIOrderIDRequest, and the result comes back to onStatus through the RequestListener interface.
 * On an "ORDERID" status, onStatus stores the order id, deep link and callback URL in fields and
 * opens the deep link. When that payment activity returns, onActivityResult posts the stored order
 * id to the callback URL with OkHttp and shows a success or failure popup that finishes the
 * activity when dismissed. The field dialog is shared by all these steps, so whatever it holds
 * last is what onStatus, the close timer and onDestroy dismiss.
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

public class UsingUPICashfreeActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    /**
     * Simple class name, written to the Crashlytics log before each recorded exception.
     */
    public final static String TAG = UsingUPICashfreeActivity.class.getSimpleName();
    static {
        // Lets AppCompat inflate vector drawables from resources, such as the ic_arrow navigation
        // icon, on older platform versions; it runs once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * The activity itself, assigned in onCreate and used for views, toasts and dialogs, including
     * from background callbacks.
     */
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Points at this activity, so UPIOrderIDRequest reports its result back to onStatus.
     */
    public RequestListener requestListener;
    /**
     * Holds the progress dialog from CheckOrderID, then the result popup from onActivityResult;
     * each new assignment replaces the reference to the previous one.
     */
    public PopupDialog dialog;
    /**
     * Set only by PageClose; onDestroy cancels it so finish is not called on a destroyed activity.
     */
    private CountDownTimer closeTimer;

    public EditText input_amount;
    public TextView errorinputAmt;

    public LinearLayout dmr_view;
    public Button main, dmr;
    /**
     * Wallet sent as AppConfig.TYPE, either "main" or "dmr"; the default matches the main button
     * being highlighted in onCreate.
     */
    public String type = "main";
    /**
     * Each starts as "0", and onStatus replaces all three together; onActivityResult reads
     * ORDER_ID and CALLBACK_URL, so they must be set before the payment app returns.
     */
    public String ORDER_ID = "0",DEEPLINK="0",CALLBACK_URL = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry; requestFocus switches this to always visible after a
        // validation error.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_cashfreeupi);

        // This SessionManager is built on the activity, not the application context, because it
        // applies cutout handling to this activity's window.
        SessionManager sessionManager = new SessionManager(UsingUPICashfreeActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());

        CONTEXT = UsingUPICashfreeActivity.this;
        requestListener = this;
        // Application-context session used for settings, the API token, dialogs and URL checks for
        // the rest of the activity's life.
        session = new SessionManager(getApplicationContext());

        //  toolbar for start
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Title text comes from the session rather than a string resource.
        toolbar.setTitle(session.getCashfree());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //  toolbar for end

        //  define for start
        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = (TextView) findViewById(R.id.errorinputAmount);

        dmr_view = (LinearLayout) findViewById(R.id.dmr_view);
        main = (Button) findViewById(R.id.main);
        dmr = (Button) findViewById(R.id.dmr);

        // Wallet labels come from the session, so the buttons show whatever names are configured
        // there.
        main.setText(session.getMainwalletname());
        dmr.setText(session.getDmrwalletname());

        // Starts with main shown as selected, with white text and the highlighted background, to
        // agree with type = "main".
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

        // The wallet toggle row appears only when the session keeps a separate DMR balance;
        // otherwise the DMR button cannot be clicked and type stays "main".
        if (session.isSeparatedmrbalance()) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }

        //  define for end

        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        findViewById(R.id.btn_add).setOnClickListener(this);

    }

    /**
     * Checks only that the trimmed text is not empty, so any other text passes, for example "abc".
     * If an exception is caught, it is recorded and the method still returns true.
     */
    private boolean validateAmount()
    {
        try {
            // A blank field shows the error text and moves focus to the field; a filled field
            // hides any earlier error.
            if (input_amount.getText().toString().trim().isEmpty()) {
                errorinputAmt.setText(getString(R.string.err_msg_amount));
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(input_amount);
                return false;
            } else {
                errorinputAmt.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }
    /**
     * Makes the keyboard visible only when the view actually receives focus.
     */
    private void requestFocus(View view)
    {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The main and dmr buttons swap text colour and background and set type; btn_add sends the
     * trimmed amount and the current type, for example " 250 " with dmr selected sends "250" and
     * "dmr".
     */
    @Override
    public void onClick(View v)
    {
        try {
            if (v.getId() == R.id.main) {
                try {
                    type = "main";
                    main.setTextColor(Color.WHITE);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
                    dmr.setTextColor(Color.BLACK);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
                }catch (Exception e){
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
                }catch (Exception e){
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.btn_add) {
                if (validateAmount()) {
                    CheckOrderID(type,input_amount.getText().toString().trim());
                }
            }
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * With no network, it shows an alert and sends nothing. Otherwise it stores a progress dialog
     * in the dialog field so onStatus can dismiss it, then posts the token, wallet type, amount
     * and JSON format to GENERATE_ORORDER_UPI_PAYU_URL.
     */
    private void CheckOrderID(String typee,String amt) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.TYPE, typee);
                map.put(AppConfig.AMT, amt);
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener,AppConfig.GENERATE_ORORDER_UPI_PAYU_URL,map);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String status, String response) {
        // The progress dialog is dismissed first, whatever status arrives.
        try {
            if(dialog != null)
                dialog.dismissDialog();
            if (status.equals("ORDERID")) {
                // A body of "null", "" or "[]" counts as no order and shows the generic retry
                // toast.
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    JSONObject jsonObject = new JSONObject(response);
                    // Missing keys become "", so a response without "deeplink" leaves DEEPLINK
                    // empty and falls to the toast below.
                    ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                    DEEPLINK = jsonObject.has("deeplink") ? jsonObject.getString("deeplink") : "";
                    CALLBACK_URL = jsonObject.has("callback") ? jsonObject.getString("callback") : "";

                    if (!DEEPLINK.isEmpty()) {
                        Intent launchIntent = new Intent();
                        launchIntent.setAction(Intent.ACTION_VIEW);
                        launchIntent.setData(Uri.parse(DEEPLINK));
                        // The chooser lets the user pick which installed app handles the deep
                        // link; request code 4400 brings its result back to onActivityResult.
                        Intent chooser = Intent.createChooser(launchIntent, "Pay with...");
                        startActivityForResult(chooser, 4400,null);
                    }
                    else
                        Toast.makeText(CONTEXT,getResources().getString(R.string.something_try),Toast.LENGTH_LONG).show();
                }
                else
                    Toast.makeText(CONTEXT,getResources().getString(R.string.something_try),Toast.LENGTH_LONG).show();
            }
            else if(!status.equals("SUCCESS"))
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, response);

            // Clears the amount after every handled status, unless an earlier line throws.
            input_amount.setText("");

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        try {
            // Runs only when the network is available and the activity is not closing; the rest of
            // the work moves off the main thread.
            super.onActivityResult(requestCode, resultCode, intent);
            if (SessionManager.networkCheck.checkNow(CONTEXT) && !isFinishing()) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback body carries only the order id, for example
                        // {"orderId":"ABC1"} when ORDER_ID holds "ABC1".
                        JSONObject requestData = new JSONObject();
                        try {
                            requestData.put("orderId", ORDER_ID);
                        } catch (JSONException e) {
                            e.fillInStackTrace();
                        }
                        // The request URL and body are logged only when AppConfig.LOG is on.
                        if (AppConfig.LOG)
                            Log.e("map : ", session.checkURL(CALLBACK_URL) + requestData.toString());
                        // The callback URL is passed through session.checkURL before use, and
                        // enqueue sends the request asynchronously, with the result delivered to
                        // the Callback below.
                        OkhttpUtil.getInstance().RawRequest(session.checkURL(CALLBACK_URL), requestData.toString())
                                .enqueue(new Callback() {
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
                                    public void onResponse(@NonNull Call call, @NonNull  Response response) throws IOException {
                                        // This callback runs on an OkHttp thread, and the body
                                        // string can be read only once, so it is kept in mMessage.
                                        String mMessage = response.body().string();
                                        if (AppConfig.LOG)
                                            Log.e("success........", "success" + mMessage);

                                        // An empty, "null" or "[]" body gets no popup, and the
                                        // activity stays open.
                                        if (!mMessage.equals("null") && !mMessage.equals("") && !mMessage.equals("[]")) {
                                            String statusCode = "", status = "";
                                            try {
                                                JSONObject jsonObject = new JSONObject(mMessage);
                                                // statuscode decides the popup style and becomes its
                                                // heading, while status becomes its text. Missing
                                                // keys give "", which leads to the failure popup.
                                                statusCode = jsonObject.has("statuscode") ? jsonObject.getString("statuscode") : "";
                                                status = jsonObject.has("status") ? jsonObject.getString("status") : "";
                                                // Skips the popup when the activity is already
                                                // finishing, since it could not be shown; only a log
                                                // line is written.
                                                if (!isFinishing()) {
                                                    String finalStatus = status;
                                                    String finalStatusCode = statusCode;
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // "SUCCESS" and "PENDING" both get the success
                                                            // style; every other code, empty included, gets the
                                                            // failure style.
                                                            if (finalStatusCode.equals("SUCCESS") || finalStatusCode.equals("PENDING")) {
                                                                // Stored in dialog so onDestroy can dismiss it if
                                                                // the activity goes away while the popup is showing.
                                                                dialog = PopupDialog.getInstance(CONTEXT);
                                                                dialog.setStyle(Styles.SUCCESS)
                                                                        .setHeading(finalStatusCode)
                                                                        .setDescription(finalStatus)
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
                                                                dialog.setStyle(Styles.FAILED)
                                                                        .setHeading(finalStatusCode)
                                                                        .setDescription(finalStatus)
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
                                                    if (AppConfig.LOG)
                                                        Log.e(TAG, "CLOSE");
                                                }
                                            } catch (JSONException e) {
                                                e.fillInStackTrace();
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (!isFinishing())
                                                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.something_try));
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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Closes the page on a delay. After five seconds it dismisses whatever dialog holds and
     * finishes the activity, and the timer is kept so onDestroy can stop it.
     */
    private void PageClose()
    {
        try {
            // The total time is 5000 ms with ticks every 1000 ms; the ticks do nothing, so only
            // onFinish matters.
            closeTimer = new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) { }

                public void onFinish() {
                    if (dialog != null)
                        dialog.dismissDialog();
                    finish();
                }
            }.start();
        }
        catch (Exception e){
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Cancelling the timer stops a late finish, and dismissing the dialog releases a window that
     * would otherwise outlive the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (closeTimer != null)
            closeTimer.cancel();
        if(dialog != null)
            dialog.dismissDialog();
    }

}
