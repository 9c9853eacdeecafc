/*
 * Binds the lottery order detail screen's views to the activity's fields, then clears them again.
 * The constructor looks up each view by id under a root view and stores it in the matching
 * activity field. unbind sets those fields back to null. Construction has to come after the layout
 * is in place, since every lookup is required. unbind can be called only once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.LotteryFunctionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LotteryOrderDetailActivity_ViewBinding implements Unbinder {
  private LotteryOrderDetailActivity target;

  @UiThread
  public LotteryOrderDetailActivity_ViewBinding(LotteryOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's whole view hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryOrderDetailActivity_ViewBinding(LotteryOrderDetailActivity target, View source) {
    // Kept so unbind can reach the activity; it also marks whether the bindings are still live.
    this.target = target;

    // Each lookup throws if the id is not found under the root or the view is not of the named
    // class; the quoted text names the field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.integral_order_detail_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.functionBar = Utils.findRequiredViewAsType(source, R.id.integral_order_detail_orderbar, "field 'functionBar'", LotteryFunctionBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.llPsxx = Utils.findRequiredViewAsType(source, R.id.ll_psxx, "field 'llPsxx'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llDz = Utils.findRequiredViewAsType(source, R.id.ll_dz, "field 'llDz'", LinearLayout.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAttr = Utils.findRequiredViewAsType(source, R.id.tv_attr, "field 'tvAttr'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryOrderDetailActivity target = this.target;
    // A second call finds the target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the activity is no longer held and any later call fails fast.
    this.target = null;

    // Nulling every field drops the activity's references to its views.
    target.mTitleName = null;
    target.smartRefreshLayout = null;
    target.functionBar = null;
    target.tvStatus = null;
    target.ivStatus = null;
    target.tvTel = null;
    target.llPsxx = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.llDz = null;
    target.ivGood = null;
    target.tvTitle = null;
    target.tvAttr = null;
    target.tvNum = null;
    target.tvOrderNo = null;
    target.tvCopy = null;
    target.tvTime = null;
    target.iv_bg = null;
    target.rl_bg = null;
  }
}
