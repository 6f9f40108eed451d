/*
 * Tests the history screen against seeded data. Each test signs in, opens HistoryActivity, lets
 * the list load for today, then picks a Custom range through two date-picker dialogs and filters
 * by status. List contents are read from the RecyclerView adapter's item count. After a manual
 * measure and layout, they are also read from the first row's views.
 */
package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.home.HomeNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the transaction history (the member menu's history entry) for a range of dates. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private HistoryActivity open() {
        // setup() runs the activity through to resumed, which starts the load of today's
        // transactions.
        return Robolectric.buildActivity(HistoryActivity.class, new Intent(context, HistoryActivity.class)).setup().get();
    }

    /** Picks the day in the date picker now showing. */
    private static void pick(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePickerDialog, so (2025, 0, 5) is the fifth of
        // January, shown as 05-01-2025.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the picker reports the day once its click is handled
    }

    @Test
    public void aCustomRangeListsThatDaysTransactions() throws Exception {
        // The seeded member 9876500051 made two recharges on 05-01-2025 (stubs/server/data.json).
        HomeNet.signIn(context, "9876500051", "Home@123");
        HistoryActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // Either result means the first load has finished: an adapter when today has entries, or
        // the list hidden when it has none.
        AccountNet.waitFor(() -> list.getAdapter() != null || list.getVisibility() == View.GONE); // today's, loaded on opening
        ((Spinner) screen.findViewById(R.id.date)).setSelection(5); // Custom
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        // Called twice, for the from and to dates (inputDate1 and inputDate2), both set to the
        // same day so the range covers one day.
        pick(2025, 0, 5);
        pick(2025, 0, 5);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand so that it creates child rows; without this,
        // getChildAt(0) would have no row to read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("05-01-2025 05-01-2025", screen.inputDate1.getText() + " " + screen.inputDate2.getText());
        View first = list.getChildAt(0);
        assertEquals("9123400002 PENDING ₹-239.00", ((TextView) first.findViewById(R.id.mn)).getText() + " "
                + ((TextView) first.findViewById(R.id.status_first)).getText() + " " + ((TextView) first.findViewById(R.id.amt)).getText());
    }

    @Test
    public void theStatusPlaceholderAfterAStatusListsEveryStatusAgain() throws Exception {
        HomeNet.signIn(context, "9876500051", "Home@123");
        HistoryActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null || list.getVisibility() == View.GONE);
        ((Spinner) screen.findViewById(R.id.date)).setSelection(5); // Custom
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        pick(2025, 0, 5);
        pick(2025, 0, 5);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Spinner status = screen.findViewById(R.id.status);
        // Position 1 keeps only SUCCESS entries, one of the two; position 0, the placeholder, must
        // bring both back rather than filter on its own label.
        status.setSelection(1); // SUCCESS
        AccountNet.waitFor(() -> list.getAdapter().getItemCount() == 1);
        status.setSelection(0); // Select Status
        AccountNet.waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aDayWithoutTransactionsShowsNothingFound() throws Exception {
        HomeNet.fresh(context, "History");
        HistoryActivity screen = open(); // today, loaded on opening
        // With nothing found for today, the screen shows the oops alert with the not-found text
        // and hides the list.
        assertEquals(context.getString(R.string.oops) + ": " + context.getString(R.string.not_found), AccountNet.alert());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_listview).getVisibility());
    }
}
