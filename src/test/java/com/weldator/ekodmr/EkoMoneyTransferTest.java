/*
 * Robolectric tests for the Eko money transfer jobs, each starting from the screen the app opens
 * and checking the server's records afterwards through `EkoNet.ekoCall`. Each test signs in first
 * with `EkoNet.agent` or `EkoNet.kycApprovedUser`, then seeds server state (a verified sender,
 * beneficiaries, a transaction) with `EkoNet` helpers. The tests share state with the screens
 * through `SessionManager` preferences such as the Eko customer id, the OTP reference and the
 * latitude and longitude. `lookup` sends the same customer request the entry screen sends before
 * `AddBeneMain` is built directly. The helpers `next`, `tabs` and `list` chain screens: capture
 * the started intent, build the next activity from it, and lay out its lists so rows can be
 * clicked.
 */
package com.weldator.ekodmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.activity.KycUpdateActivity;
import com.weldator.ekodmr.eko.AddBeneMain;
import com.weldator.ekodmr.eko.CreateCustomerActivity;
import com.weldator.ekodmr.eko.EkoMoneyActivity;
import com.weldator.ekodmr.eko.OTCActivity;
import com.weldator.ekodmr.eko.ResendRf;
import com.weldator.ekodmr.eko.TransferActivity;
import com.weldator.ekodmr.ekofragment.AddBenefFragment;
import com.weldator.ekodmr.ekorequestmanager.GetCustomersRequest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The Eko money transfer jobs, each from its screen as the app opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EkoMoneyTransferTest {
    /**
     * The Robolectric application, used for resource strings, intents and the customer request.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * With a null root the field is looked up in the activity; otherwise it is looked up inside
     * the given root, such as a dialog or fragment view.
     */
    private static void type(Activity screen, View root, int id, String text) {
        ((EditText) (root == null ? screen.findViewById(id) : root.findViewById(id))).setText(text);
    }

    /**
     * Waits for the screen to ask for a new activity, then removes that intent from Robolectric's
     * queue, so each call yields the next start.
     */
    private static Intent next(Activity screen) {
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Builds a fresh map with the API token, the session's current Eko customer id and the JSON
     * format, so changing the session before a call changes what is sent.
     */
    private static Map<String, String> params(SessionManager session) {
        Map<String, String> p = new HashMap<>();
        p.put(AppConfig.API_TOKEN, session.getApiToken());
        p.put(AppConfig.CUST_ID, session.getPrefEkoCustomerId());
        p.put(AppConfig.FORMAT, AppConfig.JSON);
        return p;
    }

    /** The number lookup that the entry screen sends; returns its status. */
    private String lookup(SessionManager session) {
        // A one-element array lets the callback lambda store the status; it stays null until the
        // answer arrives, which is what the wait below polls for.
        String[] got = new String[1];
        // The callback's first argument is kept as the status; the second one is ignored.
        GetCustomersRequest.getInstance(context).serverRequest((s, m) -> got[0] = s, AppConfig.GET_CUSTOMER, params(session));
        AccountNet.waitFor(() -> got[0] != null);
        return got[0];
    }

    /** The beneficiary screen with its tabs built and the given tab's fragment laid out. */
    private AddBeneMain tabs(Intent intent) {
        AddBeneMain screen = Robolectric.buildActivity(AddBeneMain.class, intent).setup().get();
        // The pager's adapter is set after setup, so it is polled; then the whole window is laid
        // out so tab views have sizes.
        AccountNet.waitFor(() -> screen.viewPager.getAdapter() != null);
        layout(screen.getWindow().getDecorView());
        return screen;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Switches to the given tab and idles the main looper so that tab's fragment creates its view;
     * `requireView` would throw if it had not. The list is then polled until it holds exactly
     * `rows` rows and laid out so `getChildAt` returns row views.
     */
    private static RecyclerView list(AddBeneMain screen, int tab, int rows) {
        screen.viewPager.setCurrentItem(tab);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Fragment f = ((AddBeneMain.ViewPagerAdapter) screen.viewPager.getAdapter()).getItem(tab);
        RecyclerView list = f.requireView().findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        layout(list);
        return list;
    }

    // Job 2: create a sender, verify with the OTP, resend the OTP.

    @Test
    public void createsTheSenderAndOpensTheOtpScreen() throws Exception {
        SessionManager session = EkoNet.agent(context);
        CreateCustomerActivity screen = Robolectric.buildActivity(CreateCustomerActivity.class).setup().get();
        // The create form starts prefilled with the session's Eko customer id, so the test types
        // only the other fields.
        assertEquals(session.getPrefEkoCustomerId(), ((EditText) screen.findViewById(R.id.inputCust_No)).getText().toString());
        type(screen, null, R.id.inputName, "Sunil");
        type(screen, null, R.id.inputAddress, "4 Lake Road");
        type(screen, null, R.id.inputCity, "Pune");
        type(screen, null, R.id.inputState, "Maharashtra");
        type(screen, null, R.id.inputDistrict, "Pune");
        type(screen, null, R.id.inputArea, "Kothrud");
        type(screen, null, R.id.inputPincode, "411038");
        screen.findViewById(R.id.btn_reg_cust).performClick();

        // A successful create opens the OTP screen and passes the typed name in the intent.
        Intent otp = next(screen);
        assertEquals(OTCActivity.class.getName(), otp.getComponent().getClassName());
        assertEquals("Sunil", otp.getStringExtra(AppConfig.INTENT_CUSTOMER_NAME));
        // The server reports the new sender with state "1", and the create step leaves an
        // 8-character OTP reference in the session.
        assertEquals("1", EkoNet.ekoCall(session, "GetCustomers").getJSONObject("data").getString("state"));
        assertEquals(8, session.getOTP_RefId().length());
    }

    @Test
    public void anEmptyNameIsAskedForAndNothingIsSent() throws Exception {
        EkoNet.agent(context);
        CreateCustomerActivity screen = Robolectric.buildActivity(CreateCustomerActivity.class).setup().get();
        // With every field empty, the name error is shown first and `screen.dialog` stays null,
        // which the test takes as no request having been started.
        screen.findViewById(R.id.btn_reg_cust).performClick();
        TextView error = screen.findViewById(R.id.errorinputName);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(context.getString(R.string.err_msg_name), error.getText().toString());
        assertNull(screen.dialog);
    }

    @Test
    public void theOtpVerifiesTheSenderAndTheLookupOpensTheBeneficiaries() throws Exception {
        SessionManager session = EkoNet.agent(context);
        // Creates the sender directly on the server and stores its `otp_ref_id` in the session,
        // where the create screen leaves it (as the first test checks).
        session.setOTP_RefId(EkoNet.post("/ws/ekodmr/CreateCustomer", "apiToken", session.getApiToken(), "cust_id", session.getPrefEkoCustomerId(),
                "name", "Sunil", "residence_address_pincode", "411001").getJSONObject("data").getString("otp_ref_id"));
        // The name extra is what appears in the success alert, "Customer Sunil verified".
        OTCActivity screen = Robolectric.buildActivity(OTCActivity.class, new Intent(context, OTCActivity.class)
                .putExtra(AppConfig.INTENT_CUSTOMER_NAME, "Sunil")).setup().get();
        type(screen, null, R.id.input_otc, "123456");
        screen.findViewById(R.id.btn_otc).performClick();

        assertEquals(context.getString(R.string.success) + ": Customer Sunil verified", AccountNet.alert());
        // The next screen opens only after the success alert's dismiss button is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss).performClick();
        assertEquals(AddBeneMain.class.getName(), next(screen).getComponent().getClassName());
        // Verification also loads the sender's limits; the first limit's remaining amount is
        // 25000.00.
        assertEquals("25000.00", com.weldator.utils.Constant.EKO_CUST_LIMIT.get(0).getRemaining());
    }

    @Test
    public void resendingTheOtpGivesANewReference() throws Exception {
        SessionManager session = EkoNet.agent(context);
        session.setOTP_RefId(EkoNet.post("/ws/ekodmr/CreateCustomer", "apiToken", session.getApiToken(), "cust_id", session.getPrefEkoCustomerId(),
                "name", "Sunil", "residence_address_pincode", "411001").getJSONObject("data").getString("otp_ref_id"));
        String first = session.getOTP_RefId();
        // Built with no intent extras; resending needs only the session's customer id and
        // reference.
        OTCActivity screen = Robolectric.buildActivity(OTCActivity.class).setup().get();
        screen.findViewById(R.id.re_otc).performClick();
        assertEquals(context.getString(R.string.success) + ": OTP sent to " + session.getPrefEkoCustomerId(), AccountNet.alert());
        // The resend replaces the session's OTP reference with a new one.
        assertNotEquals(first, session.getOTP_RefId());
    }

    @Test
    public void aWrongOtpIsRefusedAndAnEmptyOneIsNotSent() throws Exception {
        SessionManager session = EkoNet.agent(context);
        session.setOTP_RefId(EkoNet.post("/ws/ekodmr/CreateCustomer", "apiToken", session.getApiToken(), "cust_id", session.getPrefEkoCustomerId(),
                "name", "Sunil", "residence_address_pincode", "411001").getJSONObject("data").getString("otp_ref_id"));
        OTCActivity screen = Robolectric.buildActivity(OTCActivity.class).setup().get();
        // An empty OTP puts the OTP hint text in the error view and starts no request, so
        // `screen.dialog` stays null.
        screen.findViewById(R.id.btn_otc).performClick();
        assertEquals(context.getString(R.string.hint_otp), ((TextView) screen.findViewById(R.id.errorinputotp)).getText().toString());
        assertNull(screen.dialog);

        // "000000" is sent and refused, and the sender's state remains "1", meaning still
        // unverified.
        type(screen, null, R.id.input_otc, "000000");
        screen.findViewById(R.id.btn_otc).performClick();
        assertEquals(context.getString(R.string.oops) + ": Wrong OTP, please try again", AccountNet.alert());
        assertEquals("1", EkoNet.ekoCall(session, "GetCustomers").getJSONObject("data").getString("state"));
    }

    // Job 1: the number typed on the entry screen is looked up; the answer picks the next screen.

    /** The entry screen, opened as the home screen's money transfer menu opens it (no extras). */
    private EkoMoneyActivity entry() {
        // Opened with an explicit intent that carries no extras, as the home menu opens it.
        return Robolectric.buildActivity(EkoMoneyActivity.class, new Intent(context, EkoMoneyActivity.class)).setup().get();
    }

    /** Types the number, taps validate (shown once ten digits are in) and returns the screen it opens. */
    private static Intent lookUp(EkoMoneyActivity screen, String number) {
        type(screen, null, R.id.customer_no, number);
        // Validate only becomes visible once ten digits are typed; the assertion guards against
        // clicking a hidden button.
        assertEquals(View.VISIBLE, screen.validate.getVisibility());
        screen.validate.performClick();
        return next(screen);
    }

    @Test
    public void aVerifiedSendersNumberOpensTheBeneficiaryTabs() throws Exception {
        SessionManager session = EkoNet.agent(context);
        EkoNet.verifiedSender(session);
        String number = session.getPrefEkoCustomerId();
        // Clears the stored customer id so the later check shows that the lookup itself stored the
        // number again.
        session.setEkocustomerId("");
        EkoMoneyActivity screen = entry();
        assertEquals(AddBeneMain.class.getName(), lookUp(screen, number).getComponent().getClassName());
        assertEquals(number, session.getPrefEkoCustomerId());
        assertEquals("25000.00", com.weldator.utils.Constant.EKO_CUST_LIMIT.get(0).getRemaining());
        // After a successful lookup the number field is cleared.
        assertEquals("", screen.inputCustomer.getText().toString());
    }

    @Test
    public void anUnknownOrUnverifiedNumberOpensCreateCustomer() throws Exception {
        SessionManager session = EkoNet.agent(context);
        String number = session.getPrefEkoCustomerId();
        EkoMoneyActivity screen = entry();
        // A number the server does not know opens the create form with no name extra.
        Intent unknown = lookUp(screen, number);
        assertEquals(CreateCustomerActivity.class.getName(), unknown.getComponent().getClassName());
        assertNull(unknown.getStringExtra(AppConfig.INTENT_CUSTOMER_NAME));

        // Creating without the OTP step leaves the sender unverified; looking the number up again
        // opens the create form, this time with the known name.
        EkoNet.post("/ws/ekodmr/CreateCustomer", "apiToken", session.getApiToken(), "cust_id", number, "name", "Sunil", "residence_address_pincode", "411001");
        Intent unverified = lookUp(screen, number);
        assertEquals(CreateCustomerActivity.class.getName(), unverified.getComponent().getClassName());
        assertEquals("Sunil", unverified.getStringExtra(AppConfig.INTENT_CUSTOMER_NAME));
    }

    @Test
    public void anEmptyNumberIsAskedForAndNothingIsSent() throws Exception {
        EkoNet.agent(context);
        EkoMoneyActivity screen = entry();
        // Clicking validate with no number shows the number error, starts no request and opens no
        // screen.
        screen.validate.performClick();
        assertEquals(context.getString(R.string.err_msg_number), screen.errorinputMobile.getText().toString());
        assertNull(screen.dialog);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    // Job 3: beneficiaries listed, added, deleted.

    @Test
    public void listsTheBeneficiariesAndDeletesOne() throws Exception {
        SessionManager session = EkoNet.agent(context);
        EkoNet.verifiedSender(session);
        EkoNet.beneficiary(session, "Good", "12345678", "SBIN0000001");
        lookup(session);
        AddBeneMain screen = tabs(new Intent(context, AddBeneMain.class));
        assertEquals(0, screen.viewPager.getCurrentItem());
        // The list tab is the default when a beneficiary exists; the seeded beneficiary is the
        // only row.
        RecyclerView list = list(screen, 0, 1);
        View row = list.getChildAt(0);
        assertEquals("Good", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        assertEquals("State Bank of India", ((TextView) row.findViewById(R.id.bankname)).getText().toString());

        row.findViewById(R.id.del).performClick();
        // Deleting asks for confirmation first; the server's recipient list is empty afterwards.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(context.getString(R.string.success) + ": Beneficiary removed", AccountNet.alert());
        assertEquals(0, EkoNet.ekoCall(session, "GetAllReceipents").getJSONObject("data").getJSONArray("recipient_list").length());
    }

    /**
     * Opens the add tab, which is the default before any beneficiary exists, then picks the bank
     * with the given name in the bank picker and confirms. The bank lookup's answer sets
     * `VALID_SHOW`, which is polled before the form is returned.
     */
    private View addForm(SessionManager session, String bankName) {
        AddBeneMain screen = tabs(new Intent(context, AddBeneMain.class));
        assertEquals(2, screen.viewPager.getCurrentItem());
        AddBenefFragment tab = (AddBenefFragment) ((AddBeneMain.ViewPagerAdapter) screen.viewPager.getAdapter()).getItem(2);
        View form = tab.requireView();
        form.findViewById(R.id.mdi_bank).performClick();
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView banks = picker.findViewById(R.id.banklist);
        // Clicks every entry whose text equals `bankName`; if none matches, nothing is selected
        // and the wait for `VALID_SHOW` can only time out.
        for (int i = 0; i < banks.getCount(); i++) {
            if (banks.getItemAtPosition(i).equals(bankName)) banks.performItemClick(null, i, i);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The bank lookup's answer (both banks offer verification) sets the form's rows.
        AccountNet.waitFor(() -> tab.VALID_SHOW);
        return form;
    }

    @Test
    public void addsABeneficiaryWhoseBankNeedsTheIfsc() throws Exception {
        SessionManager session = EkoNet.agent(context);
        EkoNet.verifiedSender(session);
        lookup(session);
        View form = addForm(session, "HDFC Bank");
        // For this bank both the IFSC row and the account check button are shown.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ifscshow).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_validate).getVisibility());
        ((EditText) form.findViewById(R.id.input_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.input_number)).setText("5566778899");
        ((EditText) form.findViewById(R.id.input_ifsc)).setText("HDFC0000001");
        ((EditText) form.findViewById(R.id.input_mobile)).setText("9000000044");
        // The account check (its charge confirmed first) fills in the holder's name from the bank.
        form.findViewById(R.id.btn_validate).performClick();
        // The first positive click confirms the account check's charge; the alert then shows the
        // holder's name from the bank, and the second positive click closes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals("SUCCESS: Bank : HDFC Bank\nName : MEERA JOSHI\nA/C No. : 5566778899\nIFSC : HDFC0000001", AccountNet.alert());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        // The add uses the bank's name MEERA JOSHI, which replaced the typed "Meera".
        form.findViewById(R.id.btn_addbenef).performClick();

        assertEquals(context.getString(R.string.success) + ": Beneficiary MEERA JOSHI added", AccountNet.alert());
        JSONObject b = EkoNet.ekoCall(session, "GetAllReceipents").getJSONObject("data").getJSONArray("recipient_list").getJSONObject(0);
        assertEquals("5566778899 HDFC0000001 HDFC Bank", b.getString("account") + " " + b.getString("ifsc") + " " + b.getString("bank"));
    }

    @Test
    public void aBankWithoutIfscIsAddedByItsCodeAndAnEmptyNameIsNotSent() throws Exception {
        SessionManager session = EkoNet.agent(context);
        EkoNet.verifiedSender(session);
        lookup(session);
        View form = addForm(session, "State Bank of India");
        // This bank hides the IFSC row, yet the server stores an IFSC for the account, so none has
        // to be typed.
        assertEquals(View.GONE, form.findViewById(R.id.ifscshow).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_validate).getVisibility());
        ((EditText) form.findViewById(R.id.input_number)).setText("11223344");
        ((EditText) form.findViewById(R.id.input_mobile)).setText("9000000044");
        // The first add, with no name, is stopped by the name error; the second add, with a name,
        // succeeds.
        form.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.errorinputName).getVisibility());

        ((EditText) form.findViewById(R.id.input_name)).setText("Arun");
        form.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(context.getString(R.string.success) + ": Beneficiary Arun added", AccountNet.alert());
        JSONObject b = EkoNet.ekoCall(session, "GetAllReceipents").getJSONObject("data").getJSONArray("recipient_list").getJSONObject(0);
        assertEquals("11223344 SBIN0000001", b.getString("account") + " " + b.getString("ifsc"));
    }

    @Test
    public void anAccountWithoutAChosenBankIsNotAdded() throws Exception {
        SessionManager session = EkoNet.agent(context);
        EkoNet.verifiedSender(session);
        lookup(session);
        AddBeneMain screen = tabs(new Intent(context, AddBeneMain.class));
        // No bank is picked here, so the add is stopped by the bank error even with name, account
        // and mobile filled in.
        View form = ((AddBeneMain.ViewPagerAdapter) screen.viewPager.getAdapter()).getItem(2).requireView();
        ((EditText) form.findViewById(R.id.input_name)).setText("Arun");
        ((EditText) form.findViewById(R.id.input_number)).setText("11223344");
        ((EditText) form.findViewById(R.id.input_mobile)).setText("9000000044");
        form.findViewById(R.id.btn_addbenef).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.errorinputbank).getVisibility());
    }

    // Job 4: transfer to a beneficiary.

    private TransferActivity transferScreen(SessionManager session) throws Exception {
        // Loads the customer, opens the list tab with its single row, clicks transfer and builds
        // the transfer screen from the captured intent. It then waits for `mBound` before
        // returning the screen.
        lookup(session);
        AddBeneMain tabs = tabs(new Intent(context, AddBeneMain.class));
        list(tabs, 0, 1).getChildAt(0).findViewById(R.id.transfer).performClick();
        Intent intent = next(tabs);
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();
        AccountNet.waitFor(() -> screen.mBound);
        return screen;
    }

    @Test
    public void transfersByImpsAndTheStandInRecordsIt() throws Exception {
        SessionManager session = EkoNet.agent(context);
        EkoNet.verifiedSender(session);
        EkoNet.beneficiary(session, "Good", "12345678", "SBIN0000001");
        // The location is set before the transfer; the server records it as "18.52,73.85," with a
        // trailing comma.
        session.setLatitude("18.52");
        session.setLongitude("73.85");
        TransferActivity screen = transferScreen(session);
        assertEquals("A/C Number : 12345678", ((TextView) screen.findViewById(R.id.acno)).getText().toString());
        type(screen, null, R.id.input_amt, "150");
        screen.findViewById(R.id.btn_transfer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        String alert = AccountNet.alert();
        assertTrue(alert, alert.startsWith("SUCCESS: IMPS of 150.00 to Good success"));
        JSONObject t = EkoNet.ekoCall(session, "gethistory").getJSONArray("data").getJSONObject(0);
        assertEquals("150.00 SUCCESS 18.52,73.85,", t.getString("amount") + " " + t.getString("status") + " " + t.getString("latlong"));
        // The remaining limit drops by the amount sent: 25000.00 minus 150 is 24850.00.
        assertEquals("24850.00", EkoNet.ekoCall(session, "GetCustomers").getJSONObject("data").getJSONArray("limit").getJSONObject(0).getString("remaining"));
    }

    @Test
    public void neftIsPendingAndAnAmountBelowTheMinimumIsNotSent() throws Exception {
        SessionManager session = EkoNet.agent(context);
        EkoNet.verifiedSender(session);
        EkoNet.beneficiary(session, "Good", "12345678", "SBIN0000001");
        session.setLatitude("18.52");
        session.setLongitude("73.85");
        TransferActivity screen = transferScreen(session);
        // "50" shows the minimum error as soon as it is typed, and clicking transfer then opens no
        // dialog.
        type(screen, null, R.id.input_amt, "50");
        assertEquals("Minimum transfer is 100", ((TextView) screen.findViewById(R.id.errorinputAmt)).getText().toString());
        screen.findViewById(R.id.btn_transfer).performClick();
        assertNull(screen.dialog);

        // Choosing NEFT makes the same kind of transfer come back pending instead of success.
        screen.findViewById(R.id.neft).performClick();
        type(screen, null, R.id.input_amt, "200");
        screen.findViewById(R.id.btn_transfer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        String alert = AccountNet.alert();
        assertTrue(alert, alert.startsWith("SUCCESS: NEFT of 200.00 to Good pending"));
    }

    @Test
    public void noTransferIsOfferedBeforeALocationFix() throws Exception {
        SessionManager session = EkoNet.agent(context);
        EkoNet.verifiedSender(session);
        EkoNet.beneficiary(session, "Good", "12345678", "SBIN0000001");
        // No latitude or longitude is set in the session, so clicking transfer opens no new
        // dialog.
        TransferActivity screen = transferScreen(session);
        type(screen, null, R.id.input_amt, "150");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.btn_transfer).performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    // Job 3 (transactions) and job 5: a failed transfer is listed, refunded with the OTP.

    private ResendRf refundScreen(SessionManager session) throws Exception {
        // Seeds a beneficiary and a transaction against its recipient id straight on the server.
        // The transaction shows as FAILED in the transactions tab (tab 1), and its refund button
        // opens the refund screen.
        EkoNet.verifiedSender(session);
        EkoNet.beneficiary(session, "Closed", "000012345678", "HDFC0000001");
        String id = EkoNet.ekoCall(session, "GetAllReceipents").getJSONObject("data").getJSONArray("recipient_list").getJSONObject(0).getString("recipient_id");
        EkoNet.post("/ws/mobile/v5/rechargeeko", "apiToken", session.getApiToken(), "mn", session.getPrefEkoCustomerId(), "op", "89", "amt", "120", "field1", id, "field2", "2_0_1,2,");
        lookup(session);
        AddBeneMain tabs = tabs(new Intent(context, AddBeneMain.class));
        View row = list(tabs, 1, 1).getChildAt(0);
        assertEquals("Status : FAILED", ((TextView) row.findViewById(R.id.status)).getText().toString());
        row.findViewById(R.id.refund).performClick();
        return Robolectric.buildActivity(ResendRf.class, next(tabs)).setup().get();
    }

    @Test
    public void refundsAFailedTransferWithTheOtp() throws Exception {
        SessionManager session = EkoNet.agent(context);
        ResendRf screen = refundScreen(session);
        type(screen, null, R.id.input_otc, "123456");
        screen.findViewById(R.id.btn_otc).performClick();
        // The refund screen's `tid` is the transaction id named in the success alert, and the
        // server marks the transaction REFUNDED.
        assertEquals(context.getString(R.string.success) + ": Refund of 120.00 for transaction " + screen.tid + " done", AccountNet.alert());
        assertEquals("REFUNDED", EkoNet.ekoCall(session, "gethistory").getJSONArray("data").getJSONObject(0).getString("status"));
    }

    @Test
    public void resendsTheRefundOtpAndRefusesAWrongOne() throws Exception {
        SessionManager session = EkoNet.agent(context);
        ResendRf screen = refundScreen(session);
        // Resending sends a refund OTP; the wrong "999999" is then refused and the transaction
        // stays FAILED.
        screen.findViewById(R.id.re_otc).performClick();
        assertEquals(context.getString(R.string.success) + ": Refund OTP sent to " + session.getPrefEkoCustomerId(), AccountNet.alert());
        type(screen, null, R.id.input_otc, "999999");
        screen.findViewById(R.id.btn_otc).performClick();
        assertEquals(context.getString(R.string.oops) + ": Wrong OTP, please try again", AccountNet.alert());
        assertEquals("FAILED", EkoNet.ekoCall(session, "gethistory").getJSONArray("data").getJSONObject(0).getString("status"));
    }

    // Job 7: Eko KYC. The entry screen asks for an OTP when the user's Eko KYC isn't approved.

    /** Waits for the OTP dialog the entry screen shows (its summary is the stand-in's message). */
    private static Dialog otpDialog() {
        // Waits for a showing dialog that has a summary view, which sets the OTP dialog apart from
        // other dialogs such as a progress dialog.
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.summary) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static void submitOtp(Dialog otp, String code) {
        ((EditText) otp.findViewById(R.id.input_otp)).setText(code);
        // The submit button sends the code typed into the dialog's OTP field.
        otp.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void ekoKycSendsAnOtpWhenTheScreenOpensAndItsCheckOpensTheKycScreen() throws Exception {
        // Opening the entry screen alone sends the OTP; its summary begins with "OTP sent to ".
        SessionManager session = EkoNet.kycApprovedUser(context);
        EkoMoneyActivity screen = entry();
        Dialog otp = otpDialog();
        assertTrue(((TextView) otp.findViewById(R.id.summary)).getText().toString().startsWith("OTP sent to "));
        submitOtp(otp, "123456");

        // A correct OTP opens the KYC screen with a SELECTTYPE extra of "false" and shows a toast
        // asking for eKYC.
        Intent kyc = next(screen);
        assertEquals(KycUpdateActivity.class.getName(), kyc.getComponent().getClassName());
        assertEquals("false", kyc.getStringExtra(AppConfig.SELECTTYPE));
        assertEquals("Mobile verified, please complete your eKYC", ShadowToast.getTextOfLatestToast());
        // Signed in again, sign-in brings the user's Eko KYC as approved (no OTP is asked again).
        com.weldator.recharge.RechargeNet.signIn(context, session.getUserName(), AccountNet.PASSWORD);
        assertTrue(session.isIsekokycapproved());
    }

    @Test
    public void aWrongOtpIsAskedForAgainAndAUserWithoutKycIsSentToKyc() throws Exception {
        EkoNet.kycApprovedUser(context);
        entry();
        Dialog first = otpDialog();
        submitOtp(first, "111111");
        // A wrong OTP replaces the first dialog with a new one, so the wait requires a different
        // dialog before reading its message.
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.summary) != null);
        assertEquals("Wrong OTP, please try again", ((TextView) otpDialog().findViewById(R.id.summary)).getText().toString());

        // A fresh user without KYC opening the entry screen is sent straight to the KYC screen
        // with the same SELECTTYPE extra.
        com.weldator.recharge.RechargeNet.freshUser(context, "Kyc");
        Intent kyc = next(entry());
        assertEquals(KycUpdateActivity.class.getName(), kyc.getComponent().getClassName());
        assertEquals("false", kyc.getStringExtra(AppConfig.SELECTTYPE));
    }
}
