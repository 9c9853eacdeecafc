/*
 * Connects SingleOrderActivity's bound fields to views in its layout and wires the submit button
 * to its onClick; unbind undoes both. The constructor looks each view up by id through
 * Butterknife's Utils and casts it to the field's type. It also keeps the submit view so that
 * unbind can detach its listener.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class SingleOrderActivity_ViewBinding implements Unbinder {
    private SingleOrderActivity target;

    /**
     * Kept only so unbind can remove the click listener set on the submit view.
     */
    private View view2131296987;

    @UiThread
    public SingleOrderActivity_ViewBinding(SingleOrderActivity target) {
        // With no root given, the window's decor view is searched, so the layout must already be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleOrderActivity_ViewBinding(final SingleOrderActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_rec, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder' and method 'onClick'");
        target.mConfirmOrderSubmitOrder = Utils.castView(view, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder'", TextView.class);
        view2131296987 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together before forwarding
        // to onClick; the activity also applies its own notFastClick check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mConfirmOrderPrice = Utils.findRequiredViewAsType(source, R.id.confirm_order_price, "field 'mConfirmOrderPrice'", TextView.class);
        target.mIntegral = Utils.findRequiredViewAsType(source, R.id.confirm_order_integral, "field 'mIntegral'", TextView.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.confirm_order_add, "field 'mAdd'", TextView.class);
        target.mTotal = Utils.findRequiredViewAsType(source, R.id.confirm_order_total, "field 'mTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleOrderActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released.
        target.recyclerView = null;
        target.mConfirmOrderSubmitOrder = null;
        target.mConfirmOrderPrice = null;
        target.mIntegral = null;
        target.mAdd = null;
        target.mTotal = null;

        view2131296987.setOnClickListener(null);
        view2131296987 = null;

    }
}
