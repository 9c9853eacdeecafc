/*
 * Fills the six view fields of an OrderDetailsJfView.ViewHolder from a row view and clears them
 * again. Each lookup goes by resource id and type. unbind nulls the fields and refuses a second
 * call.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class OrderDetailsJfView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the binding as already cleared.
   */
  private OrderDetailsJfView.ViewHolder target;

  @UiThread
  public OrderDetailsJfView$ViewHolder_ViewBinding(OrderDetailsJfView.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, naming the
    // field in its message.
    target.mOrderDetailsJf = Utils.findRequiredViewAsType(source, R.id.order_details_jf, "field 'mOrderDetailsJf'", TextView.class);
    target.jftext = Utils.findRequiredViewAsType(source, R.id.order_details_jftext, "field 'jftext'", TextView.class);
    target.mShopOrderDetailShop = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_shop, "field 'mShopOrderDetailShop'", RelativeLayout.class);
    target.mOrderDetailsLxmj = Utils.findRequiredViewAsType(source, R.id.order_details_lxmj, "field 'mOrderDetailsLxmj'", LinearLayout.class);
    target.mOrderDetailsBddh = Utils.findRequiredViewAsType(source, R.id.order_details_bddh, "field 'mOrderDetailsBddh'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsJfView.ViewHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing drops the holder's references to the row's views.
    target.mOrderDetailsJf = null;
    target.jftext = null;
    target.mShopOrderDetailShop = null;
    target.mOrderDetailsLxmj = null;
    target.mOrderDetailsBddh = null;
    target.rl = null;
  }
}
