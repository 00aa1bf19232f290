/*
 * Spaces the rows of a vertical list by the divider's height and leaves no gap after the last row;
 * each constructor fixes the orientation to vertical and passes its other arguments to
 * DividerDecoration.
 */
package com.ralrezo.driverapp.util;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class HorizontalDividerDecoration extends DividerDecoration {

    public HorizontalDividerDecoration(Context ctx) {
        super(ctx, LinearLayoutManager.VERTICAL);
    }

    public HorizontalDividerDecoration(Context ctx, @DrawableRes int id) {
        super(ctx, LinearLayoutManager.VERTICAL, id);
    }

    public HorizontalDividerDecoration(Context ctx, @NonNull Drawable drawable) {
        super(ctx, LinearLayoutManager.VERTICAL, drawable);
    }

    public HorizontalDividerDecoration(Context ctx, @DrawableRes int id, int headerNum) {
        super(ctx, LinearLayoutManager.VERTICAL, id, headerNum);
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // With 5 items, positions 0 to 3 get a bottom offset equal to the divider drawable's
        // intrinsic height and position 4 gets none, so no space is reserved after the last row.
        if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }

    }
}
