package com.rmondjone.locktableview;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Stand-in for LockTableView (com.rmondjone.locktableview). show() builds the rows (the first row is
 * the header) as TextView cells inside the container it was given: the table scrolls sideways as a
 * whole and its body scrolls vertically; with setLockFristRow(true) the header stays above the
 * scrolling body. Sizes are in dp, the text size in sp and the colours are colour resource ids.
 * Locking the first column is not drawn; the caller does not lock it.
 */
public class LockTableView {

    private final Context context;
    private final ViewGroup container;
    private final ArrayList<ArrayList<String>> data;
    private boolean lockFirstRow;
    private int maxColumnWidth = 100;
    private int minColumnWidth = 40;
    private final SparseIntArray columnWidths = new SparseIntArray();
    private int minRowHeight = 20;
    private int maxRowHeight = 60;
    private int textSize = 14;
    private int cellPadding = 10;
    private int headBackgroundColor;
    private int headTextColor;
    private int contentTextColor;
    private String nullableString = "";
    private OnTableViewListener listener;
    private TableScrollView tableScrollView;

    public LockTableView(Context context, ViewGroup container, ArrayList<ArrayList<String>> data) {
        this.context = context;
        this.container = container;
        this.data = data;
    }

    public LockTableView setLockFristColumn(boolean lock) {
        return this;
    }

    public LockTableView setLockFristRow(boolean lock) {
        this.lockFirstRow = lock;
        return this;
    }

    public LockTableView setMaxColumnWidth(int dp) {
        this.maxColumnWidth = dp;
        return this;
    }

    public LockTableView setMinColumnWidth(int dp) {
        this.minColumnWidth = dp;
        return this;
    }

    public LockTableView setColumnWidth(int column, int dp) {
        columnWidths.put(column, dp);
        return this;
    }

    public LockTableView setMinRowHeight(int dp) {
        this.minRowHeight = dp;
        return this;
    }

    public LockTableView setMaxRowHeight(int dp) {
        this.maxRowHeight = dp;
        return this;
    }

    public LockTableView setTextViewSize(int sp) {
        this.textSize = sp;
        return this;
    }

    public LockTableView setCellPadding(int dp) {
        this.cellPadding = dp;
        return this;
    }

    public LockTableView setFristRowBackGroudColor(int colorRes) {
        this.headBackgroundColor = colorRes;
        return this;
    }

    public LockTableView setTableHeadTextColor(int colorRes) {
        this.headTextColor = colorRes;
        return this;
    }

    public LockTableView setTableContentTextColor(int colorRes) {
        this.contentTextColor = colorRes;
        return this;
    }

    /**
     * Shown in cells whose value is null or empty, and in missing cells of short rows.
     */
    public LockTableView setNullableString(String text) {
        this.nullableString = text;
        return this;
    }

    public LockTableView setTableViewListener(OnTableViewListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The vertically scrolling body of the table; null before show().
     */
    public TableScrollView getTableScrollView() {
        return tableScrollView;
    }

    /**
     * Builds the table into the container, replacing a table an earlier show() put there.
     */
    public void show() {
        View old = container.findViewWithTag(LockTableView.class);
        if (old != null) {
            ((ViewGroup) old.getParent()).removeView(old);
        }
        int columns = 0;
        for (ArrayList<String> row : data) {
            columns = Math.max(columns, row.size());
        }
        int[] widths = measureColumns(columns);

        final HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.setTag(LockTableView.class);
        LinearLayout table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);
        horizontal.addView(table);

        tableScrollView = new TableScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        tableScrollView.addView(body);
        for (int i = 0; i < data.size(); i++) {
            LinearLayout row = buildRow(data.get(i), widths, i == 0);
            if (i == 0 && lockFirstRow) {
                table.addView(row);
            } else {
                body.addView(row);
            }
        }
        table.addView(tableScrollView);

        View.OnScrollChangeListener scrollListener = new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (listener != null) {
                    listener.onTableViewScrollChange(horizontal.getScrollX(), tableScrollView.getScrollY());
                }
            }
        };
        horizontal.setOnScrollChangeListener(scrollListener);
        tableScrollView.setOnScrollChangeListener(scrollListener);
        container.addView(horizontal, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each column is as wide as its widest text plus padding, kept between the minimum and maximum,
     * unless setColumnWidth fixed it.
     */
    private int[] measureColumns(int columns) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                context.getResources().getDisplayMetrics()));
        int[] widths = new int[columns];
        for (int c = 0; c < columns; c++) {
            int fixed = columnWidths.get(c, -1);
            if (fixed >= 0) {
                widths[c] = dp(fixed);
                continue;
            }
            float widest = 0;
            for (ArrayList<String> row : data) {
                widest = Math.max(widest, paint.measureText(cellText(row, c)));
            }
            int width = (int) widest + 2 * dp(cellPadding);
            widths[c] = Math.max(dp(minColumnWidth), Math.min(dp(maxColumnWidth), width));
        }
        return widths;
    }

    private LinearLayout buildRow(ArrayList<String> cells, int[] widths, boolean head) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        if (head && headBackgroundColor != 0) {
            row.setBackgroundColor(ContextCompat.getColor(context, headBackgroundColor));
        }
        int textColor = head ? headTextColor : contentTextColor;
        for (int c = 0; c < widths.length; c++) {
            TextView cell = new TextView(context);
            cell.setText(cellText(cells, c));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (textColor != 0) {
                cell.setTextColor(ContextCompat.getColor(context, textColor));
            }
            cell.setGravity(Gravity.CENTER);
            int padding = dp(cellPadding);
            cell.setPadding(padding, padding / 2, padding, padding / 2);
            cell.setMinHeight(dp(minRowHeight));
            cell.setMaxHeight(dp(maxRowHeight));
            row.addView(cell, new LinearLayout.LayoutParams(widths[c], ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return row;
    }

    private String cellText(ArrayList<String> row, int column) {
        String text = column < row.size() ? row.get(column) : null;
        return text == null || text.isEmpty() ? nullableString : text;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Told the table's sideways and vertical scroll positions, in pixels, whenever either changes.
     */
    public interface OnTableViewListener {
        void onTableViewScrollChange(int x, int y);
    }

    /**
     * The vertically scrolling body of the table. It has no pull-to-refresh or load-more, so both
     * switches are accepted and change nothing.
     */
    public static class TableScrollView extends ScrollView {

        public TableScrollView(Context context) {
            super(context);
        }

        public void setPullRefreshEnabled(boolean enabled) {
        }

        public void setLoadingMoreEnabled(boolean enabled) {
        }
    }
}
