/*
 * Binds the single ivZizhi image of one ShopZizhiAdapter row into its ViewHolder, and clears that
 * field and the target on unbind(). A second unbind() throws.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopZizhiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopZizhiAdapter.ViewHolder target;

  @UiThread
  public ShopZizhiAdapter$ViewHolder_ViewBinding(ShopZizhiAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivZizhi = Utils.findRequiredViewAsType(source, R.id.iv_zizhi, "field 'ivZizhi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopZizhiAdapter.ViewHolder target = this.target;
    // Null target means unbind() already ran; the check turns a repeat call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZizhi = null;
  }
}
