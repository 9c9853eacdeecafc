/*
 * Binds three plain Views (yes_one, yes_two, no_one) and the tv_title TextView of a row into
 * ShopDownLeftAdapter.ViewHolder, and nulls all four on unbind.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopDownLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopDownLeftAdapter.ViewHolder target;

  @UiThread
  public ShopDownLeftAdapter$ViewHolder_ViewBinding(ShopDownLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These three use findRequiredView, which has no type check. The holder keeps them only as
    // View in order to toggle their visibility.
    target.yesOne = Utils.findRequiredView(source, R.id.yes_one, "field 'yesOne'");
    target.yesTwo = Utils.findRequiredView(source, R.id.yes_two, "field 'yesTwo'");
    target.noOne = Utils.findRequiredView(source, R.id.no_one, "field 'noOne'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDownLeftAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yesOne = null;
    target.yesTwo = null;
    target.noOne = null;
    target.tvTitle = null;
  }
}
