/*
 * Connects the views of a TicketAttrDialog to the dialog's fields and routes taps on seven of them
 * to the dialog's onClick, then undoes all of it in unbind. The constructor resolves each id
 * against a source view, casts it to the field's declared type and assigns it; views that also
 * take taps are kept in private fields so unbind can detach their listeners. Bind after the
 * dialog's content is in place, and call unbind once when the views are no longer needed.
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

public class TicketAttrDialog_ViewBinding implements Unbinder {
  /**
   * Set during binding and nulled by unbind, which uses the null value as its already-cleared
   * marker.
   */
  private TicketAttrDialog target;

  /**
   * These seven views carry click listeners; holding them here lets unbind remove the listeners
   * without looking the views up again.
   */
  private View closeClickView;
  private View listAddCarClickView;
  private View integralPayClickView;
  private View rmbPayClickView;
  private View combinationPayClickView;
  private View integralEditClickView;
  private View cognizanceClickView;

  @UiThread
  public TicketAttrDialog_ViewBinding(TicketAttrDialog target) {
    // Uses the window's decor view as the search root, so every id below must already exist in the
    // dialog's content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketAttrDialog_ViewBinding(final TicketAttrDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, putting the quoted
    // description into the message; castView then throws if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.good_attribute_close, "field 'mGoodAttributeClose' and method 'onClick'");
    target.mGoodAttributeClose = Utils.castView(view, R.id.good_attribute_close, "field 'mGoodAttributeClose'", ImageView.class);
    closeClickView = view;
    // The debouncing listener ignores taps that come in before the previous tap has been handled,
    // so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view along, so the dialog's onClick must tell the seven
        // sources apart by view id.
        target.onClick(v);
      }
    });
    // Plain field bindings: findRequiredViewAsType does lookup and cast in one call and fails the
    // same way on a missing id or a wrong type.
    target.mGoodAttributeImage = Utils.findRequiredViewAsType(source, R.id.good_attribute_image, "field 'mGoodAttributeImage'", ImageView.class);
    target.mGoodAttributePrice = Utils.findRequiredViewAsType(source, R.id.good_attribute_price, "field 'mGoodAttributePrice'", TextView.class);
    target.mGoodAttributeAttribute = Utils.findRequiredViewAsType(source, R.id.good_attribute_attribute, "field 'mGoodAttributeAttribute'", TextView.class);
    target.mGoodAttributeKucun = Utils.findRequiredViewAsType(source, R.id.good_attribute_kucun, "field 'mGoodAttributeKucun'", TextView.class);
    // The cast only succeeds when the layout declares AppAdaptList and CalculateView, or
    // subclasses of them, for these ids.
    target.mGoodAttributeListView = Utils.findRequiredViewAsType(source, R.id.good_attribute_list_view, "field 'mGoodAttributeListView'", AppAdaptList.class);
    target.mGoodAttributeCalculate = Utils.findRequiredViewAsType(source, R.id.good_attribute_calculate, "field 'mGoodAttributeCalculate'", CalculateView.class);
    target.mGoodAttributeCalculateLayout = Utils.findRequiredViewAsType(source, R.id.good_attribute_calculate_layout, "field 'mGoodAttributeCalculateLayout'", LinearLayout.class);
    target.mGoodAttributeAddCar = Utils.findRequiredViewAsType(source, R.id.good_attribute_add_car, "field 'mGoodAttributeAddCar'", TextView.class);
    target.mGoodAttributeConfirm = Utils.findRequiredViewAsType(source, R.id.good_attribute_confirm, "field 'mGoodAttributeConfirm'", TextView.class);
    target.cutconfirm = Utils.findRequiredViewAsType(source, R.id.good_attribute_cutconfirm, "field 'cutconfirm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.good_attribute_listaddcar, "field 'listaddcar' and method 'onClick'");
    target.listaddcar = Utils.castView(view, R.id.good_attribute_listaddcar, "field 'listaddcar'", TextView.class);
    listAddCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGoodAttributeRush = Utils.findRequiredViewAsType(source, R.id.good_attribute_rush, "field 'mGoodAttributeRush'", TextView.class);
    target.mGoodAttributeBuy = Utils.findRequiredViewAsType(source, R.id.good_attribute_buy, "field 'mGoodAttributeBuy'", TextView.class);
    // The integral, rmb and combination pay texts each get their own listener, yet all three end
    // in the same onClick.
    view = Utils.findRequiredView(source, R.id.good_attribute_integralpay, "field 'mIntegral' and method 'onClick'");
    target.mIntegral = Utils.castView(view, R.id.good_attribute_integralpay, "field 'mIntegral'", TextView.class);
    integralPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_rmbpay, "field 'mRmb' and method 'onClick'");
    target.mRmb = Utils.castView(view, R.id.good_attribute_rmbpay, "field 'mRmb'", TextView.class);
    rmbPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_attribute_combinationpay, "field 'mCcombination' and method 'onClick'");
    target.mCcombination = Utils.castView(view, R.id.good_attribute_combinationpay, "field 'mCcombination'", TextView.class);
    combinationPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // integralEdit is bound as a TextView here, so the layout view for this id must be a TextView
    // or a subclass of it.
    view = Utils.findRequiredView(source, R.id.good_attribute_integral_edit, "field 'integralEdit' and method 'onClick'");
    target.integralEdit = Utils.castView(view, R.id.good_attribute_integral_edit, "field 'integralEdit'", TextView.class);
    integralEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editColumn = Utils.findRequiredViewAsType(source, R.id.good_attribute_edit_column, "field 'editColumn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.good_attribute_cognizance, "field 'mCognizance' and method 'onClick'");
    target.mCognizance = Utils.castView(view, R.id.good_attribute_cognizance, "field 'mCognizance'", TextView.class);
    cognizanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.integral = Utils.findRequiredViewAsType(source, R.id.good_attribute_integral, "field 'integral'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.good_attribute_add, "field 'add'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.good_attribute_money, "field 'money'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.good_attribute_scroll_view, "field 'scrollView'", ScrollView.class);
    target.shoppingGuide = Utils.findRequiredViewAsType(source, R.id.good_attribute_shopping_guide, "field 'shoppingGuide'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketAttrDialog target = this.target;
    // Throwing on a cleared binding means callers must call unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target was nulled just above.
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

    // Removing the listeners detaches the anonymous listener objects, each holding the dialog,
    // from the views; nulling the fields afterwards leaves this binding holding no views.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    listAddCarClickView.setOnClickListener(null);
    listAddCarClickView = null;
    integralPayClickView.setOnClickListener(null);
    integralPayClickView = null;
    rmbPayClickView.setOnClickListener(null);
    rmbPayClickView = null;
    combinationPayClickView.setOnClickListener(null);
    combinationPayClickView = null;
    integralEditClickView.setOnClickListener(null);
    integralEditClickView = null;
    cognizanceClickView.setOnClickListener(null);
    cognizanceClickView = null;
  }
}
