package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh). The layout that is refreshing or
 * loading, as handed to the refresh and load-more listeners.
 */
public interface RefreshLayout {
}
