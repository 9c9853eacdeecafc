/*
 * Fills InvalidGoodView's image, title, attr and reason views from the item view by id, and nulls
 * all four on unbind so the holder no longer points into the layout.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the InvalidGoodView views by id; unbind clears them.
 */
public class InvalidGoodView_ViewBinding implements Unbinder {
  private InvalidGoodView target;

  @UiThread
  public InvalidGoodView_ViewBinding(InvalidGoodView target, View source) {
    // Stored before the lookups so unbind can later reach the same holder.
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.car_invalid_good_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.car_invalid_good_title, "field 'title'", TextView.class);
    // attr is bound even though load may hide it, because views set to GONE are still found by id.
    target.attr = Utils.findRequiredViewAsType(source, R.id.car_invalid_good_attr, "field 'attr'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.car_invalid_good_reason, "field 'reason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidGoodView target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.attr = null;
    target.reason = null;
  }
}
