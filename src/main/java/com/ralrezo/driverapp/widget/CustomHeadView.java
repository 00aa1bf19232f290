/*
 * Pull-to-refresh header for the XRefreshView library, built in code as a spinner and a label in a
 * centred row at least 60dp tall. Each IHeaderCallBack state method sets the spinner's visibility
 * and the label together. The spinner is hidden while pulling (normal, then ready to release) and
 * shows while refreshing. It is hidden again when the refresh finishes, and the label then shows a
 * success or failure text.
 */
package com.ralrezo.driverapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * Pull-to-refresh header for XRefreshView lists: a 60dp row with a spinner while refreshing and a
 * text that follows the pull ("下拉刷新", "松开刷新", "正在刷新...", then the result).
 */
public class CustomHeadView extends LinearLayout implements IHeaderCallBack {

    private ProgressBar progressBar;
    private TextView textView;

    public CustomHeadView(Context context) {
        this(context, null);
    }

    public CustomHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The 60dp minimum keeps the row taller than its small spinner and text.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        textView = new TextView(context);
        // Leaves an 8dp gap between the spinner and the label.
        textView.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()), 0, 0, 0);
        addView(textView);
        // Begins in the normal state so that the label shows its pull hint before any callback.
        onStateNormal();
    }

    @Override
    public void onStateNormal() {
        progressBar.setVisibility(GONE);
        textView.setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(GONE);
        textView.setText("松开刷新");
    }

    @Override
    public void onStateRefreshing() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        progressBar.setVisibility(GONE);
        textView.setText(success ? "刷新成功" : "刷新失败");
    }
}
