/*
 * Binds a NormalShareDialog's grid and cancel views by id from a given root, which defaults to the
 * dialog window's decor view, and clears them again on unbind. No click listeners are attached
 * here, since the dialog sets its own.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.zcx.helper.view.AppAdaptGrid;

public class NormalShareDialog_ViewBinding implements Unbinder {
  private NormalShareDialog target;

  @UiThread
  public NormalShareDialog_ViewBinding(NormalShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalShareDialog_ViewBinding(NormalShareDialog target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.share_grid_view, "field 'gridView'", AppAdaptGrid.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws at the check above.
    this.target = null;

    target.gridView = null;
    target.cancel = null;
  }
}
