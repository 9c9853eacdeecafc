/*
 * Binds the single ivZizhi image of one ShopXiangceAdapter row into its ViewHolder, and clears it
 * again on unbind(). A second unbind() throws because the target is already null.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopXiangceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopXiangceAdapter.ViewHolder target;

  @UiThread
  public ShopXiangceAdapter$ViewHolder_ViewBinding(ShopXiangceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivZizhi = Utils.findRequiredViewAsType(source, R.id.iv_zizhi, "field 'ivZizhi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopXiangceAdapter.ViewHolder target = this.target;
    // Fails on a repeat call instead of nulling fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivZizhi = null;
  }
}
