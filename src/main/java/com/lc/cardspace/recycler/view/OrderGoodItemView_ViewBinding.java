/*
 * Binds OrderGoodItemView's image field to the pay_type_image view on construction and nulls it on
 * unbind. A missing or wrongly typed view makes construction throw, and a second unbind throws
 * because target is already cleared.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class OrderGoodItemView_ViewBinding implements Unbinder {
  private OrderGoodItemView target;

  @UiThread
  public OrderGoodItemView_ViewBinding(OrderGoodItemView target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.pay_type_image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
