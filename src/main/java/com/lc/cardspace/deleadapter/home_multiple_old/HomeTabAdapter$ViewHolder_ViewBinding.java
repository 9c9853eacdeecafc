/*
 * Connects the six view fields of HomeTabAdapter.ViewHolder to the views under a row's root view,
 * and clears them on unbind. Each field is found by id and cast to the field's declared type, such
 * as MyRecyclerview for the grid and UPMarqueeView for the scrolling headlines. Nulling target
 * first makes a second unbind call throw.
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
import com.lc.cardspace.view.UPMarqueeView;

public class HomeTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run, which marks the binding as spent.
   */
  private HomeTabAdapter.ViewHolder target;

  @UiThread
  public HomeTabAdapter$ViewHolder_ViewBinding(HomeTabAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail with the quoted field name, so
    // a mismatch between the layout and the holder appears on the first bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_tt_rec, "field 'recyclerView'", MyRecyclerview.class);
    target.hot = Utils.findRequiredViewAsType(source, R.id.home_tt_hot, "field 'hot'", LinearLayout.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_tt_up, "field 'upMarqueeView'", UPMarqueeView.class);
    target.sctt = Utils.findRequiredViewAsType(source, R.id.home_tt_sctt, "field 'sctt'", ImageView.class);
    target.home_tt_more = Utils.findRequiredViewAsType(source, R.id.home_tt_more, "field 'home_tt_more'", ImageView.class);
    target.home_tt_more_click = Utils.findRequiredViewAsType(source, R.id.home_tt_more_click, "field 'home_tt_more_click'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hot = null;
    target.upMarqueeView = null;
    target.sctt = null;
    target.home_tt_more = null;
    target.home_tt_more_click = null;
  }
}
