/*
 * Assigns the RecyclerView found under id rv to ShopZizhiActivity.rv, taking the root view from
 * the caller or from the activity's window, and clears that field on unbind().
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the ShopZizhiActivity views by id; unbind clears them.
 */
public class ShopZizhiActivity_ViewBinding implements Unbinder {
  private ShopZizhiActivity target;

  @UiThread
  public ShopZizhiActivity_ViewBinding(ShopZizhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopZizhiActivity_ViewBinding(ShopZizhiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming field 'rv' if the layout lacks the id
    // or holds another view type there.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopZizhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind() fail the check above.
    this.target = null;

    target.rv = null;
  }
}
