/*
 * Fills the eight view fields of a CollectShopView.ViewHolder from a collected-shop row and clears
 * them on unbind. The ViewHolder's constructor reaches this class through ButterKnife.bind. unbind
 * may run only once per binding.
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
import com.lc.cardspace.view.CheckView;

public class CollectShopView$ViewHolder_ViewBinding implements Unbinder {
  private CollectShopView.ViewHolder target;

  @UiThread
  public CollectShopView$ViewHolder_ViewBinding(CollectShopView.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes ButterKnife throw with the quoted field name
    // in the message. checkLayout is a plain View, so only its presence is checked.
    target.checkLayout = Utils.findRequiredView(source, R.id.collect_shop_item_layout, "field 'checkLayout'");
    target.check = Utils.findRequiredViewAsType(source, R.id.collect_shop_item_check, "field 'check'", CheckView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.collect_shop_item_title, "field 'title'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.collect_shop_item_pic, "field 'image'", ImageView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.collect_shop_item_des, "field 'des'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.rl_shop_invalid = Utils.findRequiredViewAsType(source, R.id.rl_shop_invalid, "field 'rl_shop_invalid'", RelativeLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectShopView.ViewHolder target = this.target;
    // this.target is nulled on the first call, so a second unbind fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing these view references lets the row's views be collected while the holder itself
    // stays reachable.
    target.checkLayout = null;
    target.check = null;
    target.title = null;
    target.image = null;
    target.des = null;
    target.ll_bg = null;
    target.rl_shop_invalid = null;
    target.rl_bg = null;
  }
}
