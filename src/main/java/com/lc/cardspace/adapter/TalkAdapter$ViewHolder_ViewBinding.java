/*
 * Wires a TalkAdapter.ViewHolder to its row. The constructor looks up six TextViews, three
 * CardViews, three ImageViews, one LinearLayout and one RelativeLayout by id and stores them in
 * the holder's fields, and unbind sets every one of them back to null. ButterKnife.bind in the
 * holder's constructor finds this class by name and calls the constructor with the holder and the
 * inflated row.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class TalkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TalkAdapter.ViewHolder target;

  @UiThread
  public TalkAdapter$ViewHolder_ViewBinding(TalkAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another type, throws at bind time, and
    // the quoted field name is used in the error message.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvZhilaing = Utils.findRequiredViewAsType(source, R.id.tv_zhiliang, "field 'tvZhilaing'", TextView.class);
    target.tvFuwu = Utils.findRequiredViewAsType(source, R.id.tv_fuwu, "field 'tvFuwu'", TextView.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv1'", CardView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv2'", CardView.class);
    target.cv3 = Utils.findRequiredViewAsType(source, R.id.cv_3, "field 'cv3'", CardView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TalkAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because target is cleared before the holder's views. A holder
    // that has been unbound has no views left to bind data into.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShop = null;
    target.tvOrder = null;
    target.tvInfo = null;
    target.tvTime = null;
    target.tvZhilaing = null;
    target.tvFuwu = null;
    target.cv1 = null;
    target.cv2 = null;
    target.cv3 = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.llImg = null;
    target.rlShop = null;
  }
}
