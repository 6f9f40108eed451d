package com.weldator.recharge;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper for the recharge and bill screens: puts in the session what sign-in and the main
 * screen would have (token, role, the settings with the plan API's URLs, the stand-in's operator
 * list), for a fresh user (balance 0) or the seeded retailer1 (who has a balance).
 */
public final class RechargeNet {
    private RechargeNet() {
    }

    /** Signs in the seeded retailer1, whose balance (200000 at the stand-in's start) only these tests spend. */
    public static SessionManager agent(Context context) throws Exception {
        return ready(context, new JSONObject(AccountNet.post("login", "uid", "retailer1", "pwd", "Retail@123")).getString("apiToken"), "retailer1");
    }

    /** Signs in a fresh user, whose balance is 0, and returns the session. */
    public static SessionManager freshUser(Context context, String name) throws Exception {
        String token = AccountNet.signIn(context, name);
        return ready(context, token, new SessionManager(context).getUserName());
    }

    private static SessionManager ready(Context context, String token, String user) throws Exception {
        SessionManager session = new SessionManager(context);
        session.setApiToken(token);
        session.setUserName(user);
        session.setRole("Member");
        session.setSettingsResponse(AccountNet.post("getsettings"), null);
        session.StaticLoadOP(AccountNet.post("operators", "apiToken", token));
        session.setBalance(new JSONObject(AccountNet.post("getbalance", "apiToken", token)).getString("balance"));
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
