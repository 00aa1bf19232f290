/*
 * GridView measured with an unbounded AT_MOST height, so it lays out every row at once instead of
 * scrolling inside its parent.
 */
package com.ralrezo.driverapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that measures all its rows, so it shows at full height inside a ScrollView.
 */
public class MyGridViewForScorllView extends GridView {

    public MyGridViewForScorllView(Context context) {
        super(context);
    }

    public MyGridViewForScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridViewForScorllView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode; AT_MOST with this size lets the grid report the height of all rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
