/*
 * Connects a TalkShopAdapter.ViewHolder to its row views. The constructor looks up the logo image,
 * the store name text and the talk text by id in the source view, failing if any is missing or of
 * the wrong type, and assigns each to the holder's field. unbind clears those fields and its own
 * reference to the holder.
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

public class TalkShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkShopAdapter.ViewHolder target;

  @UiThread
  public TalkShopAdapter$ViewHolder_ViewBinding(TalkShopAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvTalk = Utils.findRequiredViewAsType(source, R.id.tv_talk, "field 'tvTalk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkShopAdapter.ViewHolder target = this.target;
    // A second call finds the reference already null and throws, so the bindings can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShop = null;
    target.tvShop = null;
    target.tvTalk = null;
  }
}
