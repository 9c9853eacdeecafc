/*
 * Links a ChipsAdapter.ViewHlider's time field to the chips_dialog_item_time view when
 * constructed, and clears that field on unbind.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ChipsAdapter$ViewHlider_ViewBinding implements Unbinder {
  private ChipsAdapter.ViewHlider target;

  @UiThread
  public ChipsAdapter$ViewHlider_ViewBinding(ChipsAdapter.ViewHlider target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.chips_dialog_item_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChipsAdapter.ViewHlider target = this.target;
    // A second unbind finds target already null and throws, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
  }
}
