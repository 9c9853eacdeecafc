/*
 * Fills the name, time and integral TextViews of a RaisingRecordsAdapter.ViewHolder from an
 * inflated row, looking each up by resource id with a type check. unbind nulls them again. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class RaisingRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RaisingRecordsAdapter.ViewHolder target;

  @UiThread
  public RaisingRecordsAdapter$ViewHolder_ViewBinding(RaisingRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised if a view with that id is missing or is
    // not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_transfer_records_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_transfer_records_time, "field 'time'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.item_transfer_records_integral, "field 'integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaisingRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.integral = null;
  }
}
