/*
 * Binds six views of a product row into ShopDownRightAdapter.ViewHolder and nulls all six on
 * unbind: the picture, the title, tv_yuexiao, tv_jifen, the price and tv_yuanjia. Every lookup
 * checks the type, ImageView for iv_pic and TextView for the other five, so a layout mismatch
 * throws here and not later.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopDownRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDownRightAdapter.ViewHolder target;

  @UiThread
  public ShopDownRightAdapter$ViewHolder_ViewBinding(ShopDownRightAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvYuexiao = Utils.findRequiredViewAsType(source, R.id.tv_yuexiao, "field 'tvYuexiao'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The field is yuanjia while the id is tv_yuanjia. Error messages quote the field name
    // 'yuanjia'.
    target.yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'yuanjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDownRightAdapter.ViewHolder target = this.target;
    // target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvTitle = null;
    target.tvYuexiao = null;
    target.tvJifen = null;
    target.tvMoney = null;
    target.yuanjia = null;
  }
}
