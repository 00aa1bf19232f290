package com.ralrezo.driverapp.widget.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Last row of an XRecyclerView: a spinner with "正在加载..." while a page loads, hidden when the
 * load completes, and the no-more hint once there is no more data.
 */
public class LoadingMoreFooter extends LinearLayout {

    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    private ProgressBar progressBar;
    private TextView textView;
    private String noMoreHint = "没有更多了";

    public LoadingMoreFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
        setState(STATE_COMPLETE);
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    /**
     * RecyclerView still lays out a GONE row, so the completed state also drops the height to 0.
     */
    public void setState(int state) {
        getLayoutParams().height = state == STATE_COMPLETE ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                setVisibility(VISIBLE);
                break;
            case STATE_NOMORE:
                progressBar.setVisibility(GONE);
                textView.setText(noMoreHint);
                setVisibility(VISIBLE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
        requestLayout();
    }
}
