/*
 * Connects InvoiceOrderBottomView's delivery, freight and message fields to their views and clears
 * all three in unbind.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the InvoiceOrderBottomView views by id; unbind clears them.
 */
public class InvoiceOrderBottomView_ViewBinding implements Unbinder {
  private InvoiceOrderBottomView target;

  @UiThread
  public InvoiceOrderBottomView_ViewBinding(InvoiceOrderBottomView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field.
    target.distribution = Utils.findRequiredViewAsType(source, R.id.invoice_bottom_distribution, "field 'distribution'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.invoice_bottom_freight, "field 'freight'", TextView.class);
    // message must be an EditText, because the holder attaches a text watcher to it.
    target.message = Utils.findRequiredViewAsType(source, R.id.invoice_bottom_message, "field 'message'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceOrderBottomView target = this.target;
    // Unbinding twice throws IllegalStateException, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer refers to any of its views.
    target.distribution = null;
    target.freight = null;
    target.message = null;
  }
}
