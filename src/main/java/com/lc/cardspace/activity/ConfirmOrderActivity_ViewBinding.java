/*
 * Connects ConfirmOrderActivity's annotated fields to views found by id under a root view, and
 * routes the submit button's clicks to the activity's onClick through a DebouncingOnClickListener.
 * unbind reverses this by nulling the fields and removing the click listener.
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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  /**
   * The submit button is kept here so unbind can detach its listener.
   */
  private View view7f0902db;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.confirm_order_rec, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView fails with an error naming the field and method if the id is absent, so a
    // layout missing the button fails at bind time.
    view = Utils.findRequiredView(source, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder' and method 'onClick'");
    target.mConfirmOrderSubmitOrder = Utils.castView(view, R.id.confirm_order_submit_order, "field 'mConfirmOrderSubmitOrder'", TextView.class);
    view7f0902db = view;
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
    ConfirmOrderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mConfirmOrderSubmitOrder = null;
    target.mConfirmOrderPrice = null;
    target.mIntegral = null;
    target.mAdd = null;
    target.mTotal = null;

    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
  }
}
