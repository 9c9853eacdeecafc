/*
 * Binds the seven views of one ShopTopAdapter row, from the click container to the yuanjia text,
 * into a ShopTopAdapter.ViewHolder. The constructor assigns the views and unbind() nulls them.
 * After unbind() the binding cannot be reused, since a second call throws.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); that null state is what the guard
   * in unbind() checks.
   */
  private ShopTopAdapter.ViewHolder target;

  @UiThread
  public ShopTopAdapter$ViewHolder_ViewBinding(ShopTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null, so every holder field is non-null
    // once the constructor returns.
    target.click = Utils.findRequiredViewAsType(source, R.id.home_discount_list_click, "field 'click'", LinearLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.home_discount_list_picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.home_discount_list_name, "field 'name'", TextView.class);
    target.yuexiao = Utils.findRequiredViewAsType(source, R.id.tv_yuexiao, "field 'yuexiao'", TextView.class);
    target.fanli = Utils.findRequiredViewAsType(source, R.id.tv_fanli, "field 'fanli'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
    target.yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'yuanjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTopAdapter.ViewHolder target = this.target;
    // A repeated unbind() reaches this check with target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click = null;
    target.picture = null;
    target.name = null;
    target.yuexiao = null;
    target.fanli = null;
    target.money = null;
    target.yuanjia = null;
  }
}
