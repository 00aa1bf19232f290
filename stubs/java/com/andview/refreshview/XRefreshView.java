package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

/**
 * Stand-in for XRefreshView (com.andview.refreshview). A vertical layout around one list (the child
 * from the layout file). Pulling the list down past the custom header's height and releasing calls
 * onRefresh; reaching the end of a RecyclerView list calls onLoadMore once until stopLoadMore or
 * setLoadComplete. While the adapter has no rows, the empty view is shown in place of the list.
 * The header and the adapter's load-more view are told the state through IHeaderCallBack and
 * IFooterCallBack when they implement them.
 */
public class XRefreshView extends LinearLayout {

    private View content;
    private View header;
    private int headerHeight;
    private View emptyView;
    private XRefreshViewListener listener;

    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean moveForHorizontal;
    private boolean loadComplete;
    private boolean hideFooterWhenComplete = true;

    private boolean refreshing;
    private boolean loading;
    private boolean pulling;
    private boolean pullReady;
    private long lastRefreshTime;

    private final int touchSlop;
    private float downX;
    private float downY;

    private RecyclerView.Adapter observedAdapter;
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        tryLoadMore(false);
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateEmptyView();
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    /**
     * With true the next page loads as soon as the list is scrolled to its end; with false only a
     * further drag up at the end loads it.
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /**
     * With true a drag that is more sideways than downwards is left to the list and never starts a
     * pull.
     */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    /**
     * Puts the header above the list, hidden until the list is pulled down.
     */
    public void setCustomHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        int width = MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels,
                MeasureSpec.AT_MOST);
        view.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = view.getMeasuredHeight();
        addView(view, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setHeaderOffset(0);
    }

    /**
     * Places the view below the list, shown instead of it while the list has no rows.
     */
    public void setEmptyView(View view) {
        if (emptyView != null) {
            removeView(emptyView);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        emptyView = view;
        emptyView.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        updateEmptyView();
    }

    public void setEmptyView(int layoutRes) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(layoutRes, this, false));
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Shows the header as refreshing and calls onRefresh(false), unless a refresh is running.
     */
    public void startRefresh() {
        if (!refreshing) {
            beginRefresh(false);
        }
    }

    public void stopRefresh(boolean success) {
        if (refreshing) {
            refreshing = false;
            if (header instanceof IHeaderCallBack) {
                ((IHeaderCallBack) header).onStateFinish(success);
            }
        }
        if (success) {
            lastRefreshTime = System.currentTimeMillis();
        }
        setHeaderOffset(0);
        updateEmptyView();
    }

    /**
     * The time of the last successful stopRefresh, in milliseconds, or 0 before one.
     */
    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public void stopLoadMore(boolean success) {
        loading = false;
        IFooterCallBack footer = getFooterCallBack();
        if (footer != null) {
            footer.onStateFinish(success);
        }
        updateEmptyView();
    }

    /**
     * With true there are no more pages: load-more stops (ending one in progress) until called
     * again with false.
     */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) {
            loading = false;
        }
        IFooterCallBack footer = getFooterCallBack();
        if (footer != null) {
            if (complete) {
                footer.onStateComplete();
            } else {
                footer.onStateReady();
            }
        }
        applyFooterVisibility();
    }

    public boolean hasLoadCompleted() {
        return loadComplete;
    }

    /**
     * Whether the load-more row is hidden once setLoadComplete(true) has been called (default true).
     */
    public void setHideFooterWhenComplete(boolean hide) {
        hideFooterWhenComplete = hide;
        applyFooterVisibility();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                return checkDrag(ev);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && !checkDrag(ev)) {
                    return true;
                }
                int offset = Math.max(0, (int) ((ev.getY() - downY) / 2));
                setHeaderOffset(offset);
                boolean ready = offset >= triggerDistance();
                if (ready != pullReady) {
                    pullReady = ready;
                    if (header instanceof IHeaderCallBack) {
                        if (ready) {
                            ((IHeaderCallBack) header).onStateReady();
                        } else {
                            ((IHeaderCallBack) header).onStateNormal();
                        }
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (pullReady && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        beginRefresh(true);
                    } else {
                        setHeaderOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Starts a pull for a downward drag while the shown view is at its top; a drag up at the end of
     * the list asks for the next page.
     */
    private boolean checkDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) {
            return false;
        }
        View shown = emptyView != null && emptyView.getVisibility() == VISIBLE ? emptyView : content;
        if (dy > touchSlop && !refreshing && !loading && (shown == null || !shown.canScrollVertically(-1))) {
            pulling = true;
            pullReady = false;
            if (header instanceof IHeaderCallBack) {
                ((IHeaderCallBack) header).onStateNormal();
            }
            return true;
        }
        if (dy < -touchSlop && content instanceof RecyclerView && !content.canScrollVertically(1)) {
            tryLoadMore(true);
        }
        return false;
    }

    private int triggerDistance() {
        return headerHeight > 0 ? headerHeight : (int) (50 * getResources().getDisplayMetrics().density);
    }

    private void beginRefresh(boolean pullDown) {
        refreshing = true;
        setHeaderOffset(headerHeight);
        if (header instanceof IHeaderCallBack) {
            ((IHeaderCallBack) header).onStateRefreshing();
        }
        if (listener != null) {
            listener.onRefresh(pullDown);
        }
    }

    private void tryLoadMore(boolean byDrag) {
        if (!pullLoadEnable || loading || refreshing || loadComplete || listener == null) {
            return;
        }
        if (!autoLoadMore && !byDrag) {
            return;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) content).getAdapter();
        if (adapter == null || rowCount(adapter) == 0) {
            return;
        }
        loading = true;
        IFooterCallBack footer = getFooterCallBack();
        if (footer != null) {
            footer.onStateRefreshing();
        }
        listener.onLoadMore(false);
    }

    /**
     * Moves the header so that offset pixels of it show above the list.
     */
    private void setHeaderOffset(int offset) {
        if (header != null) {
            LayoutParams lp = (LayoutParams) header.getLayoutParams();
            lp.topMargin = offset - headerHeight;
            header.setLayoutParams(lp);
        }
    }

    private View getFooter() {
        if (content instanceof RecyclerView
                && ((RecyclerView) content).getAdapter() instanceof BaseRecyclerAdapter) {
            return ((BaseRecyclerAdapter) ((RecyclerView) content).getAdapter()).getCustomLoadMoreView();
        }
        return null;
    }

    private IFooterCallBack getFooterCallBack() {
        View footer = getFooter();
        return footer instanceof IFooterCallBack ? (IFooterCallBack) footer : null;
    }

    private void applyFooterVisibility() {
        View footer = getFooter();
        if (footer == null) {
            return;
        }
        int visibility = loadComplete && hideFooterWhenComplete ? GONE : VISIBLE;
        if (footer.getVisibility() != visibility) {
            footer.setVisibility(visibility);
            ((RecyclerView) content).getAdapter().notifyDataSetChanged();
        }
    }

    private static int rowCount(RecyclerView.Adapter adapter) {
        return adapter instanceof BaseRecyclerAdapter
                ? ((BaseRecyclerAdapter) adapter).getAdapterItemCount() : adapter.getItemCount();
    }

    /**
     * Follows the list's adapter and shows the empty view in place of the list while it has no rows.
     */
    private void updateEmptyView() {
        if (!(content instanceof RecyclerView)) {
            return;
        }
        RecyclerView.Adapter adapter = ((RecyclerView) content).getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            observedAdapter = adapter;
            if (adapter != null) {
                adapter.registerAdapterDataObserver(dataObserver);
            }
        }
        if (emptyView == null) {
            return;
        }
        boolean empty = adapter != null && rowCount(adapter) == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        content.setVisibility(empty ? GONE : VISIBLE);
    }

    /**
     * Receives the pull-to-refresh and load-more requests.
     */
    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    /**
     * An XRefreshViewListener whose methods do nothing, for callers that override only some.
     */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }
}
