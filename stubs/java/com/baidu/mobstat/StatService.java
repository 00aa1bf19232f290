package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Baidu Mobile Statistics SDK (mtj-sdk). The app reports page visits and events
 * through these four calls; this build sends no statistics, so each one does nothing.
 */
public class StatService {

    public static void start(Context context) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
    }
}
