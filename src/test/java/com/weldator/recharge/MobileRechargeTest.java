/*
 * Covers MobileRechActivity opened with no extras, as the home tile opens it. Typing a number
 * makes the screen look up its operator and circle from the server and load plan tabs into a
 * ViewPager. The helpers wait for that, reach the current tab's fragment view and lay out its
 * RecyclerView so there are rows to click. Tests cover paying an offer from the wallet (checked
 * against the server balance), tab titles and plan search, retyping a number, the minimum amount,
 * a no-balance refusal, the transaction-PIN screen, an unknown number and gateway mode. The PIN
 * test changes server settings and static state and restores both in finally.
 */
package com.weldator.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.MobileRechActivity;
import com.weldator.activity.OperatorsSelectActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.secure.TransactionPinActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 and 6: a prepaid recharge from the home screen's mobile tile, with its plans and offers, paid from the wallet or handed to a gateway. */
@RunWith(RobolectricTestRunner.class)
public class MobileRechargeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MobileRechActivity open() {
        // No extras: the screen starts empty and everything follows from the typed number.
        return Robolectric.buildActivity(MobileRechActivity.class).setup().get();
    }

    /** Types the number; the stand-in finds its operator and circle and the plan tabs come up. */
    private ViewPager typeNumber(MobileRechActivity screen, String number) {
        ((EditText) screen.findViewById(R.id.input_prepaidnumber)).setText(number);
        ViewPager pager = screen.findViewById(R.id.viewpagerrecharge);
        // The operator lookup and plan load are asynchronous; the pager is usable only once it has
        // an adapter and is visible.
        AccountNet.waitFor(() -> pager.getAdapter() != null && pager.getVisibility() == View.VISIBLE);
        return pager;
    }

    /** The page of the tab now shown. */
    private View shownPage(MobileRechActivity screen, ViewPager pager) {
        AccountNet.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());
        // Takes the fragment of whichever tab is current, so after setCurrentItem it yields that
        // tab's page; requireView throws if the page's view is not yet created, hence the wait.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
    }

    /** The plan rows of the tab now shown, laid out. */
    private RecyclerView shownPlans(MobileRechActivity screen, ViewPager pager) {
        RecyclerView rows = shownPage(screen, pager).findViewById(R.id.recycler_view);
        rows.measure(0, 0);
        // Without measure and layout the list has no children; a 1080x1920 frame makes its rows
        // exist for getChildAt.
        rows.layout(0, 0, 1080, 1920);
        return rows;
    }

    private String balanceAtServer(SessionManager session) throws Exception {
        // Reads the wallet balance from the server's JSON reply as a string; callers parse it to a
        // double.
        return new JSONObject(AccountNet.post("getbalance", "apiToken", session.getApiToken())).getString("balance");
    }

    @Test
    public void theNumbersOfferIsPickedAndPaidFromTheWallet() throws Exception {
        SessionManager session = RechargeNet.agent(context);
        // The agent's balance is shared with other tests, so the debit is checked against this
        // reading rather than a fixed figure.
        double before = Double.parseDouble(balanceAtServer(session));
        MobileRechActivity screen = open();
        ViewPager pager = typeNumber(screen, "9123456780");
        assertEquals("Airtel", ((TextView) screen.findViewById(R.id.input_op)).getText().toString());
        assertEquals("Maharashtra", ((TextView) screen.findViewById(R.id.input_op_circle)).getText().toString());
        assertEquals("Special Offer", pager.getAdapter().getPageTitle(0).toString());

        // The first row of the first tab is the number's special offer; tapping its row sets the
        // amount to 155.
        shownPlans(screen, pager).getChildAt(0).findViewById(R.id.liner).performClick();
        assertEquals("155", ((EditText) screen.findViewById(R.id.input_amount)).getText().toString());

        screen.findViewById(R.id.recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Recharge of 155.00 to 9123456780 successful"));
        // The server must have taken exactly the recharge amount: a before of 200000.0 must become
        // 199845.0, within 0.001 for double rounding.
        assertEquals(before - 155, Double.parseDouble(balanceAtServer(session)), 0.001);
    }

    @Test
    public void thePlanTabsFollowThePlanTypesAndFilterBySearch() throws Exception {
        RechargeNet.freshUser(context, "Plans");
        MobileRechActivity screen = open();
        ViewPager pager = typeNumber(screen, "9123456780");
        // One tab per plan type returned for this operator and circle: three here, the first being
        // the special offer.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Unlimited", pager.getAdapter().getPageTitle(1).toString());
        assertEquals("Data", pager.getAdapter().getPageTitle(2).toString());

        // Moving to the third tab changes pager.getCurrentItem, which shownPlans and shownPage
        // follow.
        pager.setCurrentItem(2);
        RecyclerView rows = shownPlans(screen, pager);
        assertEquals(1, rows.getAdapter().getItemCount());
        ((EditText) shownPage(screen, pager).findViewById(R.id.input_searchplan)).setText("zzz");
        // The search filters the same adapter as the text changes, so the list read earlier now
        // reports 0 rows for a query nothing matches.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void aSecondNumberTypedOnTheScreenShowsItsOwnPlans() throws Exception {
        RechargeNet.freshUser(context, "Second");
        MobileRechActivity screen = open();
        ViewPager pager = typeNumber(screen, "9123456780");
        assertEquals(1, shownPlans(screen, pager).getAdapter().getItemCount()); // Airtel's special offer
        // Keeps the first adapter so the wait below can tell when the screen has replaced it for
        // the new number.
        PagerAdapter airtel = pager.getAdapter();

        ((EditText) screen.findViewById(R.id.input_prepaidnumber)).setText("9988776655");
        // The pager is already visible, so only a new adapter instance shows the second lookup has
        // finished.
        AccountNet.waitFor(() -> pager.getAdapter() != airtel);
        assertEquals("Jio", ((TextView) screen.findViewById(R.id.input_op)).getText().toString());
        assertEquals("Unlimited", pager.getAdapter().getPageTitle(0).toString());
        RecyclerView rows = shownPlans(screen, pager);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).findViewById(R.id.liner).performClick();
        assertEquals("239", ((EditText) screen.findViewById(R.id.input_amount)).getText().toString());
    }

    @Test
    public void anAmountBelowTheOperatorsMinimumIsRefusedBeforeSending() throws Exception {
        RechargeNet.freshUser(context, "Min");
        MobileRechActivity screen = open();
        typeNumber(screen, "9123456780");
        ((EditText) screen.findViewById(R.id.input_amount)).setText("5");
        // 5 is below the operator's minimum, so the screen marks the amount and never opens the
        // confirmation.
        screen.findViewById(R.id.recharge).performClick();
        TextView error = screen.findViewById(R.id.errorinputAmount);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("invalid Amount", error.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no confirmation: nothing goes out
    }

    @Test
    public void aShortBalanceGetsTheServersFailure() throws Exception {
        // A fresh user has 0 balance; the screen still sends the request, and the refusal comes
        // from the server.
        RechargeNet.freshUser(context, "Short");
        MobileRechActivity screen = open();
        typeNumber(screen, "9123456780");
        ((EditText) screen.findViewById(R.id.input_amount)).setText("199");
        screen.findViewById(R.id.recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Insufficient balance"));
    }

    @Test
    public void thePinScreenTakesOverWhileThePinIsOn() throws Exception {
        String user = AccountNet.newUser("Pin");
        SessionManager session = RechargeNet.signIn(context, user, AccountNet.PASSWORD);
        // Turns the PIN check on at the server for this user, as the app's PIN switch does.
        AccountNet.post("enablepinverify", "apiToken", session.getApiToken(), "otp", "123456"); // as PIN on/off turns it on
        try {
            // Signing in again loads settings that now carry the PIN flag; the session from the
            // first sign-in is still used for later calls.
            RechargeNet.signIn(context, user, AccountNet.PASSWORD); // the settings now carry it
            session.PROVIDER_TYPES(AccountNet.post("providertypes", "apiToken", session.getApiToken())); // as the main screen loads them
            MobileRechActivity screen = open();
            typeNumber(screen, "9123456780");
            ((EditText) screen.findViewById(R.id.input_amount)).setText("49");
            screen.findViewById(R.id.recharge).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
            // With the PIN on, confirming opens TransactionPinActivity instead of sending, passing
            // along the amount and operator code "AT".
            Intent pin = shadowOf(screen).getNextStartedActivity();
            assertEquals(TransactionPinActivity.class.getName(), pin.getComponent().getClassName());
            assertEquals("49", pin.getStringExtra(AppConfig.AMT));
            assertEquals("AT", pin.getStringExtra(AppConfig.OP));
        } finally {
            AccountNet.post("disablepinverify", "apiToken", session.getApiToken(), "otp", "123456"); // leave the shared PIN off
            // Resets the provider types to an empty JSON array so later tests do not inherit them
            // through static state.
            session.PROVIDER_TYPES("[]"); // Constant.PROVIDER_TYPES outlives the test
        }
    }

    @Test
    public void anUnknownNumberSendsTheUserToPickTheOperator() throws Exception {
        RechargeNet.freshUser(context, "Unknown");
        MobileRechActivity screen = open();
        ((EditText) screen.findViewById(R.id.input_prepaidnumber)).setText("9000000009");
        // The operator is chosen on another screen; peek waits without consuming the intent, and
        // get then takes it.
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(OperatorsSelectActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(AppConfig.Prepaid, pick.getStringExtra(AppConfig.SELECTTYPE));
    }

    @Test
    public void inGatewayModeTheSessionsGatewaysAreOfferedAndOneMustBeChosen() throws Exception {
        // 9876500099, a member, pays by gateway by default, with the ICICI and MRobo UPI routes on.
        RechargeNet.signIn(context, "9876500099", "Pgmem@123");
        // This account pays by gateway by default, with two gateway routes turned on.
        MobileRechActivity screen = open();
        typeNumber(screen, "9123456780");
        ((EditText) screen.findViewById(R.id.input_amount)).setText("199");
        screen.findViewById(R.id.recharge).performClick();

        Dialog pay = ShadowDialog.getLatestDialog();
        // In gateway mode the wallet option is hidden and the session's gateways are listed.
        assertEquals(View.GONE, pay.findViewById(R.id.wallet).getVisibility());
        RecyclerView gateways = pay.findViewById(R.id.recycler_view);
        assertEquals(2, gateways.getAdapter().getItemCount());
        // Paying with no gateway chosen only shows a toast; assertNull confirms nothing was
        // started.
        pay.findViewById(R.id.pay).performClick();
        assertEquals("Please Select gateway..", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
