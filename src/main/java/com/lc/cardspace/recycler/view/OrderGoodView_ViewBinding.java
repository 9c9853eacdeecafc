/*
 * Connects OrderGoodView's ten annotated fields to views in the product row, including the
 * ConfirmOrderCalculateView and its LinearLayout wrapper. The constructor looks each view up by id
 * with a type check and stores it. unbind detaches the holder once and nulls every field, so the
 * holder keeps no references to the views.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.ConfirmOrderCalculateView;

public class OrderGoodView_ViewBinding implements Unbinder {
  private OrderGoodView target;

  @UiThread
  public OrderGoodView_ViewBinding(OrderGoodView target, View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another type, makes findRequiredViewAsType
    // throw with the field name in its message. Construction therefore fails before load can run.
    target.image = Utils.findRequiredViewAsType(source, R.id.car_order_good_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.car_order_good_name, "field 'name'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.car_order_good_attr, "field 'attr'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.car_order_good_number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.car_order_good_price, "field 'price'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.car_order_good_integral, "field 'integral'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.car_order_good_add, "field 'add'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.car_order_good_money, "field 'money'", TextView.class);
    target.calculateView = Utils.findRequiredViewAsType(source, R.id.confirm_order_culate, "field 'calculateView'", ConfirmOrderCalculateView.class);
    target.ca = Utils.findRequiredViewAsType(source, R.id.confirm_order_cu, "field 'ca'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodView target = this.target;
    // Calling unbind again throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.attr = null;
    target.number = null;
    target.price = null;
    target.integral = null;
    target.add = null;
    target.money = null;
    target.calculateView = null;
    target.ca = null;
  }
}
