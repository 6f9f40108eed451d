/*
 * Tests the BBPS bill screen as the electricity list opens it: the operator's code, name, icon
 * link and type go in as extras. The test fills the consumer number and the operator's extra
 * field, then the view-bill button fetches the bill from the server. One test pays the fetched
 * bill. The others check the server's refusal, the checks made before any fetch, the toll-tag
 * input type, and reading a picked PDF into base64.
 */
package com.weldator.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.BbpsBillsActivity;
import com.weldator.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;

/** Job 4: a BBPS bill, opened from the electricity operator list: fetched, shown and paid. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private BbpsBillsActivity open(String type, String opCode, String opName) {
        Intent i = new Intent(context, BbpsBillsActivity.class);
        i.putExtra(AppConfig.SELECTTYPE, type);
        i.putExtra(AppConfig.OPCODE, opCode);
        // The icon link is built from the operator code and passed in as an extra like the other
        // details.
        i.putExtra(AppConfig.OPICON, "https://www.payportal.example/icons/" + opCode + ".png");
        i.putExtra(AppConfig.OPNAME, opName);
        i.putExtra(AppConfig.TITLE, type);
        return Robolectric.buildActivity(BbpsBillsActivity.class, i).setup().get();
    }

    private BbpsBillsActivity openAndFetch(String consumer, String billingUnit) {
        // Every fetch test uses this same electricity operator, so only the consumer number and
        // the field value vary between them.
        BbpsBillsActivity screen = open(AppConfig.Electricity, "MSE", "MSEDCL");
        ((EditText) screen.findViewById(R.id.mnlabel)).setText(consumer);
        ((EditText) screen.findViewById(R.id.showfield1_textbox)).setText(billingUnit); // the operator's configured field
        screen.findViewById(R.id.view_bill).performClick();
        return screen;
    }

    @Test
    public void theFetchedBillIsShownAndPaid() throws Exception {
        RechargeNet.agent(context);
        BbpsBillsActivity screen = openAndFetch("170012345678", "4637");
        // The pay button becomes visible once a bill arrives, so the test waits on it as the sign
        // that the fetch finished.
        AccountNet.waitFor(() -> screen.findViewById(R.id.recharge).getVisibility() == View.VISIBLE);
        assertEquals("Sunil Joshi", ((TextView) screen.findViewById(R.id.bill_cust_name)).getText().toString());
        assertEquals("840", ((EditText) screen.findViewById(R.id.input_amount)).getText().toString());
        assertEquals("Units : 112\n", ((TextView) screen.findViewById(R.id.addinfo)).getText().toString());

        screen.findViewById(R.id.recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The 840 from the amount field is reported with two decimals in the result message.
        AccountNet.waitFor(() -> RechargeNet.shown("Recharge of 840.00 to 170012345678 successful"));
    }

    @Test
    public void aConsumerWithoutABillGetsTheServersReason() throws Exception {
        RechargeNet.freshUser(context, "NoBill");
        openAndFetch("170099999999", "4637");
        assertEquals(context.getString(R.string.oops) + ": No bill found for 170099999999", AccountNet.alert());
    }

    @Test
    public void aShortConsumerNumberIsRefusedBeforeFetching() throws Exception {
        RechargeNet.freshUser(context, "ShortBill");
        // "17" is only two digits, so the consumer-number check rejects it and shows its error
        // before any request.
        BbpsBillsActivity screen = openAndFetch("17", "4637");
        TextView error = screen.findViewById(R.id.errormnlabel);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("invalid Consumer Number", error.getText().toString());
        // Passes when there is no dialog or the latest one is closed, so no progress or answer is
        // left on screen.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOperatorsMandatoryFieldIsAskedForBeforeFetching() throws Exception {
        RechargeNet.freshUser(context, "NoUnit");
        // The consumer number is valid here, but the operator's billing unit field is left empty.
        BbpsBillsActivity screen = openAndFetch("170012345678", "");
        assertEquals(context.getString(R.string.oops) + ": invalid Billing Unit", AccountNet.alert());
        assertEquals(View.GONE, screen.findViewById(R.id.recharge).getVisibility()); // no bill came
    }

    @Test
    public void theTollTagNumberTakesCapitalisedText() throws Exception {
        RechargeNet.freshUser(context, "TollTag");
        BbpsBillsActivity screen = open(AppConfig.FASTag, "IFT", "ICICI FASTag");
        // For the FASTag type, the number field takes text with capitals forced instead of digits.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS,
                ((EditText) screen.findViewById(R.id.mnlabel)).getInputType());
    }

    @Test
    public void aPickedPdfIsReadThroughItsContentLink() throws Exception {
        RechargeNet.freshUser(context, "PickPdf");
        BbpsBillsActivity screen = open(AppConfig.Electricity, "MSE", "MSEDCL");
        Uri pdf = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        // The shadow content resolver returns these bytes for the content URI, so the screen can
        // read the file without real storage.
        shadowOf(screen.getContentResolver()).registerInputStream(pdf, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        screen.findViewById(R.id.showfield1_file_search).performClick();
        // Answers the file picker the click started, with the content URI as the result's data.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(pdf));
        // The screen keeps the file as base64 without line breaks, so the expected value encodes
        // the same eight bytes with NO_WRAP.
        assertEquals(Base64.encodeToString("%PDF-1.4".getBytes(), Base64.NO_WRAP), screen.field1_file_base64);
    }
}
