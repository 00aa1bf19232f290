/*
 * Converts dp to pixels by screen density, rounding to nearest: 3dp at density 1.5 gives 4.5, plus
 * 0.5, cast to 5.
 */
package com.ralrezo.driverapp.util.water.util;

import android.content.Context;

/**
 * dp to px conversion.
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
