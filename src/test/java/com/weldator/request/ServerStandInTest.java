package com.weldator.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in through the app's own LoginRequest against the server stand-in (stubs/server, started
 * by the build before the tests; its seeded users are in stubs/server/data.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ServerStandInTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        LoginRequest.mInstance = null; // bind the request and its session to this test's app
        // The error branches report to Crashlytics, which needs the FirebaseApp a device would have.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setApiKey("test").setProjectId("test").build());
        }
    }

    /** Sends the request as LoginPageActivity does and waits for the status it reports. */
    private String[] login(String url, String uid, String pwd) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.UID, uid);
        params.put(AppConfig.PWD, pwd);
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        final String[] got = new String[2];
        LoginRequest.getInstance(context).serverRequest((status, message) -> {
            got[0] = status;
            got[1] = message;
        }, "0", url, params);
        for (int i = 0; i < 400 && got[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return got;
    }

    @Test
    public void seededUserSignsInAndFillsTheSession() throws Exception {
        String[] got = login(AppConfig.USER_LOGIN_URL, "agent1", "Pass@123");

        assertEquals("SUCCESS", got[0]);
        SessionManager session = new SessionManager(context);
        assertEquals("Member", session.getRole());
        // other tests' payments move the shared stand-in's balance; its form is what is fixed
        assertTrue(session.getBalance().matches("\\d+\\.\\d{2}"));
        assertEquals("Asha", session.getFirstname());
        assertFalse(session.getApiToken().isEmpty());
    }

    @Test
    public void wrongPasswordGivesTheFailureTheLoginPageShows() throws Exception {
        String[] got = login(AppConfig.USER_LOGIN_URL, "agent1", "wrong");

        assertEquals("FAILED", got[0]);
        assertEquals("Invalid username or password", got[1]);
    }

    @Test
    public void unknownPathReachesThe404Branch() throws Exception {
        String[] got = login(AppConfig.BASE_URL + "/nosuchendpoint", "agent1", "Pass@123");

        assertEquals("ERROR", got[0]);
        assertEquals(AppConfig.ERROR404, got[1]);
    }
}
