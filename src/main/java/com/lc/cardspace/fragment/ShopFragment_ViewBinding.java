/*
 * Wires a ShopFragment to the views in its inflated layout and later detaches them. The
 * constructor looks up each view by id in the source view and stores typed references into the
 * fragment's fields. Six clickable views get a listener that forwards every click to the
 * fragment's single onClick, so that method must tell the views apart by the view it receives.
 * Those clickable views are also kept in private fields here so unbind can strip their listeners.
 * unbind runs after the constructor, clears every fragment field and listener, and rejects a
 * second call.
 */
package com.lc.cardspace.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.banner.CustomBanner;
import com.lc.cardspace.view.DrawerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private ShopFragment target;

  /**
   * Each of these six fields holds one clickable view only so unbind can remove its listener
   * later.
   */
  private View view2131299392;

  private View view2131297549;

  private View view2131297548;

  private View view2131299389;

  private View view2131299351;

  private View view2131299391;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message: a missing id or a view of another class
    // throws IllegalStateException rather than leaving the field null.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CustomBanner.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    // Looked up untyped first because the same view serves both the field and the click listener;
    // castView then checks its class.
    view = Utils.findRequiredView(source, R.id.rl_shaixuan, "field 'rlShaixuna' and method 'onClick'");
    target.rlShaixuna = Utils.castView(view, R.id.rl_shaixuan, "field 'rlShaixuna'", RelativeLayout.class);
    view2131299392 = view;
    // After a click, the debouncing listener blocks further clicks on any debounced view until a
    // re-enable posted to the main thread runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.fjmd_drawer_layout, "field 'drawerLayout'", DrawerView.class);
    target.rightView = Utils.findRequiredViewAsType(source, R.id.fjmd_resault_right, "field 'rightView'", RelativeLayout.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.fjmd_right_rl, "field 'rightRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fjmd_right_reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.fjmd_right_reset, "field 'reset'", TextView.class);
    view2131297549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjmd_right_confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.fjmd_right_confirm, "field 'confirm'", TextView.class);
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeaderTl = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'mHeaderTl'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
    // This view and the next two get only a click listener and no fragment field, so these binding
    // fields are the only references kept to them.
    view = Utils.findRequiredView(source, R.id.rl_search_shop, "method 'onClick'");
    view2131299389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_distance, "method 'onClick'");
    view2131299351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell, "method 'onClick'");
    view2131299391 = view;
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
    ShopFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment fields so this binding stops referencing the fragment.
    this.target = null;

    target.cb = null;
    target.ivBanner = null;
    target.rlShaixuna = null;
    target.drawerLayout = null;
    target.rightView = null;
    target.rightRecyclerView = null;
    target.reset = null;
    target.confirm = null;
    target.mHeaderTl = null;
    target.recyclerView = null;
    target.ivNo = null;
    target.tvDistance = null;
    target.tvSell = null;
    target.mFansRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable after unbind.
    view2131299392.setOnClickListener(null);
    view2131299392 = null;
    view2131297549.setOnClickListener(null);
    view2131297549 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131299389.setOnClickListener(null);
    view2131299389 = null;
    view2131299351.setOnClickListener(null);
    view2131299351 = null;
    view2131299391.setOnClickListener(null);
    view2131299391 = null;
  }
}
