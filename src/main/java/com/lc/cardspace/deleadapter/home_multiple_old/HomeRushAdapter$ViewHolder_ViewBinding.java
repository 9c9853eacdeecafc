/*
 * Connects the six view fields of HomeRushAdapter.ViewHolder to the views found under a row's root
 * view, and clears them again. The constructor looks up each id below the source view and casts it
 * to the field's type. unbind then nulls the same fields. A binding can be unbound only once,
 * because the cleared target field marks it as spent.
 */
package com.lc.cardspace.deleadapter.home_multiple_old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.HomeRushView;

public class HomeRushAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is null after unbind, and that null is how a second
   * unbind is detected.
   */
  private HomeRushAdapter.ViewHolder target;

  @UiThread
  public HomeRushAdapter$ViewHolder_ViewBinding(HomeRushAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // under source or the view has another type, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_rush_rec, "field 'recyclerView'", RecyclerView.class);
    target.rushBg = Utils.findRequiredViewAsType(source, R.id.home_rush_bg, "field 'rushBg'", RelativeLayout.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.home_rush_iv, "field 'imageHead'", ImageView.class);
    target.changci = Utils.findRequiredViewAsType(source, R.id.home_rush_cc, "field 'changci'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.home_rush_time, "field 'time'", HomeRushView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRushAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding holds no reference to
    // the holder afterwards.
    this.target = null;

    target.recyclerView = null;
    target.rushBg = null;
    target.imageHead = null;
    target.changci = null;
    target.time = null;
    target.ivMore = null;
  }
}
