/*
 * Keeps the CarEmptyView it filled so that unbind can later clear its go field.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the CarEmptyView views by id; unbind clears them.
 */
public class CarEmptyView_ViewBinding implements Unbinder {
  private CarEmptyView target;

  @UiThread
  public CarEmptyView_ViewBinding(CarEmptyView target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no car_empty_go view or that view is not a
    // TextView.
    target.go = Utils.findRequiredViewAsType(source, R.id.car_empty_go, "field 'go'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarEmptyView target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.go = null;
  }
}
