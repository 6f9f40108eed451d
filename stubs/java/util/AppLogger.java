// Stand-in for the SDK's logger (no registry serves it): writes a debug line to Android's log.
package util;

import android.util.Log;

public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
