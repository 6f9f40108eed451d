/*
 * Tests the downline transactions screen against the test server. Each test makes a fresh dealer,
 * creates members under it, credits them and makes recharges with their own tokens, then opens the
 * screen and waits for its list. Rows are read after a measure and layout pass, which creates the
 * row views. The cases cover the full list, the per-user filter through the user spinner and
 * search icon, paging where the first page holds 50 rows and an empty page ends loading, and the
 * empty state.
 */
package com.weldator.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.DownLineUsersActivity;
import com.weldator.appsession.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the menu's downline screen lists today's transactions of the dealer's users, all or one user's. */
@RunWith(RobolectricTestRunner.class)
public class DownLineTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheRechargeAMemberMadeToday() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = WalletNet.member(session.getApiToken(), "Vendor", "Downline Shop");
        // The credit gives the member a balance to pay the 11.00 recharge from.
        WalletNet.credit(session.getApiToken(), member, "50");
        // The password is Pass@ plus the username from its seventh character on; for 9812340000
        // that gives Pass@0000.
        String token = WalletNet.token(member, "Pass@" + member.substring(6));
        AccountNet.post("recharge", "apiToken", token, "mn", "9812345678", "op", "JO", "amt", "11");

        DownLineUsersActivity screen = Robolectric.buildActivity(DownLineUsersActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        // A tall layout keeps the rows inside the visible area so each gets a view.
        list.layout(0, 0, 1080, 4000);
        assertEquals(member, ((TextView) list.getChildAt(0).findViewById(R.id.list_username)).getText().toString());
        assertEquals("9812345678", ((TextView) list.getChildAt(0).findViewById(R.id.list_mn)).getText().toString());
    }

    @Test
    public void theSearchAsksForAUserThenListsOnlyThatUsersTransactions() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String[] members = new String[2];
        for (int i = 0; i < 2; i++) {
            members[i] = WalletNet.member(session.getApiToken(), "Vendor", "Downline Shop" + i);
            WalletNet.credit(session.getApiToken(), members[i], "50");
            AccountNet.post("recharge", "apiToken", WalletNet.token(members[i], "Pass@" + members[i].substring(6)),
                    "mn", "981234567" + i, "op", "JO", "amt", "11");
        }
        DownLineUsersActivity screen = Robolectric.buildActivity(DownLineUsersActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        Spinner users = screen.findViewById(R.id.status);
        // The user spinner holds one entry more than the two members, and waiting on both counts
        // makes sure both loads finished.
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && users.getCount() == 3);

        // No user picked: the code's alert, and the list stays as it was.
        screen.findViewById(R.id.icon_search).performClick();
        assertEquals(context.getString(R.string.oops) + ": " + context.getString(R.string.select_user), AccountNet.alert());
        assertEquals(2, list.getAdapter().getItemCount());

        // Index 2 is the second member, as the assertion on members[1] shows.
        users.setSelection(2);
        // Runs the selection callback queued on the main looper, so the search click sees the
        // picked user.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.icon_search).performClick();
        AccountNet.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(members[1], ((TextView) list.getChildAt(0).findViewById(R.id.list_username)).getText().toString());
    }

    /** Scrolls to the list's last row and lays the list out, which binds that row as a phone would. */
    private static void scrollToEnd(RecyclerView list) {
        // The position is count - 1, so with 50 rows it scrolls to row 49, the last one.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theEmptyPageAfterTheLastEndsTheLoading() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = WalletNet.member(session.getApiToken(), "Vendor", "Busy Shop");
        // 51 recharges of 1.00 cost 51.00, within the 60.00 credit.
        WalletNet.credit(session.getApiToken(), member, "60");
        String token = WalletNet.token(member, "Pass@" + member.substring(6));
        // 51 rows fill the first page with 50 and leave one row for a second page.
        for (int i = 0; i < 51; i++) AccountNet.post("recharge", "apiToken", token, "mn", "9812345678", "op", "JO", "amt", "1");

        DownLineUsersActivity screen = Robolectric.buildActivity(DownLineUsersActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 50);
        scrollToEnd(list);
        AccountNet.waitFor(() -> list.getAdapter().getItemCount() == 51);
        // The 51st row asks for the rows after it, and none come.
        scrollToEnd(list);
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog from the empty third request must close once no rows come back.
        AccountNet.waitFor(() -> !loading.isShowing());
        // Another scroll at the end must not reopen loading, since the empty page ended paging.
        scrollToEnd(list);
        assertFalse(loading.isShowing());
    }

    @Test
    public void noTransactionsShowTheNoResultImage() throws Exception {
        WalletNet.dealer(context);
        DownLineUsersActivity screen = Robolectric.buildActivity(DownLineUsersActivity.class).setup().get();
        // With no transactions for the dealer, the list is gone and the no-result image is shown.
        AccountNet.waitFor(() -> screen.search_anim.getVisibility() == android.view.View.VISIBLE
                && screen.findViewById(R.id.activity_listview).getVisibility() == android.view.View.GONE);
    }
}
