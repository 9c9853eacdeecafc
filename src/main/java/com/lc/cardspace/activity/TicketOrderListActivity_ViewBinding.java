/*
 * Binds the ticket order list screen's recycler, refresh layout and tab bar fields to views found
 * by id, and clears those fields again in unbind.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.OrderFiveTabBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketOrderListActivity_ViewBinding implements Unbinder {
    private TicketOrderListActivity target;

    @UiThread
    public TicketOrderListActivity_ViewBinding(TicketOrderListActivity target) {
        // With no root given, lookups search the window's decor view, so the activity's content
        // view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TicketOrderListActivity_ViewBinding(TicketOrderListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another class, and
        // the quoted field name appears in that error message.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.ticket_order_rec, "field 'recyclerview'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ticket_order_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.orderTab = Utils.findRequiredViewAsType(source, R.id.ticket_order_ordertab, "field 'orderTab'", OrderFiveTabBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and nulling the field first makes a second unbind throw
        // instead of running again.
        TicketOrderListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.smartRefreshLayout = null;
        target.orderTab = null;
    }
}
