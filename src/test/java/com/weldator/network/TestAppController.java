package com.weldator.network;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.weldator.config.AppConfig;

import org.robolectric.shadows.ShadowContentResolver;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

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
        forgetRequests();
        super.onCreate();
    }

    /**
     * The request classes keep one instance, made with the context of the first caller, and
     * AppConfig keeps the listeners of the screens that were open. A phone starts a new process
     * with none; every test starts a new application, so each forgets them.
     */
    private void forgetRequests() {
        for (Field slot : AppConfig.class.getFields()) {
            if (Modifier.isStatic(slot.getModifiers()) && slot.getType().getSimpleName().endsWith("Listener")) {
                try {
                    slot.set(null, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        Path classes = Paths.get(System.getProperty("user.dir"), "target", "classes");
        try (Stream<Path> files = Files.walk(classes.resolve("com/weldator"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(file).toString();
                if (!name.endsWith("Request.class") || name.contains("$")) {
                    continue;
                }
                Class<?> type = Class.forName(name.replace('/', '.').replace(".class", ""), false, getClassLoader());
                try {
                    Field instance = type.getDeclaredField("mInstance");
                    if (Modifier.isStatic(instance.getModifiers())) {
                        instance.setAccessible(true);
                        instance.set(null, null);
                    }
                } catch (NoSuchFieldException noSingleton) {
                    // made anew by each caller
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
