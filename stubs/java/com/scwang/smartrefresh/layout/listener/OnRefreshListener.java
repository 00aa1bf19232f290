package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh). Called when the user pulls the
 * list down to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
