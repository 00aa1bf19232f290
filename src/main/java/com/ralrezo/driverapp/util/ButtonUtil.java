/*
 * Debounces clicks with one static timestamp shared by every caller. A call that lands within the
 * interval since the last accepted click returns true and leaves the timestamp unchanged.
 */
package com.ralrezo.driverapp.util;

public class ButtonUtil {
    private static long lastClickTime;
    /**
     * 防止快速重复点击。
     *
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(500);
    }

    public static boolean isFastDoubleClick(long millisecond) {

        long time = System.currentTimeMillis();
        long interval;
        if (millisecond < 0) {
            millisecond = 500;
        }
        interval = time - lastClickTime;
        // With the 500 ms default and a last accepted click at t=1000, a call at 1300 gives 300
        // and returns true, while a call at 1600 is accepted. An interval of 0, meaning the same
        // millisecond, is also accepted.
        if (0 < interval && interval < millisecond) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
