/*
 * Binds the recycler and refresh layout of the card item list screen to CarmelActivity and clears
 * them on unbind; no click handlers are attached here.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarmelActivity_ViewBinding implements Unbinder {
  private CarmelActivity target;

  @UiThread
  public CarmelActivity_ViewBinding(CarmelActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarmelActivity_ViewBinding(CarmelActivity target, View source) {
    this.target = target;

    target.carmelRecycler = Utils.findRequiredViewAsType(source, R.id.carmel_recycler, "field 'carmelRecycler'", RecyclerView.class);
    target.carmelRefresh = Utils.findRequiredViewAsType(source, R.id.carmel_refresh, "field 'carmelRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarmelActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carmelRecycler = null;
    target.carmelRefresh = null;
  }
}
