package com.scwang.smartrefresh.layout.constant;

/** Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): the states this app reads. */
public enum RefreshState {
    None, Refreshing, Loading
}
