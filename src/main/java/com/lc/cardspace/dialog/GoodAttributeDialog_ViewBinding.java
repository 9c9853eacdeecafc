/*
 * Binds the views of GoodAttributeDialog's layout into the dialog's fields and sends clicks from
 * thirteen of them to the dialog's single onClick(View), which must branch on view id. Those
 * thirteen are the close icon, the CalculateView, the cart, confirm, cut-confirm, list-cart, rush
 * and buy buttons, the three pay options, the integral edit field and the cognizance label. The
 * other thirteen views, including the image, price texts, list, scroll view and layouts, are only
 * looked up and cast. unbind() nulls all twenty-six fields and removes the thirteen listeners, and
 * a second call throws.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CalculateView;
import com.zcx.helper.view.AppAdaptList;

public class GoodAttributeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog being bound. unbind() sets it to null, and that is how a repeated unbind() is rejected.
   */
  private GoodAttributeDialog target;

  /**
   * Each field ending in ListenerView holds a view that received a click listener, so unbind() can
   * detach it after the target's fields are nulled. There is one such field per clickable view,
   * thirteen in all.
   */
  private View closeListenerView;

  private View calculateListenerView;

  private View addCarListenerView;

  private View confirmListenerView;

  private View cutConfirmListenerView;

  private View listAddCarListenerView;

  private View rushListenerView;

  private View buyListenerView;

  private View integralPayListenerView;

  private View rmbPayListenerView;

  private View combinationPayListenerView;

  private View integralEditListenerView;

  private View cognizanceListenerView;

  @UiThread
  public GoodAttributeDialog_ViewBinding(GoodAttributeDialog target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run on
    // the dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodAttributeDialog_ViewBinding(final GoodAttributeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException using this description if the id is missing,
    // and castView throws if the view is not an ImageView, so a layout change shows up here as a
    // crash.
    view = Utils.findRequiredView(source, R.id.good_attribute_close, "field 'mGoodAttributeClose' and method 'onClick'");
    target.mGoodAttributeClose = Utils.castView(view, R.id.good_attribute_close, "field 'mGoodAttributeClose'", ImageView.class);
    closeListenerView = view;
    // ButterKnife's debounce flag is shared by all its listeners, so a second tap on any bound
    // view before the main thread's next pass does not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call. A failure at any step throws and
    // leaves the fields bound so far already set on the target.
    target.mGoodAttributeImage = Utils.findRequiredViewAsType(source, R.id.good_attribute_image, "field 'mGoodAttributeImage'", ImageView.class);
    target.mGoodAttributePrice = Utils.findRequiredViewAsType(source, R.id.good_attribute_price, "field 'mGoodAttributePrice'", TextView.class);
    target.mGoodAttributeAttribute = Utils.findRequiredViewAsType(source, R.id.good_attribute_attribute, "field 'mGoodAttributeAttribute'", TextView.class);
    target.mGoodAttributeKucun = Utils.findRequiredViewAsType(source, R.id.good_attribute_kucun, "field 'mGoodAttributeKucun'", TextView.class);
    target.mGoodAttributeListView = Utils.findRequiredViewAsType(source, R.id.good_attribute_list_view, "field 'mGoodAttributeListView'", AppAdaptList.class);
    // The click listener is set on the CalculateView itself and forwards to the same onClick(View)
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.good_attribute_calculate, "field 'mGoodAttributeCalculate' and method 'onClick'");
    target.mGoodAttributeCalculate = Utils.castView(view, R.id.good_attribute_calculate, "field 'mGoodAttributeCalculate'", CalculateView.class);
    calculateListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout around the calculator is bound as a plain field with no listener.
    target.mGoodAttributeCalculateLayout = Utils.findRequiredViewAsType(source, R.id.good_attribute_calculate_layout, "field 'mGoodAttributeCalculateLayout'", LinearLayout.class);
    // The cart, confirm, cut-confirm, list-cart, rush and buy buttons all follow the same pattern:
    // look up, cast to TextView, save for unbind(), forward clicks.
    view = Utils.findRequiredView(source, R.id.good_attribute_add_car, "field 'mGoodAttributeAddCar' and method 'onClick'");
    target.mGoodAttributeAddCar = Utils.castView(view, R.id.good_attribute_add_car, "field 'mGoodAttributeAddCar'", TextView.class);
    addCarListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // To add another clickable view, you need a lookup here, a saved ListenerView field and a
    // matching detach in unbind(), or the listener stays attached after unbinding.
    view = Utils.findRequiredView(source, R.id.good_attribute_confirm, "field 'mGoodAttributeConfirm' and method 'onClick'");
    target.mGoodAttributeConfirm = Utils.castView(view, R.id.good_attribute_confirm, "field 'mGoodAttributeConfirm'", TextView.class);
    confirmListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_cutconfirm, "field 'cutconfirm' and method 'onClick'");
    target.cutconfirm = Utils.castView(view, R.id.good_attribute_cutconfirm, "field 'cutconfirm'", TextView.class);
    cutConfirmListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_listaddcar, "field 'listaddcar' and method 'onClick'");
    target.listaddcar = Utils.castView(view, R.id.good_attribute_listaddcar, "field 'listaddcar'", TextView.class);
    listAddCarListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_rush, "field 'mGoodAttributeRush' and method 'onClick'");
    target.mGoodAttributeRush = Utils.castView(view, R.id.good_attribute_rush, "field 'mGoodAttributeRush'", TextView.class);
    rushListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_buy, "field 'mGoodAttributeBuy' and method 'onClick'");
    target.mGoodAttributeBuy = Utils.castView(view, R.id.good_attribute_buy, "field 'mGoodAttributeBuy'", TextView.class);
    buyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three pay options are bound to mIntegral, mRmb and mCcombination, each a TextView whose
    // clicks go to the shared onClick(View).
    view = Utils.findRequiredView(source, R.id.good_attribute_integralpay, "field 'mIntegral' and method 'onClick'");
    target.mIntegral = Utils.castView(view, R.id.good_attribute_integralpay, "field 'mIntegral'", TextView.class);
    integralPayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_rmbpay, "field 'mRmb' and method 'onClick'");
    target.mRmb = Utils.castView(view, R.id.good_attribute_rmbpay, "field 'mRmb'", TextView.class);
    rmbPayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_combinationpay, "field 'mCcombination' and method 'onClick'");
    target.mCcombination = Utils.castView(view, R.id.good_attribute_combinationpay, "field 'mCcombination'", TextView.class);
    combinationPayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // integralEdit is cast to TextView, not EditText, and its taps are forwarded like a button's.
    view = Utils.findRequiredView(source, R.id.good_attribute_integral_edit, "field 'integralEdit' and method 'onClick'");
    target.integralEdit = Utils.castView(view, R.id.good_attribute_integral_edit, "field 'integralEdit'", TextView.class);
    integralEditListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The column holding the edit field is a plain LinearLayout with no listener.
    target.editColumn = Utils.findRequiredViewAsType(source, R.id.good_attribute_edit_column, "field 'editColumn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.good_attribute_cognizance, "field 'mCognizance' and method 'onClick'");
    target.mCognizance = Utils.castView(view, R.id.good_attribute_cognizance, "field 'mCognizance'", TextView.class);
    cognizanceListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last six views are display-only. The lookup order makes no difference to the result as
    // long as every id exists.
    target.integral = Utils.findRequiredViewAsType(source, R.id.good_attribute_integral, "field 'integral'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.good_attribute_add, "field 'add'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.good_attribute_money, "field 'money'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.good_attribute_scroll_view, "field 'scrollView'", ScrollView.class);
    target.shoppingGuide = Utils.findRequiredViewAsType(source, R.id.good_attribute_shopping_guide, "field 'shoppingGuide'", LinearLayout.class);
    target.integralSize = Utils.findRequiredViewAsType(source, R.id.good_attribute_integral_size, "field 'integralSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAttributeDialog target = this.target;
    // Keeps a local copy of target so the field can be cleared first. A repeated call then finds
    // null and throws "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-six fields the constructor set, clickable and display-only alike.
    target.mGoodAttributeClose = null;
    target.mGoodAttributeImage = null;
    target.mGoodAttributePrice = null;
    target.mGoodAttributeAttribute = null;
    target.mGoodAttributeKucun = null;
    target.mGoodAttributeListView = null;
    target.mGoodAttributeCalculate = null;
    target.mGoodAttributeCalculateLayout = null;
    target.mGoodAttributeAddCar = null;
    target.mGoodAttributeConfirm = null;
    target.cutconfirm = null;
    target.listaddcar = null;
    target.mGoodAttributeRush = null;
    target.mGoodAttributeBuy = null;
    target.mIntegral = null;
    target.mRmb = null;
    target.mCcombination = null;
    target.integralEdit = null;
    target.editColumn = null;
    target.mCognizance = null;
    target.integral = null;
    target.add = null;
    target.money = null;
    target.scrollView = null;
    target.shoppingGuide = null;
    target.integralSize = null;

    // Detaches the thirteen listeners through the saved views, since the target fields that
    // pointed to the same views are already null.
    closeListenerView.setOnClickListener(null);
    closeListenerView = null;
    calculateListenerView.setOnClickListener(null);
    calculateListenerView = null;
    addCarListenerView.setOnClickListener(null);
    addCarListenerView = null;
    confirmListenerView.setOnClickListener(null);
    confirmListenerView = null;
    cutConfirmListenerView.setOnClickListener(null);
    cutConfirmListenerView = null;
    listAddCarListenerView.setOnClickListener(null);
    listAddCarListenerView = null;
    rushListenerView.setOnClickListener(null);
    rushListenerView = null;
    buyListenerView.setOnClickListener(null);
    buyListenerView = null;
    integralPayListenerView.setOnClickListener(null);
    integralPayListenerView = null;
    rmbPayListenerView.setOnClickListener(null);
    rmbPayListenerView = null;
    combinationPayListenerView.setOnClickListener(null);
    combinationPayListenerView = null;
    integralEditListenerView.setOnClickListener(null);
    integralEditListenerView = null;
    cognizanceListenerView.setOnClickListener(null);
    cognizanceListenerView = null;
  }
}
