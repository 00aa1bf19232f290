package com.andview.refreshview.callback;

/**
 * Stand-in for XRefreshView (com.andview.refreshview). A custom pull-to-refresh header given to
 * XRefreshView.setCustomHeaderView implements this to show the state of the pull.
 */
public interface IHeaderCallBack {

    /** Pulled less than the header height: releasing now cancels. */
    void onStateNormal();

    /** Pulled past the header height: releasing now refreshes. */
    void onStateReady();

    /** The refresh listener has been called and the data is loading. */
    void onStateRefreshing();

    /** The refresh ended (stopRefresh), successfully or not; the header is then hidden. */
    void onStateFinish(boolean success);
}
