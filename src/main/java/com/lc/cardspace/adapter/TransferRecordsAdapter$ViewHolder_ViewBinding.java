/*
 * Wires a TransferRecordsAdapter.ViewHolder to its name, time and integral texts. The constructor
 * finds each by id in the source view and fails if any is missing or not a TextView. unbind nulls
 * the three fields and the stored holder.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class TransferRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransferRecordsAdapter.ViewHolder target;

  @UiThread
  public TransferRecordsAdapter$ViewHolder_ViewBinding(TransferRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_transfer_records_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_transfer_records_time, "field 'time'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.item_transfer_records_integral, "field 'integral'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferRecordsAdapter.ViewHolder target = this.target;
    // Throws on a second unbind, since the first one already cleared the holder reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.integral = null;
  }
}
