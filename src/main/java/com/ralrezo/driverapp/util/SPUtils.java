package com.ralrezo.driverapp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Context-based SharedPreferences helper for plain strings and longs, and for Serializable
 * objects stored the same way as in SharedPreferencesUtils.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    /**
     * A value that cannot be serialised is not stored, and the error is printed.
     */
    public static void save(Context context, String key, Object value) {
        String text = SharedPreferencesUtils.encode(value);
        if (text != null) {
            prefs(context).edit().putString(key, text).apply();
        }
    }

    /**
     * The object saved under key, or null.
     */
    public static Object get(Context context, String key) {
        return SharedPreferencesUtils.decode(prefs(context).getString(key, null));
    }
}
