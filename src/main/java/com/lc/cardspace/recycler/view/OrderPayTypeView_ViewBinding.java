/*
 * Binds OrderPayTypeView's type field to the car_order_shop_type RelativeLayout on construction
 * and nulls it on unbind. A missing or wrongly typed view makes construction throw, and unbinding
 * twice throws because target is already cleared.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class OrderPayTypeView_ViewBinding implements Unbinder {
  private OrderPayTypeView target;

  @UiThread
  public OrderPayTypeView_ViewBinding(OrderPayTypeView target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.car_order_shop_type, "field 'type'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
  }
}
