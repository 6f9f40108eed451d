package com.weldator.network;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric starts this in place of AppController (its "Test" + application-name rule). Android
 * creates the manifest's content providers before Application.onCreate (FirebaseInitProvider sets
 * up the default FirebaseApp there); Robolectric leaves that out, so it is done here, then
 * AppController starts as on a phone.
 */
public class TestAppController extends AppController {

    @Override
    public void onCreate() {
        // Crashlytics passes an uncaught background exception on to the handler it found, and with
        // none it ends the process. On a phone Android's handler is there; here one that logs it.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo info : providers) {
                    ContentProvider provider = (ContentProvider) Class.forName(info.name)
                            .getDeclaredConstructor().newInstance();
                    provider.attachInfo(this, info);
                    ShadowContentResolver.registerProviderInternal(info.authority, provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
