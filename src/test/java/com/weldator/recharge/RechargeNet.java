package com.weldator.recharge;

import android.content.Context;

import com.weldator.AccountNet;
import com.weldator.appsession.SessionManager;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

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
                + "\",\"providericon\":\"\",\"isenabled\":\"true\",\"mndatatype\":\"NUMERIC\",\"amtlabel\":\"Amount\","
                + "\"showfield1\":\"false\",\"field1type\":\"\",\"field1label\":\"\",\"showfield2\":\"false\",\"field2type\":\"\",\"field2label\":\"\","
                + more + "}";
    }

    /** Signs in the seeded agent1 (balance 1500 at the stand-in's start) and returns the session. */
    public static SessionManager agent(Context context) throws Exception {
        return ready(context, new JSONObject(AccountNet.post("login", "uid", "agent1", "pwd", "Pass@123")).getString("apiToken"), "agent1");
    }

    /** Signs in a fresh user, whose balance is 0, and returns the session. */
    public static SessionManager freshUser(Context context, String name) throws Exception {
        String token = AccountNet.signIn(context, name);
        return ready(context, token, new SessionManager(context).getUserName());
    }

    private static SessionManager ready(Context context, String token, String user) throws Exception {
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
}
