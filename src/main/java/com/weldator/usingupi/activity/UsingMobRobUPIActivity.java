/*
 * Takes an amount and a wallet choice (main or dmr), asks the server for an order, opens the
 * returned deeplink in a Chrome custom tab, and on return posts the order id to the returned
 * callback URL, then shows the outcome in a popup whose dismissal closes the screen. Control runs
 * from onClick through validateAmount and CheckOrderID to UPIOrderIDRequest, which answers through
 * onStatus. onStatus starts the tab for a result, so onActivityResult runs the status check on a
 * background thread. The fields type, ORDER_ID, CALLBACK_URL and dialog carry state between these
 * steps, so onStatus must fill ORDER_ID and CALLBACK_URL before onActivityResult reads them; until
 * then they hold "0".
 */
package com.weldator.usingupi.activity;

import android.app.Activity;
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
import androidx.browser.customtabs.CustomTabsIntent;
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
 * One onClick serves the main, dmr and add buttons, while the RequestListener side receives the
 * order reply in onStatus.
 */
public class UsingMobRobUPIActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = UsingMobRobUPIActivity.class.getSimpleName();
    public EditText input_amount;
    public TextView errorinputAmt;
    public Context CONTEXT;
    public LinearLayout dmr_view;
    public Button main, dmr;
    public PopupDialog dialog;
    /**
     * Kept in a field so onDestroy can cancel a countdown that would otherwise call finish on a
     * destroyed activity.
     */
    private CountDownTimer closeTimer;
    public RequestListener requestListener;
    /**
     * type is sent as the wallet choice and starts as "main" to match the highlighting set in
     * onCreate. The other three strings start at "0" and are overwritten by onStatus.
     */
    public String type = "main", ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";
    public SessionManager session;

    static {
        // Lets vector drawables be loaded from resources through the compat layer, such as the
        // drawables set as button backgrounds below.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden, and requestFocus switches it to always visible only when
        // validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_mobrobupi);
        (new SessionManager(this)).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        // Passed to the request helper so the server reply comes back to this activity's onStatus.
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(session.getMrobo());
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

        main.setText(session.getMainwalletname());
        dmr.setText(session.getDmrwalletname());


        // The initial styling marks main as selected, with white text on the selector background
        // and dmr in black on the plain background; onClick swaps these two looks.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));

        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

        // The dmr toggle shows only when the session keeps a separate dmr balance; while it is
        // hidden, type stays "main" because dmr cannot be tapped.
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
     * Only blank input fails, so any non-blank text such as "0" or "abc" passes and is sent as
     * typed after trimming.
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
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.main) {
                try {
                    // type is set before restyling, so the selection holds even if a drawable
                    // lookup throws.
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
                // The amount is trimmed before sending, so " 250 " goes out as "250".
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

    private void CheckOrderID(String type, String amount) {
        try {
            // When offline, no progress dialog is created and an alert is shown instead.
            if (session.networkCheck.checkNow(CONTEXT)) {

                // Stored in dialog so onStatus can dismiss it when the reply arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> map = new HashMap<>();

                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.TYPE, type);
                map.put(AppConfig.AMT, amount);
                map.put(AppConfig.FORMAT, AppConfig.JSON);

                // Sends the token, wallet type, amount and format; the reply arrives later in
                // onStatus with the status "ORDERID" on success.
                UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.GENERATE_ORORDER_M_ROB_UPI_URL, map);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    @Override
    public void onStatus(String status, String response) {
        try {
            // The progress dialog is dismissed first, whatever status arrives.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("ORDERID")) {
                // The literal strings "null" and "[]" and the empty string all count as no data
                // and lead to the retry toast.
                if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing key yields "", which replaces the initial "0"; an empty deeplink
                    // stops the flow below, but an empty order id or callback is still used later.
                    ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
                    DEEPLINK = jsonObject.has("deeplink") ? jsonObject.getString("deeplink") : "";
                    CALLBACK_URL = jsonObject.has("callback") ? jsonObject.getString("callback") : "";

                    // Without a deeplink there is no payment page to open, so the user gets the
                    // retry toast instead.
                    if (!DEEPLINK.isEmpty()) {
                        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        final CustomTabsIntent customTabsIntent = builder.build();
                        // The tab intent is pinned to the Chrome package and started with request
                        // code 4400, so onActivityResult runs when the user comes back. If that
                        // package is absent, the start throws ActivityNotFoundException, the catch
                        // below only logs it, and the amount is not cleared.
                        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        customTabsIntent.intent.setPackage("com.android.chrome");
                        customTabsIntent.intent.setData(Uri.parse(DEEPLINK));
                        ((Activity) CONTEXT).startActivityForResult(customTabsIntent.intent, 4400, null);

                    } else {
                        Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                }

            } else if (!status.equals("SUCCESS")) {
                // Any other status except "SUCCESS" is shown as an alert, with the status as
                // heading and the raw response as message; "SUCCESS" falls through silently.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, response);
            }

            // The amount field is cleared after every handled reply, but not when an exception
            // skips this line.
            input_amount.setText("");

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    // After returning from the payment page, ask the callback URL for the order's status
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // requestCode and resultCode are not checked, so any return to this screen triggers the
        // status check with whatever ORDER_ID and CALLBACK_URL hold.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            if (session.networkCheck.checkNow(CONTEXT)) {
                // The notice appears before the network call starts, because the result popup can
                // take a while.
                Toast.makeText(CONTEXT, AppConfig.PLEASEWAIT, Toast.LENGTH_LONG).show();
                // Nothing is sent if the activity is already closing, since the popup would have
                // no window to attach to.
                if (!isFinishing()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            final JSONObject jsonObject = new JSONObject();

                            try {
                                // The posted body is {"orderId": ORDER_ID}, so with no prior order
                                // reply it carries "0".
                                jsonObject.put("orderId", ORDER_ID);
                            } catch (JSONException e) {
                                e.fillInStackTrace();
                            }

                            if (AppConfig.LOG) {
                                Log.e("map : ", session.checkURL(CALLBACK_URL) + jsonObject.toString());
                            }

                            // The JSON is sent as a raw body to the callback URL after
                            // session.checkURL, and OkHttp delivers the reply on its own worker
                            // thread.
                            OkhttpUtil.getInstance().RawRequest(session.checkURL(CALLBACK_URL), jsonObject.toString()).enqueue(new Callback() {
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
                                    // The body can be read only once, so it is kept in respMsg for
                                    // both logging and parsing.
                                    final String respMsg = response.body().string();
                                    if (AppConfig.LOG) {
                                        Log.e("success........", "success" + respMsg);
                                    }

                                    // An empty, "null" or "[]" reply shows nothing at all and
                                    // leaves the screen open.
                                    if (!respMsg.equals("null") && !respMsg.equals("") && !respMsg.equals("[]")) {
                                        try {
                                            final JSONObject jsonObject1 = new JSONObject(respMsg);
                                            // Missing keys become "", and an empty statuscode
                                            // falls into the failure branch below.
                                            final String statuscode = jsonObject1.has("statuscode") ? jsonObject1.getString("statuscode") : "";
                                            final String status = jsonObject1.has("status") ? jsonObject1.getString("status") : "";

                                            // The finishing check is repeated because the user may
                                            // have left while the request was in flight.
                                            if (!isFinishing()) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // "PENDING" gets the same success style as
                                                        // "SUCCESS"; either way the popup cannot be
                                                        // cancelled, and dismissing it finishes the
                                                        // activity.
                                                        if (statuscode.equals("SUCCESS") || statuscode.equals("PENDING")) {
                                                            // Replacing dialog lets onDestroy dismiss this
                                                            // result popup instead of the old progress one.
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
                                                            // Every statuscode other than "SUCCESS" or "PENDING"
                                                            // gets the failure style, and its dismissal also
                                                            // finishes the activity.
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
                                                // When the activity is closing, the result is only
                                                // logged and no popup is shown.
                                                if (AppConfig.LOG) {
                                                    Log.e(TAG, "CLOSE");
                                                }
                                            }
                                        } catch (JSONException e) {
                                            // A reply that is not valid JSON ends in the retry
                                            // toast, posted to the main thread because this runs
                                            // on the OkHttp thread.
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
            // Failures while starting the check are recorded and printed, and the user sees only
            // the wait toast if it was already shown.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }


    /**
     * Counts down five seconds in one-second ticks that do nothing, then dismisses any dialog and
     * closes the screen.
     */
    private void PageClose() {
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
        // Cancels the countdown and dismisses the stored popup so neither outlives the activity's
        // window.
        super.onDestroy();
        if (closeTimer != null)
            closeTimer.cancel();

        if (dialog != null) {
            dialog.dismissDialog();
        }
    }
}
