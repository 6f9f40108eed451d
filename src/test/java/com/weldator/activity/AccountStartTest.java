package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.network.AppController;
import com.weldator.payment.KycPageActivity;
import com.weldator.secure.PinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The start: the launcher activity, the PIN lock, inside AppController, then the splash, routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the app from its launcher entry, the PIN lock. */
    private PinActivity launch() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(PinActivity.class.getName(), launch.getComponent().getClassName());
        return AccountNet.open(PinActivity.class, launch);
    }

    /** Starts the app with the lock off and returns the screen that the splash after it opens. */
    private Intent start() {
        Intent splash = AccountNet.next(launch());
        assertEquals(SplashScreenActivity.class.getName(), splash.getComponent().getClassName());
        return AccountNet.next(AccountNet.open(SplashScreenActivity.class, splash));
    }

    @Test
    public void withNoSessionTheSplashOpensTheLoginScreen() {
        assertTrue(context instanceof AppController);
        assertEquals(LoginPageActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void aSignedInUserGoesToTheMainScreenOrToTheKycPageWhileKycIsPending() throws Exception {
        AccountNet.signInApp(context, "agent1", "Pass@123"); // a Member, KYC approved
        assertEquals(MainGateActivity.class.getName(), start().getComponent().getClassName());

        AccountNet.signInApp(context, "dealer1", "Deal@123"); // other roles need no KYC here
        assertEquals(MainGateActivity.class.getName(), start().getComponent().getClassName());

        AccountNet.signInApp(context, AccountNet.newUser("Start"), AccountNet.PASSWORD); // KYC required
        Intent kyc = start();
        assertEquals(KycPageActivity.class.getName(), kyc.getComponent().getClassName());
        assertEquals("ON", kyc.getStringExtra(AppConfig.SELECTTYPE));
    }

    @Test
    public void withThePinLockOnTheLauncherAsksForThePinAndOnlyTheRightOneOpensTheMainScreen() throws Exception {
        AccountNet.signInApp(context, "settings1", "Sett@123"); // PIN 6666, no PIN to create
        String token = new SessionManager(context).getApiToken();
        AccountNet.post("enablepinverify", "apiToken", token, "otp", "123456"); // the lock, as PIN on/off turns it on
        try {
            AccountNet.signInApp(context, "settings1", "Sett@123"); // the settings now carry it
            PinActivity lock = launch();
            assertNull(AccountNet.started(lock));

            for (int key : new int[]{R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4}) lock.findViewById(key).performClick();
            AccountNet.waitFor(() -> "Pin validation error".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(AccountNet.started(lock));

            for (int i = 0; i < 4; i++) lock.findViewById(R.id.button_6).performClick();
            assertEquals(MainGateActivity.class.getName(), AccountNet.next(lock).getComponent().getClassName());
        } finally {
            AccountNet.post("disablepinverify", "apiToken", new SessionManager(context).getApiToken(), "otp", "123456"); // leave the shared lock off
        }
    }
}
