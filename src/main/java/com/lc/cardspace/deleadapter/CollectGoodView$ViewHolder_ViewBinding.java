/*
 * Looks up the views of one collected-goods row and stores them in the fields of a
 * CollectGoodView.ViewHolder, then clears those fields again on request. The ViewHolder's
 * constructor calls ButterKnife.bind, which reaches this class. The constructor here fills all
 * twenty fields at once, and unbind releases them. The binding keeps the holder in target between
 * the two calls, so unbind can succeed only once per binding.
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

public class CollectGoodView$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private CollectGoodView.ViewHolder target;

  @UiThread
  public CollectGoodView$ViewHolder_ViewBinding(CollectGoodView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent from source, or a typed lookup finds a view of
    // another class, ButterKnife throws with the quoted field name in the message. checkLayout is
    // kept as a plain View, so only its presence is checked.
    target.checkLayout = Utils.findRequiredView(source, R.id.collect_item_layout, "field 'checkLayout'");
    target.check = Utils.findRequiredViewAsType(source, R.id.collect_item_check, "field 'check'", CheckView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.collect_item_title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.collect_item_price, "field 'price'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.collect_item_integral, "field 'integral'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.collect_item_add, "field 'add'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.collect_item_money, "field 'money'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.collect_item_pic, "field 'image'", ImageView.class);
    target.jjtz = Utils.findRequiredViewAsType(source, R.id.collect_item_jjtz, "field 'jjtz'", TextView.class);
    target.dyj = Utils.findRequiredViewAsType(source, R.id.collect_item_dyj, "field 'dyj'", TextView.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.collect_item_limit, "field 'limit'", TextView.class);
    target.cut = Utils.findRequiredViewAsType(source, R.id.collect_item_cut, "field 'cut'", TextView.class);
    target.addcar = Utils.findRequiredViewAsType(source, R.id.collect_item_addcar, "field 'addcar'", RelativeLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.collect_item_group, "field 'group'", RelativeLayout.class);
    target.tv_origin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tv_origin'", TextView.class);
    target.rl_shop_invalid = Utils.findRequiredViewAsType(source, R.id.rl_shop_invalid, "field 'rl_shop_invalid'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectGoodView.ViewHolder target = this.target;
    // A null target means unbind already ran. The first call nulls this.target at once, so any
    // later call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even while the holder object is
    // still reachable.
    target.checkLayout = null;
    target.check = null;
    target.title = null;
    target.price = null;
    target.integral = null;
    target.add = null;
    target.money = null;
    target.image = null;
    target.jjtz = null;
    target.dyj = null;
    target.limit = null;
    target.cut = null;
    target.addcar = null;
    target.group = null;
    target.tv_origin = null;
    target.rl_shop_invalid = null;
    target.iv = null;
    target.tv = null;
    target.ll_bg = null;
    target.rl_bg = null;
  }
}
