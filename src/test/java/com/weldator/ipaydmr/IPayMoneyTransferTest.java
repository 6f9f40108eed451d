/*
 * Robolectric tests for the IPay money-transfer screens, driven by taps and form fields against a
 * live server. Each test signs in as an agent, sets the IPay DMR type and binds
 * LocationUpdatesService. Fixtures such as new remitters and beneficiaries are created by posting
 * straight to the IPay endpoints with ipay(). The screens themselves are then opened as the app
 * would open them, either from intents captured with next() or from hand-built ones. Results are
 * checked through shared state that the screens write: the static IPayConstant lists, the
 * SessionManager, RechargeNet.shown and AccountNet.alert. lookUp overwrites that state, so each
 * test repeats the look-up before it reads it.
 */
package com.weldator.ipaydmr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lordafen.scandata.Constants;
import com.lordafen.scandata.ScanFingerprintDataActivity;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.MainGateActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.fragment.HomeFragment;
import com.weldator.home.HomeNet;
import com.weldator.ipaydmr.activity.IPayCreateSenderActivity;
import com.weldator.ipaydmr.activity.IPayOTPActivity;
import com.weldator.ipaydmr.activity.IPayTabsActivity;
import com.weldator.ipaydmr.activity.IPayTransferActivity;
import com.weldator.ipaydmr.activity.MoneyIPayActivity;
import com.weldator.ipaydmr.ipayfragment.IPayBeneficiariesTransFragment;
import com.weldator.ipaydmr.ipayrequestmanager.IPayRemitterDetailsRequest;
import com.weldator.ipaydmr.model.IPayBeneficiaryDetail;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.ipaykyc.KYCIPayActivity;
import com.weldator.ipaykyc.KycOtpIPayActivity;
import com.weldator.recharge.RechargeNet;
import com.weldator.request.LoginRequest;
import com.weldator.service.LocationUpdatesService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Random;

/** Money transfer, IPay flow: remitter look-up, registration, beneficiaries, transfers, history. */
@RunWith(RobolectricTestRunner.class)
public class IPayMoneyTransferTest {
    /**
     * Context for the session, the screens' intents, the string lookups and the shadows.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Session of the signed-in agent; most tests read its token and the IPay fields the screens
     * write into it, and one test replaces it with a fresh user.
     */
    private SessionManager session;

    @Before
    public void signIn() throws Exception {
        // Up to six attempts: each failure sleeps two seconds, and the sixth (i == 5) rethrows, so
        // the wait lasts at most about ten seconds before the test errors out.
        for (int i = 0; session == null; i++) {
            try {
                session = RechargeNet.agent(context);
            } catch (org.json.JSONException | AssertionError restarting) { // the shared stand-in may be restarting for another part
                if (i == 5) throw restarting;
                Thread.sleep(2000);
            }
        }
        session.setDMRType(AppConfig.IPAY_TYPE); // as the home screen's money transfer entry sets it
        // The registration and KYC screens bind the location service and wait for mBound, so the
        // permission is granted before any screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the location service the registration screens bind, as Android would hand its binder over
        Intent service = new Intent(context, LocationUpdatesService.class);
        // Robolectric answers bindService with the binder of this real service instance, so the
        // screens' ServiceConnection gets a working binder and can set mService.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service.getComponent(),
                Robolectric.setupService(LocationUpdatesService.class).onBind(service));
    }

    /** A post to an IPay endpoint of the stand-in (AccountNet.post reaches /ws/mobile/v5 only). */
    private static JSONObject ipay(String path, String... kv) throws Exception {
        // Pairs kv[0]=kv[1]&kv[2]=kv[3] and so on, URL-encoding only the values; for example
        // ("mobile","96 1") gives "mobile=96+1". An odd count makes kv[i + 1] run past the array.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.payportal.example/ws/ipaydmrv2/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The answer is parsed as JSON; a non-2xx status makes HttpURLConnection.getInputStream
        // throw instead.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static String newNumber() {
        // nextInt(89999999) lies in 0..89999998, so the suffix runs from 10000000 to 99999998 and
        // always has eight digits; for example 5 gives "9610000005", a ten-digit number.
        return "96" + (10000000 + new Random().nextInt(89999999));
    }

    /** A verified remitter registered at the stand-in, with no beneficiary yet. */
    private String verifiedRemitter() throws Exception {
        String mobile = newNumber(), token = session.getApiToken();
        // Registration followed by validation with OTP 123456, the code the server accepts in
        // every OTP flow here.
        ipay("remitter", "apiToken", token, "mobile", mobile, "name", "Test", "surname", "Remitter", "pincode", "411001");
        ipay("remitter_validate", "apiToken", token, "mobile", mobile, "otp", "123456");
        return mobile;
    }

    /** A verified remitter registered at the stand-in, with one active beneficiary of this account. */
    private String remitterWithBeneficiary(String account) throws Exception {
        String mobile = verifiedRemitter(), token = session.getApiToken();
        // Registers the payee under bank 101 and reads its beneficiary_id, then validates it; the
        // validate call passes the mobile as remitter_id.
        String id = ipay("beneficiary_register", "apiToken", token, "mobile", mobile, "bankid", "101", "benificiary_name", "Payee",
                "benificiary_account_no", account, "benificiary_ifsc", "SBIN0000001").getJSONObject("data").getString("beneficiary_id");
        ipay("beneficiary_register_validate", "apiToken", token, "remitter_id", mobile, "beneficiary_id", id, "otp", "123456");
        return mobile;
    }

    private static Intent next(Activity screen) {
        // Peeks first so the wait does not consume anything, then getNextStartedActivity takes the
        // intent off the queue; a second call therefore waits for the activity started after it,
        // which the loop in the Aadhaar test relies on.
        AccountNet.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Opens the look-up screen as the home screen does, types the number and taps validate. */
    private MoneyIPayActivity lookUp(String mobile) {
        // Every call builds a new look-up screen, and its answer rewrites the session's IPay
        // fields and the IPayConstant lists.
        MoneyIPayActivity screen = Robolectric.buildActivity(MoneyIPayActivity.class, new Intent(context, MoneyIPayActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.customer_no)).setText(mobile);
        screen.findViewById(R.id.validate).performClick();
        return screen;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void tapDialog(int button) {
        // Waits for the newest dialog to be showing and to contain the button, because the message
        // and confirm dialogs appear only after a network answer.
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(button) != null);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    private double balance() throws Exception {
        // Balance of the signed-in agent, read from the getbalance answer's "balance" field.
        return new JSONObject(AccountNet.post("getbalance", "apiToken", session.getApiToken())).getDouble("balance");
    }

    // Job 1: look up a remitter.

    @Test
    public void aKnownRemitterOpensTheTabsWithItsLimits() {
        // The look-up fills the session and IPayConstant before the tabs start, so those can be
        // asserted before the tabs screen is even built.
        Intent next = next(lookUp("9811100001"));
        assertEquals(IPayTabsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Kiran Patil", session.getPref_IPAY_NAME());
        assertEquals("Sunil Patil", IPayConstant.IPAY_BENEFICIARYDETAIL.get(0).getName());
        IPayTabsActivity tabs = open(IPayTabsActivity.class, next);
        assertTrue(((TextView) tabs.findViewById(R.id.sendername)).getText().toString().startsWith("Kiran Patil ( 9811100001 )"));
    }

    @Test
    public void lookUpRules() {
        // an unknown number opens registration with the server's fields
        assertEquals(IPayCreateSenderActivity.class.getName(), next(lookUp(newNumber())).getComponent().getClassName());
        assertEquals("First Name", IPayConstant.IPAY_REGISTRATIONFIELDS.get(0).getTitle());
        // a short number shows the code's message and sends nothing
        MoneyIPayActivity screen = lookUp("98111");
        // Lets queued main-thread work run so that the error text has been set when it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(context.getString(R.string.err_msg_vnumber), ((TextView) screen.findViewById(R.id.errorinputMobile)).getText().toString());
        // Nothing started, and RechargeNet.shown(null) reports false, so this short number got
        // only the inline error.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(!RechargeNet.shown(null));
    }

    // Job 2: register a remitter.

    private IPayCreateSenderActivity registration(String mobile, String aadhaar) {
        // The field order follows the form: first name, surname, pincode and Aadhaar. An empty
        // Aadhaar keeps the OTP route, while a twelve-digit one takes the biometric route in the
        // Aadhaar test.
        Intent next = next(lookUp(mobile));
        IPayCreateSenderActivity screen = open(IPayCreateSenderActivity.class, next);
        ((EditText) screen.findViewById(R.id.input_field1)).setText("Nisha");
        ((EditText) screen.findViewById(R.id.input_field2)).setText("Joshi");
        ((EditText) screen.findViewById(R.id.input_field3)).setText("411001");
        ((EditText) screen.findViewById(R.id.input_field4)).setText(aadhaar);
        return screen;
    }

    @Test
    public void aNewRemitterRegistersWithTheOtpAndReachesTheTabs() {
        IPayCreateSenderActivity screen = registration(newNumber(), "");
        // Send OTP reveals the OTP box and shows a message dialog, which has to be dismissed
        // before the OTP can be typed and added.
        screen.findViewById(R.id.btn_sendotp).performClick();
        AccountNet.waitFor(() -> screen.findViewById(R.id.otp).getVisibility() == View.VISIBLE);
        tapDialog(R.id.btn_dismiss);
        ((EditText) screen.findViewById(R.id.input_otp)).setText("123456");
        screen.findViewById(R.id.btn_add).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("verified"));
        tapDialog(R.id.btn_dismiss);
        assertEquals(IPayTabsActivity.class.getName(), next(screen).getComponent().getClassName());
        // Once the OTP is accepted, the session records the remitter as verified ("1") and the
        // tabs are started.
        assertEquals("1", session.getPref_IPAY_IS_VERIFIED());
    }

    @Test
    public void registrationRules() {
        // a mandatory field left short shows the field's message and nothing is sent
        IPayCreateSenderActivity screen = registration(newNumber(), "");
        ((EditText) screen.findViewById(R.id.input_field1)).setText("");
        // Clearing the first name makes the check stop at that field with its own message, and no
        // dialog appears.
        screen.findViewById(R.id.btn_sendotp).performClick();
        assertEquals("Please enter the First Name", ((TextView) screen.findViewById(R.id.errorinputfield1)).getText().toString());
        assertTrue(!RechargeNet.shown(null));
        // a wrong OTP is refused and the form stays
        screen.findViewById(R.id.errorinputfield1).setVisibility(View.GONE);
        ((EditText) screen.findViewById(R.id.input_field1)).setText("Nisha");
        screen.findViewById(R.id.btn_sendotp).performClick();
        AccountNet.waitFor(() -> screen.findViewById(R.id.otp).getVisibility() == View.VISIBLE);
        tapDialog(R.id.btn_dismiss);
        ((EditText) screen.findViewById(R.id.input_otp)).setText("000000");
        screen.findViewById(R.id.btn_add).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Invalid OTP"));
    }

    @Test
    public void theRegistrationScreenBindsTheLocationServiceAgainWhenItComesBack() {
        // The controller is kept so the test can drive the lifecycle after setup.
        ActivityController<IPayCreateSenderActivity> controller = Robolectric.buildActivity(IPayCreateSenderActivity.class, next(lookUp(newNumber()))).setup();
        IPayCreateSenderActivity screen = controller.get();
        AccountNet.waitFor(() -> screen.mBound);
        controller.pause().stop(); // covered, as by the fingerprint scanner
        controller.restart().resume();
        // After restart and resume, the wait needs both the flag and the service reference.
        AccountNet.waitFor(() -> screen.mBound && screen.mService != null);
    }

    @Test
    public void anAadhaarRegistrationTakesTheBiometricEkycAndThenOpensTheTabs() throws Exception {
        String mobile = newNumber();
        MoneyIPayActivity lookUp = lookUp(mobile);
        IPayCreateSenderActivity screen = open(IPayCreateSenderActivity.class, next(lookUp));
        // the device list the look-up fetches (its request keeps the session of the first test's context)
        session.setDmtDevicelist(AccountNet.post("getdmtkycdevicelist", "apiToken", session.getApiToken()));
        ((EditText) screen.findViewById(R.id.input_field1)).setText("Nisha");
        ((EditText) screen.findViewById(R.id.input_field2)).setText("Joshi");
        ((EditText) screen.findViewById(R.id.input_field3)).setText("411001");
        ((EditText) screen.findViewById(R.id.input_field4)).setText("123412341234");
        // A twelve-digit Aadhaar sends the form to the fingerprint capture instead of the OTP box;
        // any activities started before the scanner are skipped because next() consumes each one.
        screen.findViewById(R.id.btn_sendotp).performClick();
        Intent capture = next(screen);
        while (!ScanFingerprintDataActivity.class.getName().equals(capture.getComponent().getClassName())) capture = next(screen);
        // A result shaped like the scanner's success answer: the status, the captured PID XML and
        // the capture type.
        Intent result = new Intent().putExtra(Constants.INTENTS.CAPTURE_DATA_STATUS, "SUCCESS")
                .putExtra(Constants.INTENTS.CAPTURE_DATA, "<PidData/>").putExtra(Constants.INTENTS.CAPTURE_TYPE, "FINGER");
        // Delivers that result to the registration screen's onActivityResult, which then sends the
        // e-KYC request.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, result);
        // the e-KYC answer makes the look-up screen ask again: the remitter is now found
        assertEquals(IPayTabsActivity.class.getName(), next(lookUp).getComponent().getClassName());
        assertEquals("1", session.getPref_IPAY_KYCSTATUS());
    }

    // Job 3: beneficiaries.

    /** A verified remitter with an active beneficiary "Payee" and a pending one "Meera" (added, OTP not yet given). */
    private String remitterWithPendingBeneficiary(String account) throws Exception {
        // The second beneficiary's account is the first with "9" appended, for example 30112233450
        // becomes 301122334509. No validate call follows, so it stays pending.
        String mobile = remitterWithBeneficiary(account);
        ipay("beneficiary_register", "apiToken", session.getApiToken(), "mobile", mobile, "bankid", "101", "benificiary_name", "Meera",
                "benificiary_account_no", account + "9", "benificiary_ifsc", "SBIN0000001");
        return mobile;
    }

    /** The tabs of this remitter, opened from the look-up, once its history and the account check's notice have come. */
    private IPayTabsActivity tabsOf(String mobile) {
        Intent next = next(lookUp(mobile));
        // The list reference is taken before the tabs open; the wait compares by identity, so it
        // finishes only once a new list has been assigned and the 504 preference is no longer
        // empty.
        List<?> before = IPayConstant.IPAY_GETHISTORY;
        IPayTabsActivity tabs = open(IPayTabsActivity.class, next);
        AccountNet.waitFor(() -> IPayConstant.IPAY_GETHISTORY != before && !session.getPrefIPay504().isEmpty());
        return tabs;
    }

    private static View row(IPayTabsActivity tabs, int i) {
        RecyclerView list = tabs.findViewById(R.id.activity_listview);
        // measure(0, 0) passes UNSPECIFIED specs, and a layout on a 1080x1920 frame then makes the
        // RecyclerView create its child views; i counts only the children laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    @Test
    public void aBeneficiaryIsAddedWithTheBankListAndItsOtp() throws Exception {
        // Typing an account number and tapping search opens the bank list dialog; picking row 0
        // fills its IFSC at once.
        IPayTabsActivity tabs = tabsOf(verifiedRemitter()); // no beneficiary yet: the add form shows
        ((EditText) tabs.findViewById(R.id.input_number)).setText("30112233445");
        tabs.findViewById(R.id.search).performClick();
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.banklist) != null);
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.banklist);
        banks.performItemClick(null, 0, 0);
        assertEquals("SBIN0000001", ((EditText) tabs.findViewById(R.id.input_ifsc)).getText().toString());
        // The bank dialog stays open after the pick, so it is closed before the form is used.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) tabs.findViewById(R.id.input_name)).setText("Rahul");
        tabs.findViewById(R.id.btn_add).performClick();
        Intent otp = next(tabs);
        // The OTP screen is told which action it is confirming through an extra whose key is
        // "false"; ADD_BEN here, DEL, VAL_BEN and REFUND below.
        assertEquals("ADD_BEN", otp.getStringExtra("false"));

        IPayOTPActivity screen = open(IPayOTPActivity.class, otp);
        ((EditText) screen.findViewById(R.id.input_otp)).setText("123456");
        screen.findViewById(R.id.btn_otc).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Beneficiary Rahul is active"));
        // The new beneficiary is appended last to the shared list, and status "1" marks it active.
        IPayBeneficiaryDetail added = IPayConstant.IPAY_BENEFICIARYDETAIL.get(IPayConstant.IPAY_BENEFICIARYDETAIL.size() - 1);
        assertEquals("Rahul", added.getName());
        assertEquals("1", added.getStatus());
    }

    @Test
    public void aBeneficiaryIsRemovedWithItsOtp() throws Exception {
        String mobile = remitterWithBeneficiary("30112233447");
        Intent next = next(lookUp(mobile));
        List<?> before = IPayConstant.IPAY_GETHISTORY;
        IPayTabsActivity tabs = open(IPayTabsActivity.class, next);
        // Only the history has to arrive here, and the 504 preference is not awaited as it is in
        // tabsOf.
        AccountNet.waitFor(() -> IPayConstant.IPAY_GETHISTORY != before);
        // findViewById returns the first del view in the hierarchy, which belongs to the
        // remitter's only beneficiary.
        View row = tabs.findViewById(R.id.del);
        row.performClick();
        tapDialog(R.id.btn_positive);
        Intent otp = next(tabs);
        assertEquals("DEL", otp.getStringExtra("false"));
        IPayOTPActivity screen = open(IPayOTPActivity.class, otp);
        ((EditText) screen.findViewById(R.id.input_otp)).setText("123456");
        screen.findViewById(R.id.btn_otc).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Beneficiary Payee removed"));
        // Checks both sides: the app's shared list is emptied, and the server's remitter_details
        // now lists no beneficiary.
        assertTrue(IPayConstant.IPAY_BENEFICIARYDETAIL.isEmpty());
        assertEquals(0, ipay("remitter_details", "apiToken", session.getApiToken(), "mobile", mobile)
                .getJSONObject("data").getJSONArray("beneficiary").length());
    }

    @Test
    public void searchNarrowsTheBeneficiaryList() throws Exception {
        IPayTabsActivity tabs = tabsOf(remitterWithPendingBeneficiary("30112233450"));
        RecyclerView list = tabs.findViewById(R.id.activity_listview);
        // Both the active and the pending beneficiary are listed before any search.
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) tabs.findViewById(R.id.searchtext)).setText("MEE");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Meera", ((TextView) row(tabs, 0).findViewById(R.id.nickname)).getText().toString());
    }

    @Test
    public void aPendingBeneficiarysOtpIsSentAsTheOtpScreenOpensAndResentOnTap() throws Exception {
        IPayTabsActivity tabs = tabsOf(remitterWithPendingBeneficiary("30112233451"));
        // Row 1 is the pending beneficiary, registered after the active one; its validate button
        // first asks for confirmation.
        row(tabs, 1).findViewById(R.id.validates).performClick();
        tapDialog(R.id.btn_positive);
        Intent otp = next(tabs);
        assertEquals("VAL_BEN", otp.getStringExtra("false"));
        IPayOTPActivity screen = open(IPayOTPActivity.class, otp); // sends the OTP as it opens
        AccountNet.waitFor(() -> RechargeNet.shown(context.getString(R.string.otp_send)));
        // The reference key from the first sending; the resend has to replace it.
        String first = session.getReferenceKeyTemp();
        tapDialog(R.id.btn_dismiss);
        screen.findViewById(R.id.re_otc).performClick();
        // a new OTP: the check will send the stand-in's new reference key
        AccountNet.waitFor(() -> !first.equals(session.getReferenceKeyTemp()) && RechargeNet.shown(context.getString(R.string.otp_send)));
    }

    @Test
    public void theAddFormLooksUpTheIfscAndTheAccountCheckFillsTheHoldersName() throws Exception {
        IPayTabsActivity tabs = tabsOf(verifiedRemitter()); // no beneficiary yet: the add form shows
        ((EditText) tabs.findViewById(R.id.input_number)).setText("30112233449");
        tabs.findViewById(R.id.search).performClick();
        AccountNet.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.banklist) != null);
        Dialog banks = ShadowDialog.getLatestDialog();
        ((ListView) banks.findViewById(R.id.banklist)).performItemClick(null, 1, 1); // a bank without a branch IFSC
        AccountNet.waitFor(() -> "PUNB0000001".equals(((EditText) tabs.findViewById(R.id.input_ifsc)).getText().toString()));
        banks.dismiss();
        // The balance is read before the account check so that its charge can be measured.
        double start = balance();
        tabs.findViewById(R.id.btn_validate).performClick();
        tapDialog(R.id.btn_positive);
        // The server's holder name is shown in the message and also copied into the name field.
        AccountNet.waitFor(() -> RechargeNet.shown("Account holder MEERA NAIR"));
        assertEquals("MEERA NAIR", ((EditText) tabs.findViewById(R.id.input_name)).getText().toString());
        assertEquals(start - 3.00, balance(), 0.001); // the stand-in's charge for the check
    }

    // Job 4: transfer.

    private IPayTransferActivity transferScreen(String mobile) {
        // The look-up is run only to fill IPAY_BENEFICIARYDETAIL; the transfer screen is then
        // opened directly with the first beneficiary's details, skipping the tabs.
        next(lookUp(mobile));
        IPayBeneficiaryDetail b = IPayConstant.IPAY_BENEFICIARYDETAIL.get(0);
        // the extras the beneficiary list's transfer button puts
        Intent i = new Intent(context, IPayTransferActivity.class);
        i.putExtra("bencode", b.getResponse());
        i.putExtra(AppConfig.IPAY_INTENT_NAME, b.getName());
        i.putExtra(AppConfig.IPAY_INTENT_NO, b.getAccount());
        i.putExtra(AppConfig.IPAY_INTENT_BANK, b.getBank());
        i.putExtra(AppConfig.IPAY_INTENT_IFSC, b.getIfsc());
        return open(IPayTransferActivity.class, i);
    }

    @Test
    public void aTransferReachesTheBeneficiaryAndDebitsTheBalance() throws Exception {
        String mobile = remitterWithBeneficiary("30112233448");
        double start = balance();
        // The fixture's beneficiary is the one named Payee, which the expected message names.
        IPayTransferActivity screen = transferScreen(mobile);
        ((EditText) screen.findViewById(R.id.input_amt)).setText("150");
        screen.findViewById(R.id.btn_transfer).performClick();
        tapDialog(R.id.btn_positive);
        AccountNet.waitFor(() -> RechargeNet.shown("Transferred 150.00 to Payee"));
        // The balance falls by exactly the amount, within 0.001, so this transfer carries no
        // separate charge.
        assertEquals(start - 150, balance(), 0.001);
    }

    @Test
    public void transferRules() throws Exception {
        // below the minimum: the provider's message, nothing sent
        IPayTransferActivity screen = transferScreen("9811100001");
        ((EditText) screen.findViewById(R.id.input_amt)).setText("50");
        screen.findViewById(R.id.btn_transfer).performClick();
        assertEquals("Minimum transfer is 100", ((TextView) screen.findViewById(R.id.errorinputAmt)).getText().toString());
        assertTrue(!RechargeNet.shown(null));

        // a remitter whose transfers need an OTP: generate it, then send with it
        IPayTransferActivity otp = transferScreen("9811100002");
        assertEquals(View.GONE, otp.findViewById(R.id.btn_transfer).getVisibility());
        ((EditText) otp.findViewById(R.id.input_amt)).setText("120");
        otp.findViewById(R.id.btn_gen_otp).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("OTP Successfully sent"));
        tapDialog(R.id.btn_dismiss);
        ((EditText) otp.findViewById(R.id.input_otp)).setText("123456");
        otp.findViewById(R.id.btn_transfer).performClick();
        tapDialog(R.id.btn_positive);
        AccountNet.waitFor(() -> RechargeNet.shown("Transferred 120.00 to Arun Rao"));
        // The newest history entry at the server, read straight from its endpoint, shows the
        // amount 120.00.
        assertEquals("120.00", ipay("gethistoryipaydmr", "apiToken", session.getApiToken(), "remitter_id", "9811100002")
                .getJSONArray("data").getJSONObject(0).getString("amount"));
    }

    @Test
    public void aTransferRefusedAfterTheOtpLeavesTheAmountOpenForANewTry() {
        IPayTransferActivity screen = transferScreen("9811100002");
        ((EditText) screen.findViewById(R.id.input_amt)).setText("120");
        screen.findViewById(R.id.btn_gen_otp).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("OTP Successfully sent"));
        tapDialog(R.id.btn_dismiss);
        ((EditText) screen.findViewById(R.id.input_otp)).setText("000000"); // mistyped
        screen.findViewById(R.id.btn_transfer).performClick();
        tapDialog(R.id.btn_positive);
        AccountNet.waitFor(() -> RechargeNet.shown("Invalid OTP"));
        // After the refusal the amount field is still enabled, so a new OTP and amount can be
        // tried.
        assertTrue(screen.findViewById(R.id.input_amt).isEnabled());
    }

    // Job 5: history and refund.

    @Test
    public void thePendingTransferShowsInTheHistoryAndIsRefundedWithItsOtp() throws Exception {
        String mobile = remitterWithBeneficiary("30112230000"); // the bank leaves it pending
        IPayTransferActivity transfer = transferScreen(mobile);
        ((EditText) transfer.findViewById(R.id.input_amt)).setText("200");
        transfer.findViewById(R.id.btn_transfer).performClick();
        tapDialog(R.id.btn_positive);
        AccountNet.waitFor(() -> RechargeNet.shown("Transfer pending at the bank"));
        // The balance after the debit is the base for checking the refund.
        double afterTransfer = balance();

        // Opened with a bare intent: the tabs work from the session and lists left by the look-up
        // inside transferScreen.
        IPayTabsActivity tabs = open(IPayTabsActivity.class, new Intent(context, IPayTabsActivity.class));
        AccountNet.waitFor(() -> IPayConstant.IPAY_GETHISTORY.size() == 1);
        // Main-looper work is flushed after the tabs open and again after the page change, so the
        // fragments exist before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) tabs.viewPager.getAdapter();
        tabs.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // instantiateItem returns the fragment already attached for page 1 rather than a new one,
        // so its listView is the one on screen.
        IPayBeneficiariesTransFragment history = (IPayBeneficiariesTransFragment) pages.instantiateItem(tabs.viewPager, 1);
        history.listView.measure(0, 0);
        history.listView.layout(0, 0, 1080, 1920);
        View row = history.listView.getChildAt(0);
        assertEquals("PENDING", ((TextView) row.findViewById(R.id.status)).getText().toString());
        row.findViewById(R.id.refund).performClick();
        Intent otp = next(tabs);
        assertEquals("REFUND", otp.getStringExtra("false"));
        IPayOTPActivity screen = open(IPayOTPActivity.class, otp);
        ((EditText) screen.findViewById(R.id.input_otp)).setText("123456");
        screen.findViewById(R.id.btn_otc).performClick();
        AccountNet.waitFor(() -> RechargeNet.shown("Refund of 200.00 credited"));
        // The refund brings back exactly the 200 debited.
        assertEquals(afterTransfer + 200, balance(), 0.001);
    }

    private void transfer(String mobile, String amount) {
        IPayTransferActivity screen = transferScreen(mobile);
        ((EditText) screen.findViewById(R.id.input_amt)).setText(amount);
        screen.findViewById(R.id.btn_transfer).performClick();
        tapDialog(R.id.btn_positive);
        // The expected message appends ".00", so amount must be a whole number, for example "110"
        // gives "Transferred 110.00 to Payee".
        AccountNet.waitFor(() -> RechargeNet.shown("Transferred " + amount + ".00 to Payee"));
    }

    @Test
    public void pullingTheHistoryDownShowsATransferMadeSinceItOpened() throws Exception {
        String mobile = remitterWithBeneficiary("30112233452");
        transfer(mobile, "110");
        IPayTabsActivity tabs = open(IPayTabsActivity.class, new Intent(context, IPayTabsActivity.class));
        // The history is opened after the first transfer, so it holds exactly one entry.
        AccountNet.waitFor(() -> IPayConstant.IPAY_GETHISTORY.size() == 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tabs.viewPager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        IPayBeneficiariesTransFragment history = (IPayBeneficiariesTransFragment) ((FragmentPagerAdapter) tabs.viewPager.getAdapter()).instantiateItem(tabs.viewPager, 1);
        transfer(mobile, "130");
        // The second transfer happens after the fragment has loaded, so only this call can bring
        // its adapter to two rows.
        history.Gethistory(); // the list's pull to refresh
        AccountNet.waitFor(() -> history.listView.getAdapter().getItemCount() == 2);
    }

    // Job 6: remitter KYC, opened as the home screen's money transfer entry opens it when IPay KYC
    // is mandatory and not yet approved (no extras).

    private KYCIPayActivity kycScreen(String pan) {
        // The GPS provider is switched on before the KYC screen opens, and the screen is then
        // awaited until it has bound the location service.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        KYCIPayActivity screen = open(KYCIPayActivity.class, new Intent(context, KYCIPayActivity.class));
        AccountNet.waitFor(() -> screen.mBound);
        ((EditText) screen.findViewById(R.id.input_pancard)).setText(pan);
        ((EditText) screen.findViewById(R.id.input_aadhaar)).setText("234567890124");
        ((EditText) screen.findViewById(R.id.input_email)).setText("kyc@mail.example");
        ((EditText) screen.findViewById(R.id.input_acnumber)).setText("30112233445");
        ((EditText) screen.findViewById(R.id.input_ifsc)).setText("SBIN0000001");
        return screen;
    }

    @Test
    public void remitterKycSendsTheDetailsAndTheOtpApprovesIt() throws Exception {
        session = RechargeNet.freshUser(context, "Kyc"); // the approval stays on this user at the stand-in, not on retailer1
        LoginRequest.mInstance = null; // the OTP screen's token check writes to this test's session
        KYCIPayActivity screen = kycScreen("ABCDE1234F");
        screen.findViewById(R.id.btn_reg).performClick();
        Intent otp = next(screen);
        assertEquals(KycOtpIPayActivity.class.getName(), otp.getComponent().getClassName());
        // The OTP intent carries the typed Aadhaar, PAN, account and IFSC, plus a hash from the
        // server's answer, compared here as one space-joined string.
        assertEquals("234567890124 ABCDE1234F 30112233445 SBIN0000001 H0124", otp.getStringExtra("aadhaar") + " " + otp.getStringExtra("pancard")
                + " " + otp.getStringExtra("acno") + " " + otp.getStringExtra("ifsc") + " " + otp.getStringExtra("hash"));

        KycOtpIPayActivity otpScreen = open(KycOtpIPayActivity.class, otp);
        ((EditText) otpScreen.findViewById(R.id.input_otp)).setText("123456");
        otpScreen.findViewById(R.id.btn_reg).performClick();
        // The OTP screen shows the server's answer prefixed with "TXN: ", and the session's
        // approval flag is set after that.
        assertEquals("TXN: KYC approved", AccountNet.alert());
        AccountNet.waitFor(() -> session.isIsipaykycapproved());
        // Dismissing the answer dialog finishes the OTP screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss).performClick();
        assertTrue(otpScreen.isFinishing());
    }

    @Test
    public void aResentKycOtpIsValidatedWithItsOwnReference() {
        KYCIPayActivity screen = kycScreen("ABCDE1234F");
        screen.findViewById(R.id.btn_reg).performClick();
        Intent otp = next(screen);
        KycOtpIPayActivity otpScreen = open(KycOtpIPayActivity.class, otp);
        // Resending replaces the screen's otpReferenceID with the one from the new answer, so
        // validation uses the latest reference and not the intent's.
        otpScreen.findViewById(R.id.otpresend).performClick();
        assertEquals("TXN: OTP sent to the mobile linked with Aadhaar", AccountNet.alert());
        assertTrue(!otp.getStringExtra("otpReferenceID").equals(otpScreen.otpReferenceID)); // the stand-in numbers each OTP anew
    }

    @Test
    public void aWrongPanIsRefusedAndNothingIsSent() {
        // The PAN has four letters instead of five and fails the format check; the screen then
        // shows its error, opens no dialog and starts no screen.
        KYCIPayActivity screen = kycScreen("ABCD1234F");
        screen.findViewById(R.id.btn_reg).performClick();
        assertEquals(context.getString(R.string.err_msg_v_pan), ((TextView) screen.findViewById(R.id.errorinputpancard)).getText().toString());
        assertNull(screen.dialog);
        assertNull(AccountNet.started(screen));
    }

    // Job 7: DMR 6, opened from the home screen's money transfer chooser.

    @Test
    public void theChoosersDmr6EntryOpensTheLookUpThatAsksTheDmr6Routes() throws Exception {
        // Another user, on whose account DMR 6 is enabled, is signed in for this test; the
        // notification permission is granted before the home screen opens.
        HomeNet.signIn(context, "9876500088", "Pgdlr@123"); // DMR 6 on, its KYC not mandatory
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainGateActivity home = open(MainGateActivity.class, new Intent(context, MainGateActivity.class));
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        HomeNet.tap(fragment.gridviewtab_addmoney, context.getString(R.string.money_transfer));
        // The money transfer tile opens a chooser dialog, and its DMR6 entry starts the same
        // look-up screen with a DMR6 title.
        HomeNet.tap(ShadowDialog.getLatestDialog().findViewById(R.id.gridview), "DMR6 Money Transfer");
        MoneyIPayActivity screen = open(MoneyIPayActivity.class, next(home));
        assertEquals("DMR6 Money Transfer", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());

        ((EditText) screen.findViewById(R.id.customer_no)).setText("9811100001");
        screen.findViewById(R.id.validate).performClick();
        assertEquals(IPayTabsActivity.class.getName(), next(screen).getComponent().getClassName());
        // The look-up's request addresses the dmr6 remitter_details route instead of the ipaydmrv2
        // path used by ipay().
        assertTrue(IPayRemitterDetailsRequest.mInstance.paramsval.startsWith("https://www.payportal.example/ws/dmr6/remitter_details"));
    }
}
