/*
 * Binds the views of the card payment screen to the fields of a CardPayActivity and later releases
 * them. The constructor looks up each view by id under a root view and stores it in the matching
 * activity field. It also wires the cp_choice and cp_immediately views to the activity's single
 * onViewClicked handler, which receives the clicked view. unbind must follow the constructor once:
 * it clears every bound field and detaches the two click listeners, whose views are kept in
 * private fields for that purpose.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CardPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CardPayActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the cp_choice view.
   */
  private View view2131297062;

  /**
   * Kept only so unbind can remove the click listener set on the cp_immediately view.
   */
  private View view2131297066;

  @UiThread
  public CardPayActivity_ViewBinding(CardPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardPayActivity_ViewBinding(final CardPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change fails here rather than as a later
    // null.
    target.cpPicture = Utils.findRequiredViewAsType(source, R.id.cp_picture, "field 'cpPicture'", RoundedImageView.class);
    target.cpName = Utils.findRequiredViewAsType(source, R.id.cp_name, "field 'cpName'", TextView.class);
    target.cpAvailable = Utils.findRequiredViewAsType(source, R.id.cp_available, "field 'cpAvailable'", TextView.class);
    target.cpDeduction = Utils.findRequiredViewAsType(source, R.id.cp_deduction, "field 'cpDeduction'", TextView.class);
    target.cpLogo = Utils.findRequiredViewAsType(source, R.id.cp_logo, "field 'cpLogo'", ImageView.class);
    target.cpTitle = Utils.findRequiredViewAsType(source, R.id.cp_title, "field 'cpTitle'", TextView.class);
    target.cpPrice = Utils.findRequiredViewAsType(source, R.id.cp_price, "field 'cpPrice'", TextView.class);
    target.cpOld = Utils.findRequiredViewAsType(source, R.id.cp_old, "field 'cpOld'", TextView.class);
    target.cpDiscount = Utils.findRequiredViewAsType(source, R.id.cp_discount, "field 'cpDiscount'", TextView.class);
    target.cpPay = Utils.findRequiredViewAsType(source, R.id.cp_pay, "field 'cpPay'", TextView.class);
    target.cpArrow = Utils.findRequiredViewAsType(source, R.id.cp_arrow, "field 'cpArrow'", ImageView.class);
    // Looked up untyped first because this one view both fills a field and gets a listener; the
    // typed cast follows.
    view = Utils.findRequiredView(source, R.id.cp_choice, "field 'cpChoice' and method 'onViewClicked'");
    target.cpChoice = Utils.castView(view, R.id.cp_choice, "field 'cpChoice'", LinearLayout.class);
    view2131297062 = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap on
    // the choice row reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cpIntegral = Utils.findRequiredViewAsType(source, R.id.cp_integral, "field 'cpIntegral'", EditText.class);
    target.cpMaxValue = Utils.findRequiredViewAsType(source, R.id.cp_max_value, "field 'cpMaxValue'", TextView.class);
    target.cpIntegralClick = Utils.findRequiredViewAsType(source, R.id.cp_integral_click, "field 'cpIntegralClick'", LinearLayout.class);
    target.cpMode = Utils.findRequiredViewAsType(source, R.id.cp_mode, "field 'cpMode'", TextView.class);
    target.cpIdentification = Utils.findRequiredViewAsType(source, R.id.cp_identification, "field 'cpIdentification'", TextView.class);
    target.cpMoney = Utils.findRequiredViewAsType(source, R.id.cp_money, "field 'cpMoney'", TextView.class);
    target.cpModeLayout = Utils.findRequiredViewAsType(source, R.id.cp_mode_layout, "field 'cpModeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cp_immediately, "field 'cpImmediately' and method 'onViewClicked'");
    target.cpImmediately = Utils.castView(view, R.id.cp_immediately, "field 'cpImmediately'", TextView.class);
    view2131297066 = view;
    // Shares onViewClicked with the choice row, so the handler must tell the two apart by the id
    // of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cpNum = Utils.findRequiredViewAsType(source, R.id.cp_num, "field 'cpNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardPayActivity target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the check above catches any later call even if a step
    // below throws.
    this.target = null;

    target.cpPicture = null;
    target.cpName = null;
    target.cpAvailable = null;
    target.cpDeduction = null;
    target.cpLogo = null;
    target.cpTitle = null;
    target.cpPrice = null;
    target.cpOld = null;
    target.cpDiscount = null;
    target.cpPay = null;
    target.cpArrow = null;
    target.cpChoice = null;
    target.cpIntegral = null;
    target.cpMaxValue = null;
    target.cpIntegralClick = null;
    target.cpMode = null;
    target.cpIdentification = null;
    target.cpMoney = null;
    target.cpModeLayout = null;
    target.cpImmediately = null;
    target.cpNum = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
  }
}
