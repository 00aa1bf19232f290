package com.ralrezo.driverapp.util;

import android.util.Log;

/**
 * android.util.Log wrapper with a default tag. A null message is logged as "null".
 */
public class LogUtil {

    private static final String TAG = "RalrezoDriver";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
