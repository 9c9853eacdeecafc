/*
 * Fills and clears the single reason TextView of RefundDetailFailView.ViewHolder.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class RefundDetailFailView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailFailView.ViewHolder target;

  @UiThread
  public RefundDetailFailView$ViewHolder_ViewBinding(RefundDetailFailView.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if refund_detail_fail_reason is missing from source or is not a TextView.
    target.reason = Utils.findRequiredViewAsType(source, R.id.refund_detail_fail_reason, "field 'reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailFailView.ViewHolder target = this.target;
    // Guards against a second unbind; target is nulled before the field, so a repeat call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reason = null;
  }
}
