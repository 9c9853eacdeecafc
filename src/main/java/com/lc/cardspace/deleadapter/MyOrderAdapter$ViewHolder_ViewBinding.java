/*
 * Connects the views of one order-list row to the fields of MyOrderAdapter.ViewHolder and later
 * releases them. The constructor looks up each field's view by id inside the row's root view and
 * casts it to the field's type, so the holder is fully populated before the adapter binds any
 * data. unbind drops the held target and then nulls every field, and it may run only once per
 * instance.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.OrderFunctionBar;

public class MyOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being populated; unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private MyOrderAdapter.ViewHolder target;

    @UiThread
    public MyOrderAdapter$ViewHolder_ViewBinding(MyOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent from source or the view has another type,
        // ButterKnife's Utils throws instead of leaving the field null, and the description string
        // names the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.order_shop_title_name, "field 'title'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.order_shop_title_state, "field 'state'", TextView.class);
        target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_orderlist_goods, "field 'recyclerview'", MyRecyclerview.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.my_order_bottom_price, "field 'price'", TextView.class);
        target.mIntegral = Utils.findRequiredViewAsType(source, R.id.my_order_bottom_integral, "field 'mIntegral'", TextView.class);
        target.mAdd = Utils.findRequiredViewAsType(source, R.id.my_order_bottom_add, "field 'mAdd'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.my_order_bottom_money, "field 'mMoney'", TextView.class);
        target.total = Utils.findRequiredViewAsType(source, R.id.my_order_bottom_total, "field 'total'", TextView.class);
        target.fright = Utils.findRequiredViewAsType(source, R.id.my_order_bottom_fright, "field 'fright'", TextView.class);
        target.iv_shop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'iv_shop'", ImageView.class);
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.orderFunctionBar = Utils.findRequiredViewAsType(source, R.id.my_order_bottom_function_car, "field 'orderFunctionBar'", OrderFunctionBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderAdapter.ViewHolder target = this.target;
        // A second call finds the target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.state = null;
        target.tv_create_time = null;
        target.recyclerview = null;
        target.price = null;
        target.mIntegral = null;
        target.mAdd = null;
        target.mMoney = null;
        target.total = null;
        target.fright = null;
        target.iv_shop = null;
        target.iv_arrow = null;
        target.orderFunctionBar = null;
    }
}
