/*
 * A RecyclerView decoration that reserves a gap below (VERTICAL) or to the right of (HORIZONTAL)
 * qualifying items and paints the drawable into that gap. The four public constructors each
 * resolve a drawable and pass it to one private constructor. getItemOffsets and onDraw both ask
 * hasDivider, so the space reserved and the divider painted always cover the same positions.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws mDivider between the rows (VERTICAL) or columns (HORIZONTAL) of a linear list, after
 * every item except the last and the first headerNum ones. Without a drawable it uses the
 * theme's android:listDivider.
 */
public abstract class DividerDecoration extends RecyclerView.ItemDecoration {

    protected Drawable mDivider;
    private final int mOrientation;
    private final int mHeaderNum;

    public DividerDecoration(Context ctx, int orientation) {
        this(orientation, themeDivider(ctx), 0);
    }

    public DividerDecoration(Context ctx, int orientation, @DrawableRes int id) {
        this(orientation, ContextCompat.getDrawable(ctx, id), 0);
    }

    public DividerDecoration(Context ctx, int orientation, @NonNull Drawable drawable) {
        this(orientation, drawable, 0);
    }

    public DividerDecoration(Context ctx, int orientation, @DrawableRes int id, int headerNum) {
        this(orientation, ContextCompat.getDrawable(ctx, id), headerNum);
    }

    private DividerDecoration(int orientation, Drawable drawable, int headerNum) {
        mDivider = drawable;
        mOrientation = orientation;
        mHeaderNum = headerNum;
    }

    private static Drawable themeDivider(Context ctx) {
        TypedArray a = ctx.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // The TypedArray must be recycled after reading because it is pooled; the drawable taken
        // from it stays usable afterwards.
        Drawable divider = a.getDrawable(0);
        a.recycle();
        return divider;
    }

    private boolean hasDivider(int position, RecyclerView parent) {
        // Position p qualifies when mHeaderNum <= p < itemCount - 1. With 5 items and 1 header,
        // positions 1, 2 and 3 get a divider, while 0 (the header) and 4 (the last item) do not.
        return position >= mHeaderNum && position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Items without a divider get a zero rect, so no empty gap is left where nothing is drawn.
        if (!hasDivider(itemPosition, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The reserved gap equals the drawable's intrinsic height, and onDraw uses that same
            // value for the divider's bottom edge, so the two stay in step.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // A child being removed can report NO_POSITION (-1), which is below any headerNum of 0
            // or more, so that child gets no divider.
            if (!hasDivider(parent.getChildAdapterPosition(child), parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starting below the child's bottom margin puts the divider inside the gap
                // reserved by getItemOffsets. It spans the list's width between its left and right
                // padding.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + mDivider.getIntrinsicHeight());
            } else {
                // This mirrors the vertical case: the divider starts past the right margin and
                // spans the list's height between its top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(),
                        left + mDivider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
