/*
 * Wires `ShopAdmissionActivity`'s views through ButterKnife. It looks up the title and join-button
 * views under a root view and stores them in the activity's fields. It gives the button a
 * debounced listener that calls the activity's `onClick()`. `unbind()` reverses this once: it
 * nulls the fields and detaches the listener.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopAdmissionActivity_ViewBinding implements Unbinder {
  private ShopAdmissionActivity target;

  /**
   * Holds the join button so `unbind` can remove its click listener later.
   */
  private View view2131298358;

  @UiThread
  public ShopAdmissionActivity_ViewBinding(ShopAdmissionActivity target) {
    // With no root given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAdmissionActivity_ViewBinding(final ShopAdmissionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // A missing view throws, and the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.join_home_now, "field 'mJoinHomeNow' and method 'onClick'");
    target.mJoinHomeNow = Utils.castView(view, R.id.join_home_now, "field 'mJoinHomeNow'", TextView.class);
    view2131298358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAdmissionActivity target = this.target;
    // A second `unbind` call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mJoinHomeNow = null;

    view2131298358.setOnClickListener(null);
    view2131298358 = null;
  }
}
