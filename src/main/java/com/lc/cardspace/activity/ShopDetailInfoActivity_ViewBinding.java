/*
 * Binds ShopDetailInfoActivity's views by id and routes clicks on five of them to its single
 * onClick, keeping each clicked view so unbind can detach its listener. Views are looked up in the
 * window's decor view unless another root is passed. The rl_phone view only gets a click listener
 * and is not stored in any activity field.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CircleImageView;

public class ShopDetailInfoActivity_ViewBinding implements Unbinder {
  private ShopDetailInfoActivity target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View rlZizhiView;
  private View rlXiangceView;
  private View tvHuoDongView;
  private View ivCollectView;
  private View rlPhoneView;

  @UiThread
  public ShopDetailInfoActivity_ViewBinding(ShopDetailInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailInfoActivity_ViewBinding(final ShopDetailInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not of the
    // field's type, so every id here must exist in the inflated layout with the matching class.
    view = Utils.findRequiredView(source, R.id.rl_zizhi, "field 'rlZizhi' and method 'onClick'");
    target.rlZizhi = Utils.castView(view, R.id.rl_zizhi, "field 'rlZizhi'", RelativeLayout.class);
    rlZizhiView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, then passes the
    // clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xiangce, "field 'rlXiangce' and method 'onClick'");
    target.rlXiangce = Utils.castView(view, R.id.rl_xiangce, "field 'rlXiangce'", RelativeLayout.class);
    rlXiangceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are fetched and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'ivLogo'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_huodong, "field 'tvHuoDong' and method 'onClick'");
    target.tvHuoDong = Utils.castView(view, R.id.tv_huodong, "field 'tvHuoDong'", TextView.class);
    tvHuoDongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivEWM = Utils.findRequiredViewAsType(source, R.id.iv_ewm, "field 'ivEWM'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBackGround = Utils.findRequiredViewAsType(source, R.id.iv_back_ground, "field 'ivBackGround'", ImageView.class);
    // Only the listener is attached here; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailInfoActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlZizhi = null;
    target.rlXiangce = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvHuoDong = null;
    target.tvScore = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.ivEWM = null;
    target.ivCollect = null;
    target.ivBackGround = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbinding.
    rlZizhiView.setOnClickListener(null);
    rlZizhiView = null;
    rlXiangceView.setOnClickListener(null);
    rlXiangceView = null;
    tvHuoDongView.setOnClickListener(null);
    tvHuoDongView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
  }
}
