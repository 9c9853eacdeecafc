/*
 * Wires a ShopTalkAdapter.ViewHolder to the views of one inflated row and later detaches them. The
 * constructor looks up each required id in the source view and stores the typed result in the
 * matching holder field. unbind() clears the same fields and the stored target, so a second
 * unbind() call fails.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CircleImageView;

public class ShopTalkAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set by the constructor and reset to null by unbind(), which uses null to
   * mean the bindings are already cleared.
   */
  private ShopTalkAdapter.ViewHolder target;

  @UiThread
  public ShopTalkAdapter$ViewHolder_ViewBinding(ShopTalkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.picture = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'picture'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.tvZhiliang = Utils.findRequiredViewAsType(source, R.id.tv_zhiliang, "field 'tvZhiliang'", TextView.class);
    // The layout id here is plain tv, yet the view is stored in tvInfo.
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv1'", CardView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv2'", CardView.class);
    target.cv3 = Utils.findRequiredViewAsType(source, R.id.cv_3, "field 'cv3'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTalkAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: the first call nulls target, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder no longer counts as bound even while its fields are
    // being reset.
    this.target = null;

    target.picture = null;
    target.tvName = null;
    target.tvFuwu = null;
    target.tvZhiliang = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.llImg = null;
    target.cv1 = null;
    target.cv2 = null;
    target.cv3 = null;
  }
}
