/*
 * Fills InvalidTitleView's number text and clear button from the item view, and nulls both on
 * unbind.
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
 * Binds the InvalidTitleView views by id; unbind clears them.
 */
public class InvalidTitleView_ViewBinding implements Unbinder {
  private InvalidTitleView target;

  @UiThread
  public InvalidTitleView_ViewBinding(InvalidTitleView target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.car_invalid_title_number, "field 'number'", TextView.class);
    // The clear-all click listener is attached to this view in load, so it must exist in the
    // inflated layout as a TextView.
    target.clear = Utils.findRequiredViewAsType(source, R.id.car_invalid_title_clear, "field 'clear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidTitleView target = this.target;
    // A second unbind throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.clear = null;
  }
}
