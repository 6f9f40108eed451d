package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The card SDK's stored settings, kept in its own shared preferences. */
public class PrefStore {
    public enum PrefKey { PINPAD_HW_NUMBER, STR_DEVICE_TYPE, LOGON_DATE, USERID_HW_NUMBER }

    public final SharedPreferences prefs;

    public PrefStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("finosdk_prefs", Context.MODE_PRIVATE);
    }

    /** A store over the application's preferences; it holds nothing of its own, so one a call does. */
    public static PrefStore getInstance(Context context) {
        return new PrefStore(context);
    }

    public String getString(PrefKey key, String defValue) {
        return prefs.getString(key.name(), defValue);
    }

    public void putString(PrefKey key, String value) {
        prefs.edit().putString(key.name(), value).apply();
    }
}
