/*
 * Looks up the cart screen's views in a source view tree, stores them in CarActivity's fields, and
 * sends clicks on six of them to the activity's single onClick method through debouncing
 * listeners. Every lookup is required, so the constructor must run after the layout holding these
 * ids has been inflated. Private View fields keep the six clickable views. After unbind nulls the
 * activity's own fields, these are the only references through which it can detach their
 * listeners.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CheckView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks this binding as already cleared.
   */
  private CarActivity target;
  /**
   * These six fields mirror the clickable target fields and exist only so unbind can remove each
   * listener later.
   */
  private View editView;
  private View checkLayoutView;
  private View settlementView;
  private View checkLayoutEditView;
  private View deleteEditView;
  private View collView;
  @UiThread
  public CarActivity_ViewBinding(CarActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public CarActivity_ViewBinding(final CarActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws with this description when the id is missing; naming both the field
    // and the click method points the error at the binding that failed.
    view = Utils.findRequiredView(source, R.id.car_right_name, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.car_right_name, "field 'edit'", TextView.class);
    editView = view;
    // The debouncing base class drops rapid repeat clicks before calling doClick; all six
    // listeners forward to the same target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call instead of the two-step find and
    // cast above.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.car_rec, "field 'recyclerView'", RecyclerView.class);
    target.mCarShopCheckall = Utils.findRequiredViewAsType(source, R.id.car_shop_checkall, "field 'mCarShopCheckall'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_check_layout, "field 'mCarShopCheckLayout' and method 'onClick'");
    target.mCarShopCheckLayout = Utils.castView(view, R.id.car_shop_check_layout, "field 'mCarShopCheckLayout'", LinearLayout.class);
    checkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.car_shop_integral, "field 'mIntegral'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.car_shop_plus, "field 'plus'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.car_shop_money, "field 'money'", TextView.class);
    target.onFreight = Utils.findRequiredViewAsType(source, R.id.car_shop_freight, "field 'onFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_settlement, "field 'mCarShopSettlement' and method 'onClick'");
    target.mCarShopSettlement = Utils.castView(view, R.id.car_shop_settlement, "field 'mCarShopSettlement'", TextView.class);
    settlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarShopCheckallEdit = Utils.findRequiredViewAsType(source, R.id.car_shop_checkall_edit, "field 'mCarShopCheckallEdit'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_check_layout_edit, "field 'mCarShopCheckLayoutEdit' and method 'onClick'");
    target.mCarShopCheckLayoutEdit = Utils.castView(view, R.id.car_shop_check_layout_edit, "field 'mCarShopCheckLayoutEdit'", LinearLayout.class);
    checkLayoutEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.car_shop_ll_bottom, "field 'bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_shop_delete_edit, "field 'mCarShopDeleteEdit' and method 'onClick'");
    target.mCarShopDeleteEdit = Utils.castView(view, R.id.car_shop_delete_edit, "field 'mCarShopDeleteEdit'", TextView.class);
    deleteEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCarShopLlMoney = Utils.findRequiredViewAsType(source, R.id.car_shop_ll_money, "field 'mCarShopLlMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_shop_colloection_edit, "field 'mCarShopColl' and method 'onClick'");
    target.mCarShopColl = Utils.castView(view, R.id.car_shop_colloection_edit, "field 'mCarShopColl'", TextView.class);
    collView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editRl = Utils.findRequiredViewAsType(source, R.id.car_shop_edit, "field 'editRl'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // nohttp is bound as a plain View, so no cast or type check is applied.
    target.nohttp = Utils.findRequiredView(source, R.id.car_no_http, "field 'nohttp'");
  }
  @Override
  @CallSuper
  public void unbind() {
    CarActivity target = this.target;
    // A second unbind call fails here with a clear message instead of a NullPointerException
    // further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;
    target.edit = null;
    target.recyclerView = null;
    target.mCarShopCheckall = null;
    target.mCarShopCheckLayout = null;
    target.mIntegral = null;
    target.plus = null;
    target.money = null;
    target.onFreight = null;
    target.mCarShopSettlement = null;
    target.mCarShopCheckallEdit = null;
    target.mCarShopCheckLayoutEdit = null;
    target.bottom = null;
    target.mCarShopDeleteEdit = null;
    target.mCarShopLlMoney = null;
    target.mCarShopColl = null;
    target.editRl = null;
    target.smartRefreshLayout = null;
    target.nohttp = null;

    // Listeners are detached after the target's fields are nulled; the saved views are the only
    // handles left for this step.
    editView.setOnClickListener(null);
    editView = null;
    checkLayoutView.setOnClickListener(null);
    checkLayoutView = null;
    settlementView.setOnClickListener(null);
    settlementView = null;
    checkLayoutEditView.setOnClickListener(null);
    checkLayoutEditView = null;
    deleteEditView.setOnClickListener(null);
    deleteEditView = null;
    collView.setOnClickListener(null);
    collView = null;
  }
}
