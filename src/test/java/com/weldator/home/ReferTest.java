/*
 * Robolectric tests that sign in through HomeNet, open ReferActivity with a bare intent and check
 * what it shows. The code and toolbar title are read right after setup, while the counts and grid
 * rows are polled with AccountNet.waitFor because they arrive asynchronously. Tapping each of the
 * two tabs refills the one gridview_refer, and rows are read by building them from its adapter.
 * Each test signs in first, and the last one swaps the session token before opening, so the
 * screen's first request comes back refused.
 */
package com.weldator.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.ReferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the refer screen of the menu: the user's code, its insights, the clicks and the referred users. */
@RunWith(RobolectricTestRunner.class)
public class ReferTest {
    /**
     * Application context used both for signing in and for building the screen's intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the menu's refer entry opens it (no extras). */
    private ReferActivity open() {
        // setup() runs create, start and resume, so the screen's requests are already under way
        // when this returns; callers wait on their results, not on the activity.
        return Robolectric.buildActivity(ReferActivity.class, new Intent(context, ReferActivity.class)).setup().get();
    }

    /**
     * Builds a row straight from the adapter, with a null convertView so a fresh view is inflated,
     * rather than reading child views of a grid that has never been laid out.
     */
    private static String text(GridView grid, int row, int id) {
        View view = grid.getAdapter().getView(row, null, grid);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCodeAndInsightsThenTheClicksAndTheReferredUsers() throws Exception {
        HomeNet.signIn(context, "9876500051", "Home@123");
        ReferActivity screen = open();
        assertEquals("KIRAN51", screen.refer_code.getText().toString());
        assertEquals("Refer and Earn", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        // Only the click count is polled; the sign-up count and total rewards are read right after
        // it without a wait of their own.
        AccountNet.waitFor(() -> screen.click_count.getText().toString().equals("2"));
        assertEquals("1", screen.create_count.getText().toString());
        assertEquals("50.00", screen.total_rewards.getText().toString());

        // The click tab fills the grid with two click rows; row 0 carries a city and a time
        // formatted as day, short month, year and 12-hour clock.
        screen.findViewById(R.id.ref_click).performClick();
        GridView grid = screen.gridview_refer;
        AccountNet.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals("Pune", text(grid, 0, R.id.text));
        assertEquals("03 Jan 2025, 10:20 AM", text(grid, 0, R.id.time));

        // The referred-users tab refills the same adapter, so the wait watches the count drop from
        // 2 to 1 on the grid reference taken above.
        screen.findViewById(R.id.ref_count).performClick();
        AccountNet.waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals("Sagar Kulkarni", text(grid, 0, R.id.text));
        assertEquals("50.00", text(grid, 0, R.id.rewards));
    }

    @Test
    public void aUserWithNoReferralsOfItsOwnGetsACodeAndTheCompanysTexts() throws Exception {
        HomeNet.signIn(context, "agent1", "Pass@123");
        ReferActivity screen = open();
        assertEquals("ASHA3210", screen.refer_code.getText().toString());
        assertEquals("Refer and Earn", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Share your code", text(screen.gridviewstep, 0, R.id.ref_step1));
    }

    @Test
    public void anExpiredSessionShowsTheServersMessage() throws Exception {
        // setApiToken on the returned session replaces the token before the screen opens, so its
        // first request is refused and the alert shows R.string.oops, a colon and the server's
        // text.
        HomeNet.signIn(context, "9876500051", "Home@123").setApiToken("expired");
        open();
        assertEquals(context.getString(R.string.oops) + ": Session expired, please login again", AccountNet.alert());
    }
}
