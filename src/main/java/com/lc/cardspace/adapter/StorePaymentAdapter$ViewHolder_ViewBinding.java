/*
 * Fills the five TextView fields of a StorePaymentAdapter.ViewHolder from its inflated row, and
 * sets them back to null in unbind. ButterKnife.bind in the holder's constructor finds this class
 * by its name and calls the constructor below, with the holder as target and the row as source.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class StorePaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StorePaymentAdapter.ViewHolder target;

  @UiThread
  public StorePaymentAdapter$ViewHolder_ViewBinding(StorePaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view that is not a TextView, throws at bind
    // time, and the quoted field name appears only in that error message.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_store_payment_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_store_payment_time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.item_store_payment_money, "field 'money'", TextView.class);
    target.comma = Utils.findRequiredViewAsType(source, R.id.item_store_payment_comma, "field 'comma'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.item_store_payment_integral, "field 'integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePaymentAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.money = null;
    target.comma = null;
    target.integral = null;
  }
}
