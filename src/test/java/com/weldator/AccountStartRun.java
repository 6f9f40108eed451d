package com.weldator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldator.config.AppConfig;
import com.weldator.request.LoginRequest;
import com.weldator.service.LocationUpdatesService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The README's start command (not a CI test): runs the app from its launcher activity inside its
 * Application against the server stand-in, follows the screens it opens, and prints the screen
 * reached and its visible texts (also to target/start-screen.txt). With -Dstart.user and
 * -Dstart.password it first signs in through the app's LoginRequest, as the login screen does.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStartRun {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String user = System.getProperty("start.user", "");
        if (!user.isEmpty()) {
            Map<String, String> params = new HashMap<>();
            params.put(AppConfig.UID, user);
            params.put(AppConfig.PWD, System.getProperty("start.password", ""));
            params.put(AppConfig.FORMAT, AppConfig.JSON);
            String[] got = new String[1];
            LoginRequest.getInstance(app).serverRequest((status, message) -> got[0] = status + " " + message, "0", AppConfig.USER_LOGIN_URL, params);
            AccountNet.waitFor(() -> got[0] != null);
            System.out.println("sign-in: " + got[0]);
        }
        // The login screen binds the location service; Android hands it the service's binder.
        Intent bind = new Intent(app, LocationUpdatesService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                bind.getComponent(), Robolectric.setupService(LocationUpdatesService.class).onBind(bind));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        for (int hop = 0; hop < 5 && intent != null; hop++) {
            screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            Activity current = screen;
            Intent[] next = new Intent[1];
            long end = System.currentTimeMillis() + 10000; // the splash waits AppConfig.TIME_SEC
            while (next[0] == null && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                next[0] = AccountNet.started(current);
                Thread.sleep(50);
            }
            intent = next[0];
        }
        StringBuilder out = new StringBuilder("screen: " + screen.getClass().getName() + "\n");
        texts(screen.getWindow().getDecorView(), out);
        System.out.print(out);
        File file = new File("target/start-screen.txt");
        Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
