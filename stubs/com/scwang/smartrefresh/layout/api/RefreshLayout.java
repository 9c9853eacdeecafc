// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout interface that listeners receive and callers drive.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Turns the pull-down refresh gesture on or off. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Turns load-more (pull-up and reaching the end of the list) on or off. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends a running refresh and hides the header; does nothing when none runs. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more and hides the footer; does nothing when none runs. */
    RefreshLayout finishLoadMore();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Sets the listener told of both refresh and load-more. */
    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    /** The layout itself, as a view. */
    ViewGroup getLayout();
}
