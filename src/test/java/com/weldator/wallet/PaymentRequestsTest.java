/*
 * Drives the payment request screen and the users' payment requests screen against the server
 * through AccountNet and WalletNet, checking both what the screen shows and what the server
 * stored. A fresh dealer picks a mode and bank, types an amount and info, attaches a slip through
 * the picker's result, and sends. The dealer then sees the request listed in the second tab and
 * deletes it. An empty amount and the DMR wallet's own bank list are covered as well. For the
 * users' side, memberRequest makes a member post a request under the dealer, which the dealer then
 * accepts or rejects from the list. mine reads a token's own requests back from the server for the
 * assertions.
 */
package com.weldator.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.imagepicker.ImagePickerActivity;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.PaymentReqActivity;
import com.weldator.activity.UserPaymentRequestActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * Job 6: the menu's payment request screen (send one with a slip, list and delete my requests)
 * and the users' payment requests screen (accept or reject a member's request).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the slip's file Uri is decoded into its ImageView as on a phone
public class PaymentRequestsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the menu's payment request entry opens it; modes and banks loaded. */
    private PaymentReqActivity open() {
        // Both static AppConfig flags are set before the activity is built so that its setup sees
        // them. Being static, they stay set for anything that runs later in the same process.
        AppConfig.PAYMENT_MODE = true;
        AppConfig.BANK_ID_MODE = true;
        PaymentReqActivity screen = Robolectric.buildActivity(PaymentReqActivity.class, new Intent(context, PaymentReqActivity.class)).setup().get();
        Spinner modes = screen.findViewById(R.id.select_paymentmode), banks = screen.findViewById(R.id.select_bank);
        // The spinners fill only after the server replies. The test goes on once the mode list has
        // four entries and the bank list two, so the later setSelection positions exist.
        AccountNet.waitFor(() -> modes.getCount() == 4 && banks.getCount() == 2);
        return screen;
    }

    /**
     * Posts the token to mypaymentrequests and parses the reply as a JSON array with one object
     * per request of that user. Each user in these tests sends at most one request, so callers
     * read index 0.
     */
    private static JSONArray mine(String token) throws Exception {
        String rows = AccountNet.post("mypaymentrequests", "apiToken", token);
        return new JSONArray(rows);
    }

    private static void tapDialog(int button) {
        // Waits until a dialog is showing and already contains the button, then clicks it.
        // Clicking before the dialog's view exists would find no button.
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(button) != null);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private static RecyclerView rows(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // The condition includes visibility as well as the exact row count, so a list left hidden
        // does not pass. The layout then gives the list row views to read.
        AccountNet.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int id) {
        // Reads from the first row only, so the list must already have been laid out through rows.
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /** A picked slip, as the image picker returns it: a JPEG file's Uri. */
    private Uri slip() throws Exception {
        // Writes a 40 by 30 JPEG into the app cache, the kind of file Uri the picker hands back.
        // Under the NATIVE graphics mode set on the class, compress writes real JPEG data that the
        // screen can decode.
        File file = new File(context.getCacheDir(), "slip.jpg");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, jpeg);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg.toByteArray());
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aRequestWithItsSlipIsSentListedUnderMyRequestsAndDeleted() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        PaymentReqActivity screen = open();
        ((Spinner) screen.findViewById(R.id.select_paymentmode)).setSelection(2);
        ((Spinner) screen.findViewById(R.id.select_bank)).setSelection(1);
        ((EditText) screen.findViewById(R.id.input_amount)).setText("500");
        ((EditText) screen.findViewById(R.id.input_info)).setText("NEFT ref 7781");
        // Runs queued main-thread work so that the spinners' selection callbacks fire before the
        // slip and send buttons are used.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_slip).performClick();
        // The slip button must start the image picker for a result. That request is then answered
        // with RESULT_OK and the JPEG Uri as data, as the picker would answer it.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(slip()));
        // The slip image becoming visible shows that the picker result reached the screen.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.slip_img).getVisibility());

        screen.findViewById(R.id.btn_payment_request).performClick();
        // The typed amount 500 comes back formatted to two decimals, 500.00, in the success alert.
        assertEquals(context.getString(R.string.success) + ": Payment request of 500.00 sent", AccountNet.alert());
        // The server's copy is checked as well: mode position 2 and bank position 1 were stored by
        // name, and the slip was stored under a .jpg file name.
        JSONObject sent = mine(session.getApiToken()).getJSONObject(0);
        assertEquals("Bank Transfer", sent.getString("paymentmode"));
        assertEquals("State Bank of India", sent.getString("bank"));
        assertTrue(sent.getString("slip").endsWith(".jpg"));

        // The send makes the second tab reload: the request shows there, and its delete removes it.
        RecyclerView list = rows(screen, 1);
        assertEquals("Amount : ₹ 500.00", text(list, R.id.amt));
        assertEquals("Status : PENDING", text(list, R.id.status));
        // The row's delete button asks for confirmation first; only the dialog's positive button
        // sends the delete.
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        tapDialog(R.id.btn_positive);
        assertEquals(context.getString(R.string.success) + ": Payment request deleted", AccountNet.alert());
        // The no-result image appearing shows that the reloaded list is empty. The server is then
        // checked for zero requests.
        AccountNet.waitFor(() -> screen.findViewById(R.id.search_anim).getVisibility() == View.VISIBLE);
        assertEquals(0, mine(session.getApiToken()).length());
    }

    @Test
    public void anEmptyAmountShowsTheCodesErrorAndSendsNothing() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        PaymentReqActivity screen = open();
        ((Spinner) screen.findViewById(R.id.select_paymentmode)).setSelection(1);
        ((EditText) screen.findViewById(R.id.input_info)).setText("cash");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The amount is left blank while the mode and info are set, so the screen must refuse the
        // send.
        screen.findViewById(R.id.btn_payment_request).performClick();

        // The error appears in its own TextView under the amount field and carries the amount hint
        // text. An empty mine list proves that nothing was posted.
        TextView error = screen.findViewById(R.id.errorinputAmount);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.hint_amt), error.getText().toString());
        assertEquals(0, mine(session.getApiToken()).length());
    }

    @Test
    public void theDmrWalletOffersItsOwnBanks() throws Exception {
        // Package 2 gives the dealer the DMR wallet, which the dmr button selects. That wallet's
        // bank list is checked at position 1 after the queued work runs.
        SessionManager session = WalletNet.dealer(context, "2");
        PaymentReqActivity screen = open();
        screen.findViewById(R.id.dmr).performClick();
        Spinner banks = screen.findViewById(R.id.select_bank);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("HDFC Bank", banks.getItemAtPosition(1));
        ((Spinner) screen.findViewById(R.id.select_paymentmode)).setSelection(1);
        banks.setSelection(1);
        ((EditText) screen.findViewById(R.id.input_amount)).setText("700");
        ((EditText) screen.findViewById(R.id.input_info)).setText("IMPS ref 5521");
        shadowOf(android.os.Looper.getMainLooper()).idle();

        screen.findViewById(R.id.btn_payment_request).performClick();
        assertEquals(context.getString(R.string.success) + ": Payment request of 700.00 sent", AccountNet.alert());
        JSONObject sent = mine(session.getApiToken()).getJSONObject(0);
        // The stored request carries type dmr rather than main.
        assertEquals("dmr", sent.getString("type"));
        assertEquals("HDFC Bank", sent.getString("bank"));
    }

    /** A member of the signed-in dealer sends a payment request, as its own app would; its username and token. */
    private static String[] memberRequest(SessionManager dealer, String name, String amt) throws Exception {
        // The member is created under the dealer and signs in with the password derived from its
        // username. It then posts a main-wallet request with mode and bank 1 and an empty slip,
        // sent straight to the server rather than through a screen.
        String member = WalletNet.member(dealer.getApiToken(), "Vendor", name);
        // substring(6) keeps the username from its seventh character on. WalletNet usernames are
        // ten-digit mobiles, so for 9123456789 the password is Pass@6789.
        String token = WalletNet.token(member, "Pass@" + member.substring(6));
        AccountNet.post("paymentrequest", "apiToken", token, "amt", amt, "paymentmodeid", "1", "bankid", "1",
                "type", "main", "paymentinfo", "cash deposit", "slip", "");
        // Index 0 holds the username and index 1 the member's token; callers pick whichever they
        // need.
        return new String[]{member, token};
    }

    /** Opened as the menu's users' payment requests entry opens it, with the one request listed. */
    private UserPaymentRequestActivity openUsersRequests(String name) {
        UserPaymentRequestActivity screen = Robolectric.buildActivity(UserPaymentRequestActivity.class,
                new Intent(context, UserPaymentRequestActivity.class)).setup().get();
        // Exactly one listed request is expected, and the name check confirms that it belongs to
        // this member.
        RecyclerView list = rows(screen, 1);
        assertEquals("Name : " + name, text(list, R.id.name));
        return screen;
    }

    @Test
    public void acceptingAMembersRequestCreditsItAndClosesTheRequest() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String[] member = memberRequest(session, "Accept Shop", "300");
        UserPaymentRequestActivity screen = openUsersRequests("Accept Shop");
        assertEquals("Amount : ₹ 300.00", text(screen.findViewById(R.id.activity_listview), R.id.amt));

        ((RecyclerView) screen.findViewById(R.id.activity_listview)).getChildAt(0).findViewById(R.id.accept).performClick();
        // Accepting also goes through the confirmation dialog; only its positive button sends the
        // accept.
        tapDialog(R.id.btn_positive);
        // The balance is added first, then the request is marked accepted and the list reloads empty.
        AccountNet.waitFor(() -> "ACCEPTED".equals(statusOf(member[1])));
        // The no-result image shows that the reloaded list has no pending request left.
        AccountNet.waitFor(() -> screen.search_anim.getVisibility() == View.VISIBLE);
        // The member's balance, read through the dealer's user search, equals the accepted 300.
        assertEquals("300.00", WalletNet.row(session.getApiToken(), member[0]).getString("balance"));
    }

    @Test
    public void rejectingAsksForAReasonFirstThenSendsIt() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = memberRequest(session, "Reject Shop", "200")[1];
        UserPaymentRequestActivity screen = openUsersRequests("Reject Shop");
        View row = ((RecyclerView) screen.findViewById(R.id.activity_listview)).getChildAt(0);
        EditText reason = row.findViewById(R.id.input_reject);

        // A first reject with an empty reason only reveals the reason field with an error on it.
        // No dialog opens, and the request stays PENDING on the server.
        row.findViewById(R.id.reject).performClick();
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals("pls enter reject Reason ?", reason.getError().toString());
        assertEquals("PENDING", statusOf(member));

        reason.setText("slip unreadable");
        // With a reason typed, the same button now opens the confirmation dialog.
        row.findViewById(R.id.reject).performClick();
        tapDialog(R.id.btn_positive);
        assertEquals(context.getString(R.string.success) + ": Payment request rejected", AccountNet.alert());
        // mine is called with the member's token because the request belongs to the member, not to
        // the dealer.
        JSONObject request = mine(member).getJSONObject(0);
        assertEquals("REJECTED", request.getString("status"));
        assertEquals("slip unreadable", request.getString("declinereason"));
    }

    /**
     * Returns the status of the token's first request. Any request or parse failure is rethrown
     * unchecked, so callers such as a waitFor condition need not handle a checked exception.
     */
    private static String statusOf(String token) {
        try {
            return mine(token).getJSONObject(0).getString("status");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
