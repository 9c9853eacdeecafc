/*
 * Binds and clears the five TextViews of CountDownRushView, which are the three time fields and
 * the two separators. The constructor looks up each id under a source view, and
 * findRequiredViewAsType fails if a view is missing or has another type. unbind nulls all five
 * fields once and rejects any later call.
 */
package com.lc.cardspace.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CountDownRushView_ViewBinding implements Unbinder {
  private CountDownRushView target;

  @UiThread
  public CountDownRushView_ViewBinding(CountDownRushView target) {
    // The view is its own source, so ids are searched within its inflated layout.
    this(target, target);
  }

  @UiThread
  public CountDownRushView_ViewBinding(CountDownRushView target, View source) {
    this.target = target;

    target.hour1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_hour1, "field 'hour1'", TextView.class);
    target.min1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_min1, "field 'min1'", TextView.class);
    target.sec1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_sec1, "field 'sec1'", TextView.class);
    target.dian1 = Utils.findRequiredViewAsType(source, R.id.count_down_three_dian1, "field 'dian1'", TextView.class);
    target.dian2 = Utils.findRequiredViewAsType(source, R.id.count_down_three_dian2, "field 'dian2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownRushView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hour1 = null;
    target.min1 = null;
    target.sec1 = null;
    target.dian1 = null;
    target.dian2 = null;
  }
}
