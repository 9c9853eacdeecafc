/*
 * Fills the name, state and time TextViews of RefundDetailExstateView.ViewHolder from an inflated
 * row and nulls them on unbind.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class RefundDetailExstateView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailExstateView.ViewHolder target;

  @UiThread
  public RefundDetailExstateView$ViewHolder_ViewBinding(RefundDetailExstateView.ViewHolder target,
      View source) {
    this.target = target;

    // Missing ids or views that are not TextViews make these lookups throw, naming the field from
    // the quoted string.
    target.name = Utils.findRequiredViewAsType(source, R.id.refund_detail_express_name, "field 'name'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.refund_detail_express_state, "field 'state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.refund_detail_express_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailExstateView.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.state = null;
    target.time = null;
  }
}
