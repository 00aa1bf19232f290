/*
 * A RadioButton subclass that adds no behavior; shorter constructors chain to the three-argument
 * form with null attributes and style 0.
 */
package com.ralrezo.driverapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 重写单选按钮
 */

public class mRadiButoon extends RadioButton {

    public mRadiButoon(Context context) {
        this(context, null);
    }

    public mRadiButoon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public mRadiButoon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
