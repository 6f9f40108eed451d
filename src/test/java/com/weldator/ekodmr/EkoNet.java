package com.weldator.ekodmr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;

import com.weldator.AccountNet;
import com.weldator.appsession.SessionManager;
import com.weldator.recharge.RechargeNet;
import com.weldator.service.LocationUpdatesService;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/**
 * Test helper for the money transfer screens: signs in retailer1 (who has a balance and its Eko KYC
 * approved) or a new user whose Eko KYC is not done, makes a sender of its own at the stand-in, and
 * gives the screens the location service and permission they bind.
 */
public final class EkoNet {
    private EkoNet() {
    }

    /** A form post to any path of the stand-in; the answer as JSON. */
    public static JSONObject post(String path, String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.payportal.example" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        String text = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return text.startsWith("[") ? new JSONObject().put("rows", new org.json.JSONArray(text)) : new JSONObject(text);
    }

    public static String newMobile() {
        return "8" + (100000000 + new Random().nextInt(899999999));
    }

    /** retailer1 signed in (its Eko KYC approved), a new sender's number in the session and location ready. */
    public static SessionManager agent(Context context) throws Exception {
        SessionManager session = RechargeNet.agent(context);
        host(context, session);
        return session;
    }

    /** A new sender's number in the session, and the location permission and service the host gives. */
    private static void host(Context context, SessionManager session) {
        session.setEkocustomerId(newMobile());
        Application app = (Application) context.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationUpdatesService.class), service.onBind(new Intent()));
    }

    /**
     * A new user whose KYC the company approved (at the stand-in's test-only path) and whose Eko
     * KYC is not yet done, signed in with a new sender's number and location ready.
     */
    public static SessionManager kycApprovedUser(Context context) throws Exception {
        String user = AccountNet.newUser("Ekokyc");
        post("/standin/approvekyc?user=" + user);
        SessionManager session = RechargeNet.signIn(context, user, AccountNet.PASSWORD);
        host(context, session);
        return session;
    }

    /** Registers and verifies the session's sender at the stand-in, as the OTP screen would. */
    public static void verifiedSender(SessionManager session) throws Exception {
        String ref = post("/ws/ekodmr/CreateCustomer", "apiToken", session.getApiToken(), "cust_id", session.getPrefEkoCustomerId(),
                "name", "Sunil", "residence_address_pincode", "411001").getJSONObject("data").getString("otp_ref_id");
        post("/ws/ekodmr/Verification", "apiToken", session.getApiToken(), "cust_id", session.getPrefEkoCustomerId(), "otp_ref_id", ref, "otp", "123456");
    }

    /** Adds a beneficiary to the session's sender ("account_ifsc"). */
    public static void beneficiary(SessionManager session, String name, String account, String ifsc) throws Exception {
        post("/ws/ekodmr/AddReceipent", "apiToken", session.getApiToken(), "cust_id", session.getPrefEkoCustomerId(),
                "recipient_id", account + "_" + ifsc, "recipient_name", name, "recipient_mobile", "9000000022");
    }

    public static JSONObject ekoCall(SessionManager session, String what) throws Exception {
        return post("/ws/ekodmr/" + what, "apiToken", session.getApiToken(), "cust_id", session.getPrefEkoCustomerId());
    }
}
