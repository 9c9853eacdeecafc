/*
 * Connects CarmelDetailActivity's annotated fields and click handler to its layout under
 * ButterKnife's Unbinder contract. The constructor looks up each id in a source view, casts it
 * into the matching activity field, and routes clicks on the order, pay, minus and add views to
 * onViewClicked. unbind later clears every field and those four listeners. ButterKnife.bind(this)
 * in the activity's onAsyLayoutInit is what creates this binding, so the fields are null before
 * that call.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CarmelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it so that a second call can be detected.
     */
    private CarmelDetailActivity target;

    /**
     * Only the four clickable views are kept, so that unbind can detach their listeners.
     */
    private View cdOrderView;
    private View cdPayView;
    private View cdMinusView;
    private View cdAddView;

    @UiThread
    public CarmelDetailActivity_ViewBinding(CarmelDetailActivity target) {
        // Searches from the window's decor view, so every id must be in the activity's content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarmelDetailActivity_ViewBinding(final CarmelDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this field and method when the id is absent,
        // so a layout without cd_order stops binding here.
        view = Utils.findRequiredView(source, R.id.cd_order, "field 'cdOrder' and method 'onViewClicked'");
        target.cdOrder = Utils.castView(view, R.id.cd_order, "field 'cdOrder'", TextView.class);
        cdOrderView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first, so a quick double tap on order or pay is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cd_pay, "field 'cdPay' and method 'onViewClicked'");
        target.cdPay = Utils.castView(view, R.id.cd_pay, "field 'cdPay'", TextView.class);
        cdPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and cast in a single call.
        target.cdImg = Utils.findRequiredViewAsType(source, R.id.cd_img, "field 'cdImg'", ImageView.class);
        target.cdLogo = Utils.findRequiredViewAsType(source, R.id.cd_logo, "field 'cdLogo'", ImageView.class);
        target.cdSold = Utils.findRequiredViewAsType(source, R.id.cd_sold, "field 'cdSold'", ImageView.class);
        target.cdName = Utils.findRequiredViewAsType(source, R.id.cd_name, "field 'cdName'", TextView.class);
        target.cdPrice = Utils.findRequiredViewAsType(source, R.id.cd_price, "field 'cdPrice'", TextView.class);
        target.cdOld = Utils.findRequiredViewAsType(source, R.id.cd_old, "field 'cdOld'", TextView.class);
        target.cdReduce = Utils.findRequiredViewAsType(source, R.id.cd_reduce, "field 'cdReduce'", TextView.class);
        // Minus and add share the same handler; onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.cd_minus, "field 'cdMinus' and method 'onViewClicked'");
        target.cdMinus = Utils.castView(view, R.id.cd_minus, "field 'cdMinus'", TextView.class);
        cdMinusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cdNum = Utils.findRequiredViewAsType(source, R.id.cd_num, "field 'cdNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cd_add, "field 'cdAdd' and method 'onViewClicked'");
        target.cdAdd = Utils.castView(view, R.id.cd_add, "field 'cdAdd'", TextView.class);
        cdAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cdDate = Utils.findRequiredViewAsType(source, R.id.cd_date, "field 'cdDate'", TextView.class);
        target.cdDescribe = Utils.findRequiredViewAsType(source, R.id.cd_describe, "field 'cdDescribe'", TextView.class);
        target.cdExplain = Utils.findRequiredViewAsType(source, R.id.cd_explain, "field 'cdExplain'", TextView.class);
        target.cdDiscount = Utils.findRequiredViewAsType(source, R.id.cd_discount, "field 'cdDiscount'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CarmelDetailActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referencing the activity.
        this.target = null;

        target.cdOrder = null;
        target.cdPay = null;
        target.cdImg = null;
        target.cdLogo = null;
        target.cdSold = null;
        target.cdName = null;
        target.cdPrice = null;
        target.cdOld = null;
        target.cdReduce = null;
        target.cdMinus = null;
        target.cdNum = null;
        target.cdAdd = null;
        target.cdDate = null;
        target.cdDescribe = null;
        target.cdExplain = null;
        target.cdDiscount = null;
        // Removing the listeners stops these views from holding the anonymous listeners that
        // reference the activity.
        cdOrderView.setOnClickListener(null);
        cdOrderView = null;
        cdPayView.setOnClickListener(null);
        cdPayView = null;
        cdMinusView.setOnClickListener(null);
        cdMinusView = null;
        cdAddView.setOnClickListener(null);
        cdAddView = null;
    }
}
