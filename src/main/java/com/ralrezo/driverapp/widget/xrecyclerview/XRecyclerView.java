/*
 * Adds a pull-down refresh row and a load-more row around a caller's RecyclerView adapter.
 * setAdapter wraps the caller's adapter in a WrapAdapter and registers an observer, so any change
 * in the caller's data redraws the whole wrapped list. Touch moves at the top of the list resize
 * the RefreshHeader, and lifting the finger may start a refresh. When scrolling stops on the last
 * row, the LoadingMoreFooter shows its spinner and onLoadMore is called. The flags isLoadingData,
 * isNoMore and the header's state block a second trigger until refreshComplete, loadMoreComplete
 * or setNoMore clears them.
 */
package com.ralrezo.driverapp.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * RecyclerView with pull-to-refresh and load-more. The list's adapter is wrapped so that a
 * refresh header comes first and a {@link LoadingMoreFooter} comes last. Pulling the header past
 * its height and letting go calls {@link LoadingListener#onRefresh()}; stopping the scroll with
 * the last row shown calls {@link LoadingListener#onLoadMore()}. The caller ends each with
 * refreshComplete / loadMoreComplete, and setNoMore(true) stops further load-more.
 */
public class XRecyclerView extends RecyclerView {

    /**
     * WrapAdapter returns these view types for the header and footer, so a caller's own row type
     * must differ from both; otherwise its rows would be created as the header or footer view.
     */
    static final int TYPE_REFRESH_HEADER = 10000;
    static final int TYPE_FOOTER = 10001;
    /**
     * Finger travel is divided by this, so a 90px drag grows the header by 30px.
     */
    private static final float DRAG_RATE = 3;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore is called and cleared by loadMoreComplete or setNoMore; while it is set,
     * onScrollStateChanged will not call onLoadMore again.
     */
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    /**
     * -1 means no previous Y is known; the next touch event uses its own Y, so its delta is 0.
     */
    private float mLastY = -1;
    private LoadingListener mLoadingListener;
    private RefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    /**
     * Every range change is turned into a full notifyDataSetChanged on the wrapper, because the
     * caller's positions are shifted by the header and are not translated here.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only one header and one footer view exist; WrapAdapter hands these same instances to
        // every holder it creates for them.
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingMoreFooter(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        // Turning the header on or off changes the item count and shifts every position by one.
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            // Hides the footer before the wrapper drops its row from the item count.
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public LoadingMoreFooter getDefaultFootView() {
        return mFootView;
    }

    /**
     * Ends a refresh: the header slides back and load-more is allowed again.
     */
    public void refreshComplete() {
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Stops the previous caller adapter from still forcing redraws of the new wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The observer is registered on the caller's adapter, not the wrapper, so the adapter must
        // not be null.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled
                || isNoMore || mRefreshHeader.state == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // The last visible position must be the final item (the footer when load-more is on), and
        // there must be more items than laid-out children. Example: 20 items, 8 children, last
        // visible 19 triggers; 5 items all on screen do not.
        if (layoutManager.getChildCount() > 0 && lastVisible >= layoutManager.getItemCount() - 1
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && isOnTop()) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // While the header is partly open and not refreshing, super.onTouchEvent is
                    // skipped, so the drag resizes the header instead of scrolling the list.
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.state < RefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            // Up, cancel and any other action end the gesture: the Y is forgotten and the header
            // decides whether to refresh or collapse.
            default:
                mLastY = -1;
                // onRefresh is called only when this release actually moves the header into the
                // refreshing state.
                if (pullRefreshEnabled && isOnTop() && mRefreshHeader.releaseAction() && mLoadingListener != null) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * The header is attached only while the first row is laid out, that is at the top of the list.
     */
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null;
    }

    private int headerCount() {
        // Header position count: 0 or 1, which WrapAdapter uses as the offset of the caller's
        // rows.
        return pullRefreshEnabled ? 1 : 0;
    }

    /**
     * Pull-down header. Its height follows the finger; past the full height it reads "释放立即刷新",
     * and while refreshing it stays open at full height.
     */
    private static class RefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        /**
         * The comparisons elsewhere (< REFRESHING, <= RELEASE_TO_REFRESH) depend on the numeric
         * order of these constants.
         */
        int state = STATE_NORMAL;
        private final int mMeasuredHeight;
        private final TextView mStatusText;

        RefreshHeader(Context context) {
            super(context);
            setGravity(Gravity.BOTTOM);
            // Full height is 60dp, the pull distance needed before releasing starts a refresh.
            mMeasuredHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            mStatusText = new TextView(context);
            mStatusText.setGravity(Gravity.CENTER);
            mStatusText.setText("下拉刷新");
            addView(mStatusText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mMeasuredHeight));
            // The header starts at height 0, so it takes no space until it is pulled.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        int getVisibleHeight() {
            return getLayoutParams().height;
        }

        private void setVisibleHeight(int height) {
            getLayoutParams().height = Math.max(height, 0);
            requestLayout();
        }

        private void setState(int state) {
            this.state = state;
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    mStatusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusText.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    mStatusText.setText("刷新完成");
                    break;
                default:
                    mStatusText.setText("下拉刷新");
                    break;
            }
        }

        void onMove(float delta) {
            // A hidden header only opens on a downward move. For example, at height 0 a delta of
            // -10 is ignored, while at height 40 the same delta gives 30.
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                // The label only tracks the height before refreshing; the refreshing and done
                // labels stay until the header is collapsed or reset.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * Called when the finger lifts; returns true when this release starts a refresh.
         */
        boolean releaseAction() {
            boolean start = false;
            // Needs both the height past 60dp and the release state, so an already refreshing
            // header is not started again.
            if (getVisibleHeight() > mMeasuredHeight && state == STATE_RELEASE_TO_REFRESH) {
                setState(STATE_REFRESHING);
                start = true;
            }
            // A new or ongoing refresh keeps the header open at full height; otherwise it
            // collapses.
            smoothScrollTo(state == STATE_REFRESHING ? mMeasuredHeight : 0);
            return start;
        }

        void refreshComplete() {
            // "刷新完成" is shown only if a refresh was running; the header collapses in either case.
            if (state == STATE_REFRESHING) {
                setState(STATE_DONE);
            }
            smoothScrollTo(0);
        }

        private void smoothScrollTo(final int destHeight) {
            ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                setVisibleHeight((int) animation.getAnimatedValue());
                // The header returns to normal only when a collapse that follows a finished
                // refresh reaches height 0.
                if (destHeight == 0 && (int) animation.getAnimatedValue() == 0 && state == STATE_DONE) {
                    setState(STATE_NORMAL);
                }
            });
            animator.start();
        }
    }

    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the header before and the footer after the caller's rows, which keep their own view
     * types and positions (shifted by the header).
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        private boolean isHeader(int position) {
            return position < headerCount();
        }

        private boolean isFooter(int position) {
            // The footer is only counted as the last position while load-more is enabled.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // For example, 10 caller rows with both header and footer give 12 items.
            return adapter.getItemCount() + headerCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Caller positions are shifted by the header: with it on, position 3 asks the caller
            // for type 2.
            return adapter.getItemViewType(position - headerCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The header and footer views set up their own content, so nothing is bound for them.
            if (isHeader(position) || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - headerCount());
        }
    }
}
