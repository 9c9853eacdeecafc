/*
 * Binds a section's views into ShopListAdapter.ViewHolder and nulls them on unbind: the nested
 * RecyclerView, the home_selected_more and ll_more containers, and the home_selected_more_tv
 * label. Each lookup checks the view's class, so a layout with a different view at one of these
 * ids fails at bind time.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopListAdapter.ViewHolder target;

  @UiThread
  public ShopListAdapter$ViewHolder_ViewBinding(ShopListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_selected_recycle_rview, "field 'recyclerview'", RecyclerView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.home_selected_more, "field 'more'", LinearLayout.class);
    // The field moreNew maps to ll_more, while home_selected_more goes to the field more.
    target.moreNew = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'moreNew'", LinearLayout.class);
    target.moreTv = Utils.findRequiredViewAsType(source, R.id.home_selected_more_tv, "field 'moreTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListAdapter.ViewHolder target = this.target;
    // unbind may run only once. This check catches a second call after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.more = null;
    target.moreNew = null;
    target.moreTv = null;
  }
}
