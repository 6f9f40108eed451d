package com.weldator.recharge;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper for the recharge and bill screens: puts in the session what sign-in and the main
 * screen would have (token, role, the settings with the plan API's URLs, the operator list), for
 * a fresh user (balance 0) or the seeded agent1 (who has a balance).
 */
public final class RechargeNet {
    /** The operators as the operators reply lists them (Constant.OP), with the stand-in's codes. */
    static final String OPERATORS = "["
            + op("1", "AT", "Airtel", "Prepaid", "\"enablesimpleplan\":\"true\",\"enableroffer\":\"true\",\"mnlabel\":\"Mobile Number\",\"mnlengthmin\":10,\"mnlengthmax\":10,\"minamt\":10,\"maxamt\":5000") + ","
            + op("2", "JO", "Jio", "Prepaid", "\"enablesimpleplan\":\"true\",\"enableroffer\":\"false\",\"mnlabel\":\"Mobile Number\",\"mnlengthmin\":10,\"mnlengthmax\":10,\"minamt\":10,\"maxamt\":5000") + ","
            + op("4", "TP", "Tata Play", "DTH", "\"enabledthinfo\":\"true\",\"enabledthplan\":\"true\",\"mnlabel\":\"Customer ID\",\"mnlengthmin\":8,\"mnlengthmax\":12,\"minamt\":50,\"maxamt\":10000") + ","
            + op("5", "MSE", "MSEDCL", "Electricity", "\"enablefetchbill\":true,\"mnlabel\":\"Consumer Number\",\"mnlengthmin\":6,\"mnlengthmax\":14,\"minamt\":1,\"maxamt\":100000")
            + "]";

    private RechargeNet() {
    }

    private static String op(String id, String code, String name, String type, String more) {
        return "{\"id\":\"" + id + "\",\"providercode\":\"" + code + "\",\"providername\":\"" + name + "\",\"providertype\":\"" + type
                + "\",\"providericon\":\"https://www.payportal.example/icons/" + code + ".png\",\"isenabled\":\"true\",\"mndatatype\":\"NUMERIC\",\"amtlabel\":\"Amount\","
                + fields() + more + "}";
    }

    /** No extra fields: showfield1 to showfield10 "false". */
    private static String fields() {
        StringBuilder b = new StringBuilder();
        for (int n = 1; n <= 10; n++) {
            b.append("\"showfield").append(n).append("\":\"false\",\"field").append(n).append("type\":\"\",\"field").append(n).append("label\":\"\",");
        }
        return b.toString();
    }

    /** Signs in the seeded agent1 (balance 1500 at the stand-in's start) and returns the session. */
    public static SessionManager agent(Context context) throws Exception {
        return ready(context, new JSONObject(AccountNet.post("login", "uid", "agent1", "pwd", "Pass@123")).getString("apiToken"), "agent1");
    }

    /** Signs in the seeded dealer1 (balance 25000 at the stand-in's start) and returns the session. */
    public static SessionManager dealer(Context context) throws Exception {
        return ready(context, new JSONObject(AccountNet.post("login", "uid", "dealer1", "pwd", "Deal@123")).getString("apiToken"), "dealer1");
    }

    /** Signs in a fresh user, whose balance is 0, and returns the session. */
    public static SessionManager freshUser(Context context, String name) throws Exception {
        String token = AccountNet.signIn(context, name);
        return ready(context, token, new SessionManager(context).getUserName());
    }

    private static SessionManager ready(Context context, String token, String user) throws Exception {
        // Firebase's session client has no session service to talk to on the test host and throws
        // on its background thread, where Crashlytics' handler would end the test JVM.
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (!thread.getName().startsWith("Firebase") && crash != null) crash.uncaughtException(thread, e);
        });
        try {
            // Picasso finds its context through a content provider that the test host lacks.
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
        SessionManager session = new SessionManager(context);
        session.setApiToken(token);
        session.setUserName(user);
        session.setRole("Member");
        session.setSettingsResponse(AccountNet.post("getsettings"), null);
        session.StaticLoadOP(OPERATORS);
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
