/*
 * Binds TransferRecordsActivity's recycler and refresh layout fields to views by id and clears
 * them in unbind, which throws if it is called twice.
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

public class TransferRecordsActivity_ViewBinding implements Unbinder {
    private TransferRecordsActivity target;

    @UiThread
    public TransferRecordsActivity_ViewBinding(TransferRecordsActivity target) {
        // Defaults the search root to the window's decor view, which holds the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferRecordsActivity_ViewBinding(TransferRecordsActivity target, View source) {
        this.target = target;

        // A missing id or a view of another class fails here, with the quoted field name in the
        // message, rather than later as a null field.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.transfer_records_recycler, "field 'recycler'", MyRecyclerview.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.transfer_records_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferRecordsActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first is what makes a repeated unbind throw.
        this.target = null;

        target.recycler = null;
        target.refreshLayout = null;
    }
}
