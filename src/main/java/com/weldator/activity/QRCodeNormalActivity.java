/*
 * Shows the signed-in user's own QR code, which encodes profile fields from the session, and lets
 * the user save or share it. The rendered code is cached in the session as Base64 JPEG text, so
 * later visits decode the cached image instead of encoding again. onCreate shows any cached image
 * and makes either the generate button or the share button visible. load builds a JSON payload and
 * turns it into a bitmap through QRCode. It caches the result through getStringImage and then
 * swaps the buttons. callSaveAndShare hands the displayed image to SaveAndShare. Exceptions are
 * logged and recorded to Crashlytics instead of being rethrown.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.weldator.R;
import com.weldator.appsession.SessionManager;

import java.io.ByteArrayOutputStream;

import savebitmapandsharelib.SaveAndShare;

public class QRCodeNormalActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final int PERMISSION_REQUEST_CODE_NEW_API = 30;
    public static final int PERMISSION_REQUEST_CODE_OLD_API = 29;
    /**
     * This is the encode size in pixels that is requested from ZXing. QRcodeWidth is also the row
     * stride passed to setPixels when the bitmap is filled.
     */
    public static final int QRcodeWidth = 700;
    public static final int QRcodeheight = 700;
    public static long BACK_PRESS = 0;
    public static final String TAG = QRCodeNormalActivity.class.getSimpleName();
    /**
     * Set to the activity in onCreate and read by QRCode for the colour lookup, so QRCode must not
     * run before onCreate.
     */
    public Context CONTEXT;
    public ImageView QRCODE_IMG;
    /**
     * Holds the last generated code. QRCode returns this field when rendering throws, and it is
     * null until a bitmap has been assigned.
     */
    public Bitmap bitmap;
    public LinearLayout idForSaveView;
    public TextView name;
    public ProgressBar progressBar;
    public SessionManager session;
    public Toolbar toolbar;
    public TextView userid;
    public String value;

    static {
        // Enables AppCompat's loading of vector drawables from resources, once for the whole
        // process, when this class is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_qrcodenormal);
        // Cutout handling gets its own SessionManager built on the activity, while the session
        // field kept below uses the application context.
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        this.CONTEXT = this;
        this.session = new SessionManager(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.qr_scan));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeNormalActivity.this.finish();
            }
        });
        this.idForSaveView = (LinearLayout) findViewById(R.id.idForSaveView);
        this.name = (TextView) findViewById(R.id.name);
        this.name.setText(this.session.getOutletname());
        this.QRCODE_IMG = (ImageView) findViewById(R.id.QRCODE_IMG);
        this.userid = (TextView) findViewById(R.id.userid);
        this.userid.setText(this.session.getUserName());
        // A cached string of length 0 or 1 counts as absent, so the "" stored after a failed
        // generate leaves the image empty. Otherwise the Base64 text is decoded back into the JPEG
        // bytes that getStringImage wrote, and the result is shown.
        if (this.session.getQRCODE().length() > 1) {
            byte[] decodedString = Base64.decode(this.session.getQRCODE(), Base64.DEFAULT);
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            this.QRCODE_IMG.setImageBitmap(decodeByteArray);
        }
        findViewById(R.id.btn_QR).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
        // Exactly one of the two buttons is visible: generate without a cache, share with one.
        if (this.session.getQRCODE().length() > 1) {
            findViewById(R.id.btn_QR).setVisibility(View.GONE);
            findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_QR).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_share).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the cached code if there is one; otherwise it encodes the session's first name, last
     * name, username and outlet name as JSON. It then caches the result and swaps the generate
     * button for share. Any exception is logged and recorded, and the views keep whatever state
     * they had reached.
     */
    public void load() {
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("userfirst", this.session.getFirstname());
            obj.addProperty("userlast", this.session.getLastname());
            obj.addProperty("username", this.session.getUserName());
            obj.addProperty("outletname", this.session.getOutletname());
            // JsonObject keeps insertion order, so the payload reads like
            // {"userfirst":"A","userlast":"B","username":"u1","outletname":"O"}.
            String strJson = obj.toString();
            // On a cache hit the stored image is displayed and the method returns without touching
            // the buttons.
            if (this.session.getQRCODE().length() > 1) {
                byte[] decodedString = Base64.decode(this.session.getQRCODE(), Base64.DEFAULT);
                Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                this.QRCODE_IMG.setImageBitmap(decodeByteArray);
                return;
            }
            // Generate is hidden before encoding and shown again only if no bitmap comes back.
            findViewById(R.id.btn_QR).setVisibility(View.GONE);
            this.bitmap = QRCode(strJson);
            if (this.bitmap != null) {
                this.QRCODE_IMG.setImageBitmap(this.bitmap);
                String IMAG_STR = getStringImage(this.bitmap);
                // Persisting the Base64 text lets the next onCreate or load show the code without
                // encoding it again.
                this.session.setQRCODE(IMAG_STR);
                findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
                return;
            }
            findViewById(R.id.btn_QR).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_share).setVisibility(View.GONE);
            // Storing "" keeps the length checks in onCreate and load treating the cache as
            // missing.
            this.session.setQRCODE("");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    @RequiresApi(api = 30)
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View v) {
        try {
            // Generate runs load, and share saves and shares whatever the image view currently
            // displays.
            if (v.getId() == R.id.btn_QR) {
                load();
            } else if (v.getId() == R.id.btn_share) {
                callSaveAndShare();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Encodes value as a QR code at the requested size and paints it into a bitmap. It returns
     * null when the encoder rejects the input with IllegalArgumentException. Any other failure is
     * recorded, and the method then returns the bitmap field instead.
     */
    public final Bitmap QRCode(String value) {
        try {
            BitMatrix bitMatrix = null;
            try {
                bitMatrix = new MultiFormatWriter().encode(value, BarcodeFormat.DATA_MATRIX.QR_CODE, QRcodeWidth, QRcodeheight, null);
            } catch (IllegalArgumentException e) {
                return null;
            }
            int bitMatrixWidth = bitMatrix.getWidth();
            int bitMatrixHeight = bitMatrix.getHeight();
            int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];
            // Row-major fill: pixel (x, y) lands at y * width + x, so with a 700-wide matrix (3,
            // 2) is index 1403. Set modules take the black resource colour and the rest opaque
            // white.
            for (int y = 0; y < bitMatrixHeight; y++) {
                int offset = y * bitMatrixWidth;
                for (int x = 0; x < bitMatrixWidth; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? getColor(this.CONTEXT, R.color.black) : Color.WHITE;
                }
            }
            // ARGB_4444 stores 2 bytes per pixel, so a 700 by 700 code takes 980,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, QRcodeWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
            return bitmap;
        } catch (Exception e2) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e2);
            Log.e("Exception", " == " + e2);
            return this.bitmap;
        }
    }

    /**
     * Resolves a colour resource through ContextCompat. If that throws, it records the error and
     * retries with Resources.getColor.
     */
    public static int getColor(Context context, int id) {
        try {
            return ContextCompat.getColor(context, id);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
            return context.getResources().getColor(id);
        }
    }

    /**
     * Returns "" for a null bitmap or a failed compress. NO_WRAP keeps line breaks out of the Base64
     * text, and JPEG at quality 80 is lossy.
     */
    public String getStringImage(Bitmap bmp) {
        if (bmp != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP).toString();
                return encodedImage;
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                return "";
            }
        }
        return "";
    }

    /**
     * Captures the image view through its drawing cache, so the shared picture is the view as
     * rendered rather than the bitmap field. The capture goes to SaveAndShare under a name made of
     * the current epoch milliseconds, an underscore and the app name. Failures are only logged and
     * recorded.
     */
    public final void callSaveAndShare() {
        try {
            this.QRCODE_IMG.buildDrawingCache();
            Bitmap bm = this.QRCODE_IMG.getDrawingCache();
            SaveAndShare.save(this, bm, System.currentTimeMillis() + "_" + CONTEXT.getResources().getString(R.string.app_name), "Share QR Code", CONTEXT.getResources().getString(R.string.accept_share), false);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}
