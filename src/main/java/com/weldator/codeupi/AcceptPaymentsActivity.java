/*
 * Lets the user enter an amount, pick the main or DMR wallet, and request a payment QR code; the
 * QR image is then shown and can be saved or shared. A tap on the add button runs validateAmount,
 * then QR_CODE, which posts the request through UPIOrderIDRequest to an endpoint chosen by the
 * session's UPI provider flags. The reply comes back through onStatus, which loads the returned
 * qrcodelink into QR_CODE with Picasso and swaps the amount form for the QR view. Both the request
 * and the download step check the same provider flags in a fixed order, so iciciqr wins over
 * razorpayqr when both match.
 */
package com.weldator.codeupi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.weldator.request.UPIOrderIDRequest;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import savebitmapandsharelib.SaveAndShare;

/**
 * Acts as its own click listener and as the RequestListener for the order request, so the server
 * reply arrives in onStatus on this instance.
 */
public class AcceptPaymentsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = AcceptPaymentsActivity.class.getSimpleName();
    public SessionManager session;

    static {
        // Runs once when the class loads, before any instance inflates layouts, so AppCompat can
        // load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public Context CONTEXT;
    public PopupDialog dialog;
    public RequestListener requestListener;
    public Toolbar toolbar;
    public EditText input_amount;
    public TextView errorinputAmt;
    public TextView outlet, call, web;
    /**
     * Holds the last qrcodelink from the server; the Razorpay share text appends it, and it stays
     * empty until a successful reply.
     */
    public String URL_PATH = "";
    public ImageView QR_CODE, upilogo;
    public Button dmr, main;
    public RelativeLayout file;
    public static long BACK_PRESS;
    public LinearLayout idForSaveView, dmr_view;
    public String fileUri;
    public Bitmap bitmap;
    /**
     * Wallet choice sent as the TYPE parameter; it starts as "main" to match the initial button
     * highlight set in onCreate.
     */
    public String type = "main";
    public static final int PERMISSION_REQUEST_CODE = 1;
    public final static int PERMISSION_WRITE = 0;
    public ImageView log;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // FLAG_SECURE blocks screenshots and display on non-secure screens for as long as this
        // window shows the QR code.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_acceptpayments);

        // A SessionManager bound to the activity context is used only for the cutout call; the
        // session field below uses the application context.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = AcceptPaymentsActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.accept_payment));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        input_amount = findViewById(R.id.input_amount);
        errorinputAmt = findViewById(R.id.errorinputAmount);

        file = findViewById(R.id.file);
        // Drawing cache is enabled so that callSaveAndShare can build the cache of this layout
        // before it is rendered to a bitmap.
        file.setDrawingCacheEnabled(true);
        idForSaveView = findViewById(R.id.idForSaveView);
        QR_CODE = findViewById(R.id.QR_CODE);
        upilogo = findViewById(R.id.upilogo);

        outlet = findViewById(R.id.outlet);
        outlet.setText(session.getOutletname());
        call = findViewById(R.id.call);
        call.setText("Customer Care Number " + session.getSupportcontact());
        web = findViewById(R.id.web);
        web.setText(session.getWebsitename());

        dmr_view = findViewById(R.id.dmr_view);
        main = findViewById(R.id.main);
        main.setText(session.getMainwalletname());
        dmr = findViewById(R.id.dmr);
        dmr.setText(session.getDmrwalletname());

        // The main button starts highlighted and the DMR button plain, matching the default type
        // of "main"; onClick swaps these styles.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));

        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg));

        // The wallet toggle appears only when the session keeps a separate DMR balance; otherwise
        // every request goes out with type "main".
        if (session.isSeparatedmrbalance()) {
            dmr_view.setVisibility(View.VISIBLE);

        } else {
            dmr_view.setVisibility(View.GONE);
        }

        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);

        // All five native providers show the same logo through setImageDrawable; with no match,
        // the fallback sets ic_bhim as the background instead.
        if (session.isEnableupinative() && session.upinativeapi("iciciqr")) {
            upilogo.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.bhimpng));
        } else if (session.isEnableupinative() && session.upinativeapi("razorpayqr")) {
            upilogo.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.bhimpng));
        } else if (session.isEnableupinative() && session.upinativeapi("clareinfotechqr")) {
            upilogo.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.bhimpng));
        } else if (session.isEnableupinative() && session.upinativeapi("hdfcqr")) {
            upilogo.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.bhimpng));
        } else if (session.isEnableupinative() && session.upinativeapi("phonepeqr")) {
            upilogo.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.bhimpng));
        } else {
            upilogo.setBackgroundResource(R.drawable.ic_bhim);
        }

        findViewById(R.id.btn_add).setOnClickListener(this);
        findViewById(R.id.download).setOnClickListener(this);

        // Initial state: only the amount form is visible; onStatus reveals the QR and download
        // views once a link arrives.
        findViewById(R.id.download).setVisibility(View.GONE);
        findViewById(R.id.amt_view).setVisibility(View.VISIBLE);
        findViewById(R.id.qrcode_view).setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    private boolean validateAmount() {
        try {
            if (input_amount.getText().toString().trim().length() > 0) {
                if (Double.parseDouble(input_amount.getText().toString().trim()) < Double.parseDouble(session.getPgupinativeminamt().toString())) {
                    errorinputAmt.setText("Min Amount ₹" + session.getPgupinativeminamt().toString());
                    errorinputAmt.setVisibility(View.VISIBLE);
                    requestFocus(input_amount);
                    return false;
                } else if (Double.parseDouble(input_amount.getText().toString().trim()) > Double.parseDouble(session.getPgupinativemaxamt().toString())) {
                    errorinputAmt.setText("Max Amount ₹ " + session.getPgupinativemaxamt().toString());
                    errorinputAmt.setVisibility(View.VISIBLE);
                    requestFocus(input_amount);
                    return false;
                } else {
                    errorinputAmt.setVisibility(View.GONE);
                }
            } else {
                // Empty input always shows this fixed text, whatever the session's minimum is.
                errorinputAmt.setText("Min Amount ₹ 100");
                errorinputAmt.setVisibility(View.VISIBLE);
                requestFocus(input_amount);
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;
    }

    /**
     * The keyboard is forced visible only if the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The main and dmr branches change only the type field and the highlight; no request
            // is sent until btn_add.
            if (v.getId() == R.id.main) {
                try {
                    type = "main";

                    main.setTextColor(Color.WHITE);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));

                    dmr.setTextColor(Color.BLACK);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg));

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.dmr) {
                try {
                    type = "dmr";

                    main.setTextColor(Color.BLACK);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg));

                    dmr.setTextColor(Color.WHITE);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.btn_add) {
                // Validation failures have already shown their error text, so nothing else happens
                // here.
                if (validateAmount()) {
                    QR_CODE(type, input_amount.getText().toString().trim());

                    // The keyboard is hidden after the request is sent, and the mode is reset
                    // because requestFocus may have set it to always visible.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input_amount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            } else if (v.getId() == R.id.download) {
                // The iciciqr case and the fallback both capture the whole file layout; only
                // razorpayqr captures the QR image alone.
                if (session.isEnableupinative() && session.upinativeapi("iciciqr")) {
                    callSaveAndShare();
                } else if (session.isEnableupinative() && session.upinativeapi("razorpayqr")) {
                    callSaveAndShareRazorPay();
                } else {
                    callSaveAndShare();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Renders the file layout into a bitmap and passes it to SaveAndShare under a name of the
     * current millisecond time, an underscore and the app name.
     */
    private void callSaveAndShare() {
        try {
            file.buildDrawingCache();
            SaveAndShare.save(AcceptPaymentsActivity.this, getBitmapFromView(file), System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name), "QR Code", "Scan this QR Code Any UPI ID ", false);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Captures only the QR image view, and adds URL_PATH to the share text so the link goes along
     * with the picture.
     */
    private void callSaveAndShareRazorPay() {
        try {
            QR_CODE.buildDrawingCache();
            SaveAndShare.save(AcceptPaymentsActivity.this, getBitmapFromView(QR_CODE), System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name), "QR Code", "Scan this QR Code Any UPI ID : " + URL_PATH, false);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Does nothing but show an alert when offline. Otherwise it stores the progress dialog in the
     * dialog field for onStatus to dismiss, builds the form parameters with upitype fixed to "qr",
     * and picks the endpoint from the first provider flag that matches. iciciqr and the no-match
     * fallback use the same URL.
     */
    public final void QR_CODE(String type, String amt) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.TYPE, type);
                params.put(AppConfig.AMT, amt);
                params.put(AppConfig.UPITYPE, "qr");
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                if (session.isEnableupinative() && session.upinativeapi("iciciqr")) {
                    UPIOrderIDRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GENERATE_ORORDER_UPI_URL, params);
                } else if (session.isEnableupinative() && session.upinativeapi("razorpayqr")) {
                    UPIOrderIDRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GENERATE_ORORDER_UPI_V5_URL, params);
                } else if (session.isEnableupinative() && session.upinativeapi("clareinfotechqr")) {
                    UPIOrderIDRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GENERATE_CLARE_UPI_V5_URL, params);
                } else if (session.isEnableupinative() && session.upinativeapi("hdfcqr")) {
                    UPIOrderIDRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GENERATE_ORORDER_UPI_V7_URL, params);
                } else if (session.isEnableupinative() && session.upinativeapi("phonepeqr")) {
                    UPIOrderIDRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GENERATE_ORORDER_UPI_V9_URL, params);
                } else {
                    UPIOrderIDRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GENERATE_ORORDER_UPI_URL, params);
                }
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
     * Called with the reply to the order request. Only the "ORDERID" code is treated as success,
     * with statusmsg holding the JSON body. Any other code is shown as an alert, using the code as
     * title and the message as text.
     */
    @Override
    public void onStatus(String statuscode, String statusmsg) {
        try {
            // The null check covers replies that arrive when QR_CODE never created a dialog.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (statuscode.equals("ORDERID")) {
                // The text "null", an empty string and "[]" count as no data and give the generic
                // retry toast, as does an empty qrcodelink.
                if (!statusmsg.equals("null") && !statusmsg.equals("") && !statusmsg.equals("[]")) {
                    JSONObject response = new JSONObject(statusmsg);

                    String qrcodelink = "";
                    if (response.has("qrcodelink")) {
                        qrcodelink = response.getString("qrcodelink");
                    }

                    URL_PATH = qrcodelink;

                    if (URL_PATH.length() > 0) {
                        // Picasso loads the image asynchronously, so the QR view becomes visible
                        // before the image has finished loading.
                        Picasso.get().load(URL_PATH).into(QR_CODE);
                        findViewById(R.id.qrcode_view).setVisibility(View.VISIBLE);
                        findViewById(R.id.download).setVisibility(View.VISIBLE);
                        findViewById(R.id.amt_view).setVisibility(View.GONE);
                        // The wallet toggle is hidden along with the amount form, so the wallet
                        // type cannot change once the QR code is shown.
                        findViewById(R.id.dmr_view).setVisibility(View.GONE);
                    } else {
                        Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, statuscode, statusmsg);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Makes an ARGB_8888 bitmap at the view's laid-out size, which is 4 bytes per pixel (a
     * 1080×1400 view takes about 6 MB). It draws the view's background, or plain white if there is
     * none, and then the view on top. A view with zero width or height makes createBitmap throw;
     * that is caught, and null is returned.
     */
    private Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        try {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null)
                bgDrawable.draw(canvas);
            else
                canvas.drawColor(Color.WHITE);
            view.draw(canvas);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return returnedBitmap;
    }
}
