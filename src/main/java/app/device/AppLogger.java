package app.device;

import android.util.Log;

/** The card SDK's log: general lines and the traffic with its server. */
public class AppLogger {
    public static void log(String message) {
        Log.d(AppConfig2.logPrefix, message);
    }

    public static void logTraffic(String message) {
        Log.v(AppConfig2.logPrefix + "Traffic", message);
    }
}
