/*
 * Checks the recharge report screen opened with TYPE "main". Each data test first books a small
 * recharge straight through the server under the agent account, using a random number.
 * searchNumber then waits for today's report, searches that number and lays out the single
 * matching row. The row's refund control leads through a confirm dialog and a reason dialog to a
 * registered complaint, verified through tranSearch; its pdf control starts an intent on the
 * invoice URL. A fresh user without recharges gets a not-found alert and a hidden list.
 */
package com.weldator.recharge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.RechReportsActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

/** Job 7: the wallet's recharge report (from the reports menu), its number search, a complaint and the invoice. */
@RunWith(RobolectricTestRunner.class)
public class RechargeReportsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private RechReportsActivity open() {
        Intent i = new Intent(context, RechReportsActivity.class);
        // TYPE "main" selects the main wallet's report.
        i.putExtra(AppConfig.TYPE, "main");
        return Robolectric.buildActivity(RechReportsActivity.class, i).setup().get();
    }

    /** The report of today narrowed to the number, laid out; its one row. */
    private RecyclerView searchNumber(RechReportsActivity screen, String number) {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // Waiting for the initial load first keeps today's full report from being read as the
        // search result.
        AccountNet.waitFor(() -> list.getAdapter() != null); // today's report, loaded on opening
        ((EditText) screen.findViewById(R.id.inputnumber)).setText(number);
        screen.findViewById(R.id.icon_search).performClick();
        // The number is random, so exactly one row is expected once the search result arrives.
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Laying out the list creates the row views that callers reach through getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void todaysReportFindsTheRechargeAndTakesAComplaint() throws Exception {
        SessionManager session = RechargeNet.agent(context);
        // A random number keeps this recharge from matching earlier runs; nextInt up to 89999999
        // keeps it at ten digits.
        String number = "97" + (10000000 + new Random().nextInt(89999999));
        // The reply's reqid minus its first character is the transaction id that the complaint
        // message and invoice URL use.
        String tranid = new JSONObject(AccountNet.post("recharge", "apiToken", session.getApiToken(), "mn", number, "op", "AT", "amt", "12"))
                .getString("reqid").substring(1);

        RecyclerView list = searchNumber(open(), number);
        assertEquals(number, ((TextView) list.getChildAt(0).findViewById(R.id.mn)).getText().toString());

        list.getChildAt(0).findViewById(R.id.request_refund).performClick();
        // Confirming the first dialog opens the reason dialog, which then becomes the latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.reason)).setText("Not credited");
        reason.findViewById(R.id.btn_submit).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Complaint registered for " + tranid));
        // tranSearch returns a JSON array; the first entry must now be flagged as having a refund
        // request.
        String held = AccountNet.post("tranSearch", "apiToken", session.getApiToken(), "mn", number);
        assertEquals("true", new org.json.JSONArray(held).getJSONObject(0).getString("isrefundrequest"));
    }

    @Test
    public void theInvoiceOpensAsPdf() throws Exception {
        SessionManager session = RechargeNet.agent(context);
        String number = "96" + (10000000 + new Random().nextInt(89999999));
        String tranid = new JSONObject(AccountNet.post("recharge", "apiToken", session.getApiToken(), "mn", number, "op", "AT", "amt", "13"))
                .getString("reqid").substring(1);
        RechReportsActivity screen = open();
        searchNumber(screen, number).getChildAt(0).findViewById(R.id.pdf).performClick();
        // The invoice URL is PRINT_INVOICE_URL, then the transaction id, then TYPE_PDF.
        assertEquals(AppConfig.PRINT_INVOICE_URL + tranid + AppConfig.TYPE_PDF, shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aUserWithoutRechargesGetsNothingFound() throws Exception {
        RechargeNet.freshUser(context, "Reports");
        RechReportsActivity screen = open();
        // The alert joins the two strings with ": ", and the empty list is hidden.
        assertEquals(context.getString(R.string.oops) + ": " + context.getString(R.string.not_found), AccountNet.alert());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_listview).getVisibility());
    }
}
