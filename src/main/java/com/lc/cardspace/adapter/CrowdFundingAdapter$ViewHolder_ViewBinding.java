/*
 * Binds the three TextView fields of a CrowdFundingAdapter.ViewHolder to views in its row layout,
 * and clears them again on unbind. The constructor does the lookups. unbind nulls the holder
 * reference before clearing the fields, so a second unbind call throws instead of running twice.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CrowdFundingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrowdFundingAdapter.ViewHolder target;

  @UiThread
  public CrowdFundingAdapter$ViewHolder_ViewBinding(CrowdFundingAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView, so
    // a bound holder never starts with a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.financing_layout_name, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.financing_layout_time, "field 'time'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.financing_layout_integral, "field 'integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdFundingAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.integral = null;
  }
}
