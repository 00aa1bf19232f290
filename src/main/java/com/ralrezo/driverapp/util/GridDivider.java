package com.ralrezo.driverapp.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of the given width (px) and colour to the right of and below each cell of a grid.
 */
public class GridDivider extends RecyclerView.ItemDecoration {

    private final int mDividerWidth;
    private final Paint mPaint;

    public GridDivider(Context context, int dividerWidth, int color) {
        mDividerWidth = dividerWidth;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, mDividerWidth, mDividerWidth);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + mDividerWidth;
            int top = child.getTop() - params.topMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // below the cell, under it and the gap to its right
            c.drawRect(left, bottom, right, bottom + mDividerWidth, mPaint);
            // right of the cell
            c.drawRect(right - mDividerWidth, top, right, bottom, mPaint);
        }
    }
}
