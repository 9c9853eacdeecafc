// Stand-in for SmartRefreshLayout 1.x's RefreshState: the states the layout passes to its header and footer.
package com.scwang.smartrefresh.layout.constant;

/**
 * States of a SmartRefreshLayout. None is the resting state; the pull states last while a finger
 * drags; Refreshing and Loading last until finishRefresh() / finishLoadMore().
 */
public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    PullUpToLoad,
    ReleaseToLoad,
    Loading
}
