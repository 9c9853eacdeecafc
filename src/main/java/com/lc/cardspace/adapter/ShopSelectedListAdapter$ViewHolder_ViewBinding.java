/*
 * ButterKnife binding for ShopSelectedListAdapter.ViewHolder. The constructor finds each view by
 * id inside the row's root and stores it in the holder's matching field. unbind clears those
 * fields again. ButterKnife.bind in the holder's constructor creates this object from the holder's
 * class name. Both calls are marked for the UI thread. After unbind the binding holds no holder,
 * and calling unbind again throws.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopSelectedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a cleared binding is
   * detected.
   */
  private com.lc.cardspace.adapter.ShopSelectedListAdapter.ViewHolder target;

  @UiThread
  public ShopSelectedListAdapter$ViewHolder_ViewBinding(com.lc.cardspace.adapter.ShopSelectedListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row or
    // the view is not of the requested class. The layout ids and the holder's field types must
    // stay in step with these calls.
    target.click = Utils.findRequiredViewAsType(source, R.id.home_selected_list_click, "field 'click'", RelativeLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.home_selected_list_picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.home_selected_list_name, "field 'name'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'score'", TextView.class);
    target.yuexiao = Utils.findRequiredViewAsType(source, R.id.tv_yuexiao, "field 'yuexiao'", TextView.class);
    target.fanxian = Utils.findRequiredViewAsType(source, R.id.tv_fanxian, "field 'fanxian'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_click, "field 'llClick'", LinearLayout.class);
    target.activity = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'activity'", TextView.class);
    target.llFanxian = Utils.findRequiredViewAsType(source, R.id.ll_fanxian, "field 'llFanxian'", LinearLayout.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvLoc'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvSignOne = Utils.findRequiredViewAsType(source, R.id.tv_sign_one, "field 'tvSignOne'", TextView.class);
    target.tvSignTwo = Utils.findRequiredViewAsType(source, R.id.tv_sign_two, "field 'tvSignTwo'", TextView.class);
    target.tvXiuxi = Utils.findRequiredViewAsType(source, R.id.tv_xiuxi, "field 'tvXiuxi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    com.lc.cardspace.adapter.ShopSelectedListAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so the clearing below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the holder.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
    target.click = null;
    target.picture = null;
    target.name = null;
    target.score = null;
    target.yuexiao = null;
    target.fanxian = null;
    target.rv = null;
    target.llClick = null;
    target.activity = null;
    target.llFanxian = null;
    target.tvLoc = null;
    target.ivArrow = null;
    target.tvSignOne = null;
    target.tvSignTwo = null;
    target.tvXiuxi = null;
  }
}
