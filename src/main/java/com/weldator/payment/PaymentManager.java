/*
 * Runs one payment attempt on its own screen. onCreate reads a gateway key, a transaction type and
 * an amount from the launching Intent, and for the "mrobo", "icici" and "sabpaisapg" keys it calls
 * the matching request method. Each request method posts the session token, type and amount
 * through UPIOrderIDRequest. On an "ORDERID" status it parses the reply into ORDER_ID, DEEPLINK
 * and CALLBACK_URL, then opens a payment screen, an app chooser or a browser tab. Screens opened
 * through startActivityIntent come back to its callback, which posts the order id to CALLBACK_URL
 * with OkHttp, shows the final status and hands a success to CALLBACKLISTENER. BACKON is set once
 * an outcome is shown, and it decides whether back closes the screen or only shows a note.
 */
package com.weldator.payment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.example.sabpaisapaymentgateway.PaymentGatewayActivity;
import com.example.sabpaisapaymentgateway.SabPaisaPaymentGateway;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.NetWorkCheck;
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

public class PaymentManager extends AppCompatActivity {
    public static String TAG = PaymentManager.class.getSimpleName();
    /**
     * Static, so one checker is shared by every instance of this screen. Each request method asks
     * it before it shows progress or sends anything.
     */
    public static NetWorkCheck networkCheck = new NetWorkCheck();
    public SessionManager session;
    /**
     * Starts as the listener that PaymentSession holds statically, and each request method then
     * replaces it with its own argument. The result callback reports a success to whatever
     * listener is held here at that moment. When this is null, a success is shown on screen but
     * the screen does not close by itself.
     */
    public CallBackListener CALLBACKLISTENER;
    /**
     * Holds the progress dialog from the latest request method; hideDialog dismisses it as soon as
     * the order server answers.
     */
    public PopupDialog dialog;
    /**
     * Starts as this activity. A request method given a non-null Context replaces it, and the
     * dialogs, toasts and intents that follow use the replacement.
     */
    public Context CONTEXT;
    /**
     * Gateway key, transaction type and amount from the launching Intent. When the Intent has no
     * extras these keep "0", which matches no branch in onCreate, so no request is started.
     */
    public String INTENT_UPI_PG = "0",INTENT_TYPE = "0", INTENT_AMT = "0";
    /**
     * False while a payment is in flight, so back only shows a note. It is set to true when an
     * outcome or error is shown, and from then on back closes the screen.
     */
    public boolean BACKON = false;
    public TextView title, msg;
    public ProgressBar progressBar;
    /**
     * ORDER_ID is the value posted to the status endpoint after a payment screen returns.
     * CALLBACK_URL starts at the app's own endpoint, and a request method may replace it with the
     * server's "callback" value.
     */
    public String ORDER_ID = "0", CALLBACK_URL = AppConfig.DOMAIN + "/integrations/UPINative/callback_v3.ashx";
    public String apiendpoint = "", checksum = "", base64body = "", appid = "", mid = "", environment = "";
    /**
     * Link taken from the order reply that a request method opens. In PhonePePG it holds a page
     * address instead of an app link.
     */
    public String DEEPLINK = "0";

    /**
     * Order of work: read the extras, start the request for the chosen gateway, install the back
     * handler, then look up the status views. An exception anywhere in these steps is reported and
     * leaves the screen open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymentmanager);
        // A second SessionManager applies the display cutout insets to this window. The session
        // field used by the request methods is created separately, just below.
        SessionManager sessionManager = new SessionManager(PaymentManager.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        // CONTEXT must be set before any request method runs, because each one falls back to it
        // when given a null Context.
        CONTEXT = PaymentManager.this;
        session = new SessionManager(CONTEXT);
        // Copies the static listener from PaymentSession. The request method called below receives
        // this same value and stores it again.
        CALLBACKLISTENER = PaymentSession.CALLBACKLISTENER;
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // extras.get returns null for a missing key, so any of these three can become null
                // here. The test on the next branch guards only INTENT_UPI_PG.
                INTENT_UPI_PG = (String) extras.get(PaymentSession.UPI_PG_TYPE);
                INTENT_TYPE = (String) extras.get(PaymentSession.TYPE);
                INTENT_AMT = (String) extras.get(PaymentSession.AMT);
            }

            // The null test must come first, so that equals is never called on null. Keys not
            // listed here, such as the default "0", pass every branch and start nothing.
            if (INTENT_UPI_PG == null || INTENT_UPI_PG.equals("mrobo2") || INTENT_UPI_PG.equals("payumoney") || INTENT_UPI_PG.equals("cashfreepg")) {
                // no request is started for these gateways
            } else if (INTENT_UPI_PG.equals("mrobo")) {
                // Each call passes CONTEXT, which is this activity at this point, so the request's
                // results land on this screen's own views.
                MroboQRCode(CONTEXT, INTENT_TYPE, INTENT_AMT, AppConfig.GENERATE_ORORDER_M_ROB_UPI_URL, CALLBACKLISTENER);
            } else if (INTENT_UPI_PG.equals("icici")) {
                AllUPI(CONTEXT, INTENT_TYPE, INTENT_AMT, AppConfig.GENERATE_ORORDER_UPI_URL, CALLBACKLISTENER);
            } else if (INTENT_UPI_PG.equals("phonepepg")) {
                // no request is started for this gateway
            } else if (INTENT_UPI_PG.equals("sabpaisapg")) {
                // "sabpaisapg" hands off to the SDK's gateway screen, and that screen's return
                // also arrives at startActivityIntent.
                SabPaisaPG(CONTEXT, INTENT_TYPE, INTENT_AMT, AppConfig.SAB_PAISA_PG_URL, CALLBACKLISTENER);
            }

            // Back is consumed here instead of reaching the default handler. While BACKON is false
            // the screen cannot be left; once an outcome sets it, back finishes the activity.
            this.onBackPressed(new Runnable() {
                @Override
                public void run() {
                    if (BACKON) {
                        finish();
                    } else {
                        Toast.makeText(CONTEXT, R.string.processing_note, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // These views show the final state: title and msg carry the status text, and
            // progressBar is hidden once an answer arrives.
            title = findViewById(R.id.title);
            progressBar = findViewById(R.id.progressBar);
            msg = findViewById(R.id.msg);

        } catch (Exception e) {
            // The exception is logged and sent to Crashlytics. BACKON is not changed, so back
            // still only shows the processing note.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Overload that takes a Runnable; it is not the framework override. It registers an enabled
     * OnBackPressedCallback tied to this activity's lifecycle, so the callback is removed when the
     * activity is destroyed.
     */
    public void onBackPressed(Runnable callback) {
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    callback.run();
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Does nothing when no request method has shown a progress dialog yet.
     */
    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Requests an order for the "mrobo" gateway. If the reply holds a non-empty "deeplink", it
     * opens MobRobQRActivity with that link under the TYPE extra. Without a network connection it
     * only shows an alert and sends nothing. The listener's "ORDERID" status marks a created
     * order; any other status is shown as a failure, with the response text as the message.
     */
    public void MroboQRCode(Context c, String type, String amt, String URL, CallBackListener callBackListener) {
        if (c != null) CONTEXT = c;
        CALLBACKLISTENER = callBackListener;
        // Progress is shown only after the network check passes, so the offline path never has a
        // dialog to hide.
        if (networkCheck.checkNow(c)) {
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            // The form sent to the order URL holds the session API token, the type and amount
            // exactly as given, and the reply format.
            Map<String, String> map = new HashMap<>();
            map.put(AppConfig.API_TOKEN, session.getApiToken());
            map.put(AppConfig.TYPE, type);
            map.put(AppConfig.AMT, amt);
            map.put(AppConfig.FORMAT, AppConfig.JSON);
            UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(new RequestListener() {
                @Override
                public void onStatus(String status, String response) {
                    try {
                        // The spinner is dismissed before anything else, so the branches below,
                        // including one that throws, leave no progress dialog behind.
                        hideDialog();
                        if (status.equals("ORDERID")) {
                            // A body of "null", "" or "[]" means no order was created. The alert
                            // cannot be cancelled, and its dismiss button finishes the screen.
                            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                                PopupDialog.getInstance(CONTEXT).setStyle(Styles.ALERT).setHeading(CONTEXT.getString(R.string.oops)).setDescription(CONTEXT.getString(R.string.something_try)).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                        finish();
                                    }
                                });
                                // Lets back close the screen while the alert is still showing.
                                BACKON = true;
                            } else {
                                JSONObject object = new JSONObject(response);
                                // A missing key gives an empty ORDER_ID or DEEPLINK. An empty
                                // DEEPLINK leads to the toast branch below, with no screen
                                // launched.
                                ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                                DEEPLINK = object.has("deeplink") ? object.getString("deeplink") : "";
                                // A missing "callback" key keeps the field default. The status
                                // post in onActivityResult then uses that URL.
                                CALLBACK_URL = object.has("callback") ? object.getString("callback") : CALLBACK_URL;
                                if (!DEEPLINK.isEmpty()) {
                                    Intent mIntent = new Intent(CONTEXT, MobRobQRActivity.class);
                                    mIntent.putExtra(PaymentSession.TYPE, DEEPLINK);
                                    // Launching through startActivityIntent means the status
                                    // endpoint is posted to when MobRobQRActivity returns,
                                    // whatever result code it ends with.
                                    startActivityIntent.launch(mIntent);
                                } else {
                                    Toast.makeText(CONTEXT, CONTEXT.getString(R.string.something_try), Toast.LENGTH_LONG).show();
                                    BACKON = true;
                                }
                            }
                        } else {
                            // For any status other than "ORDERID", the status becomes the heading
                            // and the response the message, both on screen and in an alert that
                            // cannot be cancelled. Dismissing that alert finishes the screen.
                            title.setText(status);
                            title.setTextColor(Color.parseColor(AppConfig.FAILED));
                            progressBar.setVisibility(View.INVISIBLE);
                            msg.setText(response);
                            PopupDialog.getInstance(CONTEXT)
                                    .setStyle(Styles.ALERT)
                                    .setHeading(status)
                                    .setDescription(response)
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {
                                        @Override
                                        public void onDismissClicked(Dialog dialog) {
                                            super.onDismissClicked(dialog);
                                            finish();
                                        }

                                    });
                            BACKON = true;
                        }
                    } catch (Exception e) {
                        // Exceptions here, such as a JSONException from a body that is not a JSON
                        // object, are only logged. BACKON keeps whatever value it had at that
                        // point.
                        Log.e(TAG, e.toString());
                    }
                }

            }, URL, map);

        } else
            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
    }

    public void MroboUPIIntent(Context c, String type, String amt, String URL, CallBackListener callBackListener) {
        if (c != null) CONTEXT = c;
        CALLBACKLISTENER = callBackListener;
        if (networkCheck.checkNow(c)) {
            // The request setup and the failure and empty-body handling are the same as in
            // MroboQRCode; only the success branch differs.
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            Map<String, String> map = new HashMap<>();
            map.put(AppConfig.API_TOKEN, session.getApiToken());
            map.put(AppConfig.TYPE, type);
            map.put(AppConfig.AMT, amt);
            map.put(AppConfig.FORMAT, AppConfig.JSON);
            UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(new RequestListener() {
                @Override
                public void onStatus(String status, String response) {
                    try {
                        hideDialog();
                        if (status.equals("ORDERID")) {
                            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                                PopupDialog.getInstance(CONTEXT).setStyle(Styles.ALERT).setHeading(CONTEXT.getString(R.string.oops)).setDescription(CONTEXT.getString(R.string.something_try)).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                        finish();
                                    }
                                });
                                BACKON = true;
                            } else {
                                JSONObject object = new JSONObject(response);
                                ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                                DEEPLINK = object.has("deeplink") ? object.getString("deeplink") : "upi://pay";
                                // CALLBACK_URL changes only when the reply names one; otherwise
                                // the current value stays.
                                CALLBACK_URL = object.has("callback") ? object.getString("callback") : CALLBACK_URL;
                                String UPI_INTENT = object.has("upi_intent") ? object.getString("upi_intent") : "";
                                // Nothing is launched unless "upi_intent" is present and
                                // non-empty. Its value is then parsed as a second JSON object.
                                if (object.has("upi_intent") && UPI_INTENT.length() > 0) {
                                    JSONObject mObject = new JSONObject(UPI_INTENT);
                                    String BHIM_LINK = mObject.has("bhim_link") ? mObject.getString("bhim_link") : "";
                                    // An empty or missing "bhim_link" shows the retry toast and
                                    // lets back close the screen.
                                    if (BHIM_LINK.length() > 0) {
                                        Intent mIntent = new Intent();
                                        mIntent.setAction(Intent.ACTION_VIEW);
                                        mIntent.setData(Uri.parse(BHIM_LINK));
                                        // Wrapping the view Intent in createChooser makes the
                                        // system show an app picker. The picker's return still
                                        // reaches startActivityIntent.
                                        Intent mChooserIntent = Intent.createChooser(mIntent, "Pay with...");
                                        startActivityIntent.launch(mChooserIntent);
                                    } else {
                                        Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                                        BACKON = true;
                                    }
                                }
                            }
                        } else {
                            title.setText(status);
                            title.setTextColor(Color.parseColor(AppConfig.FAILED));
                            progressBar.setVisibility(View.INVISIBLE);
                            msg.setText(response);
                            PopupDialog.getInstance(CONTEXT)
                                    .setStyle(Styles.ALERT)
                                    .setHeading(status)
                                    .setDescription(response)
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {
                                        @Override
                                        public void onDismissClicked(Dialog dialog) {
                                            super.onDismissClicked(dialog);
                                            finish();
                                        }

                                    });
                            BACKON = true;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

            }, URL, map);

        } else
            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
    }

    /**
     * Used for the "icici" key. Same order request, and a non-empty "deeplink" is opened as an
     * ACTION_VIEW Intent through an app chooser. When the chosen app returns, startActivityIntent
     * posts ORDER_ID to CALLBACK_URL.
     */
    public void AllUPI(Context c, String type, String amt, String URL, CallBackListener callBackListener) {
        if (c != null) CONTEXT = c;
        CALLBACKLISTENER = callBackListener;
        if (networkCheck.checkNow(c)) {
            // Progress, form fields and error handling follow MroboQRCode; the URL comes from the
            // caller, which in onCreate is GENERATE_ORORDER_UPI_URL.
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            Map<String, String> map = new HashMap<>();
            map.put(AppConfig.API_TOKEN, session.getApiToken());
            map.put(AppConfig.TYPE, type);
            map.put(AppConfig.AMT, amt);
            map.put(AppConfig.FORMAT, AppConfig.JSON);
            UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(new RequestListener() {
                @Override
                public void onStatus(String status, String response) {
                    try {
                        hideDialog();
                        if (status.equals("ORDERID")) {
                            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                                PopupDialog.getInstance(CONTEXT).setStyle(Styles.ALERT).setHeading(CONTEXT.getString(R.string.oops)).setDescription(CONTEXT.getString(R.string.something_try)).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                        finish();
                                    }
                                });
                                BACKON = true;
                            } else {
                                JSONObject object = new JSONObject(response);
                                ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                                DEEPLINK = object.has("deeplink") ? object.getString("deeplink") : "";
                                // The field is not reset between requests, so without a "callback"
                                // key a value left by an earlier request on this instance carries
                                // over.
                                CALLBACK_URL = object.has("callback") ? object.getString("callback") : CALLBACK_URL;
                                // The link is parsed as given. An empty one shows the retry toast
                                // instead and lets back close the screen.
                                if (!DEEPLINK.isEmpty()) {
                                    Intent mIntent = new Intent();
                                    mIntent.setAction(Intent.ACTION_VIEW);
                                    mIntent.setData(Uri.parse(DEEPLINK));
                                    Intent mChooserIntent = Intent.createChooser(mIntent, "Pay with...");
                                    startActivityIntent.launch(mChooserIntent);
                                } else {
                                    Toast.makeText(CONTEXT, CONTEXT.getString(R.string.something_try), Toast.LENGTH_LONG).show();
                                    BACKON = true;
                                }
                            }
                        } else {
                            title.setText(status);
                            title.setTextColor(Color.parseColor(AppConfig.FAILED));
                            progressBar.setVisibility(View.INVISIBLE);
                            msg.setText(response);
                            PopupDialog.getInstance(CONTEXT)
                                    .setStyle(Styles.ALERT)
                                    .setHeading(status)
                                    .setDescription(response)
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {
                                        @Override
                                        public void onDismissClicked(Dialog dialog) {
                                            super.onDismissClicked(dialog);
                                            finish();
                                        }

                                    });
                            BACKON = true;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

            }, URL, map);

        } else
            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
    }

    /**
     * Posts to the fixed GENERATE_ORORDER_PHONE_PE_URL instead of a URL from the caller, then
     * opens the reply's "url" in a Custom Tab. The tab is started directly, not through
     * startActivityIntent, so the result callback does not run for this path and nothing is posted
     * to CALLBACK_URL from here.
     */
    public void PhonePePG(Context c, String type, String amt, CallBackListener callBackListener) {
        if (c != null) CONTEXT = c;
        CALLBACKLISTENER = callBackListener;
        if (networkCheck.checkNow(c)) {
            // Network check, progress dialog and order form are built the same way as in the other
            // request methods.
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            Map<String, String> map = new HashMap<>();
            map.put(AppConfig.API_TOKEN, session.getApiToken());
            map.put(AppConfig.TYPE, type);
            map.put(AppConfig.AMT, amt);
            map.put(AppConfig.FORMAT, AppConfig.JSON);
            UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(new RequestListener() {
                @Override
                public void onStatus(String status, String response) {
                    try {
                        hideDialog();
                        if (status.equals("ORDERID")) {
                            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                                PopupDialog.getInstance(CONTEXT).setStyle(Styles.ALERT).setHeading(CONTEXT.getString(R.string.oops)).setDescription(CONTEXT.getString(R.string.something_try)).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                        finish();
                                    }
                                });
                                BACKON = true;
                            } else {
                                JSONObject object = new JSONObject(response);
                                ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                                // Falls back to a fixed home page when "url" is absent, so
                                // DEEPLINK is empty here only if the server sends an empty string.
                                DEEPLINK = object.has("url") ? object.getString("url") : "https://www.phonepe.com/";
                                // Unlike the other request methods, this one always resets
                                // CALLBACK_URL to the app's own endpoint and ignores any
                                // "callback" key.
                                CALLBACK_URL = AppConfig.DOMAIN + "/integrations/UPINative/callback_v3.ashx";
                                if (!DEEPLINK.isEmpty()) {
                                    // The tab hides its title, keeps the address bar from hiding
                                    // on scroll, turns sharing off and uses the app's primary
                                    // colour for the toolbar.
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setShowTitle(false);
                                    builder.setUrlBarHidingEnabled(false);
                                    builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                                    builder.setToolbarColor(ContextCompat.getColor(CONTEXT, R.color.colorPrimary));
                                    builder.build().intent.setPackage("com.android.chrome");
                                    CustomTabsIntent customTabsIntent = builder.build();
                                    // launchUrl starts the tab from CONTEXT. This activity stays
                                    // underneath it with BACKON still false.
                                    customTabsIntent.launchUrl(CONTEXT, Uri.parse(DEEPLINK));
                                } else {
                                    Toast.makeText(CONTEXT, CONTEXT.getString(R.string.something_try), Toast.LENGTH_LONG).show();
                                    BACKON = true;
                                }
                            }
                        } else {
                            // Failure display matches the other request methods: the status and
                            // response fill the views and an alert that cannot be cancelled, whose
                            // dismiss finishes the screen.
                            title.setText(status);
                            title.setTextColor(Color.parseColor(AppConfig.FAILED));
                            progressBar.setVisibility(View.INVISIBLE);
                            msg.setText(response);
                            PopupDialog.getInstance(CONTEXT)
                                    .setStyle(Styles.ALERT)
                                    .setHeading(status)
                                    .setDescription(response)
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {
                                        @Override
                                        public void onDismissClicked(Dialog dialog) {
                                            super.onDismissClicked(dialog);
                                            finish();
                                        }

                                    });
                            BACKON = true;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }

            }, AppConfig.GENERATE_ORORDER_PHONE_PE_URL, map);

        } else
            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
    }

    /**
     * Used for the "sabpaisapg" key. The reply must carry statuscode "SUCCESS" and an "sdkdata"
     * JSON string. The fields of that string are copied into a SabPaisaPaymentGateway, which is
     * passed as an extra to the SDK's PaymentGatewayActivity, launched through
     * startActivityIntent.
     */
    public void SabPaisaPG(Context c, String type, String amt, String URL, CallBackListener callBackListener) {
        if (c != null) CONTEXT = c;
        CALLBACKLISTENER = callBackListener;
        if (networkCheck.checkNow(c)) {
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            Map<String, String> map = new HashMap<>();
            map.put(AppConfig.API_TOKEN, session.getApiToken());
            map.put(AppConfig.TYPE, type);
            map.put(AppConfig.AMT, amt);
            map.put(AppConfig.FORMAT, AppConfig.JSON);
            UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(new RequestListener() {
                @Override
                public void onStatus(String status, String response) {
                    try {
                        // As in the other request methods, the spinner goes first, and a
                        // non-"ORDERID" status is shown as a failure further down.
                        hideDialog();
                        if (status.equals("ORDERID")) {
                            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                                PopupDialog.getInstance(CONTEXT).setStyle(Styles.ALERT).setHeading(CONTEXT.getString(R.string.oops)).setDescription(CONTEXT.getString(R.string.something_try)).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                        finish();
                                    }
                                });
                                BACKON = true;
                            } else {
                                // Only ORDER_ID is kept from this reply. DEEPLINK and CALLBACK_URL
                                // are not touched, so the later status post goes to whatever
                                // CALLBACK_URL holds.
                                JSONObject object = new JSONObject(response);
                                String STATUSCODE = object.has("statuscode") ? object.getString("statuscode") : "";
                                String STATUS = object.has("status") ? object.getString("status") : "";
                                ORDER_ID = object.has("orderid") ? object.getString("orderid") : "";
                                // Success here also needs the reply's own statuscode, not just the
                                // listener's "ORDERID" status. Any other statuscode, including a
                                // missing one, shows the retry toast and lets back close the
                                // screen.
                                if (STATUSCODE.equals("SUCCESS")) {
                                    if (object.has("sdkdata")) {
                                        // getString throws JSONException when any of the ten
                                        // fields read below is missing. The outer catch only logs
                                        // that exception, so the gateway screen opens only when
                                        // all ten are present.
                                        JSONObject mObject = new JSONObject(object.getString("sdkdata"));
                                        SabPaisaPaymentGateway sabPaisaPaymentGateway = new SabPaisaPaymentGateway();
                                        sabPaisaPaymentGateway.setPayerName(mObject.getString("payerName"));
                                        sabPaisaPaymentGateway.setPayerEmail(mObject.getString("payerEmail"));
                                        sabPaisaPaymentGateway.setPayerMobile(mObject.getString("payerMobile"));
                                        sabPaisaPaymentGateway.setClientTxnId(mObject.getString("clientTxnId"));
                                        sabPaisaPaymentGateway.setAmount(mObject.getString("amount"));
                                        sabPaisaPaymentGateway.setClientCode(mObject.getString("clientCode"));
                                        sabPaisaPaymentGateway.setTransUserName(mObject.getString("transUserName"));
                                        sabPaisaPaymentGateway.setTransUserPassword(mObject.getString("transUserPassword"));
                                        // The environment is fixed to "prod"; it is not read from
                                        // sdkdata.
                                        sabPaisaPaymentGateway.setEnv("prod");
                                        sabPaisaPaymentGateway.setAuthKey(mObject.getString("authKey"));
                                        sabPaisaPaymentGateway.setAuthIV(mObject.getString("authIV"));
                                        Intent mIntent = new Intent(CONTEXT, PaymentGatewayActivity.class);
                                        mIntent.putExtra("sabPaisaPaymentGateway", sabPaisaPaymentGateway);
                                        // The SDK screen's return arrives at startActivityIntent,
                                        // which posts ORDER_ID because "sabpaisapg" is in its list
                                        // of keys.
                                        startActivityIntent.launch(mIntent);
                                    }
                                } else {
                                    Toast.makeText(CONTEXT, CONTEXT.getString(R.string.something_try), Toast.LENGTH_LONG).show();
                                    BACKON = true;
                                }
                            }
                        } else {
                            title.setText(status);
                            title.setTextColor(Color.parseColor(AppConfig.FAILED));
                            progressBar.setVisibility(View.INVISIBLE);
                            msg.setText(response);
                            PopupDialog.getInstance(CONTEXT)
                                    .setStyle(Styles.ALERT)
                                    .setHeading(status)
                                    .setDescription(response)
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {
                                        @Override
                                        public void onDismissClicked(Dialog dialog) {
                                            super.onDismissClicked(dialog);
                                            finish();
                                        }

                                    });
                            BACKON = true;
                        }
                    } catch (Exception e) {
                        // A malformed reply or sdkdata ends here, only logged, with no toast.
                        Log.e(TAG, e.toString());
                    }
                }

            }, URL, map);

        } else
            session.SHOW_ALERT(CONTEXT, Styles.ALERT, CONTEXT.getString(R.string.oops), CONTEXT.getString(R.string.internet));
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it reaches STARTED, as AndroidX requires. Each screen launched through
     * it returns here. The result code and data are not read; the outcome comes only from the
     * server's answer at CALLBACK_URL.
     */
    public ActivityResultLauncher<Intent> startActivityIntent = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Shows a waiting state straight away on the main thread while the status request is
            // prepared.
            title.setText(R.string.please_wait);
            Toast toast = Toast.makeText(CONTEXT, AppConfig.PLEASEWAIT, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            // The body is built on a new thread and the request is then enqueued. The OkHttp
            // callbacks use runOnUiThread for any view or toast work.
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    JSONObject object = new JSONObject();
                    try {
                        // orderId is added only for these gateway keys; for any other key the
                        // posted body is "{}". For example, key "icici" with ORDER_ID "A1" posts
                        // {"orderId":"A1"}.
                        if (INTENT_UPI_PG.equals("payumoney") || INTENT_UPI_PG.equals("icici") || INTENT_UPI_PG.equals("mrobo") || INTENT_UPI_PG.equals("mrobo2") || INTENT_UPI_PG.equals("lordafen") || INTENT_UPI_PG.equals("cashfree") || INTENT_UPI_PG.equals("sabpaisapg")) {
                            object.put("orderId", ORDER_ID);
                        }
                    } catch (JSONException e) {
                        // fillInStackTrace only refreshes the exception's trace. Nothing is
                        // logged, and the body goes out without orderId.
                        e.fillInStackTrace();
                    }
                    // The body is written to the log only when AppConfig.LOG is set.
                    if (AppConfig.LOG)
                        Log.e("map : ", object.toString());

                    // RawRequest gives a call for CALLBACK_URL that carries the JSON string.
                    // enqueue returns at once, and one of the two callbacks below runs later.
                    OkhttpUtil.getInstance().RawRequest(CALLBACK_URL, object.toString()).
                            enqueue(new Callback() {
                                @Override
                                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                                    // Toast has to be shown on the main thread, and this is an
                                    // OkHttp worker thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(CONTEXT, "failed......", Toast.LENGTH_SHORT).show();
                                            // On a network failure the title still reads
                                            // please-wait, but back now closes the screen.
                                            BACKON = true;
                                        }
                                    });
                                }

                                @Override
                                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                                    // OkHttp delivers this callback on its own background thread.
                                    // The body can be read only once. Read it before any branch
                                    // that might need it again.
                                    String result = response.body().string();
                                    if (AppConfig.LOG)
                                        Log.e("success........", "success"+result.toString());

                                    // These three bodies, "null", the empty string and "[]", are
                                    // treated as no result: the retry message shows and back
                                    // closes the screen, as for a body that does not parse.
                                    if (!result.equals("null") && !result.equals("") && !result.equals("[]")) {
                                        try {
                                            // statuscode chooses the branch below and status
                                            // becomes the message. Each is empty when its key is
                                            // missing, and an empty statuscode takes the failure
                                            // branch.
                                            JSONObject object = new JSONObject(result);
                                            String statuscode = object.has("statuscode")?object.getString("statuscode"):"";
                                            String status = object.has("status")?object.getString("status"):"";
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On "SUCCESS" the listener gets the code and
                                                    // message, plus an empty string and null as its last
                                                    // two arguments, and the screen finishes right
                                                    // after. With no listener, the success stays on
                                                    // screen until back is pressed.
                                                    if (statuscode.equals("SUCCESS")) {
                                                        title.setText(statuscode);
                                                        title.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                                                        progressBar.setVisibility(View.INVISIBLE);
                                                        msg.setText(status);
                                                        if (CALLBACKLISTENER != null) {
                                                            CALLBACKLISTENER.callback(statuscode, status, "", null);
                                                            finish();
                                                        }
                                                    } else if (statuscode.equals("PENDING")) {
                                                        title.setText(statuscode);
                                                        title.setTextColor(Color.parseColor(AppConfig.PENDING));
                                                        progressBar.setVisibility(View.INVISIBLE);
                                                        msg.setText(status);
                                                        PopupDialog.getInstance(CONTEXT)
                                                                .setStyle(Styles.SUCCESS)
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
                                                        // Any other code, the empty one included, is shown
                                                        // as a failure in an alert that cannot be cancelled.
                                                        title.setText(statuscode);
                                                        title.setTextColor(Color.parseColor(AppConfig.FAILED));
                                                        progressBar.setVisibility(View.INVISIBLE);
                                                        msg.setText(status);
                                                        PopupDialog.getInstance(CONTEXT)
                                                                .setStyle(Styles.ALERT)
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
                                                    // Set after each of the three branches, so back
                                                    // closes the screen whichever outcome was shown.
                                                    BACKON = true;
                                                }
                                            });

                                        } catch (JSONException e) {
                                            // Only the trace is refreshed and nothing is logged;
                                            // the user sees the same retry toast as for an empty
                                            // reply.
                                            e.fillInStackTrace();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                                                    BACKON = true;
                                                }
                                            });
                                        }
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                                                BACKON = true;
                                            }
                                        });
                                    }
                                }
                            });
                }
            };
            // Starts the body builder off the main thread. The Runnable returns nothing;
            // everything after it happens in the OkHttp callbacks.
            new Thread(myRunnable).start();

        }
    });

}
