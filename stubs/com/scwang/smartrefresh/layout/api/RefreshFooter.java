// Stand-in for SmartRefreshLayout 1.x's RefreshFooter: the view shown below the content during a load-more.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    /** The view the layout places below its content. */
    @NonNull
    View getView();

    /** Called by the layout on every change of its state. */
    void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
