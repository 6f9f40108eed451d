/*
 * Screen that shows a payment QR code for one of two wallet types and lets the user save it as an
 * image. onCreate fills the card from session data and requests the "main" code. The main and dmr
 * buttons switch type, restyle themselves and request again. Each request shows a progress dialog
 * and goes through MyQRCodeRequest with this activity as listener; the reply arrives in onStatus,
 * which closes the dialog and either loads the returned image URL or shows an alert. The download
 * button draws the card layout into a bitmap and hands it to SaveAndShare.
 */
package com.weldator.usingupi.activity;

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
import com.weldator.codeupi.MyQRCodeRequest;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import savebitmapandsharelib.SaveAndShare;

public class AcceptPaymentPayuActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public final static String TAG = AcceptPaymentPayuActivity.class.getSimpleName();
    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final int PERMISSION_WRITE = 0;
    public Toolbar toolbar;
    public Context CONTEXT;
    public RequestListener requestListener;
    public SessionManager session;
    public PopupDialog dialog;
    public ImageView QR_CODE, log;
    public TextView outlet, call, web;
    public LinearLayout file;
    public Bitmap bitmap;
    public String fileUri, URL_PATH = "";
    /**
     * Sent as the AppConfig.TYPE parameter; onClick switches it between "main" and "dmr".
     */
    public String type = "main";
    public LinearLayout dmr_view;
    public Button main, dmr;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_acceptpaymentpayu);

        // This instance takes the activity context because it works on this window's decor view.
        // The field below keeps one built on the application context for the rest of the screen.
        SessionManager sessionManager = new SessionManager(AcceptPaymentPayuActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = AcceptPaymentPayuActivity.this;
        // Passed to MyQRCodeRequest so that its results come back to onStatus.
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(CONTEXT.getResources().getString(R.string.my_qrcode));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        file = findViewById(R.id.file);
        // The card layout is what gets saved on download; getBitmapFromView draws it into its own
        // bitmap.
        file.setDrawingCacheEnabled(true);

        QR_CODE = findViewById(R.id.QR_CODE);

        outlet = findViewById(R.id.outlet);
        outlet.setText(session.getFirstname() + " " + session.getLastname());

        call = findViewById(R.id.call);
        call.setText("Customer Care Number " + session.getSupportcontact());

        web = findViewById(R.id.web);
        web.setText(session.getWebsitename());

        dmr_view = findViewById(R.id.dmr_view);

        main = findViewById(R.id.main);
        main.setText(session.getMainwalletname());
        dmr = findViewById(R.id.dmr);
        dmr.setText(session.getDmrwalletname());

        // The starting styles match the default type "main": the selected button gets white text
        // on the theme background, the other black text on the plain one.
        main.setTextColor(Color.WHITE);
        main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));
        dmr.setTextColor(Color.BLACK);
        dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg));

        // The dmr switch is shown only when the session keeps a separate dmr balance; otherwise
        // only the main code can be requested.
        if (session.isSeparatedmrbalance()) {
            dmr_view.setVisibility(View.VISIBLE);
        } else {
            dmr_view.setVisibility(View.GONE);
        }

        findViewById(R.id.main).setOnClickListener(this);
        findViewById(R.id.dmr).setOnClickListener(this);

        // The first request is sent while the screen is created, using the default type.
        QR_CODE(type);

        findViewById(R.id.download).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.main) {
                try {
                    // A tap requests a new code even if this type is already selected.
                    type = "main";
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
                    type = "dmr";
                    QR_CODE(type);
                    main.setTextColor(Color.BLACK);
                    findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg));
                    dmr.setTextColor(Color.WHITE);
                    findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.ripple_bg_apptheme));
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.download) {
                file.buildDrawingCache();
                // The file name is a millisecond timestamp, an underscore and the app name, so
                // repeated saves get different names.
                SaveAndShare.save(AcceptPaymentPayuActivity.this, getBitmapFromView(file), System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name), "QR Code", "Please use any UPI app to pay me.", false);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    private void QR_CODE(String type) {
        try {
            // When offline, only an alert is shown: no dialog is opened and no request is sent.
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                // Kept in a field so that hideDialog in onStatus can dismiss it when the reply
                // arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.TYPE, type);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // Reply is delivered through requestListener, that is this activity's onStatus.
                MyQRCodeRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GENERATE_MYQR_PAYU_URL, params);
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
    public void onStatus(String caseVal, String data) {
        try {
            // Called first for every outcome, so the progress dialog closes for success and
            // failure alike.
            hideDialog();
            // With "QR" the data is an image URL that Picasso loads asynchronously into QR_CODE.
            // If the data is empty, the download area is still made visible but the image from an
            // earlier request stays in place.
            if (caseVal.equals("QR")) {
                findViewById(R.id.down).setVisibility(View.VISIBLE);
                if (!data.isEmpty()) {
                    URL_PATH = data;
                    Picasso.get().load(data).into(QR_CODE);
                }
            } else {
                // Any other case value clears the image, hides the download area and shows the
                // case value as the alert title and the data as its message.
                QR_CODE.setImageDrawable(ContextCompat.getDrawable(CONTEXT, R.drawable.default_image));
                findViewById(R.id.down).setVisibility(View.INVISIBLE);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, caseVal, data);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap, filling with its background or with white first.
     * A view with zero width or height makes createBitmap throw, so the catch runs and null is
     * returned, because the bitmap was never assigned.
     */
    private Bitmap getBitmapFromView(View v) {
        Bitmap bitmap = null;
        try {
            //Define a bitmap with the same size as the view
            bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            //Bind a canvas to it
            Canvas canvas = new Canvas(bitmap);
            //Get the view's background
            Drawable drawable = v.getBackground();
            if (drawable != null)
                //has background drawable, then draw it on the canvas
                drawable.draw(canvas);
            else
                //does not have background drawable, then draw white background on the canvas
                canvas.drawColor(Color.WHITE);
            // draw the view on the canvas
            v.draw(canvas);
            //return the bitmap
            return bitmap;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

        return bitmap;
    }

}
