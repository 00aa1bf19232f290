/*
 * Converts dp to pixels using the display density, and reads the screen width in pixels from the
 * same metrics.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;

/**
 * dp to px conversion and the screen width.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 gives 4.5 + 0.5, which casts to 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
