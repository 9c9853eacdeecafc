/*
 * Binds ShopPayActivity's tab headers, labels, underlines, recycler, empty-state image and refresh
 * layout from its layout. Both tab headers send debounced clicks to the activity's onClick. The
 * header views are kept in rl01View and rl02View so unbind can detach their listeners after
 * clearing the activity's fields, and unbind may run only once.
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
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopPayActivity_ViewBinding implements Unbinder {
  private ShopPayActivity target;

  /**
   * Kept apart from target.rl01 because unbind clears that field and still needs this view to
   * remove its listener.
   */
  private View rl01View;

  private View rl02View;

  @UiThread
  public ShopPayActivity_ViewBinding(ShopPayActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopPayActivity_ViewBinding(final ShopPayActivity target, View source) {
    this.target = target;

    View view;
    // Each header backs both a field and a click handler, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.rl_01, "field 'rl01' and method 'onClick'");
    target.rl01 = Utils.castView(view, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    rl01View = view;
    // Both headers call the same onClick, which tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_02, "field 'rl02' and method 'onClick'");
    target.rl02 = Utils.castView(view, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
    rl02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    // The underline fields are plain View, so no type cast is needed.
    target.v01 = Utils.findRequiredView(source, R.id.view_01, "field 'v01'");
    target.v02 = Utils.findRequiredView(source, R.id.view_02, "field 'v02'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.ticket_order_rec, "field 'rv'", MyRecyclerview.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPayActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl01 = null;
    target.rl02 = null;
    target.tv01 = null;
    target.tv02 = null;
    target.v01 = null;
    target.v02 = null;
    target.rv = null;
    target.ivNo = null;
    target.mFansRefreshLayout = null;

    // Removing the listeners stops clicks from reaching the activity after unbinding.
    rl01View.setOnClickListener(null);
    rl01View = null;
    rl02View.setOnClickListener(null);
    rl02View = null;
  }
}
