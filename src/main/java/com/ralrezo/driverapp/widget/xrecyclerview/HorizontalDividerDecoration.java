/*
 * Item decoration for an XRecyclerView list that reserves mHeight px under each ordinary row and
 * draws the drawable into that gap. getItemOffsets and onDraw both use isHeaderOrFooter to skip
 * the refresh header and the footer. Those two rows get no reserved space and no divider.
 */
package com.ralrezo.driverapp.widget.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a drawable of the given height (px) under each row of a vertical list. The refresh
 * header and load-more footer of an XRecyclerView get no divider.
 */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private int mHeight;

    public HorizontalDividerDecoration(Context context, @DrawableRes int drawableRes, int height) {
        // The drawable's own size is ignored, because its bounds are set on every draw.
        mDivider = ContextCompat.getDrawable(context, drawableRes);
        mHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isHeaderOrFooter(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isHeaderOrFooter(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY makes the divider follow a row while the row is moved by an
            // animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mHeight);
            mDivider.draw(c);
        }
    }

    private boolean isHeaderOrFooter(View view, RecyclerView parent) {
        // The type is read from the row's ViewHolder, so the view must be a child of this
        // RecyclerView.
        int type = parent.getChildViewHolder(view).getItemViewType();
        return type == XRecyclerView.TYPE_REFRESH_HEADER || type == XRecyclerView.TYPE_FOOTER;
    }
}
