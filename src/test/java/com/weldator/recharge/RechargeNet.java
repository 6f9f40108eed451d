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
 * screen would have (token, role, the settings with the plan API's URLs, the operator list), for
 * a fresh user (balance 0) or the seeded retailer1 (who has a balance).
 */
public final class RechargeNet {
    /** The operators as the operators reply lists them (Constant.OP), with the stand-in's codes. */
    static final String OPERATORS = "["
            + op("1", "AT", "Airtel", "Prepaid", "\"enablesimpleplan\":\"true\",\"enableroffer\":\"true\",\"mnlabel\":\"Mobile Number\",\"mnlengthmin\":10,\"mnlengthmax\":10,\"minamt\":10,\"maxamt\":5000") + ","
            + op("2", "JO", "Jio", "Prepaid", "\"enablesimpleplan\":\"true\",\"enableroffer\":\"false\",\"mnlabel\":\"Mobile Number\",\"mnlengthmin\":10,\"mnlengthmax\":10,\"minamt\":10,\"maxamt\":5000") + ","
            + op("4", "TP", "Tata Play", "DTH", "\"enabledthinfo\":\"true\",\"enabledthplan\":\"true\",\"mnlabel\":\"Customer ID\",\"mnlengthmin\":8,\"mnlengthmax\":12,\"minamt\":50,\"maxamt\":10000") + ","
            + op("5", "MSE", "MSEDCL", "Electricity", "\"enablefetchbill\":true,\"mnlabel\":\"Consumer Number\",\"mnlengthmin\":6,\"mnlengthmax\":14,\"minamt\":1,\"maxamt\":100000,"
                    + "\"showfield1\":\"true\",\"field1type\":\"textbox\",\"field1label\":\"Billing Unit\",\"field1datatype\":\"NUMERIC\",\"field1ismandatory\":true")
            + "]";

    private RechargeNet() {
    }

    private static String op(String id, String code, String name, String type, String more) {
        return "{\"id\":\"" + id + "\",\"providercode\":\"" + code + "\",\"providername\":\"" + name + "\",\"providertype\":\"" + type
                + "\",\"providericon\":\"https://www.payportal.example/icons/" + code + ".png\",\"isenabled\":\"true\",\"mndatatype\":\"NUMERIC\",\"amtlabel\":\"Amount\",\"isfixedprice\":\"false\",\"price\":\"\",\"note\":\"\","
                + fields(more) + more + "}";
    }

    /** The extra fields that the operator's own keys don't configure: showfieldN "false". */
    private static String fields(String more) {
        StringBuilder b = new StringBuilder();
        for (int n = 1; n <= 10; n++) {
            if (more.contains("\"showfield" + n + "\"")) continue;
            b.append("\"showfield").append(n).append("\":\"false\",\"field").append(n).append("type\":\"\",\"field").append(n).append("label\":\"\",");
        }
        return b.toString();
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
