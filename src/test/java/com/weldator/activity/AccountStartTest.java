package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.weldator.AccountNet;
import com.weldator.config.AppConfig;
import com.weldator.network.AppController;
import com.weldator.payment.KycPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher activity, inside AppController, routes by the stored session. */
@RunWith(RobolectricTestRunner.class)
public class AccountStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the app from its launcher entry and returns the screen the splash opens. */
    private Intent start() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        return AccountNet.next(AccountNet.open(SplashScreenActivity.class, launch));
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
}
