// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by a registry): the states of
// the refresh layout that its header is told of.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    Loading,
    LoadFinish
}
