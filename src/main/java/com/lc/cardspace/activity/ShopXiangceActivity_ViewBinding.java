/*
 * Looks up the RecyclerView with id rv in the given root view and assigns it to the activity's rv
 * field. unbind() drops that reference again and may run only once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the ShopXiangceActivity views by id and sends their clicks to the annotated methods; unbind clears them.
 */
public class ShopXiangceActivity_ViewBinding implements Unbinder {
  private ShopXiangceActivity target;

  @UiThread
  public ShopXiangceActivity_ViewBinding(ShopXiangceActivity target) {
    // With only the activity given, the window's decor view serves as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopXiangceActivity_ViewBinding(final ShopXiangceActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopXiangceActivity target = this.target;
    // A second unbind() throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
