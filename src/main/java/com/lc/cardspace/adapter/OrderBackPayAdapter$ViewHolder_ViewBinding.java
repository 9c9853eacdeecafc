/*
 * Connects each view field of an OrderBackPayAdapter.ViewHolder to its child view inside an
 * inflated row, and later detaches them. The constructor looks up every field by resource id and
 * casts it to the expected widget class, failing if a view is missing or has the wrong type.
 * unbind sets all the same fields back to null. The two calls pair up: unbind works once per
 * binding, and a second call throws IllegalStateException.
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

public class OrderBackPayAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set in the constructor and cleared by unbind, so a null value
   * means the bindings were already released.
   */
  private OrderBackPayAdapter.ViewHolder target;

  @UiThread
  public OrderBackPayAdapter$ViewHolder_ViewBinding(OrderBackPayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source subtree by id and casts the view to the given class. The
    // quoted text names the field in the error raised when the view is absent. Some ids do not
    // match their field names: tvNo reads R.id.tv_back, ivPic reads icon_img, tvName reads
    // tv_title and tvOrderMoney reads tv_back_money.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvNo'", TextView.class);
    target.cv1 = Utils.findRequiredViewAsType(source, R.id.cv_1, "field 'cv1'", CardView.class);
    target.cv2 = Utils.findRequiredViewAsType(source, R.id.cv_2, "field 'cv2'", CardView.class);
    target.cv3 = Utils.findRequiredViewAsType(source, R.id.cv_3, "field 'cv3'", CardView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.tvBackReason = Utils.findRequiredViewAsType(source, R.id.tv_back_reason, "field 'tvBackReason'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvShifu = Utils.findRequiredViewAsType(source, R.id.tv_shifu, "field 'tvShifu'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvOrderMoney'", TextView.class);
    target.tvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tvYes'", TextView.class);
    target.rlShop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rlShop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the null check and the nulling
    // below both act on the same holder.
    OrderBackPayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before nulling the views makes any later unbind call fail the check
    // above.
    this.target = null;

    // After this point the holder no longer references any of these child views, and the adapter
    // code that reads them must not run on this holder again.
    target.tvNo = null;
    target.cv1 = null;
    target.cv2 = null;
    target.cv3 = null;
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.llImg = null;
    target.tvBackReason = null;
    target.tvOrder = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvTotal = null;
    target.tvJifen = null;
    target.tvYouhui = null;
    target.tvShifu = null;
    target.tvOrderMoney = null;
    target.tvYes = null;
    target.rlShop = null;
  }
}
