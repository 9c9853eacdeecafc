/*
 * Binds the name, time and integral TextViews of a CrowdRecordsAdapter.ViewHolder to views in the
 * item_crowd_records layout, and clears them on unbind. After the first unbind the target is null,
 * so any later unbind throws IllegalStateException rather than clearing an already released
 * holder.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CrowdRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CrowdRecordsAdapter.ViewHolder target;

  @UiThread
  public CrowdRecordsAdapter$ViewHolder_ViewBinding(CrowdRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the id is absent or the view is not a
    // TextView, so binding fails at once instead of leaving null fields.
    target.name = Utils.findRequiredViewAsType(source, R.id.item_crowd_records_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_crowd_records_time, "field 'time'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.item_crowd_records_integral, "field 'integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrowdRecordsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.integral = null;
  }
}
