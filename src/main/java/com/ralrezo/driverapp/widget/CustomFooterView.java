/*
 * Footer view for the XRefreshView library, built in code as a small spinner beside a label in a
 * centred horizontal row. The library calls the IFooterCallBack state methods, and each one sets
 * the spinner's visibility and the label together. As a result the spinner shows only in the
 * refreshing state.
 */
package com.ralrezo.driverapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IFooterCallBack;

/**
 * Load-more row for XRefreshView lists: "上拉加载更多", a spinner with "正在加载..." while a page
 * loads, "加载失败" after a failed page, and "没有更多数据了" once there are no more pages.
 */
public class CustomFooterView extends LinearLayout implements IFooterCallBack {

    private ProgressBar progressBar;
    private TextView textView;

    public CustomFooterView(Context context) {
        this(context, null);
    }

    public CustomFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12dp converted to px, used for the row's top and bottom padding and for the gap between
        // spinner and text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
        // Starts in the ready state so that the label has text before the first callback.
        onStateReady();
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(GONE);
        textView.setText("上拉加载更多");
    }

    @Override
    public void onStateRefreshing() {
        progressBar.setVisibility(VISIBLE);
        textView.setText("正在加载...");
    }

    @Override
    public void onStateFinish(boolean success) {
        progressBar.setVisibility(GONE);
        // After a successful page the footer goes back to its ready text.
        textView.setText(success ? "上拉加载更多" : "加载失败");
    }

    @Override
    public void onStateComplete() {
        progressBar.setVisibility(GONE);
        textView.setText("没有更多数据了");
    }
}
