package com.andview.refreshview.callback;

/**
 * Stand-in for XRefreshView (com.andview.refreshview). A custom load-more footer given to
 * BaseRecyclerAdapter.setCustomLoadMoreView implements this to show the state of paging.
 */
public interface IFooterCallBack {

    /** More pages can be loaded (paging reopened with setLoadComplete(false)). */
    void onStateReady();

    /** The load-more listener has been called and the next page is loading. */
    void onStateRefreshing();

    /** The page load ended (stopLoadMore), successfully or not. */
    void onStateFinish(boolean success);

    /** There are no more pages (setLoadComplete(true)). */
    void onStateComplete();
}
