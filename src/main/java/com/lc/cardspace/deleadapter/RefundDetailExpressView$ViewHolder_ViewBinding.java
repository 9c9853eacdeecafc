/*
 * Fills the two TextView fields of RefundDetailExpressView.ViewHolder from an inflated row and
 * clears them again; the constructor must run before unbind, and unbind may run only once.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class RefundDetailExpressView$ViewHolder_ViewBinding implements Unbinder {
  private RefundDetailExpressView.ViewHolder target;

  @UiThread
  public RefundDetailExpressView$ViewHolder_ViewBinding(RefundDetailExpressView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.cxsq = Utils.findRequiredViewAsType(source, R.id.refund_type_cxsq, "field 'cxsq'", TextView.class);
    target.wldh = Utils.findRequiredViewAsType(source, R.id.refund_type_wldh, "field 'wldh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailExpressView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cxsq = null;
    target.wldh = null;
  }
}
