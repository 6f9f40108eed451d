/*
 * Exercises DthRechActivity opened directly with the extras an operator pick passes: DTH select
 * type, operator code, icon and name. customerInfo types a customer id, presses the customer-info
 * icon and waits for the plan pager to show. The tests then check the customer's name and plan
 * tabs, that tapping a plan row fills the amount, and that the confirm dialog leads to success.
 * They also cover a heavy-refresh request, a customer the server does not know, and an id too
 * short to be sent. Only the paying test uses the agent account, which has a balance; the others
 * sign in fresh users.
 */
package com.weldator.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.DthRechActivity;
import com.weldator.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 6: a DTH recharge, opened from the DTH operator list, with customer info, heavy refresh and plans. */
@RunWith(RobolectricTestRunner.class)
public class DthRechargeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The operator code "TP" chooses which operator's customers and plans the server returns;
     * setup runs the activity through create, start and resume.
     */
    private DthRechActivity open() {
        Intent i = new Intent(context, DthRechActivity.class);
        i.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
        i.putExtra(AppConfig.OPCODE, "TP");
        i.putExtra(AppConfig.OPICON, "https://www.payportal.example/icons/TP.png");
        i.putExtra(AppConfig.OPNAME, "Tata Play");
        return Robolectric.buildActivity(DthRechActivity.class, i).setup().get();
    }

    /** Types the customer id and asks for the customer's info; the plans come up after it. */
    private ViewPager customerInfo(DthRechActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.input_number)).setText(number);
        screen.findViewById(R.id.mdi_customerinfo).performClick();
        ViewPager pager = screen.findViewById(R.id.viewpagerrecharge);
        // The pager gets its adapter and becomes visible only after the server replies, so both
        // conditions are awaited.
        AccountNet.waitFor(() -> pager.getAdapter() != null && pager.getVisibility() == View.VISIBLE);
        return pager;
    }

    @Test
    public void theCustomersPlanIsPickedAndPaid() throws Exception {
        RechargeNet.agent(context);
        DthRechActivity screen = open();
        ViewPager pager = customerInfo(screen, "1012345678");
        assertEquals("Name : Ramesh Patil", ((TextView) screen.findViewById(R.id.dth_plancustname)).getText().toString());
        assertEquals("Plan", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("Add-On Pack", pager.getAdapter().getPageTitle(1).toString());

        // Page fragments attach after the adapter is set; until one exists, requireView on page
        // 0's fragment would throw.
        AccountNet.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        // Asks the adapter for page 0's fragment and takes its plan list.
        RecyclerView rows = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).requireView().findViewById(R.id.recycler_view);
        // A RecyclerView creates child views only when measured and laid out; giving it a
        // 1080x1920 frame makes getChildAt return rows instead of null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Row index 1 is the second plan; its "one" control takes the one-month price, 250, into
        // the amount field.
        rows.getChildAt(1).findViewById(R.id.one).performClick(); // Hindi Basic, one month
        assertEquals("250", ((EditText) screen.findViewById(R.id.input_amount)).getText().toString());

        screen.findViewById(R.id.recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Recharge of 250.00 to 1012345678 successful"));
    }

    @Test
    public void heavyRefreshIsSentForTheCustomer() throws Exception {
        RechargeNet.freshUser(context, "Heavy");
        DthRechActivity screen = open();
        ((EditText) screen.findViewById(R.id.input_number)).setText("1012345678");
        // Heavy refresh works from the typed id alone, without fetching customer info first; the
        // reply names the customer.
        screen.findViewById(R.id.dth_heavey).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Heavy refresh sent to 1012345678, Ramesh Patil"));
    }

    @Test
    public void anUnknownCustomerStillGetsTheAmountAndPlans() throws Exception {
        RechargeNet.freshUser(context, "NoInfo");
        DthRechActivity screen = open();
        customerInfo(screen, "1099999999");
        // With no customer info the name line is hidden, yet the amount section stays visible so
        // the user can still pay.
        assertEquals(View.GONE, screen.findViewById(R.id.dth_plancustname).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.Amt).getVisibility());
    }

    @Test
    public void aShortCustomerIdIsRefusedBeforeAskingTheServer() throws Exception {
        RechargeNet.freshUser(context, "ShortId");
        DthRechActivity screen = open();
        ((EditText) screen.findViewById(R.id.input_number)).setText("1234");
        screen.findViewById(R.id.mdi_customerinfo).performClick();
        // "1234" fails the local length check, so the error line is set and no request is made.
        assertEquals("invalid Customer ID", ((TextView) screen.findViewById(R.id.errorNumber)).getText().toString());
        // No dialog may have been shown yet in this test, so a null latest dialog counts as none
        // showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
