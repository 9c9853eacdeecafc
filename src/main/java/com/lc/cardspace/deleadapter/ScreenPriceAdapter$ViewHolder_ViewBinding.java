/*
 * Wires the two price EditText fields of a ScreenPriceAdapter.ViewHolder to views found in its
 * item layout, and clears them again on unbind. The constructor fills both fields, and unbind
 * releases them and can succeed only once.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ScreenPriceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenPriceAdapter.ViewHolder target;

  @UiThread
  public ScreenPriceAdapter$ViewHolder_ViewBinding(ScreenPriceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mGoodPriceMin = Utils.findRequiredViewAsType(source, R.id.good_price_min, "field 'mGoodPriceMin'", EditText.class);
    target.mGoodPriceMax = Utils.findRequiredViewAsType(source, R.id.good_price_max, "field 'mGoodPriceMax'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenPriceAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodPriceMin = null;
    target.mGoodPriceMax = null;
  }
}
