/*
 * Binds ExperienceDialog to its views through ButterKnife. It finds the close view under the
 * source view and stores it in the dialog's close field as a LinearLayout. Debounced clicks are
 * passed to onClick(View) with the clicked view, so the dialog can switch on its id.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ExperienceDialog_ViewBinding implements Unbinder {
  private ExperienceDialog target;

  /**
   * Held only so that unbind can remove the listener from the same view it was attached to.
   */
  private View viewClose;

  @UiThread
  public ExperienceDialog_ViewBinding(ExperienceDialog target) {
    // The window's decor view is the search root when no other source is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceDialog_ViewBinding(final ExperienceDialog target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the given description when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.dialog_experience_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.dialog_experience_close, "field 'close'", LinearLayout.class);
    viewClose = view;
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
    ExperienceDialog target = this.target;
    // A repeated unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
