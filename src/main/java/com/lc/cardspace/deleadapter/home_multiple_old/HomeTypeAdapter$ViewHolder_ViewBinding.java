/*
 * Connects HomeTypeAdapter.ViewHolder's banner image, goods list and ll fields to views found
 * under a row's root view, and nulls them on unbind. A missing id or a wrong view type fails at
 * bind time. A second unbind throws because target is already null.
 */
package com.lc.cardspace.deleadapter.home_multiple_old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;

public class HomeTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind.
   */
  private HomeTypeAdapter.ViewHolder target;

  @UiThread
  public HomeTypeAdapter$ViewHolder_ViewBinding(HomeTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mHomeItemGoodBg = Utils.findRequiredViewAsType(source, R.id.home_item_good_bg, "field 'mHomeItemGoodBg'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_item_good_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeAdapter.ViewHolder target = this.target;
    // Repeating unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeItemGoodBg = null;
    target.recyclerView = null;
    target.ll = null;
  }
}
