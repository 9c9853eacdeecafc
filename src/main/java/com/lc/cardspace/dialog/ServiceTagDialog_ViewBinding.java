/*
 * Looks up the text view and the recycler view of a ServiceTagDialog inside a given root view and
 * stores them in the dialog's fields; unbind later drops both references.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the ServiceTagDialog views by id; unbind clears them.
 */
public class ServiceTagDialog_ViewBinding implements Unbinder {
  private ServiceTagDialog target;

  @UiThread
  public ServiceTagDialog_ViewBinding(ServiceTagDialog target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when no view with this id exists or it
    // has another type.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTagDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.rv = null;
  }
}
