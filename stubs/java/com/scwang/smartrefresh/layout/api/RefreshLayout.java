package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): the layout as its listeners see it. */
public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
