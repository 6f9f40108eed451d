/*
 * Drives scan-and-pay end to end against the app's server. One test funds a payer, feeds the
 * barcode scanner a generated QR image of the payee's JSON, passes the scanner's result back into
 * the scan screen, and pays from the confirmation screen. It then checks both balances with direct
 * server calls. The other two tests stop early: a typed username the server does not know raises
 * an alert and starts nothing, and a payment screen opened with a payee but no note shows the note
 * error and opens no dialog.
 */
package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.QRScannerNormalActivity;
import com.weldator.activity.ScanPayNormalActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.home.HomeNet;
import com.weldator.qrcodescanner.BarcodeScanningActivity;
import com.weldator.recharge.RechargeNet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: scan and pay: the payee's code scanned (or username typed), looked up, an amount and note confirmed, paid from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the home screen's scan-and-pay entry opens it (no extras). */
    private ScanPayNormalActivity scanPay() {
        return Robolectric.buildActivity(ScanPayNormalActivity.class, new Intent(context, ScanPayNormalActivity.class)).setup().get();
    }

    @Test
    public void aScannedCodePaysThePayeeFromTheWallet() throws Exception {
        String payee = AccountNet.newUser("Shopkeeper");
        SessionManager session = HomeNet.fresh(context, "Payer");
        // PayNet.fund creates an order for 300 on the main wallet and marks it paid, so the payer
        // holds 300.00 before anything is scanned.
        PayNet.fund(session.getApiToken(), "300");
        // Granted before the click so the scan screen can start the camera activity rather than
        // stop to ask for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        ScanPayNormalActivity scan = scanPay();
        scan.findViewById(R.id.QRCODE_IMG).performClick();
        Intent camera = AccountNet.next(scan);
        BarcodeScanningActivity scanner = Robolectric.buildActivity(BarcodeScanningActivity.class, camera).setup().get();
        // The camera hands the scanner its frames: one without a code, then a picture of the
        // payee's own QR code (the text QRCodeNormalActivity encodes).
        assertFalse(scanner.onFrame(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) || scanner.isFinishing());
        // PayNet.frame renders this text as a 300 by 300 black-and-white QR bitmap; onFrame must
        // return true here, where it returned false for the blank bitmap just before.
        assertTrue(scanner.onFrame(PayNet.frame("{\"userfirst\":\"Shopkeeper\",\"userlast\":\"\",\"username\":\"" + payee + "\",\"outletname\":\"\"}")));
        // Hands the scanner's own result intent back to the scan screen as the answer to its
        // camera request, as the system would on return.
        shadowOf(scan).receiveResult(camera, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());

        Intent next = AccountNet.next(scan);
        assertEquals(QRScannerNormalActivity.class.getName(), next.getComponent().getClassName());
        QRScannerNormalActivity pay = Robolectric.buildActivity(QRScannerNormalActivity.class, next).setup().get();
        // The expected text joins the two views with one space, so the name view itself must end
        // with a space; the scanned JSON has an empty userlast.
        assertEquals("Shopkeeper  " + payee, ((TextView) pay.findViewById(R.id.name)).getText() + " " + ((TextView) pay.findViewById(R.id.userid)).getText());
        ((EditText) pay.findViewById(R.id.input_amount)).setText("120");
        ((EditText) pay.findViewById(R.id.input_info)).setText("rent");
        pay.findViewById(R.id.btn_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Rs 120.00 paid to Shopkeeper"));

        String payeeToken = new JSONObject(AccountNet.post("login", "uid", payee, "pwd", AccountNet.PASSWORD)).getString("apiToken");
        assertEquals("120.00", new JSONObject(AccountNet.post("getbalance", "apiToken", payeeToken)).getString("balance"));
        // Worked numbers: 300.00 funded minus 120.00 paid leaves 180.00 for the payer, while the
        // payee, never funded, holds exactly the 120.00.
        assertEquals("180.00", new JSONObject(AccountNet.post("getbalance", "apiToken", session.getApiToken())).getString("balance"));
    }

    @Test
    public void aTypedUsernameNobodyHasShowsTheServersAnswer() throws Exception {
        HomeNet.fresh(context, "Typist");
        ScanPayNormalActivity scan = scanPay();
        ((EditText) scan.findViewById(R.id.input_number)).setText("6000000001");
        assertEquals(context.getString(R.string.oops) + ": User not found", AccountNet.alert());
        assertNull(AccountNet.started(scan));
    }

    @Test
    public void anEmptyNoteShowsTheMessageAndSendsNothing() throws Exception {
        HomeNet.fresh(context, "Noter");
        // Opened as it would be after a lookup: the payee goes in as JSON under OPCODE, and TYPE
        // is the string "false".
        Intent i = new Intent(context, QRScannerNormalActivity.class)
                .putExtra(AppConfig.OPCODE, "{\"firstname\":\"Asha\",\"lastname\":\"Verma\",\"username\":\"9876543210\",\"outletname\":\"Asha Mobile Point\"}")
                .putExtra(AppConfig.TYPE, "false");
        QRScannerNormalActivity pay = Robolectric.buildActivity(QRScannerNormalActivity.class, i).setup().get();
        ((EditText) pay.findViewById(R.id.input_amount)).setText("10");
        pay.findViewById(R.id.btn_pay).performClick();
        TextView error = pay.findViewById(R.id.errorinputInfo);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.err_msg_info), error.getText().toString());
        // A null latest dialog means no confirmation was ever shown, so the empty note stopped the
        // payment before that step.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
