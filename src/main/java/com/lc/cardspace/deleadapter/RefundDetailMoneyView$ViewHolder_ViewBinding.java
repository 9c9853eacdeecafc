/*
 * Fills the five TextViews of RefundDetailMoneyView.ViewHolder from an inflated row and nulls them
 * on unbind; unbind may run only once after the constructor.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class RefundDetailMoneyView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailMoneyView.ViewHolder target;

  @UiThread
  public RefundDetailMoneyView$ViewHolder_ViewBinding(RefundDetailMoneyView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, naming the field from
    // the quoted string, so all five ids must exist in the inflated layout.
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.order_detail_title_allmoney, "field 'allmoney'", TextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.order_detail_title_channel, "field 'channel'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.order_detail_title_integral, "field 'mIntegral'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.order_detail_title_add, "field 'mAdd'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.order_detail_title_money, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailMoneyView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated unbind fail at the check above instead of
    // clearing twice.
    this.target = null;

    target.allmoney = null;
    target.channel = null;
    target.mIntegral = null;
    target.mAdd = null;
    target.mMoney = null;
  }
}
