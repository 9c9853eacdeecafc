/*
 * Binds and clears the six digit TextViews of CollageDetailView. The constructor looks up each id
 * under a source view and assigns the result to the target's package-visible field. unbind nulls
 * those fields, drops the target, and can run only once per binding.
 */
package com.lc.cardspace.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CollageDetailView_ViewBinding implements Unbinder {
  private CollageDetailView target;

  @UiThread
  public CollageDetailView_ViewBinding(CollageDetailView target) {
    // The view itself is the source, so ids are searched within its own inflated layout.
    this(target, target);
  }

  @UiThread
  public CollageDetailView_ViewBinding(CollageDetailView target, View source) {
    this.target = target;

    target.hour1 = Utils.findRequiredViewAsType(source, R.id.collage_time_hour1, "field 'hour1'", TextView.class);
    target.hour2 = Utils.findRequiredViewAsType(source, R.id.collage_time_hour2, "field 'hour2'", TextView.class);
    target.min1 = Utils.findRequiredViewAsType(source, R.id.collage_time_min1, "field 'min1'", TextView.class);
    target.min2 = Utils.findRequiredViewAsType(source, R.id.collage_time_min2, "field 'min2'", TextView.class);
    target.sec1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_sec1, "field 'sec1'", TextView.class);
    target.sec2 = Utils.findRequiredViewAsType(source, R.id.count_down_three_sec2, "field 'sec2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageDetailView target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour1 = null;
    target.hour2 = null;
    target.min1 = null;
    target.min2 = null;
    target.sec1 = null;
    target.sec2 = null;
  }
}
