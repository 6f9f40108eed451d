// Stand-in for the AEPS SDK's application holder (no registry serves the SDK): keeps the
// application context the SDK screens use. Called from Java as AepsApplication.Companion.init(ctx).
package com.lordafen.aepssdk.app;

import android.content.Context;

public final class AepsApplication {

    public static final Companion Companion = new Companion();

    private static Context appContext;

    private AepsApplication() {
    }

    public static final class Companion {
        private Companion() {
        }

        public void init(Context context) {
            appContext = context.getApplicationContext();
        }

        public Context getContext() {
            return appContext;
        }
    }
}
