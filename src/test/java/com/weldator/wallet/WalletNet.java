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
        return member(token, role, name, "1");
    }

    /** A new user of this role and package under the token's user; its username (the mobile). */
    static String member(String token, String role, String name, String packageId) throws Exception {
        String mobile = mobile();
        AccountNet.post("createuser", "apiToken", token, "role", role, "packageid", packageId, "mobile", mobile, "name", name,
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

    /** Signs in a fresh dealer of the Basic package holding 1000.00, as the login screen does. */
    static SessionManager dealer(Context context) throws Exception {
        return dealer(context, "1");
    }

    /**
     * Signs in a fresh dealer of this package (1 Basic; 2 Premium, with the DMR wallet and IPay
     * money transfer) holding 1000.00, as the login screen does: the session holds its profile.
     */
    static SessionManager dealer(Context context, String packageId) throws Exception {
        String parent = token("dealer1", "Deal@123");
        String mobile = member(parent, "Dealer", "Fresh Dealer", packageId);
        credit(parent, mobile, "1000");
        AccountNet.signInApp(context, mobile, "Pass@" + mobile.substring(6));
        return new SessionManager(context);
    }
}
