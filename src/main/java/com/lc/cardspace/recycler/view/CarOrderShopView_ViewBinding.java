/*
 * Fills CarOrderShopView's shop image, name text and ll container from the item view, and nulls
 * all three again on unbind.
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

/**
 * Binds the CarOrderShopView views by id; unbind clears them.
 */
public class CarOrderShopView_ViewBinding implements Unbinder {
  private CarOrderShopView target;

  @UiThread
  public CarOrderShopView_ViewBinding(CarOrderShopView target, View source) {
    this.target = target;

    // The shop field is an ImageView bound to the car_order_shop_logo id, so the field and id
    // names differ.
    target.shop = Utils.findRequiredViewAsType(source, R.id.car_order_shop_logo, "field 'shop'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.car_order_shop_name, "field 'name'", TextView.class);
    // R.id.ll is the only id here without a car_order_shop prefix.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarOrderShopView target = this.target;
    // The first unbind nulls target, so a second one throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shop = null;
    target.name = null;
    target.ll = null;
  }
}
