/*
 * Sets each cell's offsets from its column (position modulo spanCount), splitting the column
 * spacing between left and right sides so that every column ends up the same width. The column
 * comes from the adapter position alone, so every item is assumed to take exactly one span.
 */
package com.ralrezo.driverapp.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid with spanCount columns: rowSpacing (px) between rows
 * and columnSpacing (px) between columns, and around the outside too when includeEdge is true.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpanCount;
    private final int mRowSpacing;
    private final int mColumnSpacing;
    private final boolean mIncludeEdge;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing, boolean includeEdge) {
        mSpanCount = spanCount;
        mRowSpacing = rowSpacing;
        mColumnSpacing = columnSpacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position keeps the offsets it came in with.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % mSpanCount;
        if (mIncludeEdge) {
            // With spacing 30 and span 3, the left/right offsets are 30/10 for column 0, 20/20 for
            // column 1 and 10/30 for column 2. That gives 30 at each outer edge and 30 between
            // neighbouring cells.
            outRect.left = mColumnSpacing - column * mColumnSpacing / mSpanCount;
            outRect.right = (column + 1) * mColumnSpacing / mSpanCount;
            if (position < mSpanCount) {
                outRect.top = mRowSpacing;
            }
            outRect.bottom = mRowSpacing;
        } else {
            // Without edges, spacing 30 and span 3 give 0/20 for column 0, 10/10 for column 1 and
            // 20/0 for column 2. The outer edges are then 0 and each inner gap is 30.
            outRect.left = column * mColumnSpacing / mSpanCount;
            outRect.right = mColumnSpacing - (column + 1) * mColumnSpacing / mSpanCount;
            // Only rows after the first get top spacing, and no bottom spacing is set, so there is
            // no gap above or below the grid.
            if (position >= mSpanCount) {
                outRect.top = mRowSpacing;
            }
        }
    }
}
