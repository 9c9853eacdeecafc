/*
 * Assigns DynamicGoodsDialog's recyclerView and bg from the decor view or a given root, throwing
 * if either id is missing or of another type. unbind nulls both and throws if called a second
 * time.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;

public class DynamicGoodsDialog_ViewBinding implements Unbinder {
  private DynamicGoodsDialog target;

  @UiThread
  public DynamicGoodsDialog_ViewBinding(DynamicGoodsDialog target) {
    // ButterKnife.bind(this) in the dialog constructor runs after setContentView, so both ids are
    // present in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicGoodsDialog_ViewBinding(DynamicGoodsDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dynamic_good_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.dynamic_good_bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bg = null;
  }
}
