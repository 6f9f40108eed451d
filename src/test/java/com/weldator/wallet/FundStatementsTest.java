/*
 * Checks the fund transfer and fund received screens, both opened with the main wallet type,
 * against credits made through WalletNet. The transfer list shows the member that a fresh dealer
 * credited, and the received list shows the parent's credit to the dealer. A user with nothing
 * received gets the not-found alert instead of a list. Each list is read through first, which
 * requires exactly one row.
 */
package com.weldator.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.FundRecActivity;
import com.weldator.activity.FundTransferActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the reports grid's fund transfer and fund received statements, for today. */
@RunWith(RobolectricTestRunner.class)
public class FundStatementsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the view with this id inside the list's first row. It does so only after the
     * condition passed to AccountNet.waitFor holds: an adapter is set and it holds exactly one
     * row. A list with a second row therefore fails rather than being read from the wrong row.
     */
    private static TextView first(RecyclerView list, int id) {
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measuring and laying out into a 1080 by 4000 area makes the RecyclerView create and bind
        // its row views; without this, getChildAt(0) has no row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void transferStatementListsTodaysCreditToTheMember() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = WalletNet.member(session.getApiToken(), "Vendor", "Statement Shop");
        WalletNet.credit(session.getApiToken(), member, "120");

        Intent intent = new Intent(context, FundTransferActivity.class).putExtra(AppConfig.TYPE, "main");
        FundTransferActivity screen = Robolectric.buildActivity(FundTransferActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        assertEquals(member, first(list, R.id.list_username).getText().toString());
        // The 120 credit is shown with one decimal place, so the expected text is the rupee sign
        // followed by 120.0.
        assertEquals(AppConfig.RUPEE_SIGN + "120.0", first(list, R.id.list_credit).getText().toString());
    }

    @Test
    public void receivedStatementListsTheCreditFromTheParent() throws Exception {
        WalletNet.dealer(context);
        Intent intent = new Intent(context, FundRecActivity.class).putExtra(AppConfig.TYPE, "main");
        FundRecActivity screen = Robolectric.buildActivity(FundRecActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // WalletNet.dealer has dealer1 credit each new dealer 1000, so that credit is the single
        // received row: the sender dealer1 and 1000.0.
        assertEquals("dealer1", first(list, R.id.list_username).getText().toString());
        assertEquals(AppConfig.RUPEE_SIGN + "1000.0", first(list, R.id.list_credit).getText().toString());
    }

    @Test
    public void nothingReceivedShowsNotFound() throws Exception {
        AccountNet.signIn(context, "Nothing");
        Intent intent = new Intent(context, FundRecActivity.class).putExtra(AppConfig.TYPE, "main");
        Robolectric.buildActivity(FundRecActivity.class, intent).setup();
        assertEquals(context.getString(R.string.oops) + ": " + context.getString(R.string.not_found), AccountNet.alert());
    }
}
