package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh). Wraps one list: pulling it down
 * calls the refresh listener (the support library's swipe-to-refresh gesture), and reaching its end,
 * by scrolling or by dragging up at the bottom, calls the load-more listener once until
 * finishLoadmore. No footer is drawn.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    // Written in full: inside this class the plain name means SwipeRefreshLayout's own listener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean loading;
    private boolean loadmoreWhenContentNotFull;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                } else {
                    setRefreshing(false);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The swipe layout adds its spinner first, so the list from the layout file is the last child.
        View content = getContent();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkLoadmore();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            checkLoadmore();
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.loadmoreListener = listener;
    }

    /**
     * With true, a list too short to scroll still loads more when dragged up.
     */
    public void setEnableLoadmoreWhenContentNotFull(boolean enable) {
        this.loadmoreWhenContentNotFull = enable;
    }

    /**
     * Accepted for the callers; this stand-in draws no footer, so there is nothing to follow.
     */
    public void setEnableFooterFollowWhenLoadFinished(boolean enable) {
    }

    public void finishRefresh(boolean success) {
        setRefreshing(false);
    }

    public void finishLoadmore(boolean success) {
        loading = false;
    }

    private View getContent() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private void checkLoadmore() {
        View content = getContent();
        if (loadmoreListener == null || loading || isRefreshing() || content == null) {
            return;
        }
        if (content.canScrollVertically(1)) {
            return;
        }
        if (!loadmoreWhenContentNotFull && !content.canScrollVertically(-1)) {
            return;
        }
        loading = true;
        loadmoreListener.onLoadmore(this);
    }
}
