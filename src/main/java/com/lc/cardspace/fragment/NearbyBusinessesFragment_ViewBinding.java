/*
 * Connects NearbyBusinessesFragment's fields to the views found in source, and sends clicks on six
 * of them to the fragment's single onClick. For each clickable view, the constructor keeps the
 * view in a private field so unbind can detach its listener later. unbind nulls the fragment's
 * fields and the kept views, and a second call throws.
 */
package com.lc.cardspace.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.DrawerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the NearbyBusinessesFragment views by id and sends their clicks to the annotated methods; unbind clears them.
 */
public class NearbyBusinessesFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
   */
  private NearbyBusinessesFragment target;

  /**
   * These six views carry click listeners and are kept only so unbind can remove them.
   */
  private View view_fjmd_rl_sys;

  private View view_fjmd_rl_search;

  private View view_fjmd_title_city;

  private View view_fjmd_right_confirm;

  private View view_fjmd_right_reset;

  private View view_fjmd_car;

  @UiThread
  public NearbyBusinessesFragment_ViewBinding(final NearbyBusinessesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field text when the id is absent or the view
    // has another type, so a layout lacking any of these ids fails right here.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fjmd_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fjmd_rec_rec, "field 'recyclerView'", RecyclerView.class);
    // A clickable view is found as a plain View and then cast for the field, so one reference
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.fjmd_title_city, "field 'title' and method 'onClick'");
    target.title = Utils.castView(view, R.id.fjmd_title_city, "field 'title'", LinearLayout.class);
    view_fjmd_title_city = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the main thread, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick with itself, so that method must tell
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.fjmd_drawer_layout, "field 'drawerLayout'", DrawerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.fjmd_right_rl, "field 'rightRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fjmd_right_reset, "field 'reset' and method 'onClick'");
    target.reset = Utils.castView(view, R.id.fjmd_right_reset, "field 'reset'", TextView.class);
    view_fjmd_right_reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjmd_right_confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.fjmd_right_confirm, "field 'confirm'", TextView.class);
    view_fjmd_right_confirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjmd_rl_search, "field 'mFjmdRlSearch' and method 'onClick'");
    target.mFjmdRlSearch = Utils.castView(view, R.id.fjmd_rl_search, "field 'mFjmdRlSearch'", RelativeLayout.class);
    view_fjmd_rl_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rightView is bound for the fragment's own use and gets no listener.
    target.rightView = Utils.findRequiredViewAsType(source, R.id.fjmd_resault_right, "field 'rightView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fjmd_rl_sys, "field 'mFjmdRlSys' and method 'onClick'");
    target.mFjmdRlSys = Utils.castView(view, R.id.fjmd_rl_sys, "field 'mFjmdRlSys'", RelativeLayout.class);
    view_fjmd_rl_sys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fjmd_car, "field 'car' and method 'onClick'");
    target.car = Utils.castView(view, R.id.fjmd_car, "field 'car'", ImageView.class);
    view_fjmd_car = view;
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
    NearbyBusinessesFragment target = this.target;
    // target is read and cleared first, so a second call fails instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree.
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.drawerLayout = null;
    target.rightRecyclerView = null;
    target.reset = null;
    target.confirm = null;
    target.mFjmdRlSearch = null;
    target.rightView = null;
    target.mFjmdRlSys = null;
    target.car = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // fragment after unbind.
    view_fjmd_rl_sys.setOnClickListener(null);
    view_fjmd_rl_sys = null;
    view_fjmd_rl_search.setOnClickListener(null);
    view_fjmd_rl_search = null;
    view_fjmd_title_city.setOnClickListener(null);
    view_fjmd_title_city = null;
    view_fjmd_right_confirm.setOnClickListener(null);
    view_fjmd_right_confirm = null;
    view_fjmd_right_reset.setOnClickListener(null);
    view_fjmd_right_reset = null;
    view_fjmd_car.setOnClickListener(null);
    view_fjmd_car = null;
  }
}
