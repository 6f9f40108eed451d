package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.config.AppConfig;
import com.weldator.qrcodescanner.QrCodeActivity;
import com.weldator.service.LocationUpdatesService;
import com.weldator.upiqrcode.UPIPayActivity;
import com.weldator.upiqrcode.UPIQRScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: UPI pay: a UPI QR scanned, its payee shown, an amount confirmed and paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class UpiPayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aScannedCodeLeadsToPayeeAndIsPaid() throws Exception {
        AccountNet.signInApp(context, "qrpayer", "Qrpay@123");
        // The location service the screen binds to answers as a phone's would.
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, LocationUpdatesService.class), service.onBind(new Intent()));
        UPIPayActivity pay = Robolectric.buildActivity(UPIPayActivity.class, new Intent(context, UPIPayActivity.class)).setup().get();

        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        assertTrue(scanner.onFrame(PayNet.frame("upi://pay?pa=meenastores@upi&pn=Meena%20Stores&cu=INR")));
        // Called directly with the screen's own request code, in place of the system delivering
        // the scanner's result.
        pay.onActivityResult(UPIPayActivity.REQUEST_CODE_QR_SCAN, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(UPIQRScanActivity.class.getName(), next.getComponent().getClassName());
        // The pn parameter's %20 arrives decoded as a space in the name extra, while pa becomes
        // the UPI handle extra.
        assertEquals("Meena Stores", next.getStringExtra(AppConfig.ACNAME));
        assertEquals("meenastores@upi", next.getStringExtra(AppConfig.UPIHANDLE));

        UPIQRScanActivity screen = Robolectric.buildActivity(UPIQRScanActivity.class, next).setup().get();
        ((EditText) screen.findViewById(R.id.input_amount)).setText("25");
        ((EditText) screen.findViewById(R.id.input_info)).setText("groceries");
        screen.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The amount typed as 25 comes back with two decimals, and the payee is named by its
        // handle rather than by its display name.
        assertEquals(context.getString(R.string.success) + ": Rs 25.00 paid to meenastores@upi", AccountNet.alert());
    }

    @Test
    public void aSecondCodeWithOnlyAHandleKeepsNoEarlierPayeeName() throws Exception {
        AccountNet.signInApp(context, "qrpayer", "Qrpay@123");
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, LocationUpdatesService.class), service.onBind(new Intent()));
        UPIPayActivity pay = Robolectric.buildActivity(UPIPayActivity.class, new Intent(context, UPIPayActivity.class)).setup().get();
        // Each round builds a new scanner; the first link carries a name and a handle, the second
        // only a handle.
        for (String code : new String[]{"upi://pay?pa=meenastores@upi&pn=Meena%20Stores&cu=INR", "upi://pay?pa=ravi.shah@okbank&cu=INR"}) {
            QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
            assertTrue(scanner.onFrame(PayNet.frame(code)));
            // The payee screen that an earlier code opened is left by back before the next scan.
            AccountNet.started(pay);
            pay.onActivityResult(UPIPayActivity.REQUEST_CODE_QR_SCAN, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        }
        // After the handle-only link, no further screen start is waiting, so that code left the
        // user on the pay screen.
        assertNull(AccountNet.started(pay));
        // The second link's handle fills the UPI ID field, and the pay-to text must not still hold
        // the first link's name.
        assertEquals("ravi.shah@okbank", ((EditText) pay.findViewById(R.id.input_upiid)).getText().toString());
        assertFalse(((TextView) pay.findViewById(R.id.payto)).getText().toString().contains("Meena Stores"));
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() {
        QrCodeActivity scanner = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // onFrame returns false for a blank 100 by 100 bitmap and the scanner is not finishing, so
        // it keeps waiting for frames.
        assertTrue(!scanner.onFrame(blank) && !scanner.isFinishing());
    }
}
