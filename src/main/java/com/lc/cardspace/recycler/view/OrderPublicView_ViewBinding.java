/*
 * Sets the eight view fields that OrderPublicView reads in load, each looked up under source and
 * checked against its widget type. unbind nulls them again. The constructor must run before load
 * touches these fields, and unbind may run only once.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the OrderPublicView views by id; unbind clears them.
 */
public class OrderPublicView_ViewBinding implements Unbinder {
  /**
   * Null marks a released binding; the check in unbind relies on it.
   */
  private OrderPublicView target;

  @UiThread
  public OrderPublicView_ViewBinding(OrderPublicView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type.
    // Layout mismatches therefore surface as soon as the holder is bound.
    target.total = Utils.findRequiredViewAsType(source, R.id.order_public_total, "field 'total'", TextView.class);
    target.fright = Utils.findRequiredViewAsType(source, R.id.order_public_fright, "field 'fright'", TextView.class);
    target.discountLayout = Utils.findRequiredViewAsType(source, R.id.order_public_discount_layout, "field 'discountLayout'", RelativeLayout.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.order_public_discount, "field 'discount'", TextView.class);
    target.couponLayout = Utils.findRequiredViewAsType(source, R.id.order_public_coupon_layout, "field 'couponLayout'", RelativeLayout.class);
    target.coupon = Utils.findRequiredViewAsType(source, R.id.order_public_coupon, "field 'coupon'", TextView.class);
    target.pocketLayout = Utils.findRequiredViewAsType(source, R.id.order_public_pocket_layout, "field 'pocketLayout'", RelativeLayout.class);
    target.pocket = Utils.findRequiredViewAsType(source, R.id.order_public_pocket, "field 'pocket'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPublicView target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields the constructor set, so the holder keeps no reference to the
    // row's views.
    target.total = null;
    target.fright = null;
    target.discountLayout = null;
    target.discount = null;
    target.couponLayout = null;
    target.coupon = null;
    target.pocketLayout = null;
    target.pocket = null;
  }
}
