/*
 * Wires DirectActivity's two view fields to views found by id, and unbinding nulls them again.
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

public class DirectActivity_ViewBinding implements Unbinder {
  private DirectActivity target;

  @UiThread
  public DirectActivity_ViewBinding(DirectActivity target) {
    // This single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectActivity_ViewBinding(DirectActivity target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field description if the id isn't in the layout or
    // the view has another type.
    target.directRecycler = Utils.findRequiredViewAsType(source, R.id.direct_recycler, "field 'directRecycler'", RecyclerView.class);
    target.directRefresh = Utils.findRequiredViewAsType(source, R.id.direct_refresh, "field 'directRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.directRecycler = null;
    target.directRefresh = null;
  }
}
