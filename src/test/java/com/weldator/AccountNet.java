package com.weldator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.imagepicker.ImagePickerActivity;
import com.weldator.activity.LoginPageActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.request.LoginRequest;
import com.weldator.request.SettingsRequest;
import com.weldator.service.LocationUpdatesService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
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

    /**
     * Fetches the settings and signs a user in through the app's SettingsRequest and LoginRequest,
     * as the login screen does, so the session holds its whole profile (role, KYC status and
     * fields).
     */
    public static void signInApp(Context context, String user, String password) {
        String[] settings = new String[1];
        SettingsRequest.getInstance(context).serverRequest((status, message) -> settings[0] = status,
                AppConfig.SETTINGS_URL, new HashMap<>(Map.of(AppConfig.FORMAT, AppConfig.JSON)));
        waitFor(() -> settings[0] != null);
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.UID, user);
        params.put(AppConfig.PWD, password);
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        String[] got = new String[1];
        LoginRequest.getInstance(context).serverRequest((status, message) -> got[0] = status, "0", AppConfig.USER_LOGIN_URL, params);
        waitFor(() -> got[0] != null);
        assertEquals("SUCCESS", got[0]);
        new SessionManager(context).setUserName(user);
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
     * Opens the login screen as the splash does, with location allowed and the location service
     * it binds (Android hands it the service's binder).
     */
    public static LoginPageActivity openLogin(Context context) {
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent bind = new Intent(context, LocationUpdatesService.class);
        shadowOf((Application) context.getApplicationContext()).setComponentNameAndServiceForBindService(
                bind.getComponent(), Robolectric.setupService(LocationUpdatesService.class).onBind(bind));
        return open(LoginPageActivity.class, new Intent());
    }

    /** Opens a screen with its caller's intent, as Android would start it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Taps what opens the image picker and gives it a picture, as a person would: a photo from
     * the camera, or a file chosen in the gallery. The picker's answer goes back to the screen.
     */
    public static void pickImage(Activity screen, View trigger) throws Exception {
        trigger.performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, request.intent).setup().get();
        ShadowActivity.IntentForResult source = shadowOf(picker).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        Intent answer;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(source.intent.getAction())) {
            answer = new Intent().putExtra("data", photo);
        } else {
            File file = new File(screen.getCacheDir(), "gallery.png");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            answer = new Intent().setData(Uri.fromFile(file));
        }
        shadowOf(picker).receiveResult(source.intent, Activity.RESULT_OK, answer);
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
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
