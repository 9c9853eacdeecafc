/*
 * Connects DirectDetailActivity's view fields to views found by id and routes clicks on the order
 * and pay buttons to its onViewClicked; unbinding reverses both.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class DirectDetailActivity_ViewBinding implements Unbinder {
  private DirectDetailActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View ddOrderView;

  private View ddPayView;

  @UiThread
  public DirectDetailActivity_ViewBinding(DirectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DirectDetailActivity_ViewBinding(final DirectDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is absent; the view is then
    // cast to the field's type.
    view = Utils.findRequiredView(source, R.id.dd_order, "field 'ddOrder' and method 'onViewClicked'");
    target.ddOrder = Utils.castView(view, R.id.dd_order, "field 'ddOrder'", TextView.class);
    ddOrderView = view;
    // The debouncing listener forwards the click to onViewClicked, which switches on the view id
    // to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dd_pay, "field 'ddPay' and method 'onViewClicked'");
    target.ddPay = Utils.castView(view, R.id.dd_pay, "field 'ddPay'", TextView.class);
    ddPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound by type only, with no click handling.
    target.ddImg = Utils.findRequiredViewAsType(source, R.id.dd_img, "field 'ddImg'", ImageView.class);
    target.ddName = Utils.findRequiredViewAsType(source, R.id.dd_name, "field 'ddName'", TextView.class);
    target.ddPhone = Utils.findRequiredViewAsType(source, R.id.dd_phone, "field 'ddPhone'", EditText.class);
    target.ddTypeRecycler = Utils.findRequiredViewAsType(source, R.id.dd_type_recycler, "field 'ddTypeRecycler'", RecyclerView.class);
    target.ddAmountRecycler = Utils.findRequiredViewAsType(source, R.id.dd_amount_recycler, "field 'ddAmountRecycler'", RecyclerView.class);
    target.ddDetail = Utils.findRequiredViewAsType(source, R.id.dd_detail, "field 'ddDetail'", TextView.class);
    target.ddDiscount = Utils.findRequiredViewAsType(source, R.id.dd_discount, "field 'ddDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DirectDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ddOrder = null;
    target.ddPay = null;
    target.ddImg = null;
    target.ddName = null;
    target.ddPhone = null;
    target.ddTypeRecycler = null;
    target.ddAmountRecycler = null;
    target.ddDetail = null;
    target.ddDiscount = null;

    // Removing the listeners drops their references to the activity, which the anonymous classes
    // hold through the captured target.
    ddOrderView.setOnClickListener(null);
    ddOrderView = null;
    ddPayView.setOnClickListener(null);
    ddPayView = null;
  }
}
