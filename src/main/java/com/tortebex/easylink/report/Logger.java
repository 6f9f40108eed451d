/*
 * Writes EasyLink messages to the Android log under a single tag, at the chosen level.
 */
package com.tortebex.easylink.report;

import android.util.Log;

/** The EasyLink log, by level. */
public class Logger {
    public static final String TAG = "EasyLink";

    public static void verbose(String message) {
        Log.v(TAG, message);
    }

    /**
     * trace logs at the verbose level, the same as verbose.
     */
    public static void trace(String message) {
        Log.v(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    /**
     * The exception's toString is the message, and passing the Throwable as well logs its stack
     * trace.
     */
    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
