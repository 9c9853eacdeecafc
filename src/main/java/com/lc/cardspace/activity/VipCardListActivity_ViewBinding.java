/*
 * Wires VipCardListActivity's views by id and sends clicks on its three tab containers to
 * target.onClick. Each tab view is kept in a field of this binding so unbind can detach its
 * listener. unbind nulls every bound field on the activity and throws if it is called a second
 * time.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VipCardListActivity_ViewBinding implements Unbinder {
    private VipCardListActivity target;

    /**
     * These are held only so unbind can remove the listeners set on these views.
     */
    private View rl01View;
    private View rl02View;
    private View rl03View;

    @UiThread
    public VipCardListActivity_ViewBinding(VipCardListActivity target) {
        // With no root given, lookups search the window's decor view, so the layout must be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipCardListActivity_ViewBinding(final VipCardListActivity target, View source) {
        this.target = target;

        View view;
        // These views need both a field and a click listener, so each one is found first and then
        // cast, instead of using one findRequiredViewAsType call.
        view = Utils.findRequiredView(source, R.id.rl_01, "field 'rl01' and method 'onClick'");
        target.rl01 = Utils.castView(view, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
        rl01View = view;
        // DebouncingOnClickListener ignores further clicks for a short time after one is handled,
        // then passes the clicked view on; onClick tells the three tabs apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_02, "field 'rl02' and method 'onClick'");
        target.rl02 = Utils.castView(view, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
        rl02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_03, "field 'rl03' and method 'onClick'");
        target.rl03 = Utils.castView(view, R.id.rl_03, "field 'rl03'", RelativeLayout.class);
        rl03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
        target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
        // The underline views are bound as plain View, so no cast is made.
        target.v01 = Utils.findRequiredView(source, R.id.view_01, "field 'v01'");
        target.v02 = Utils.findRequiredView(source, R.id.view_02, "field 'v02'");
        target.v03 = Utils.findRequiredView(source, R.id.view_03, "field 'v03'");


        // A missing id or a wrong view class fails at bind time, and the message names the field.
        target.rv = Utils.findRequiredViewAsType(source, R.id.ticket_order_rec, "field 'rv'", MyRecyclerview.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title'", TextView.class);
        target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
        target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VipCardListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a second unbind throw before anything else is
        // touched.
        this.target = null;

        target.rl01 = null;
        target.rl02 = null;
        target.rl03 = null;
        target.tv01 = null;
        target.tv02 = null;
        target.tv03 = null;
        target.v01 = null;
        target.v02 = null;
        target.v03 = null;
        target.rv = null;
        target.title = null;
        target.ivNo = null;
        target.mFansRefreshLayout = null;


        // Removing the listeners drops the references to the activity that the listener classes
        // hold through their captured target.
        rl01View.setOnClickListener(null);
        rl01View = null;
        rl02View.setOnClickListener(null);
        rl02View = null;
        rl03View.setOnClickListener(null);
        rl03View = null;
    }
}
