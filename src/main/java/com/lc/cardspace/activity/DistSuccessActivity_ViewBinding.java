/*
 * The constructor must run once the layout is set, because findRequiredView fails when
 * R.id.dist_success is missing from the view tree. The clickable view is kept in a field so unbind
 * can detach its listener and drop both references; a second unbind throws.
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

/**
 * Binds the DistSuccessActivity views by id and sends their clicks to the annotated methods; unbind clears them.
 */
public class DistSuccessActivity_ViewBinding implements Unbinder {
  private DistSuccessActivity target;

  private View view_dist_success;

  @UiThread
  public DistSuccessActivity_ViewBinding(DistSuccessActivity target) {
    // Uses the window's decor view as the root in which the id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistSuccessActivity_ViewBinding(final DistSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dist_success, "field 'dist' and method 'onClick'");
    target.dist = Utils.castView(view, R.id.dist_success, "field 'dist'", TextView.class);
    view_dist_success = view;
    // The debouncing listener drops a click that follows another before the main thread has moved
    // on, so target.onClick sees a quick double tap once.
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
    DistSuccessActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dist = null;

    view_dist_success.setOnClickListener(null);
    view_dist_success = null;
  }
}
