/*
 * Sets the eleven view fields that OrderBottomView reads and later releases them. The constructor
 * looks up each field under source and checks it against its widget type. unbind nulls the same
 * fields and clears target. Each binding may be unbound once, because a second call throws.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the OrderBottomView views by id; unbind clears them.
 */
public class OrderBottomView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; null marks a released binding.
   */
  private OrderBottomView target;

  @UiThread
  public OrderBottomView_ViewBinding(OrderBottomView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing under source or the
    // view has another type. A layout change that drops or retypes one of these ids therefore
    // fails here at bind time instead of later in the holder.
    target.express = Utils.findRequiredViewAsType(source, R.id.order_bottom_express, "field 'express'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.order_bottom_city, "field 'city'", TextView.class);
    target.self = Utils.findRequiredViewAsType(source, R.id.order_bottom_self, "field 'self'", TextView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.order_bottom_none, "field 'none'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.order_bottom_freight, "field 'freight'", TextView.class);
    target.cityMsg = Utils.findRequiredViewAsType(source, R.id.order_bottom_city_msg, "field 'cityMsg'", TextView.class);
    target.selfLayout = Utils.findRequiredViewAsType(source, R.id.order_bottom_self_layout, "field 'selfLayout'", RelativeLayout.class);
    target.selfName = Utils.findRequiredViewAsType(source, R.id.order_bottom_self_name, "field 'selfName'", TextView.class);
    // message is the one editable field, so its row view must be an EditText or this lookup
    // throws.
    target.message = Utils.findRequiredViewAsType(source, R.id.order_bottom_message, "field 'message'", EditText.class);
    target.invoice = Utils.findRequiredViewAsType(source, R.id.order_bottom_invoice, "field 'invoice'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.order_bottom_total, "field 'total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBottomView target = this.target;
    // A second unbind throws rather than doing nothing, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind meets the check above.
    this.target = null;

    // Nulls exactly the fields the constructor set; a field added to or removed from one list must
    // change in the other too.
    target.express = null;
    target.city = null;
    target.self = null;
    target.none = null;
    target.freight = null;
    target.cityMsg = null;
    target.selfLayout = null;
    target.selfName = null;
    target.message = null;
    target.invoice = null;
    target.total = null;
  }
}
