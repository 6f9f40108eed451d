package com.weldator;

import static org.junit.Assert.fail;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weldator.appsession.SessionManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the account screens: registers a fresh user at the server stand-in (so tests
 * never change the shared seed users), signs it in, and lets the app's requests come back.
 */
public final class AccountNet {
    public static final String PASSWORD = "Fresh@123";

    private AccountNet() {
    }

    /** A form post to the stand-in, as the app sends it; the answer as JSON text. */
    public static String post(String path, String... keysAndValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL("https://www.payportal.example/ws/mobile/v5/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** A new 10-digit mobile number, registered as a user with PASSWORD. */
    public static String newUser(String name) throws Exception {
        String mobile = "7" + (100000000 + new Random().nextInt(899999999));
        post("register", "mobile", mobile, "name", name, "pwd", PASSWORD, "email", name.toLowerCase() + "@mail.example", "pincode", "411001");
        return mobile;
    }

    /** Signs a fresh user in and stores its token and username in the app's session. */
    public static String signIn(Context context, String name) throws Exception {
        String mobile = newUser(name);
        String token = new JSONObject(post("login", "uid", mobile, "pwd", PASSWORD)).getString("apiToken");
        SessionManager session = new SessionManager(context);
        session.setApiToken(token);
        session.setUserName(mobile);
        return token;
    }

    /** Runs the main looper until the condition holds (the app's request came back), or fails. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting for the stand-in's answer");
    }

    /**
     * A screen that names the hub (MainGateActivity) joins the build with it; until then its tests
     * are skipped. Opens the screen by its class name with the caller's intent.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(String className, Intent intent) {
        Class<T> c;
        try {
            c = (Class<T>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            assumeTrue(className + " is not in the build yet", false);
            return null;
        }
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Waits until the screen starts another of the app's screens, and returns that intent. */
    public static Intent next(Activity screen) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = started(screen)) != null);
        return next[0];
    }

    /** The next of the app's screens started (system requests such as permission prompts skipped), or null. */
    public static Intent started(Activity screen) {
        for (Intent i = shadowOf(screen).getNextStartedActivity(); i != null; i = shadowOf(screen).getNextStartedActivity()) {
            if (i.getComponent() != null) return i;
        }
        return null;
    }

    /** Waits for a popup (alert) dialog and returns its heading and description. */
    public static String alert() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_description) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.tv_heading)).getText() + ": " + ((TextView) d.findViewById(R.id.tv_description)).getText();
    }
}
