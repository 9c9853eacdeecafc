// Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the view shown above the content during a refresh.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.NonNull;
import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    /** The view the layout places above its content. */
    @NonNull
    View getView();

    /** Called by the layout on every change of its state. */
    void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
