/*
 * Binds EWMPayActivity's recycler view, empty-state image and refresh layout by id, and fails with
 * the field's description if a required view is missing or has the wrong type. unbind clears those
 * three fields and may run only once; a second call throws because target has already been nulled.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EWMPayActivity_ViewBinding implements Unbinder{
    private EWMPayActivity target;

    @UiThread
    public EWMPayActivity_ViewBinding(EWMPayActivity target) {
        // Searches the window's decor view, so the activity's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EWMPayActivity_ViewBinding(EWMPayActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.ticket_order_rec, "field 'rv'", MyRecyclerview.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
        target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ticket_order_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EWMPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.ivNo = null;
        target.mFansRefreshLayout = null;
    }
}
