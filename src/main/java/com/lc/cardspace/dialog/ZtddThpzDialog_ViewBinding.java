/*
 * Binds a ZtddThpzDialog's views and click handlers through ButterKnife's Unbinder contract, then
 * releases them. The constructor looks up seven views by resource id under the source view and
 * stores them in the dialog's fields. It also attaches a debouncing click listener to five views,
 * and each listener forwards to the dialog's single onClick. Those five clickable views are kept
 * in this binding's own fields so that unbind can detach their listeners. Binding happens once at
 * construction, and unbind may run only once, because a second call throws.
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

public class ZtddThpzDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It is set to null by unbind, and that is how a repeated unbind is
   * detected.
   */
  private ZtddThpzDialog target;

  /**
   * Address view, kept only so unbind can remove its click listener.
   */
  private View view2131300247;

  private View view2131300250;

  private View view2131300248;

  private View view2131300249;

  /**
   * The close view has no field on the dialog, so this is the only reference through which its
   * listener can be removed.
   */
  private View view2131297641;

  @UiThread
  public ZtddThpzDialog_ViewBinding(ZtddThpzDialog target) {
    // Searches from the dialog window's decor view, so every bound id must exist somewhere in that
    // window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZtddThpzDialog_ViewBinding(final ZtddThpzDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ztdd_dia_address, "field 'mZtddDiaAddress' and method 'onClick'");
    target.mZtddDiaAddress = Utils.castView(view, R.id.ztdd_dia_address, "field 'mZtddDiaAddress'", TextView.class);
    view2131300247 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick, so the dialog has to tell them apart by the
        // clicked view's id.
        target.onClick(v);
      }
    });
    // thm, qrcode and hcode are found and cast in one step and get no listener.
    target.thm = Utils.findRequiredViewAsType(source, R.id.good_attribut_thm, "field 'thm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ztdd_dia_time, "field 'mZtddDiaTime' and method 'onClick'");
    target.mZtddDiaTime = Utils.castView(view, R.id.ztdd_dia_time, "field 'mZtddDiaTime'", TextView.class);
    view2131300250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ztdd_dia_good, "field 'mZtddDiaGood' and method 'onClick'");
    target.mZtddDiaGood = Utils.castView(view, R.id.ztdd_dia_good, "field 'mZtddDiaGood'", TextView.class);
    view2131300248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ztdd_dia_money, "field 'mZtddDiaMoney' and method 'onClick'");
    target.mZtddDiaMoney = Utils.castView(view, R.id.ztdd_dia_money, "field 'mZtddDiaMoney'", TextView.class);
    view2131300249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.good_attribut_qrcode, "field 'qrcode'", ImageView.class);
    target.hcode = Utils.findRequiredViewAsType(source, R.id.good_attribut_hcode, "field 'hcode'", ImageView.class);
    // The close view gets a listener but is never assigned to a dialog field.
    view = Utils.findRequiredView(source, R.id.good_attribut_close, "method 'onClick'");
    view2131297641 = view;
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
    ZtddThpzDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeat call fails at the check above.
    this.target = null;

    target.mZtddDiaAddress = null;
    target.thm = null;
    target.mZtddDiaTime = null;
    target.mZtddDiaGood = null;
    target.mZtddDiaMoney = null;
    target.qrcode = null;
    target.hcode = null;

    // Detaching the listeners drops their references to the dialog held through target.
    view2131300247.setOnClickListener(null);
    view2131300247 = null;
    view2131300250.setOnClickListener(null);
    view2131300250 = null;
    view2131300248.setOnClickListener(null);
    view2131300248 = null;
    view2131300249.setOnClickListener(null);
    view2131300249 = null;
    view2131297641.setOnClickListener(null);
    view2131297641 = null;
  }
}
