/*
 * Binds the four text views of a TicketNumberTimeView.ViewHolder from its row view, and clears
 * them again later. The constructor fills the holder's fields by resource id, and unbind sets them
 * back to null; unbind may run only once per binding.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class TicketNumberTimeView$ViewHolder_ViewBinding implements Unbinder {
  private TicketNumberTimeView.ViewHolder target;

  @UiThread
  public TicketNumberTimeView$ViewHolder_ViewBinding(TicketNumberTimeView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not a
    // TextView, so the layout must contain all four ids.
    target.tv_order_des = Utils.findRequiredViewAsType(source, R.id.tv_order_des, "field 'tv_order_des'", TextView.class);
    target.ddbh = Utils.findRequiredViewAsType(source, R.id.order_detail_order_ddbh, "field 'ddbh'", TextView.class);
    target.copy = Utils.findRequiredViewAsType(source, R.id.order_detail_order_copy, "field 'copy'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.order_detail_order_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketNumberTimeView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_des = null;
    target.ddbh = null;
    target.copy = null;
    target.time = null;
  }
}
