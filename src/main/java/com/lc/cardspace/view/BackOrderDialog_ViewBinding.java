/*
 * Binds BackOrderDialog's annotated fields and click handler. It looks up the close control, the
 * reason field and the submit button, stores the first two in the dialog, and routes both clicks
 * to onClick. ButterKnife.bind(dialog) finds this class by name, and unbind clears everything it
 * set.
 */
package com.lc.cardspace.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class BackOrderDialog_ViewBinding implements Unbinder {
  private BackOrderDialog target;

  private View closeView;
  private View submitView;

  @UiThread
  public BackOrderDialog_ViewBinding(BackOrderDialog target) {
    // Searches the dialog window's decor view, which holds the content set before binding.
    this(target, target.getWindow().getDecorView());
  }


  @UiThread
  public BackOrderDialog_ViewBinding(final BackOrderDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout, and the
    // message names the field and method.
    view = Utils.findRequiredView(source, R.id.rl_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.rl_close, "field 'close'", RelativeLayout.class);
      closeView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn, "method 'onClick'");
      submitView = view;
      submitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BackOrderDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.etInfo = null;

      closeView.setOnClickListener(null);
    closeView = null;
      submitView.setOnClickListener(null);
    submitView = null;
  }
}
