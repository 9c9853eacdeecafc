/*
 * Copies views from the activity's layout into ShopGoodActivity's fields and routes clicks on the
 * classify image to the activity's onClick. The two-argument constructor looks up every view by
 * id, and each lookup fails if the view is missing or has the wrong type. The classify view is
 * also kept in classFyView so that unbind can detach its listener. unbind clears all the fields
 * and may run only once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.BezierAnim;
import com.lc.cardspace.view.MyRecyclerview;
import com.lc.cardspace.view.ScreenTwoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopGoodActivity_ViewBinding implements Unbinder {
  private ShopGoodActivity target;

  /**
   * Keeps its own reference to the classify view because unbind nulls target.classFy and still
   * needs the view to remove its click listener.
   */
  private View classFyView;

  @UiThread
  public ShopGoodActivity_ViewBinding(ShopGoodActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopGoodActivity_ViewBinding(final ShopGoodActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title_keyword, "field 'title'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.shop_good_rec, "field 'recyclerView'", MyRecyclerview.class);
    // This view backs both a field and a click handler, so it is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.shop_good_classfy, "field 'classFy' and method 'onClick'");
    target.classFy = Utils.castView(view, R.id.shop_good_classfy, "field 'classFy'", ImageView.class);
    classFyView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.addcar = Utils.findRequiredViewAsType(source, R.id.shop_good_addcar, "field 'addcar'", RelativeLayout.class);
    target.addcarImage = Utils.findRequiredViewAsType(source, R.id.shop_good_addcarimagview, "field 'addcarImage'", ImageView.class);
    target.gotop = Utils.findRequiredViewAsType(source, R.id.shop_good_gotop, "field 'gotop'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shop_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.shop_good_carnumber, "field 'carNumber'", TextView.class);
    target.vg = Utils.findRequiredViewAsType(source, R.id.shop_good_vg, "field 'vg'", BezierAnim.class);
    // The field is declared as ScreenTwoView, so the view with this id must be a ScreenTwoView or
    // the cast check fails.
    target.screenOneView = Utils.findRequiredViewAsType(source, R.id.shop_good_screenone, "field 'screenOneView'", ScreenTwoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.classFy = null;
    target.addcar = null;
    target.addcarImage = null;
    target.gotop = null;
    target.smartRefreshLayout = null;
    target.carNumber = null;
    target.vg = null;
    target.screenOneView = null;

    // classFyView was set in the constructor, so it is non-null here on the first unbind.
    classFyView.setOnClickListener(null);
    classFyView = null;
  }
}
