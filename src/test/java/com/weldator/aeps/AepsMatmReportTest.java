/*
 * Tests the AEPS and mATM report screen. One test reaches it through the menu's Reports grid and
 * the reports grid, sees the empty view for today, then picks a custom range through two date
 * pickers and checks the listed rows and the shared list in Constant.AEPS_MATM_REPORT. The other
 * test sets an invalid token and opens the mATM report directly, expecting the not-found message
 * and the empty view. pick sets the latest DatePickerDialog's date and presses its positive
 * button, so it may run only once a picker is showing.
 */
package com.weldator.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.AllReportsActivity;
import com.weldator.activity.MainGateActivity;
import com.weldator.config.AppConfig;
import com.weldator.home.HomeNet;
import com.weldator.micro.AepsMatmReportActivity;
import com.weldator.recharge.RechargeNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: the AEPS and mATM reports by date range, opened from the reports screen. */
@RunWith(RobolectricTestRunner.class)
public class AepsMatmReportTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as AllReportsActivity opens it, with the report type. */
    private AepsMatmReportActivity open(String type) {
        // The report type is the only extra the screen reads to choose which report to load.
        Intent intent = new Intent(context, AepsMatmReportActivity.class).putExtra(AppConfig.TYPE, type);
        return Robolectric.buildActivity(AepsMatmReportActivity.class, intent).setup().get();
    }

    private void pick(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so pick(2025, 1, 1) selects 1 February 2025 and
        // pick(2025, 1, 10) selects 10 February 2025.
        d.updateDate(year, month, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aCustomRangeListsTheAepsTransactionsOfThoseDays() throws Exception {
        // 9876500066 (a dealer with AEPS) reaches the AEPS report from the menu's Reports grid.
        HomeNet.signIn(context, "9876500066", "Aeps@123");
        MainGateActivity main = AccountNet.open(MainGateActivity.class, new Intent(context, MainGateActivity.class));
        // HomeNet.tap returns the intent that tapping the labelled grid item starts, which is then
        // opened as the next screen.
        AllReportsActivity reports = AccountNet.open(AllReportsActivity.class, HomeNet.tap(main, main.gridviewmenu, context.getString(R.string.reports)));
        AepsMatmReportActivity screen = AccountNet.open(AepsMatmReportActivity.class,
                HomeNet.tap(reports, reports.findViewById(R.id.gridview_list), context.getString(R.string.aeps_reports)));
        View empty = screen.findViewById(R.id.search_anim);
        AccountNet.waitFor(() -> empty.getVisibility() == View.VISIBLE); // nothing today

        ((Spinner) screen.findViewById(R.id.date)).setSelection(5); // Custom
        // Choosing the Custom entry opens the start-date picker; the wait covers the time until
        // that dialog exists.
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        pick(2025, 1, 1);
        // the end date's picker follows, starting no earlier than the start date
        AccountNet.waitFor(() -> ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMinDate() > 0);
        pick(2025, 1, 10);
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // The list is shown and given an adapter only after the range's answer arrives.
        AccountNet.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount()); // the withdrawal and the mini statement, not the 14th's enquiry
        // The screen fills the static report list in the same order as the rows, so index 0 is the
        // withdrawal and index 1 the mini statement.
        assertEquals("512310006601", com.weldator.utils.Constant.AEPS_MATM_REPORT.get(0).getRrn());
        assertEquals("Mini Statement", com.weldator.utils.Constant.AEPS_MATM_REPORT.get(1).getType());
    }

    @Test
    public void aSignedOutSessionShowsTheServersRefusal() {
        // Replacing the stored token makes the server refuse the report request.
        new com.weldator.appsession.SessionManager(context).setApiToken("expired");
        AepsMatmReportActivity screen = open(AppConfig.MATM_REPORT);
        AccountNet.waitFor(() -> RechargeNet.shown(context.getString(R.string.not_found)));
        // On refusal the screen shows the not-found message and its empty view instead of a list.
        assertTrue(screen.findViewById(R.id.search_anim).getVisibility() == View.VISIBLE);
    }
}
