package com.ralrezo.driverapp.widget;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * Narrows the TabLayout indicator by giving every tab view left and right margins, reached by
 * reflection on the layout's private tab strip.
 */
public class TabLayoutIndicator {

    /**
     * leftDip and rightDip are in dp. Call it after the tabs exist (for example in a post after
     * setupWithViewPager); a strip that cannot be reached leaves the tabs as they are.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout strip;
        try {
            Field field = TabLayout.class.getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            strip = (LinearLayout) field.get(tabs);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
            return;
        }
        Resources res = tabs.getResources();
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, res.getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, res.getDisplayMetrics());
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
