package com.weldator.recharge;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper for the recharge and bill screens: signs a user in as the login screen does (the
 * settings with the plan API's URLs, then the whole profile) and loads the stand-in's operator
 * list as the main screen does, for a fresh user (balance 0), the seeded retailer1 (who has a
 * balance) or another seeded user.
 */
public final class RechargeNet {
    private RechargeNet() {
    }

    /** Signs in the seeded retailer1, whose balance (200000 at the stand-in's start) only these tests spend. */
    public static SessionManager agent(Context context) throws Exception {
        return signIn(context, "retailer1", "Retail@123");
    }

    /** Signs in a fresh user, whose balance is 0, and returns the session. */
    public static SessionManager freshUser(Context context, String name) throws Exception {
        return signIn(context, AccountNet.newUser(name), AccountNet.PASSWORD);
    }

    /** Signs the user in through the app's sign-in and loads the operators; the session. */
    public static SessionManager signIn(Context context, String user, String password) throws Exception {
        AccountNet.signInApp(context, user, password);
        SessionManager session = new SessionManager(context);
        session.StaticLoadOP(AccountNet.post("operators", "apiToken", session.getApiToken()));
        return session;
    }

    /** Whether a dialog now showing tells this (its description contains it). */
    public static boolean shown(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!d.isShowing()) continue;
            TextView description = d.findViewById(R.id.tv_description);
            if (description != null && description.getText().toString().contains(text)) return true;
        }
        return false;
    }
}
