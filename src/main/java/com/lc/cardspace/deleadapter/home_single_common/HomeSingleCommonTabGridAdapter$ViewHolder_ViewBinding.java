/*
 * Binds the six views of HomeSingleCommonTabGridAdapter.ViewHolder by id from an inflated item
 * view through ButterKnife, and sets them back to null on unbind.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class HomeSingleCommonTabGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields get written. unbind sets it to null, so a second unbind call
   * fails.
   */
  private HomeSingleCommonTabGridAdapter.ViewHolder target;

  @UiThread
  public HomeSingleCommonTabGridAdapter$ViewHolder_ViewBinding(
      HomeSingleCommonTabGridAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id in source and casts the view. The quoted field name
    // is used in the error when an id is missing from the layout.
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSingleCommonTabGridAdapter.ViewHolder target = this.target;
    // Fails on a repeat call. target is cleared before the fields, so only the first unbind
    // reaches the nulling lines.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.tv_top = null;
    target.iv_bottom = null;
    target.tv_bottom = null;
    target.ll_top = null;
    target.ll_bottom = null;
  }
}
