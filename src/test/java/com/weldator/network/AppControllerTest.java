/*
 * Boots the manifest's application under Robolectric and checks that its static instance, the
 * default Firebase app, messaging and its request queue are all reachable after start-up.
 */
package com.weldator.network;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app starts as a phone starts it: the manifest's Application, its SDK inits and Firebase. */
@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void applicationStartsWithItsSdksAndFirebase() {
        AppController app = (AppController) RuntimeEnvironment.getApplication();
        assertSame(app, AppController.getInstance());
        assertNotNull(FirebaseApp.getInstance());
        // Carries no assertion: this step passes as long as getting the Crashlytics instance and
        // logging through it throw nothing.
        FirebaseCrashlytics.getInstance().log("started");
        assertNotNull(FirebaseMessaging.getInstance());
        assertNotNull(app.getRequestQueue());
    }
}
