/*
 * Wraps one private shared-preferences file named alert_settings with typed reads and writes by
 * key. The KEY_ constants name the entries that callers pass in, and each write is applied without
 * waiting for the disk.
 */
package vn.prilerex.binancealert.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Alert settings and on/off states, kept in the app's shared preferences.
 */
public class PreferenceHelper {
    /**
     * Each key is stored under its own text, so renaming a value loses what earlier runs saved
     * under the old name.
     */
    public static final String KEY_ALERT_STARTED = "KEY_ALERT_STARTED";
    public static final String KEY_ALERT_PERIOD = "KEY_ALERT_PERIOD";
    public static final String KEY_ALERT_SOUND = "KEY_ALERT_SOUND";
    public static final String KEY_ALERT_VIBRATE = "KEY_ALERT_VIBRATE";
    public static final String KEY_CANDLE_ALERT_ENABLE = "KEY_CANDLE_ALERT_ENABLE";
    public static final String KEY_CANDLE_ALERT_PERIOD = "KEY_CANDLE_ALERT_PERIOD";

    SharedPreferences mPref;

    public PreferenceHelper(Context context) {
        mPref = context.getSharedPreferences("alert_settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk later, so a read right
        // after this already sees the new value.
        mPref.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        mPref.edit().putInt(key, value).apply();
    }
}
