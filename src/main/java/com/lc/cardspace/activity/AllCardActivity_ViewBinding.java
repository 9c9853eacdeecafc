/*
 * Binds AllCardActivity's list and tab views from a source view into its fields and throws if
 * either is missing or of the wrong type. unbind clears both fields and may be called only once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lc.cardspace.R;

public class AllCardActivity_ViewBinding implements Unbinder {
  private AllCardActivity target;

  @UiThread
  public AllCardActivity_ViewBinding(AllCardActivity target) {
    // The decor view serves as the search root, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCardActivity_ViewBinding(AllCardActivity target, View source) {
    this.target = target;

    target.acRecycler = Utils.findRequiredViewAsType(source, R.id.ac_recycler, "field 'acRecycler'", RecyclerView.class);
    target.acTab = Utils.findRequiredViewAsType(source, R.id.ac_tab, "field 'acTab'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCardActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acRecycler = null;
    target.acTab = null;

  }
}
