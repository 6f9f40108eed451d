/*
 * Shows the user's payment QR code and lets them save or share it. onCreate fills the outlet,
 * support and website text from the session, shows dmr_view only when the session keeps a separate
 * dmr balance, and requests the QR for type "main". Tapping main or dmr stores the type, requests
 * the QR again and swaps which button is highlighted. Requests go through MyQRCodeRequest with
 * this activity as listener. onStatus closes the progress dialog, then either loads the returned
 * image URL with Picasso and keeps it in URL_PATH, or shows a default image and an alert. Download
 * renders either the QR image alone or the whole file layout to a bitmap and passes it to
 * SaveAndShare.
 */
package com.weldator.codeupi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import savebitmapandsharelib.SaveAndShare;

public class AcceptPaymentActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = AcceptPaymentActivity.class.getSimpleName();
    /**
     * Opened by QR_CODE and dismissed in onStatus; each new request replaces the reference.
     */
    public PopupDialog dialog;
    /**
     * Points at this activity and is passed to MyQRCodeRequest, so replies arrive in onStatus.
     */
    public RequestListener requestListener;
    public SessionManager session;
    public Context CONTEXT;
    public TextView outlet, call, web;
    public LinearLayout file, dmr_view;
    public ImageView QR_CODE;
    public Bitmap bitmap;
    public LinearLayout idForSaveView;
    public String fileUri;
    /**
     * Image URL from the last "QR" reply; it stays empty until one arrives and is appended to the
     * share text in callSaveAndShareRazorPay.
     */
    public String URL_PATH = "";
    public Toolbar toolbar;
    public Button main,dmr;
    /**
     * Sent as the TYPE request parameter; the toggle buttons set it to "main" or "dmr".
     */
    public String type="main";
    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final int PERMISSION_WRITE = 0;

    static {
        // Runs once when the class loads, before any onCreate, so vector drawables from resources
        // can be used by compat widgets.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_acceptpayment);

        SessionManager sessionManager = new SessionManager(AcceptPaymentActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());


        CONTEXT = this;
        requestListener = AcceptPaymentActivity.this;
        session = new SessionManager(getApplicationContext());
        // This local variable shadows the toolbar field, which stays unset.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.my_qrcode));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        file = findViewById(R.id.file);
        // Enables drawing cache on the layout that callSaveAndShare later captures.
        file.setDrawingCacheEnabled(true);
        idForSaveView = findViewById(R.id.idForSaveView);
        QR_CODE = findViewById(R.id.QR_CODE);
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


        // The starting highlight marks main, matching the "main" type that is requested below.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg));


        // dmr_view is shown only when the session reports a separate dmr balance.
        if(session.isSeparatedmrbalance()){
            dmr_view.setVisibility(View.VISIBLE);
        }else {
            dmr_view.setVisibility(View.GONE);
        }

        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);
        // Sends the first QR request with type "main" once the views and click listeners are set
        // up.
        QR_CODE(type);
        findViewById(R.id.download).setOnClickListener(this);


    }

    @Override
    public void onClick(View view) {
        try {
            // Each branch sets type before calling QR_CODE so the request carries the new type,
            // then swaps the colors and backgrounds of the two buttons.
            if (view.getId() == R.id.main) {
                try {
                    type="main";
                    QR_CODE(type);
                    main.setTextColor(Color.WHITE);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));


                    dmr.setTextColor(Color.BLACK);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg));



                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.dmr) {
                try {
                    type="dmr";
                    QR_CODE(type);

                    main.setTextColor(Color.BLACK);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg));


                    dmr.setTextColor(Color.WHITE);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));


                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if(view.getId()==R.id.download){
                // Example: when native UPI is enabled and the upinativeapi check passes, only the
                // QR image is captured with its URL; otherwise the whole file layout is captured.
                if(session.isEnableupinative() && session.upinativeapi("razorpayqr")){
                    callSaveAndShareRazorPay();
                }else{
                    callSaveAndShare();
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    private void callSaveAndShare() {
        try {
            file.buildDrawingCache();
            // The file name is the current time in milliseconds plus the app name, so repeated
            // saves get distinct names; this share text carries no URL.
            SaveAndShare.save(AcceptPaymentActivity.this, getBitmapFromView(file), System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name), "QR Code", "Scan this QR Code Any UPI ID " + "", false);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    public final void callSaveAndShareRazorPay() {
        try {
            QR_CODE.buildDrawingCache();
            // Captures only the QR image and appends URL_PATH to the text, which is empty if no
            // "QR" reply has arrived yet.
            SaveAndShare.save(AcceptPaymentActivity.this, getBitmapFromView(QR_CODE), System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name), "QR Code", "Scan this QR Code Any UPI ID : " + URL_PATH, false);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public final void QR_CODE(String type) {
        try {
            // When offline, an alert is shown and nothing is sent, so the current image stays in
            // place.
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                // The dialog is opened before the request is queued; onStatus dismisses it on any
                // reply.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.TYPE, type);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // The application context is passed to the singleton's getInstance.
                MyQRCodeRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GENERATE_MYQR_CASHFREE_URL, params);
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
    public void onStatus(String status, String message) {
        try {
            // Dismissed on every reply, success or failure, before the status is handled.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // A "QR" status with an empty message still shows the download row but keeps the
            // previous image and URL_PATH.
            if (status.equals("QR")) {
                findViewById(R.id.down).setVisibility(View.VISIBLE);
                if (!message.isEmpty()) {
                    URL_PATH = message;
                    Picasso.get().load(message).into(QR_CODE);
                }
            } else {
                // Any other status, such as "ERROR" or "ELSE", resets the image, hides the
                // download row with INVISIBLE so its space is kept, and shows an alert titled with
                // the status.
                QR_CODE.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.default_image));
                findViewById(R.id.down).setVisibility(View.INVISIBLE);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Renders the view into a new ARGB_8888 bitmap of its current size, drawing the background
     * drawable first, or white when there is none, and then the view itself.
     */
    public final Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        try {
            // A view that has not been laid out has a width or height of 0, which makes
            // createBitmap throw IllegalArgumentException; that is caught below and null is
            // returned.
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
