/*
 * Binds DynamicActivity's views from a source view by resource id into the activity's fields, and
 * routes clicks on the more icon and the goods row to the activity's onClick. The constructor
 * looks up each required view and casts it to the field's type. It keeps the two clickable views
 * so that unbind can detach their listeners later. unbind may run at most once after construction,
 * and it clears every bound field so the activity no longer holds the views.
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

public class DynamicActivity_ViewBinding implements Unbinder{
    private DynamicActivity target;

    private View moreView;
    private View goodsView;

    @UiThread
    public DynamicActivity_ViewBinding(DynamicActivity target) {
        // The one-argument form searches the activity window's decor view, so the layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicActivity_ViewBinding(final DynamicActivity target, View source) {
        this.target = target;

        View view;
        // The view goes into a local first because both the typed field and the listener need it;
        // the description string is used in the error if the id is missing.
        view = Utils.findRequiredView(source, R.id.dynamic_details_more, "field 'mCouponMore' and method 'onClick'");
        target.mCouponMore = Utils.castView(view, R.id.dynamic_details_more, "field 'mCouponMore'", ImageView.class);
        moreView = view;
        // DebouncingOnClickListener drops rapid repeat taps before it forwards the tapped view to
        // target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.dynamic_details_rec, "field 'recyclerview'", MyRecyclerview.class);
        view = Utils.findRequiredView(source, R.id.dynamic_details_rl, "field 'goods' and method 'onClick'");
        target.goods = Utils.castView(view, R.id.dynamic_details_rl, "field 'goods'", RelativeLayout.class);
        goodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.messageNumber = Utils.findRequiredViewAsType(source, R.id.dynamic_message_number, "field 'messageNumber'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_details_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DynamicActivity target = this.target;
        // target is nulled before the fields are cleared, so a second unbind fails with this
        // exception instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCouponMore = null;
        target.recyclerview = null;
        target.goods = null;
        target.messageNumber = null;
        target.smartRefreshLayout = null;

        moreView.setOnClickListener(null);
        moreView = null;
        goodsView.setOnClickListener(null);
        goodsView = null;
    }
}
