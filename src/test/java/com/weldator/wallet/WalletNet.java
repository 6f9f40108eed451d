package com.weldator.wallet;

import android.content.Context;

import com.weldator.AccountNet;
import com.weldator.appsession.SessionManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

/**
 * Test helper for the wallet and member screens: a fresh dealer, made by the seeded dealer1 at the
 * server stand-in and given 1000.00, signed in with its members' rights, so tests never change a
 * seed user beyond that credit.
 */
public final class WalletNet {
    private WalletNet() {
    }

    static String mobile() {
        return "9" + (100000000 + new Random().nextInt(899999999));
    }

    static String token(String user, String password) throws Exception {
        return new JSONObject(AccountNet.post("login", "uid", user, "pwd", password)).getString("apiToken");
    }

    /** A new user of this role under the token's user; its username (the mobile). */
    static String member(String token, String role, String name) throws Exception {
        String mobile = mobile();
        AccountNet.post("createuser", "apiToken", token, "role", role, "packageid", "1", "mobile", mobile, "name", name,
                "email", "m@mail.example", "Address", "1 Road", "pin", "411001", "district", "Pune", "aadhaarnumber", "", "pancard", "");
        return mobile;
    }

    /** Credits (add) a member from the token's user, as the app sends it. */
    static void credit(String token, String user, String amt) throws Exception {
        AccountNet.post("addbalance", "apiToken", token, "uid", user, "amt", amt, "paymentmodeid", "1", "paymentinfo", "test", "type", "main", "pin", "");
    }

    /** The member's row (UserListBean keys) as the users list sends it. */
    static JSONObject row(String token, String user) throws Exception {
        JSONArray rows = new JSONArray(AccountNet.post("searchuser", "apiToken", token, "input", user));
        return rows.getJSONObject(0);
    }

    /** Signs in a fresh dealer holding 1000.00 and stores it in the app's session. */
    static SessionManager dealer(Context context) throws Exception {
        String parent = token("dealer1", "Deal@123");
        String mobile = member(parent, "Dealer", "Fresh Dealer");
        credit(parent, mobile, "1000");
        JSONObject login = new JSONObject(AccountNet.post("login", "uid", mobile, "pwd", "Pass@" + mobile.substring(6)));
        SessionManager session = new SessionManager(context);
        session.setApiToken(login.getString("apiToken"));
        session.setKycFullObject(login.getString("kyc")); // as the sign-in stores it
        session.setUserName(mobile);
        session.setRole("Dealer");
        session.setBalance("1000.00");
        session.setAllowreversebalance(true);
        session.setAllowaddbalance(true);
        session.setAllowcreatevendor(true);
        session.setAllowupdatepaymentrequests(true);
        return session;
    }
}
