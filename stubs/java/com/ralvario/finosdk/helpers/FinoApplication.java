// Stand-in for the card SDK's application helper (com.ralvario.finosdk, served by no registry):
// holds the application context, the card terminal's EasyLink manager, a background thread and the
// events the SDK raises, in the order they came.
package com.ralvario.finosdk.helpers;

import android.content.Context;

import com.tortebex.easylink.core.EasyLinkSdkManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FinoApplication {

    private static FinoApplication app;
    private static Context applicationCtx;
    private static EasyLinkSdkManager easyLinkSdkManager;

    private final ExecutorService background = Executors.newSingleThreadExecutor();
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public static void init(Context context) {
        applicationCtx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        app = new FinoApplication();
        easyLinkSdkManager = new EasyLinkSdkManager();
    }

    public static FinoApplication getApp() {
        return app;
    }

    public static Context getApplicationCtx() {
        return applicationCtx;
    }

    public static EasyLinkSdkManager getEasyLinkSdkManager() {
        return easyLinkSdkManager;
    }

    public void runInBackground(Runnable task) {
        background.execute(task);
    }

    public void doEvent(Object event) {
        events.add(event);
    }
}
