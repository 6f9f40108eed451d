package com.weldator.appupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The app-update check of the main screen. Updates are offered by the store's update service,
 * which these hosts (and Robolectric) lack: every check answers, as that service does for an
 * installed build that is current, that no update is available and none is downloaded. The
 * answer comes back on the main thread after the call returns, as the service's does.
 */
public class InAppUpdateManager {

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private final Activity activity;
    private Constants.UpdateMode mode = Constants.UpdateMode.FLEXIBLE;
    private InAppUpdateHandler handler;
    private final InAppUpdateStatus status = new InAppUpdateStatus(false, false);

    private InAppUpdateManager(Activity activity) {
        this.activity = activity;
    }

    /** requestCode is the code the store's update screen would answer under; none opens here. */
    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager(activity);
    }

    /** Whether an update left half-done is resumed; there never is one here. */
    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        this.mode = mode;
        return this;
    }

    /** Asks for the update state; the handler gets it on the main thread. */
    public void checkForAppUpdate() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handler != null && !activity.isFinishing()) {
                    handler.onInAppUpdateStatus(status);
                }
            }
        });
    }

    /** Installs a downloaded update; no check here ever downloads one, so there is none to install. */
    public void completeUpdate() {
    }
}
