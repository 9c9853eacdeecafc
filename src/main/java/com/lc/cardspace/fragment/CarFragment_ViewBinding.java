/*
 * Connects a CarFragment to the views of its layout through ButterKnife. The constructor looks up
 * each view by id and stores it in a field of the fragment. Six of those views get a debouncing
 * click listener, and all six forward to the fragment's single onClick. The six clicked views are
 * also kept here so that unbind can take their listeners off later. Build this once the layout
 * exists, and call unbind only once when the views go away, because a second call throws.
 */
package com.lc.cardspace.fragment;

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

public class CarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and a null here is how a second
   * unbind is detected.
   */
  private CarFragment target;

  /**
   * Each of the six views below keeps the listener this class installed, so unbind can clear it;
   * they are written only in the constructor and cleared only in unbind.
   */
  private View editClickView;
  private View checkLayoutClickView;
  private View settlementClickView;
  private View checkLayoutEditClickView;
  private View deleteEditClickView;
  private View collectionEditClickView;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source, so a layout missing car_right_name stops binding here rather than leaving edit
    // null. The view is looked up once and then cast, because it serves both as a field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.car_right_name, "field 'edit' and method 'onClick'");
    target.edit = Utils.castView(view, R.id.car_right_name, "field 'edit'", TextView.class);
    editClickView = view;
    // Every listener captures target and calls the same onClick, so the fragment must tell clicks
    // apart by view id. The debouncing base drops taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views that take no clicks are found and cast in one step; a widget of another type under the
    // id makes the cast fail.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.car_rec, "field 'recyclerView'", RecyclerView.class);
    target.mCarShopCheckall = Utils.findRequiredViewAsType(source, R.id.car_shop_checkall, "field 'mCarShopCheckall'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_check_layout, "field 'mCarShopCheckLayout' and method 'onClick'");
    target.mCarShopCheckLayout = Utils.castView(view, R.id.car_shop_check_layout, "field 'mCarShopCheckLayout'", LinearLayout.class);
    checkLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.car_shop_integral, "field 'mIntegral'", TextView.class);
    target.plus = Utils.findRequiredViewAsType(source, R.id.car_shop_plus, "field 'plus'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.car_shop_money, "field 'money'", TextView.class);
    target.onFreight = Utils.findRequiredViewAsType(source, R.id.car_shop_freight, "field 'onFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_settlement, "field 'mCarShopSettlement' and method 'onClick'");
    target.mCarShopSettlement = Utils.castView(view, R.id.car_shop_settlement, "field 'mCarShopSettlement'", TextView.class);
    settlementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCarShopCheckallEdit = Utils.findRequiredViewAsType(source, R.id.car_shop_checkall_edit, "field 'mCarShopCheckallEdit'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.car_shop_check_layout_edit, "field 'mCarShopCheckLayoutEdit' and method 'onClick'");
    target.mCarShopCheckLayoutEdit = Utils.castView(view, R.id.car_shop_check_layout_edit, "field 'mCarShopCheckLayoutEdit'", LinearLayout.class);
    checkLayoutEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.car_shop_ll_bottom, "field 'bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.car_shop_delete_edit, "field 'mCarShopDeleteEdit' and method 'onClick'");
    target.mCarShopDeleteEdit = Utils.castView(view, R.id.car_shop_delete_edit, "field 'mCarShopDeleteEdit'", TextView.class);
    deleteEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCarShopLlMoney = Utils.findRequiredViewAsType(source, R.id.car_shop_ll_money, "field 'mCarShopLlMoney'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.car_shop_colloection_edit, "field 'mCarShopColl' and method 'onClick'");
    target.mCarShopColl = Utils.castView(view, R.id.car_shop_colloection_edit, "field 'mCarShopColl'", TextView.class);
    collectionEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.editRl = Utils.findRequiredViewAsType(source, R.id.car_shop_edit, "field 'editRl'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.car_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // nohttp is kept as a plain View, so no cast is done and any view type with this id fits.
    target.nohttp = Utils.findRequiredView(source, R.id.car_no_http, "field 'nohttp'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before anything else, so a repeated call hits
    // the check and throws rather than clearing twice.
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its hold on the view tree; reading them after unbind
    // gives null.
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

    // Removing the listeners matters because each one holds target; without this, a view that
    // outlives the binding would keep the fragment reachable.
    editClickView.setOnClickListener(null);
    editClickView = null;
    checkLayoutClickView.setOnClickListener(null);
    checkLayoutClickView = null;
    settlementClickView.setOnClickListener(null);
    settlementClickView = null;
    checkLayoutEditClickView.setOnClickListener(null);
    checkLayoutEditClickView = null;
    deleteEditClickView.setOnClickListener(null);
    deleteEditClickView = null;
    collectionEditClickView.setOnClickListener(null);
    collectionEditClickView = null;
  }
}
