/*
 * Fills the activity's recycler and refreshLayout fields by looking up their view ids and checking
 * their types, and unbind sets both fields back to null.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RaisingRecordsActivity_ViewBinding implements Unbinder {
    private RaisingRecordsActivity target;

    @UiThread
    public RaisingRecordsActivity_ViewBinding(RaisingRecordsActivity target) {
        // Looks the views up under the window's decor view, so the activity's content view has to
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RaisingRecordsActivity_ViewBinding(RaisingRecordsActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.raising_records_recycler, "field 'recycler'", MyRecyclerview.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.raising_records_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RaisingRecordsActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
    }
}
