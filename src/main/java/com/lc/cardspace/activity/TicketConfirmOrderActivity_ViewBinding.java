/*
 * Binds TicketConfirmOrderActivity's twelve view fields from its layout and forwards clicks on the
 * submit button to the activity's onClick, then reverses both in unbind. Each view is looked up by
 * id under a root view and cast to its field's type; only the submit button is also kept here so
 * its listener can later be removed. unbind works once and throws IllegalStateException on a
 * second call.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class TicketConfirmOrderActivity_ViewBinding implements Unbinder {
  private TicketConfirmOrderActivity target;

  /**
   * The submit button, kept only so unbind can detach its click listener.
   */
  private View view2131299861;

  @UiThread
  public TicketConfirmOrderActivity_ViewBinding(TicketConfirmOrderActivity target) {
    // Without a given root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketConfirmOrderActivity_ViewBinding(final TicketConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the quoted field name in the message.
    target.image = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_name, "field 'name'", TextView.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_attr, "field 'attr'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_integral, "field 'mIntegral'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_number, "field 'number'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_goods_number, "field 'goodsNumber'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_subtotal, "field 'subtotal'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_add, "field 'mAdd'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_money, "field 'mMoney'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_order_total, "field 'orderTotal'", TextView.class);
    target.sLntegral = Utils.findRequiredViewAsType(source, R.id.ticket_confirm_order_integral, "field 'sLntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ticket_confirm_order_submit_order, "field 'submitOrder' and method 'onClick'");
    target.submitOrder = Utils.castView(view, R.id.ticket_confirm_order_submit_order, "field 'submitOrder'", TextView.class);
    view2131299861 = view;
    // Clicks pass through the debouncing listener to onClick, whose switch handles this button's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketConfirmOrderActivity target = this.target;
    // Guards against unbinding twice; target is cleared right after so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.attr = null;
    target.mIntegral = null;
    target.number = null;
    target.goodsNumber = null;
    target.subtotal = null;
    target.mAdd = null;
    target.mMoney = null;
    target.orderTotal = null;
    target.sLntegral = null;
    target.submitOrder = null;

    // Removing the listener releases the captured activity reference held by the button.
    view2131299861.setOnClickListener(null);
    view2131299861 = null;
  }
}
