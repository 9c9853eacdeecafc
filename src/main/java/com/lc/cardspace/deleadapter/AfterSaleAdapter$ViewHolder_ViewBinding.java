/*
 * Looks up each view of an after-sale list row by id inside the given source view and stores it in
 * the matching field of the target holder; unbind() later clears those fields. Each lookup fails
 * with an exception naming the field if the id is missing or the view has a different type, so the
 * row layout must contain all thirteen ids with the declared view classes.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class AfterSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is held until unbind(), and null afterwards marks the
   * binding as cleared.
   */
  private AfterSaleAdapter.ViewHolder target;

  @UiThread
  public AfterSaleAdapter$ViewHolder_ViewBinding(AfterSaleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in declaration order, so the first missing id stops construction and leaves
    // later fields unset.
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_shop, "field 'shop'", LinearLayout.class);
    target.goodiv = Utils.findRequiredViewAsType(source, R.id.after_detail_goodiv, "field 'goodiv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.after_detail_goodtitle, "field 'title'", TextView.class);
    target.goodattr = Utils.findRequiredViewAsType(source, R.id.after_detail_goodattr, "field 'goodattr'", TextView.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.after_detail_price, "field 'goodprice'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.after_detail_number, "field 'number'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.after_bottom_state, "field 'state'", TextView.class);
    target.look = Utils.findRequiredViewAsType(source, R.id.after_bottom_look, "field 'look'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.after_bottom_money, "field 'money'", ImageView.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.after_detail_integral, "field 'mIntegral'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.after_detail_add, "field 'mAdd'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.after_detail_money, "field 'mMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleAdapter.ViewHolder target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding keeps no hold on the
    // holder once unbind() returns.
    this.target = null;

    target.shop = null;
    target.goodiv = null;
    target.title = null;
    target.goodattr = null;
    target.goodprice = null;
    target.number = null;
    target.state = null;
    target.look = null;
    target.money = null;
    target.rl_shop = null;
    target.mIntegral = null;
    target.mAdd = null;
    target.mMoney = null;
  }
}
