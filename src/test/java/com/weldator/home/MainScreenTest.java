/*
 * Drives the main screen the way the sign-in page leaves it. Each test signs in a seeded member, a
 * seeded dealer or a new user through HomeNet, builds MainGateActivity with no extras, then checks
 * the root fragment chosen for that role, the drawer menu grid, the service tiles and the dialogs
 * they open. A tap that starts a screen at once is read back from the activity's shadow. Results
 * that arrive from the server later are polled with AccountNet.waitFor. Several tests also post to
 * the server directly to confirm the side effect, such as a balance or a failed login.
 */
package com.weldator.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nex3z.notificationbadge.NotificationBadge;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.AppPolicyActivity;
import com.weldator.activity.HelplineActivity;
import com.weldator.activity.LoginPageActivity;
import com.weldator.activity.MainGateActivity;
import com.weldator.activity.MobileRechActivity;
import com.weldator.activity.NotificationActivity;
import com.weldator.activity.OperatorsSelectActivity;
import com.weldator.activity.PaymentReqActivity;
import com.weldator.activity.ReferActivity;
import com.weldator.activity.ScanPayNormalActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.fragment.HomeFragment;
import com.weldator.fragment.MemberFragment;
import com.weldator.model.MenuTabBean;
import com.weldator.recharge.RechargeNet;
import com.weldator.usingupi.activity.UsingSabPaisaPGActivity;
import com.weldator.utils.Constant;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 1 to 3: the main screen after sign-in, its drawer menu and its member and home fragments. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the sign-in page opens it after a sign-in (no extras). */
    private MainGateActivity open() {
        // setup() runs create, start, resume and visible, so the root fragment is attached and its
        // views are bound before a test reads them.
        return Robolectric.buildActivity(MainGateActivity.class, new Intent(context, MainGateActivity.class)).setup().get();
    }

    /**
     * The fragment in the rootLayout container shows which home the role received. The tests
     * expect MemberFragment for the member and HomeFragment for the dealers.
     */
    private static Fragment root(MainGateActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
    }


    /**
     * Matches entries by id rather than position, so the checks hold whatever order the menu is
     * built in.
     */
    private static boolean hasEntry(List<MenuTabBean> menu, int id) {
        return menu.stream().anyMatch(m -> m.getId() == id);
    }

    @Test
    public void aMemberSeesItsOutletUnreadCountLastTenAndOperators() throws Exception {
        HomeNet.signIn(context, "9876500051", "Home@123");
        MainGateActivity screen = open();

        MemberFragment home = (MemberFragment) root(screen);
        assertEquals("Kiran Digital Seva", screen.outletname.getText().toString());
        assertEquals("Kiran Digital Seva", home.outletname.getText().toString());
        // The seeded number 9876500051 is shown with only its last four digits kept, as
        // XXXXXX0051.
        assertEquals("XXXXXX0051", home.userid.getText().toString());
        NotificationBadge badge = home.badge;
        // The badge is set when the unread-count request answers, so the test polls for it to
        // become visible before it reads the seeded count of 2.
        AccountNet.waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());

        RecyclerView last = home.lastten_horizontal_recycler_view;
        AccountNet.waitFor(() -> last.getAdapter().getItemCount() == 2);
        // Robolectric does not lay this list out by itself. Measuring it and laying it out in a
        // wide box creates the row views that getChildAt reads.
        last.measure(0, 0);
        last.layout(0, 0, 4000, 1000);
        View first = last.getChildAt(0);
        assertEquals("Jio", ((TextView) first.findViewById(R.id.provider)).getText().toString());
        assertEquals("239.0", ((TextView) first.findViewById(R.id.amt)).getText().toString());
        assertEquals("PENDING", ((TextView) first.findViewById(R.id.status_first)).getText().toString());
        // Constant.OP is a shared static list filled by the operator fetch. The test waits until
        // it holds 16 entries.
        AccountNet.waitFor(() -> Constant.OP.size() == 16);
    }

    @Test
    public void aDealerGetsTheHomeFragmentAndTheMenuOpensItsScreens() throws Exception {
        HomeNet.signIn(context, "9876500055", "Hdlr@123");
        MainGateActivity screen = open();
        assertTrue(root(screen) instanceof HomeFragment);

        // HomeNet.tap finds the tile whose label matches, clicks it and returns the intent the
        // click started. Each line therefore checks one menu entry's target screen by class name.
        assertEquals(PaymentReqActivity.class.getName(), HomeNet.tap(screen, screen.gridviewmenu, context.getString(R.string.payment_request)).getComponent().getClassName());
        assertEquals(HelplineActivity.class.getName(), HomeNet.tap(screen, screen.gridviewmenu, context.getString(R.string.dth_tollfree)).getComponent().getClassName());
        assertEquals(ReferActivity.class.getName(), HomeNet.tap(screen, screen.gridviewmenu, context.getString(R.string.refer_friends)).getComponent().getClassName());
        Intent terms = HomeNet.tap(screen, screen.gridviewmenu, context.getString(R.string.terms));
        assertEquals(AppPolicyActivity.class.getName(), terms.getComponent().getClassName());
        // The terms entry reuses AppPolicyActivity and passes the page address under
        // AppConfig.TYPE, which is AppConfig.DOMAIN followed by /terms-conditions.
        assertEquals(AppConfig.DOMAIN + "/terms-conditions", terms.getStringExtra(AppConfig.TYPE));
    }

    @Test
    public void menuEntriesFollowTheRoleAndTheSessionFlags() throws Exception {
        HomeNet.signIn(context, "9876500055", "Hdlr@123");
        MainGateActivity screen = open();
        // The same screen object is queried after each later sign-in. These asserts expect
        // getMenuList to follow whichever user the session now holds, not the user the screen was
        // opened with.
        assertTrue(hasEntry(screen.getMenuList(), 5));
        assertFalse(hasEntry(screen.getMenuList(), 107));
        // dealer1 may not request payments; 9876500077, a super dealer, creates every role and sees its downline.
        HomeNet.signIn(context, "dealer1", "Deal@123");
        assertFalse(hasEntry(screen.getMenuList(), 5));
        assertTrue(hasEntry(screen.getMenuList(), 105));
        HomeNet.signIn(context, "9876500077", "Sdlr@123");
        // The super dealer must have all five of these ids, including 5 and 107, which the first
        // dealer has and lacks respectively.
        for (int entry : new int[]{5, 103, 104, 105, 107}) assertTrue(hasEntry(screen.getMenuList(), entry));
        HomeNet.signIn(context, "9876500051", "Home@123");
        assertFalse(hasEntry(screen.getMenuList(), 7));
        assertTrue(hasEntry(screen.getMenuList(), 16));
    }

    @Test
    public void theMembersServiceTilesOpenTheirScreensWithTheirExtras() throws Exception {
        HomeNet.signIn(context, "9876500051", "Home@123");
        MainGateActivity screen = open();
        MemberFragment home = (MemberFragment) root(screen);

        assertEquals(MobileRechActivity.class.getName(), HomeNet.tap(screen, home.gridviewtab_rech, context.getString(R.string.TITLE_MOBILE_HOME)).getComponent().getClassName());
        Intent dth = HomeNet.tap(screen, home.gridviewtab_rech, context.getString(R.string.TITLE_DTH_HOME));
        assertEquals(OperatorsSelectActivity.class.getName(), dth.getComponent().getClassName());
        assertEquals(AppConfig.DTH, dth.getStringExtra(AppConfig.SELECTTYPE));
        assertEquals(context.getString(R.string.TITLE_DTH_HOME), dth.getStringExtra(AppConfig.TITLE));
        assertEquals(1, home.gridviewtab_bill.getAdapter().getCount());

        home.view.findViewById(R.id.notification).performClick();
        assertEquals(NotificationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void movingFromTheDmrWalletNeedsAnAmountThenMovesIt() throws Exception {
        SessionManager session = HomeNet.signIn(context, "9876500055", "Hdlr@123");
        MainGateActivity screen = open();
        HomeFragment home = (HomeFragment) root(screen);
        // The tile label joins the two wallet names from the session with " to\n". It must be
        // built the same way to match the grid text exactly.
        String label = session.getDmrwalletname() + " to\n" + session.getMainwalletname();
        HomeNet.tap(screen, home.gridviewtab_addmoney, label);
        Dialog amount = ShadowDialog.getLatestDialog();

        // A submit with no amount shows the amount error and leaves the dialog open.
        amount.findViewById(R.id.btn_submit).performClick();
        assertEquals(View.VISIBLE, amount.findViewById(R.id.erroramt).getVisibility());
        assertTrue(amount.isShowing());

        // Reads the balance straight from the server before and after the move. The check then
        // needs dmrbalance to drop by exactly 1, allowing 0.001 for double rounding.
        JSONObject before = new JSONObject(AccountNet.post("getbalance", "apiToken", session.getApiToken()));
        ((EditText) amount.findViewById(R.id.amt)).setText("1");
        amount.findViewById(R.id.btn_submit).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Rs. 1.00 moved to the main wallet"));
        JSONObject after = new JSONObject(AccountNet.post("getbalance", "apiToken", session.getApiToken()));
        assertEquals(before.getDouble("dmrbalance") - 1, after.getDouble("dmrbalance"), 0.001);
        // The move is followed by the balance check, whose answer the balance popup shows.
        AccountNet.waitFor(() -> RechargeNet.shown(AppConfig.RUPEE_SIGN + after.optString("balance")));
    }

    @Test
    public void addMoneyListsTheGatewayAndTheUpiRoutesOfTheSignIn() throws Exception {
        // 9876500088, a dealer with the gateway and the ICICI, MRobo, Paytm, PayU, Cashfree and MobRob intent UPI routes on.
        HomeNet.signIn(context, "9876500088", "Pgdlr@123");
        MainGateActivity screen = open();
        HomeNet.tap(screen, ((HomeFragment) root(screen)).gridviewtab_addmoney, context.getString(R.string.add_money));
        GridView routes = ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        // Seven routes are expected: the gateway plus the six intent UPI routes this dealer has
        // turned on.
        assertEquals(7, routes.getAdapter().getCount());
        View gateway = routes.getAdapter().getView(0, null, routes);
        assertEquals("Add money by card or net banking", ((TextView) gateway.findViewById(R.id.android_gridview_text)).getText().toString());
        // Route 0 is the gateway entry; tapping it starts the gateway payment activity.
        routes.performItemClick(gateway, 0, 0);
        assertEquals(UsingSabPaisaPGActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scanAndPayIsOfferedToTheSignInThatEnablesIt() throws Exception {
        HomeNet.signIn(context, "9876500088", "Pgdlr@123"); // scan to pay on
        MainGateActivity screen = open();
        String label = context.getString(R.string.my_qrcode);
        assertEquals(ScanPayNormalActivity.class.getName(), HomeNet.tap(screen, ((HomeFragment) root(screen)).gridviewtab_addmoney, label).getComponent().getClassName());

        HomeNet.signIn(context, "9876500055", "Hdlr@123"); // scan to pay off
        MainGateActivity other = open();
        // For the dealer with scan to pay off, no tile carries that label. HomeNet.tap runs out of
        // tiles and throws its AssertionError, which assertThrows counts as the expected outcome.
        assertThrows(AssertionError.class, () -> HomeNet.tap(other, ((HomeFragment) root(other)).gridviewtab_addmoney, label));
    }

    @Test
    public void theAppUpdateEntryReportsThatTheAppIsUpToDate() throws Exception {
        HomeNet.signIn(context, "9876500051", "Home@123");
        MainGateActivity screen = open();
        HomeNet.tap(screen, screen.gridviewmenu, context.getString(R.string.app_update));
        // Draining the main looper runs the queued update check so its toast exists when
        // ShadowToast reads it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Application is up to date.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletingTheAccountAfterConfirmingRemovesItAndReturnsToSignIn() throws Exception {
        // Uses a newly registered user so that deleting it leaves every seeded account intact for
        // the other tests.
        SessionManager session = HomeNet.fresh(context, "Gone");
        String user = session.getUserName();
        MainGateActivity screen = open();
        HomeNet.tap(screen, screen.gridviewmenu, context.getString(R.string.delete_account));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        // peekNextStartedActivity polls without removing the intent, so the getNextStartedActivity
        // call that follows can still read it.
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginPageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Once the account is deleted, a login with the old name and password answers FAILED,
        // which shows the server removed it.
        assertEquals("FAILED", new JSONObject(AccountNet.post("login", "uid", user, "pwd", AccountNet.PASSWORD)).getString("statuscode"));
    }

    @Test
    public void anExpiredSessionOnTheHomeScreenReturnsToSignIn() throws Exception {
        // The token is replaced before the screen opens, so the screen's server calls carry a
        // token the server rejects.
        HomeNet.signIn(context, "9876500051", "Home@123").setApiToken("expired");
        MainGateActivity screen = open();
        // The poll passes only when the next started screen is the sign-in page, not just any
        // started screen.
        AccountNet.waitFor(() -> {
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginPageActivity.class.getName());
        });
    }
}
