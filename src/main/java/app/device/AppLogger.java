package app.device;

import android.util.Log;

/** The card SDK's log: general lines and the traffic with its server. */
public class AppLogger {
    public static void log(String message) {
        Log.d(AppConfig.logPrefix, message);
    }

    public static void logTraffic(String message) {
        Log.v(AppConfig.logPrefix + "Traffic", message);
    }
}
