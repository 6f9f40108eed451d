/*
 * Tests the AEPS tiles on a dealer's home screen. mainScreen grants fine location, enables GPS and
 * binds a built LocationUpdatesService before building MainGateActivity, and aepsSection reaches
 * the AEPS grid inside HomeFragment. Tapping a tile shows a dialog with its own grid; an item
 * there either starts the SDK's entry activity, whose configuration sdk waits for and returns, or
 * starts the settlement screen. One test points the static settings URL at an unreachable address
 * to check the error path, restoring it in finally so later tests see the real one.
 */
package com.weldator.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import com.lordafen.aepssdk.data.MenuAction;
import com.lordafen.aepssdk.data.Provider;
import com.lordafen.aepssdk.ui.splash.SplashActivity;
import com.lordafen.aepssdk.util.config.AepsConfiguration;
import com.lordafen.scandata.ScanFingerprintDataActivity;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.MainGateActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.fragment.HomeFragment;
import com.weldator.home.HomeNet;
import com.weldator.ipaysettlement.act.SettlementActivity;
import com.weldator.paysprint.DoEkycPaySprintActivity;
import com.weldator.recharge.RechargeNet;
import com.weldator.service.LocationUpdatesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The AEPS service opened from the home screen reaches the AEPS SDK with the retailer's details. */
@RunWith(RobolectricTestRunner.class)
public class AepsHomeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** The main screen, with location on and the location service it binds, as Android would hand it over. */
    private MainGateActivity mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission and the enabled GPS provider must be set before the activity is built,
        // because the screen asks for them on start.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        // Registers the service's binder under its component name, so the activity's bindService
        // connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationUpdatesService.class), service.onBind(new Intent()));
        // setup() runs create, start and resume, so HomeFragment's view exists when aepsSection
        // reads it.
        return Robolectric.buildActivity(MainGateActivity.class, new Intent(context, MainGateActivity.class)).setup().get();
    }

    private static GridView aepsSection(MainGateActivity main) {
        // requireView() throws when the fragment has no view, which makes a home screen without
        // HomeFragment in rootLayout fail here.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.rootLayout);
        return home.requireView().findViewById(R.id.gridviewtab_aeps);
    }

    @Test
    public void theHomeAepsEntryStartsTheSdkWithTheRetailersDetails() throws Exception {
        // 9876500066 (a dealer, whose home is HomeFragment) has Eko AEPS on and Eko KYC approved.
        SessionManager session = HomeNet.signIn(context, "9876500066", "Aeps@123");
        MainGateActivity main = mainScreen();
        // Position 0 of the AEPS grid is the AEPS service tile, and item 0 of the dialog's grid
        // that follows is the first provider.
        aepsSection(main).performItemClick(null, 0, 0);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview)).performItemClick(null, 0, 0);

        AepsConfiguration c = sdk(main);
        assertEquals(Provider.EKO, c.getProvider());
        // The list comparison also checks the menu's order.
        assertEquals(Arrays.asList(MenuAction.CASH_WITHDRAWAL, MenuAction.AADHAR_PAY, MenuAction.BALANCE_ENQUIRY, MenuAction.MINI_STATEMENT), c.getMainMenu());
        assertEquals(session.getApiToken(), c.getRetailerDetail().getApiToken());
        // The Aadhaar number comes from the account's profile, stored in the session at sign-in.
        assertEquals("234567890124", c.getRetailerDetail().getAadhaarNumber());
    }

    @Test
    public void whenTheSettingsGetNoAnswerTheAepsEntryClosesItsProgressAndSaysSo() throws Exception {
        HomeNet.signIn(context, "9876500066", "Aeps@123");
        MainGateActivity main = mainScreen();
        // The static URL is saved so the finally block can restore it for other tests.
        String url = AppConfig.GET_AEPS_SETTINGS_LITE_URL;
        // Nothing listens on port 1, so the connection is refused and no answer comes, as offline.
        AppConfig.GET_AEPS_SETTINGS_LITE_URL = "https://www.payportal.example:1/ws/mobile/v5/getsettingsaepsxlite";
        try {
            aepsSection(main).performItemClick(null, 0, 0);
            ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview)).performItemClick(null, 0, 0);
            // The progress dialog is captured before the failure arrives, so it can be checked
            // closed afterwards.
            Dialog progress = ShadowDialog.getLatestDialog();
            // contains is used because the alert wraps the error's class name in more text.
            assertTrue(AccountNet.alert().contains("NoConnectionError"));
            assertFalse(progress.isShowing());
        } finally {
            AppConfig.GET_AEPS_SETTINGS_LITE_URL = url;
        }
    }

    /** Waits for the AEPS SDK's entry screen to be started from the main screen; its configuration. */
    private static AepsConfiguration sdk(MainGateActivity main) {
        // A one-element array lets the lambda hand the found intent back out of the wait.
        Intent[] sdk = new Intent[1];
        AccountNet.waitFor(() -> {
            Intent i = AccountNet.started(main);
            // Intents for other activities are consumed and ignored, and the wait continues until
            // the SDK's entry activity appears.
            if (i != null && i.getComponent().getClassName().equals(SplashActivity.class.getName())) sdk[0] = i;
            return sdk[0] != null;
        });
        // The configuration travels as a Serializable extra under the SDK's own key.
        return (AepsConfiguration) sdk[0].getSerializableExtra(SplashActivity.EXTRA_CONFIGURATION);
    }

    @Test
    public void afterItsEkycThePaySprintEntryStartsTheSdkWithPaySprint() throws Exception {
        // 9876500066 has PaySprint AEPS, whose entry opens the e-KYC screen (no extras) until the e-KYC succeeds.
        SessionManager session = HomeNet.signIn(context, "9876500066", "Aeps@123");
        MainGateActivity main = mainScreen();
        // The e-KYC screen is opened directly, as the PaySprint entry would open it.
        DoEkycPaySprintActivity ekyc = AccountNet.open(DoEkycPaySprintActivity.class, new Intent(context, DoEkycPaySprintActivity.class));
        // Scanning needs the device list, so the test waits until the screen has stored it in the
        // session.
        AccountNet.waitFor(() -> !session.DeviceListPaysprint().isEmpty());
        ekyc.findViewById(R.id.btn_scan).performClick();
        // The scan starts the reader for a result. The test opens the reader itself and feeds its
        // result code and intent back to the e-KYC screen, completing the round trip by hand.
        ShadowActivity.IntentForResult capture = shadowOf(ekyc).getNextStartedActivityForResult();
        ScanFingerprintDataActivity reader = AccountNet.open(ScanFingerprintDataActivity.class, capture.intent);
        ((ViewGroup) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        shadowOf(ekyc).receiveResult(capture.intent, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        // The shown "eKYC completed" message marks the e-KYC as successful, which changes what the
        // PaySprint entry opens.
        AccountNet.waitFor(() -> RechargeNet.shown("eKYC completed"));

        aepsSection(main).performItemClick(null, 0, 0);
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        assertEquals(Provider.PAYSPRINT, sdk(main).getProvider());
    }

    @Test
    public void theSettlementTileOffersEachRouteAndOpensTheIPaySettlementUnderItsName() throws Exception {
        // 9876500066 has the Eko, PaySprint and IPay (AEPS) settlements on.
        HomeNet.signIn(context, "9876500066", "Aeps@123");
        MainGateActivity main = mainScreen();
        aepsSection(main).performItemClick(null, 1, 1);
        GridView routes = ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        // One route for each of the three settlements that are on for this account.
        assertEquals(3, routes.getAdapter().getCount());
        // Position 2 is the third route, the IPay settlement.
        routes.performItemClick(null, 2, 2);

        Intent ipay = AccountNet.next(main);
        assertEquals(SettlementActivity.class.getName(), ipay.getComponent().getClassName());
        SettlementActivity screen = AccountNet.open(SettlementActivity.class, ipay);
        // The settlement screen puts the chosen route's name in its toolbar title.
        assertEquals("IPay Settlement", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
