package com.weldator.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.weldator.AccountNet;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.request.LoginRequest;

import org.json.JSONObject;

/**
 * Test helper for the main screen's part: signs a seeded user of this part in at the server
 * stand-in (9876500051, a member, and 9876500055, a dealer, in stubs/server/data.json) or a new
 * one, and loads its profile into the session through the app's own sign-in check, as the main
 * screen's verifylogin does; then marks the first launch after sign-in, as the sign-in page does.
 */
public final class HomeNet {
    private HomeNet() {
    }

    /** Registers a new user (a Member, KYC not done) and signs it in. */
    public static SessionManager fresh(Context context, String name) throws Exception {
        return signIn(context, AccountNet.newUser(name), AccountNet.PASSWORD);
    }

    public static SessionManager signIn(Context context, String user, String password) throws Exception {
        try {
            // Picasso finds its context through a content provider that the test host lacks.
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
        String token = new JSONObject(AccountNet.post("login", "uid", user, "pwd", password)).getString("apiToken");
        SessionManager session = new SessionManager(context);
        session.setApiToken(token);
        session.setUserName(user);
        String[] status = {null};
        LoginRequest.getInstance(context).serverRequest((s, m) -> status[0] = s, "1", AppConfig.VERIFYTOKE_URL, null);
        AccountNet.waitFor(() -> status[0] != null);
        assertEquals("SUCCESS", status[0]);
        session.setLoginFirstTime(true);
        return session;
    }
}
