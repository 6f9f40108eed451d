/*
 * Opens the reports grid as the menu does, taps its entries through tap, and checks the screens
 * they start against data created on the server. These cover the wallet statement's balances, the
 * money transfer history and its date filter, the DMR transaction report, the commission rate list
 * and the company's bank accounts. The grid's entry count depends on the dealer's package: four
 * entries for a Basic dealer and eight for package 2. transfer sets up money transfers by
 * registering a remitter and a beneficiary through ipay, then posting the transfer through
 * AccountNet.
 */
package com.weldator.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.AllReportsActivity;
import com.weldator.activity.BankAccountDetailsActivity;
import com.weldator.activity.CommListViewActivity;
import com.weldator.activity.GetDmtHistActivity;
import com.weldator.activity.RechReportsActivity;
import com.weldator.activity.ReportBalActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Job 7: the reports grid of the menu and the screens it and the menu open: the account statement,
 * the money transfer history, the commission rates and the company's bank accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the menu's reports entry opens it. */
    private AllReportsActivity grid() {
        return Robolectric.buildActivity(AllReportsActivity.class, new Intent(context, AllReportsActivity.class)).setup().get();
    }

    /** Taps the grid's entry at position and returns the screen it starts, opened with that intent. */
    private static <T extends android.app.Activity> T tap(AllReportsActivity screen, int position, Class<T> expected) {
        // Clicks the grid item at position, takes the intent the grid started and checks its
        // target class. It then builds that activity from the same intent, so any extras the grid
        // set reach the opened screen.
        GridView grid = screen.findViewById(R.id.gridview_list);
        grid.performItemClick(null, position, position);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(android.app.Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // Requires the list to be visible with an adapter of exactly count rows, then lays it out
        // so that row views exist.
        AccountNet.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    @Test
    public void theGridsFirstEntryShowsTodaysStatementOfTheWallet() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = WalletNet.member(session.getApiToken(), "Vendor", "Statement Shop");
        WalletNet.credit(session.getApiToken(), member, "250");

        AllReportsActivity screen = grid();
        // No DMR wallet and no AEPS, mATM or transfer provider: statement, transactions, fund transfer, fund received.
        assertEquals(4, ((GridView) screen.findViewById(R.id.gridview_list)).getAdapter().getCount());
        // Position 0 of the grid is the wallet statement.
        ReportBalActivity statement = tap(screen, 0, ReportBalActivity.class);

        TextView closing = statement.findViewById(R.id.main_closingbalance);
        // The closing balance is opening plus added minus transferred: 0.00 + 1000.00 - 250.00 =
        // 750.00. It is waited for because it fills in after the server replies.
        AccountNet.waitFor(() -> closing.getText().toString().equals("750.00"));
        assertEquals(session.getUserName(), text(statement.getWindow().getDecorView(), R.id.user));
        assertEquals("0.00", text(statement.getWindow().getDecorView(), R.id.main_openingbal));
        assertEquals("1000.00", text(statement.getWindow().getDecorView(), R.id.main_addbalance));
        assertEquals("250.00", text(statement.getWindow().getDecorView(), R.id.main_baltransfer));
        // A Basic dealer has no DMR wallet, so that account section is hidden.
        assertEquals(View.GONE, statement.findViewById(R.id.account_dmr).getVisibility());
    }

    /** A post to an IPay endpoint of the stand-in (AccountNet.post reaches /ws/mobile/v5 only). */
    private static JSONObject ipay(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // Builds a form body from name and value pairs in order, URL-encoding each value as UTF-8,
        // so the arguments must come in an even count. For example, otp 123456 and name Test
        // Remitter give otp=123456&name=Test+Remitter.
        for (int i = 0; i < kv.length; i += 2) body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        // Posts to a separate transfer path, not the one AccountNet.post reaches.
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.payportal.example/ws/ipaydmrv2/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Reads the whole reply and parses it as one JSON object. For an error status,
        // HttpURLConnection throws from getInputStream, which fails the test.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** A money transfer of amt from the token's user to a new remitter's beneficiary, as the transfer screen sends it; the remitter. */
    private static String transfer(String token, String account, String amt) throws Exception {
        // Adds 10000000 to a random value below 89999999, which gives an eight-digit number. The
        // mobile is therefore 96 followed by eight digits, ten digits in all, and each call makes
        // a new remitter.
        String mobile = "96" + (10000000 + new Random().nextInt(89999999));
        // The steps run in a fixed order. The remitter is registered and confirmed with the OTP,
        // then a beneficiary is registered on the given account. Its id is read from
        // data.beneficiary_id and confirmed before any transfer is posted.
        ipay("remitter", "apiToken", token, "mobile", mobile, "name", "Test", "surname", "Remitter", "pincode", "411001");
        ipay("remitter_validate", "apiToken", token, "mobile", mobile, "otp", "123456");
        String id = ipay("beneficiary_register", "apiToken", token, "mobile", mobile, "bankid", "101", "benificiary_name", "Payee",
                "benificiary_account_no", account, "benificiary_ifsc", "SBIN0000001").getJSONObject("data").getString("beneficiary_id");
        ipay("beneficiary_register_validate", "apiToken", token, "remitter_id", mobile, "beneficiary_id", id, "otp", "123456");
        // The transfer names the remitter's mobile and the amount, puts the beneficiary id inside
        // a JSON object in field1, and sends IMPS as field2.
        AccountNet.post("rechargeipay", "apiToken", token, "mn", mobile, "amt", amt, "field1", "{\"id\":\"" + id + "\"}", "field2", "IMPS");
        return mobile;
    }

    @Test
    public void withTheDmrWalletAndATransferProviderTheGridOpensTheirReports() throws Exception {
        // Package 2 brings the DMR wallet and the transfer provider, which together grow the grid
        // from four entries to eight.
        SessionManager session = WalletNet.dealer(context, "2");
        String remitter = transfer(session.getApiToken(), "30112233441", "400");

        AllReportsActivity screen = grid();
        // The DMR wallet's transaction, fund transfer and fund received entries, and the money transfer entry.
        assertEquals(8, ((GridView) screen.findViewById(R.id.gridview_list)).getAdapter().getCount());
        // Position 7, the last entry, is the money transfer history. Its single row shows the
        // transfer's account and the amount to two decimals.
        GetDmtHistActivity history = tap(screen, 7, GetDmtHistActivity.class);
        RecyclerView list = rows(history, 1);
        assertEquals("A/C No. 30112233441", text(list.getChildAt(0), R.id.accountnumber));
        assertEquals(AppConfig.RUPEE_SIGN + "400.00", text(list.getChildAt(0), R.id.amt));
        // Yesterday had no transfer: the list gives way to the no-result image.
        ((Spinner) history.findViewById(R.id.date)).setSelection(1);
        // Both conditions are waited for because choosing a date reloads the list from the server.
        AccountNet.waitFor(() -> history.search_anim.getVisibility() == View.VISIBLE && list.getVisibility() == View.GONE);

        // Position 2 opens the transaction report with REP_SWAP set to dmr, and its single row
        // carries the remitter's mobile.
        RechReportsActivity dmr = tap(screen, 2, RechReportsActivity.class);
        assertEquals("dmr", dmr.REP_SWAP);
        assertEquals(remitter, text(rows(dmr, 1).getChildAt(0), R.id.mn));
    }

    @Test
    public void commissionRatesAreGroupedByProviderTypeWithTheirSlabs() throws Exception {
        WalletNet.dealer(context);
        CommListViewActivity screen = Robolectric.buildActivity(CommListViewActivity.class, new Intent(context, CommListViewActivity.class)).setup().get();
        // listView may still be null until loading finishes, so the wait checks for it before
        // counting the three groups.
        AccountNet.waitFor(() -> screen.listView != null && screen.listView.getExpandableListAdapter().getGroupCount() == 3);
        ExpandableListView list = screen.listView;
        assertEquals("Prepaid", screen.adapter.getGroup(0).title);
        assertEquals("Electricity", screen.adapter.getGroup(2).title);
        // The first group holds two providers.
        assertEquals(2, screen.adapter.getRealChildrenCount(0));

        CommListViewActivity.DataChild airtel = screen.adapter.getChild(0, 0);
        assertEquals("Airtel", airtel.providername);
        // Rates arrive as formatted text: a percent rate reads " % 2.50" and a flat rate " ₹ 5".
        // Each slab line gives its range followed by its rate.
        assertEquals(" % 2.50", airtel.ispercent);
        CommListViewActivity.DataChild msedcl = screen.adapter.getChild(2, 0);
        assertEquals(" ₹ 5", msedcl.ispercent);
        assertEquals("1001 to 100000 =  % 0.50", msedcl.slablist.get(2));

        // With only group 2 expanded, the visible rows are the three group headers at indexes 0 to
        // 2, followed by that group's first child at index 3.
        list.expandGroup(2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("MSEDCL", text(list.getChildAt(3), R.id.list_provider));
    }

    @Test
    public void theMenusBankAccountsEntryListsTheCompanysAccounts() throws Exception {
        WalletNet.dealer(context);
        BankAccountDetailsActivity screen = Robolectric.buildActivity(BankAccountDetailsActivity.class,
                new Intent(context, BankAccountDetailsActivity.class)).setup().get();
        // Two accounts are expected, and their rows are read by index in list order.
        RecyclerView list = rows(screen, 2);
        assertEquals("State Bank of India", text(list.getChildAt(0), R.id.bank_name));
        assertEquals("30001234567", text(list.getChildAt(0), R.id.ac_number));
        assertEquals("HDFC0000002", text(list.getChildAt(1), R.id.ifsc));
    }
}
