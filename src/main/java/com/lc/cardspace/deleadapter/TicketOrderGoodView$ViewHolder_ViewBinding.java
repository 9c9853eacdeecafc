/*
 * Binds ten views of a TicketOrderGoodView.ViewHolder from a row view: an image, a container and
 * eight text views. It releases them in unbind, which throws if called a second time. Every field
 * is found by resource id in the same way.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class TicketOrderGoodView$ViewHolder_ViewBinding implements Unbinder {
  private TicketOrderGoodView.ViewHolder target;

  @UiThread
  public TicketOrderGoodView$ViewHolder_ViewBinding(TicketOrderGoodView.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if its id is missing from the
    // layout or the view has the wrong class.
    target.goodiv = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodiv, "field 'goodiv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodtitle, "field 'title'", TextView.class);
    target.goodattr = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodattr, "field 'goodattr'", TextView.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_goodprice, "field 'goodprice'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_number, "field 'number'", TextView.class);
    // refund is looked up as a ViewGroup, so the view with this id may be any container type,
    // unlike the TextView and ImageView fields.
    target.refund = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_frfund, "field 'refund'", ViewGroup.class);
    target.tk = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_tk, "field 'tk'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_integral, "field 'integral'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_add, "field 'add'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketOrderGoodView.ViewHolder target = this.target;
    // The target is copied to a local and the field cleared before the views are nulled, so a
    // second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodiv = null;
    target.title = null;
    target.goodattr = null;
    target.goodprice = null;
    target.number = null;
    target.refund = null;
    target.tk = null;
    target.integral = null;
    target.add = null;
    target.money = null;
  }
}
