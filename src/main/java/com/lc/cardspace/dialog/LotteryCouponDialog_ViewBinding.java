/*
 * Connects the view fields and the click handler of LotteryCouponDialog to views in the dialog's
 * window, and undoes that in unbind. The constructor looks up each view by id and stores it in the
 * dialog's field. For the three buttons it also attaches a listener that calls the dialog's
 * onClick, which tells them apart by view id.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class LotteryCouponDialog_ViewBinding implements Unbinder {
  private LotteryCouponDialog target;

  /**
   * These button views are kept so that unbind can detach their listeners after the dialog's
   * fields are cleared.
   */
  private View viewAgain;
  private View viewConfirm;
  private View viewDismiss;

  @UiThread
  public LotteryCouponDialog_ViewBinding(LotteryCouponDialog target) {
    // The decor view is the root of the whole window, so every view in the dialog's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LotteryCouponDialog_ViewBinding(final LotteryCouponDialog target, View source) {
    this.target = target;

    View view;
    // A view with the given id must exist, or the lookup throws, and the quoted text names the
    // field in that error message.
    target.mLotteryCouponIv = Utils.findRequiredViewAsType(source, R.id.lottery_coupon_iv, "field 'mLotteryCouponIv'", ImageView.class);
    target.mLotteryCouponName = Utils.findRequiredViewAsType(source, R.id.lottery_coupon_name, "field 'mLotteryCouponName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lottery_coupon_again, "field 'mLotteryCouponAgain' and method 'onClick'");
    target.mLotteryCouponAgain = Utils.castView(view, R.id.lottery_coupon_again, "field 'mLotteryCouponAgain'", TextView.class);
    viewAgain = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_coupon_confirm, "field 'mLetteryGoodConfirm' and method 'onClick'");
    target.mLetteryGoodConfirm = Utils.castView(view, R.id.lottery_coupon_confirm, "field 'mLetteryGoodConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_coupon_dismiss, "field 'mLetteryGoodDismiss' and method 'onClick'");
    target.mLetteryGoodDismiss = Utils.castView(view, R.id.lottery_coupon_dismiss, "field 'mLetteryGoodDismiss'", ImageView.class);
    viewDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryCouponDialog target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLotteryCouponIv = null;
    target.mLotteryCouponName = null;
    target.mLotteryCouponAgain = null;
    target.mLetteryGoodConfirm = null;
    target.mLetteryGoodDismiss = null;

    viewAgain.setOnClickListener(null);
    viewAgain = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
  }
}
