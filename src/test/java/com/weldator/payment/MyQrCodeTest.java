package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.MainGateActivity;
import com.weldator.activity.QRCodeNormalActivity;
import com.weldator.codeupi.AcceptPaymentActivity;
import com.weldator.codeupi.AcceptPaymentsActivity;
import com.weldator.fragment.HomeFragment;
import com.weldator.home.HomeNet;
import com.weldator.qrcodescanner.QrCodeActivity;
import com.weldator.usingupi.activity.AcceptPaymentPayuActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Job 3: my QR code, made from the profile, cached and shared; the accept-payments QR for a wallet and amount, and the
 * shop's Cashfree and PayU QR codes, each opened from its tile on the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyQrCodeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * FileProvider keeps each authority's roots in a static cache; Robolectric gives every test a
     * new data directory but may reuse the loaded classes, so the cache is emptied first.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Opened as the scan-and-pay screen's my-QR entry opens it (no extras). */
    private QRCodeNormalActivity myQr() {
        return Robolectric.buildActivity(QRCodeNormalActivity.class, new Intent(context, QRCodeNormalActivity.class)).setup().get();
    }

    /**
     * Signs in 9876500088 (a dealer, whose home is HomeFragment, with the three accept-payment entries on), opens the
     * main screen as the sign-in page does, taps the add-money grid's tile of this label and opens the screen it started.
     */
    private <T extends Activity> T fromHome(String label, Class<T> type) throws Exception {
        HomeNet.signIn(context, "9876500088", "Pgdlr@123");
        MainGateActivity main = Robolectric.buildActivity(MainGateActivity.class, new Intent(context, MainGateActivity.class)).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        Intent started = HomeNet.tap(main, home.gridviewtab_addmoney, label);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The text of the QR code the screen shows, read as the app's scanner reads a camera frame. */
    private static String read(ImageView image) {
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        assertTrue(scanner.onFrame(shown.copy(Bitmap.Config.ARGB_8888, false)));
        return shadowOf(scanner).getResultIntent().getStringExtra(QrCodeActivity.GOT_RESULT);
    }

    @Test
    public void myQrCodeCarriesTheProfileIsCachedAndShared() throws Exception {
        HomeNet.signIn(context, "qrshop", "Qrshop@123");
        QRCodeNormalActivity screen = myQr();
        screen.findViewById(R.id.btn_QR).performClick();
        JSONObject code = new JSONObject(read(screen.findViewById(R.id.QRCODE_IMG)));
        assertEquals("qrshop Meena Iyer Meena Stores", code.getString("username") + " " + code.getString("userfirst") + " "
                + code.getString("userlast") + " " + code.getString("outletname"));

        // Opened again, the cached code is shown and offered for sharing.
        QRCodeNormalActivity again = myQr();
        assertEquals(View.GONE, again.findViewById(R.id.btn_QR).getVisibility());
        assertEquals("qrshop", new JSONObject(read(again.findViewById(R.id.QRCODE_IMG))).getString("username"));
        again.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(context.getString(R.string.accept_share),
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void acceptPaymentsShowsTheQrOfAnUnpaidOrderForTheAmount() throws Exception {
        AcceptPaymentsActivity screen = fromHome(context.getString(R.string.accept_payment), AcceptPaymentsActivity.class);
        ((EditText) screen.findViewById(R.id.input_amount)).setText("250");
        screen.findViewById(R.id.btn_add).performClick();
        AccountNet.waitFor(() -> screen.findViewById(R.id.qrcode_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.amt_view).getVisibility());
        // The order's QR image, served by the stand-in, shows (Picasso hands its images over in timed batches).
        AccountNet.waitFor(() -> {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
            return ((ImageView) screen.findViewById(R.id.QR_CODE)).getDrawable() != null;
        });
        String order = screen.URL_PATH.replaceAll("https://www.payportal.example/qr/(ORD\\d+)\\.png", "$1");
        String status = new String(new URL("https://www.payportal.example/integrations/UPINative/callback_v3.ashx?orderid=" + order)
                .openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals("PENDING", new JSONObject(status).getString("statuscode"));
    }

    @Test
    public void theAcceptPaymentsQrCanBeDownloadedAndShared() throws Exception {
        AcceptPaymentsActivity screen = fromHome(context.getString(R.string.accept_payment), AcceptPaymentsActivity.class);
        ((EditText) screen.findViewById(R.id.input_amount)).setText("300");
        screen.findViewById(R.id.btn_add).performClick();
        AccountNet.waitFor(() -> screen.findViewById(R.id.qrcode_view).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.download).getVisibility());
        screen.findViewById(R.id.download).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    /** The shop's own UPI link, read from the QR image that the screen loads from the stand-in as it opens. */
    private static String shopQr(ImageView image) {
        AccountNet.waitFor(() -> {
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
            return image.getDrawable() != null;
        });
        return read(image);
    }

    @Test
    public void theCashfreeTileShowsTheShopsQr() throws Exception {
        AcceptPaymentActivity screen = fromHome("Add money by Cashfree UPI", AcceptPaymentActivity.class);
        assertEquals("upi://pay?pa=9876500088@payportal&pn=Sunita%20Mobile%20Hub&cu=INR", shopQr(screen.QR_CODE));
    }

    @Test
    public void thePayuTileShowsTheShopsQr() throws Exception {
        AcceptPaymentPayuActivity screen = fromHome("Add money by PayU UPI", AcceptPaymentPayuActivity.class);
        assertEquals("upi://pay?pa=9876500088@payportal&pn=Sunita%20Mobile%20Hub&cu=INR", shopQr(screen.QR_CODE));
    }

    @Test
    public void anAmountUnderTheMinimumShowsTheLimitAndSendsNothing() throws Exception {
        HomeNet.signIn(context, "qrshop", "Qrshop@123");
        AcceptPaymentsActivity screen = Robolectric.buildActivity(AcceptPaymentsActivity.class, new Intent(context, AcceptPaymentsActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.input_amount)).setText("50");
        screen.findViewById(R.id.btn_add).performClick();
        assertEquals("Min Amount ₹100", ((TextView) screen.findViewById(R.id.errorinputAmount)).getText().toString());
        assertNull(screen.dialog);
    }
}
