/*
 * Exercises the add-money screens end to end against the payment server the tests reach. An amount
 * is typed and Add tapped; the screen creates an order and hands a UPI payment link to another app
 * through a chooser started for a result. Returning from that app triggers a status check whose
 * answer is shown as an alert. One test marks the order paid before returning, to see the wallet
 * credited. The route tests start from the home screen's add-money tile and dialog, and check that
 * the link each screen builds carries its amount and ORDER_ID.
 */
package com.weldator.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.MainGateActivity;
import com.weldator.fragment.HomeFragment;
import com.weldator.home.HomeNet;
import com.weldator.usingupi.activity.UsingMobRobIntentUPIActivity;
import com.weldator.usingupi.activity.UsingMobRobUPIActivity;
import com.weldator.usingupi.activity.UsingUPIActivity;
import com.weldator.usingupi.activity.UsingUPICashfreeActivity;
import com.weldator.usingupi.activity.UsingUPIPaytmActivity;
import com.weldator.usingupi.activity.UsingUPIPayuActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 1 and 2: add money by UPI intent and by Paytm's: order at the stand-in, hand-over to a UPI app, status on return;
 * the Paytm, PayU, Cashfree and MobRob intent routes opened from the home screen's add-money dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the home screen's add-money menu opens it (no extras); the amount typed and Add tapped. */
    private UsingUPIActivity addMoney(String amount) {
        // setup() runs the activity through create, start and resume before the amount is typed;
        // the intent carries no extras, matching the home screen's menu.
        UsingUPIActivity screen = Robolectric.buildActivity(UsingUPIActivity.class, new Intent(context, UsingUPIActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.input_amount)).setText(amount);
        screen.findViewById(R.id.btn_add).performClick();
        return screen;
    }

    /** Waits for the hand-over to a UPI app and returns from it as the user would (result ignored by the app). */
    private Intent handOverAndReturn(UsingUPIActivity screen) {
        ShadowActivity shadow = shadowOf(screen);
        // Order creation answers asynchronously, so the chooser appears only after the server
        // replies; returning with RESULT_CANCELED is enough because the screen checks the order's
        // status itself.
        AccountNet.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        return started.intent;
    }

    /** Signs in 9876500088, taps the home screen's add-money tile, then the dialog's entry of this name; returns the screen it opens. */
    private <T extends Activity> T fromHome(Class<T> type, String entry) throws Exception {
        // Uses a fixed dealer account rather than a new user, since that account's home screen
        // shows the add-money tile with these entries.
        HomeNet.signIn(context, "9876500088", "Pgdlr@123");
        MainGateActivity home = AccountNet.open(MainGateActivity.class, new Intent(context, MainGateActivity.class));
        HomeNet.tap(((HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.rootLayout)).gridviewtab_addmoney, context.getString(R.string.add_money));
        HomeNet.tap(ShadowDialog.getLatestDialog().findViewById(R.id.gridview), entry);
        // The dialog entry starts the screen through the home activity; the started intent is
        // checked for the expected class before it is opened, so a wrong entry fails here rather
        // than later.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        return AccountNet.open(type, opened);
    }

    /** Types the amount, taps Add and returns the chooser by which the screen hands the stand-in's order to a UPI app. */
    private static Intent handOver(Activity screen, String amount) {
        ((EditText) screen.findViewById(R.id.input_amount)).setText(amount);
        screen.findViewById(R.id.btn_add).performClick();
        // Screens started before (the home screen's permission request, this screen) stay listed; the chooser is the last one.
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && Intent.ACTION_CHOOSER.equals(shadowOf(screen).peekNextStartedActivityForResult().intent.getAction()));
        // getNext consumes the chooser, leaving any later started activities for the caller's
        // checks.
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void anUnpaidOrderShowsPendingAndAPaidOneCreditsTheWallet() throws Exception {
        // The returned API token of this new user is used at the end to ask the server for the
        // wallet balance directly.
        String token = AccountNet.signIn(context, "Upi");
        UsingUPIActivity screen = addMoney("150");
        Intent chooser = handOverAndReturn(screen);
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Amounts are sent with two decimals, so 150 becomes am=150.00, and the tr value is the
        // screen's own order id.
        assertEquals("upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=150.00&tr=" + screen.ORDER_ID + "&cu=INR", upi.getDataString());
        // Returning without paying leaves the order pending, and the alert quotes the same order
        // id.
        assertEquals("PENDING: Payment not received yet for order " + screen.ORDER_ID, AccountNet.alert());

        UsingUPIActivity second = addMoney("150");
        // Waits for the chooser first so that ORDER_ID holds the new order before it is marked
        // paid; only then does the return find it paid.
        AccountNet.waitFor(() -> shadowOf(second).peekNextStartedActivityForResult() != null);
        PayNet.markPaid(second.ORDER_ID);
        handOverAndReturn(second);
        AccountNet.waitFor(() -> AccountNet.alert().startsWith("SUCCESS"));
        assertEquals("SUCCESS: Rs 150.00 added to your main wallet", AccountNet.alert());
        // Only the second, paid order counts: the first, left pending, adds nothing, so the
        // balance reads 150.00 rather than 300.00.
        assertEquals("150.00", new JSONObject(AccountNet.post("getbalance", "apiToken", token, "format", "json")).getString("balance"));
    }

    @Test
    public void thePaytmRouteOfTheHomeScreenHandsTheOrdersDeeplinkOverAndShowsItUnpaid() throws Exception {
        UsingUPIPaytmActivity screen = fromHome(UsingUPIPaytmActivity.class, "Add money by Paytm UPI");
        Intent chooser = handOver(screen, "200");
        Intent upi = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=200.00&tr=" + screen.ORDER_ID + "&cu=INR", upi.getDataString());
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        // The screen shows a pending answer's whole body.
        AccountNet.waitFor(() -> AccountNet.alert().contains("Payment not received yet for order " + screen.ORDER_ID));
        // Only the prefix is checked here, as the rest of the alert is the server's whole pending
        // body.
        assertTrue(AccountNet.alert().startsWith("PENDING: "));
    }

    @Test
    public void thePayuRouteOfTheHomeScreenHandsItsOrderOver() throws Exception {
        UsingUPIPayuActivity screen = fromHome(UsingUPIPayuActivity.class, "Add money by PayU UPI");
        // Same hand-over as the other routes; only the amount in the link and the order id differ.
        Intent upi = handOver(screen, "300").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=300.00&tr=" + screen.ORDER_ID + "&cu=INR", upi.getDataString());
    }

    @Test
    public void theCashfreeRouteOfTheHomeScreenHandsItsOrderOver() throws Exception {
        UsingUPICashfreeActivity screen = fromHome(UsingUPICashfreeActivity.class, "Add money by Cashfree UPI");
        Intent upi = handOver(screen, "400").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=400.00&tr=" + screen.ORDER_ID + "&cu=INR", upi.getDataString());
    }

    @Test
    public void theMobRobIntentRouteOfTheHomeScreenHandsItsOrdersBhimLinkOver() throws Exception {
        UsingMobRobIntentUPIActivity screen = fromHome(UsingMobRobIntentUPIActivity.class, "Add money by UPI app");
        Intent upi = handOver(screen, "500").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=500.00&tr=" + screen.ORDER_ID + "&cu=INR", upi.getDataString());
    }

    @Test
    public void theMobRobRouteOfTheHomeScreenOpensItsOrdersPageOnceForItsResult() throws Exception {
        UsingMobRobUPIActivity screen = fromHome(UsingMobRobUPIActivity.class, "Add money by UPI QR");
        ((EditText) screen.findViewById(R.id.input_amount)).setText("600");
        screen.findViewById(R.id.btn_add).performClick();
        // The order's page opens in a custom tab; its result leads to the status check.
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null
                && shadowOf(screen).peekNextStartedActivityForResult().intent.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // The custom tab opens the same UPI link that the chooser routes send, built from 600 and
        // this screen's order id.
        String page = "upi://pay?pa=payportal@upi&pn=Pay%20Portal&am=600.00&tr=" + screen.ORDER_ID + "&cu=INR";
        assertEquals(page, shadowOf(screen).getNextStartedActivityForResult().intent.getDataString());
        // Drains every plainly started activity and counts those opening the link; a count of
        // exactly one proves the page is not also started a second time without a result.
        int opened = 0;
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            if (page.equals(i.getDataString())) opened++;
        }
        assertEquals(1, opened);
    }

    @Test
    public void anEmptyAmountShowsTheMessageAndSendsNothing() throws Exception {
        AccountNet.signIn(context, "Upi");
        UsingUPIActivity screen = addMoney("");
        TextView error = screen.findViewById(R.id.errorinputAmount);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.err_msg_amount), error.getText().toString());
        // No chooser was started, and ORDER_ID still holds its starting value "0", so no order id
        // came back.
        assertNull(shadowOf(screen).peekNextStartedActivityForResult());
        assertTrue(screen.ORDER_ID.equals("0"));
    }
}
