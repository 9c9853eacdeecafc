/*
 * Connects an OrderFiveTabBar to its six bar views. The constructor looks up each bar by id,
 * stores it in the matching mOrderBar field and routes its clicks to target.onClick; unbind later
 * undoes all of this. ButterKnife.bind(this) in OrderFiveTabBar finds this class by name and calls
 * the one-argument constructor, which uses the tab bar as both target and view root. The
 * orderBarNView fields keep the bar views so that unbind can detach their listeners after the
 * target's fields are cleared.
 */
package com.lc.cardspace.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class OrderFiveTabBar_ViewBinding implements Unbinder {
    /**
     * The bound tab bar. It is null after unbind, which is how a second unbind is detected.
     */
    private OrderFiveTabBar target;

    private View orderBar1View;
    private View orderBar2View;
    private View orderBar3View;
    private View orderBar4View;
    private View orderBar5View;
    private View orderBar6View;

    @UiThread
    public OrderFiveTabBar_ViewBinding(OrderFiveTabBar target) {
        this(target, target);
    }

    @UiThread
    public OrderFiveTabBar_ViewBinding(final OrderFiveTabBar target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.order_bar_1, "field 'mOrderBar1' and method 'onClick'");
        target.mOrderBar1 = Utils.castView(view, R.id.order_bar_1, "field 'mOrderBar1'", LinearLayout.class);
        orderBar1View = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by
        // the previous accepted click has run, so a fast double tap reaches target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_bar_2, "field 'mOrderBar2' and method 'onClick'");
        target.mOrderBar2 = Utils.castView(view, R.id.order_bar_2, "field 'mOrderBar2'", LinearLayout.class);
        orderBar2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_bar_3, "field 'mOrderBar3' and method 'onClick'");
        target.mOrderBar3 = Utils.castView(view, R.id.order_bar_3, "field 'mOrderBar3'", LinearLayout.class);
        orderBar3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_bar_4, "field 'mOrderBar4' and method 'onClick'");
        target.mOrderBar4 = Utils.castView(view, R.id.order_bar_4, "field 'mOrderBar4'", LinearLayout.class);
        orderBar4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_bar_5, "field 'mOrderBar5' and method 'onClick'");
        target.mOrderBar5 = Utils.castView(view, R.id.order_bar_5, "field 'mOrderBar5'", LinearLayout.class);
        orderBar5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.order_bar_6, "field 'mOrderBar6' and method 'onClick'");
        target.mOrderBar6 = Utils.castView(view, R.id.order_bar_6, "field 'mOrderBar6'", LinearLayout.class);
        orderBar6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Clears target first, so a later call throws IllegalStateException. It then nulls the six
     * fields and removes every click listener, so the bars stop calling into the tab bar.
     */
    @CallSuper
    @Override
    public void unbind() {
        OrderFiveTabBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderBar1 = null;
        target.mOrderBar2 = null;
        target.mOrderBar3 = null;
        target.mOrderBar4 = null;
        target.mOrderBar5 = null;
        target.mOrderBar6 = null;

        orderBar1View.setOnClickListener(null);
        orderBar1View = null;
        orderBar2View.setOnClickListener(null);
        orderBar2View = null;
        orderBar3View.setOnClickListener(null);
        orderBar3View = null;
        orderBar4View.setOnClickListener(null);
        orderBar4View = null;
        orderBar5View.setOnClickListener(null);
        orderBar5View = null;
        orderBar6View.setOnClickListener(null);
        orderBar6View = null;
    }
}
