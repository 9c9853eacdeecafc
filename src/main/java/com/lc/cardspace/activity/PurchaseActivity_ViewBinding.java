/*
 * Binds PurchaseActivity's three input fields and its submit button by id, and sends submit clicks
 * to the activity's onClick. unbind clears those fields and removes the listener.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
  private PurchaseActivity target;

  /**
   * The submit view is kept so that unbind can remove its listener.
   */
  private View view2131296358;

  @UiThread
  public PurchaseActivity_ViewBinding(PurchaseActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
    this.target = target;

    View view;
    target.contacts = Utils.findRequiredViewAsType(source, R.id.activity_purchase_contacts, "field 'contacts'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.activity_purchase_phone, "field 'phone'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.activity_purchase_remarks, "field 'remarks'", EditText.class);
    // Both the field and the click handler need this id, so the lookup throws if the layout does
    // not contain it.
    view = Utils.findRequiredView(source, R.id.activity_purchase_submission, "field 'submission' and method 'onClick'");
    target.submission = Utils.castView(view, R.id.activity_purchase_submission, "field 'submission'", TextView.class);
    view2131296358 = view;
    // Debouncing drops a click that arrives before the previous one is handled, which keeps a
    // double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contacts = null;
    target.phone = null;
    target.remarks = null;
    target.submission = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
  }
}
