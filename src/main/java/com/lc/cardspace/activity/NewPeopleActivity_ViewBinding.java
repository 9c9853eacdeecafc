/*
 * Binds NewPeopleActivity to its layout in the Butter Knife style. The constructor finds the six
 * views by id, stores them in the activity's fields, and forwards clicks on close, gift and
 * consumption to the activity's onClick. The one-argument constructor searches the window's decor
 * view, so setContentView must have run first. unbind clears the same fields and listeners, and
 * may be called only once.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class NewPeopleActivity_ViewBinding implements Unbinder {
  private NewPeopleActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View closeView;

  private View giftView;

  private View consumptionView;

  @UiThread
  public NewPeopleActivity_ViewBinding(NewPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPeopleActivity_ViewBinding(final NewPeopleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.new_people_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.new_people_close, "field 'close'", LinearLayout.class);
    closeView = view;
    // The debouncing listener drops clicks that follow another too quickly, so one tap cannot run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.integralBg = Utils.findRequiredViewAsType(source, R.id.new_people_integral_bg, "field 'integralBg'", LinearLayout.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.new_people_integral, "field 'integral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_people_gift, "field 'gift' and method 'onClick'");
    target.gift = Utils.castView(view, R.id.new_people_gift, "field 'gift'", ImageView.class);
    giftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_people_consumption, "field 'consumption' and method 'onClick'");
    target.consumption = Utils.castView(view, R.id.new_people_consumption, "field 'consumption'", TextView.class);
    consumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.new_people_webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPeopleActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.integralBg = null;
    target.integral = null;
    target.gift = null;
    target.consumption = null;
    target.webView = null;

    // Listeners are removed so the views no longer reference the activity through them.
    closeView.setOnClickListener(null);
    closeView = null;
    giftView.setOnClickListener(null);
    giftView = null;
    consumptionView.setOnClickListener(null);
    consumptionView = null;
  }
}
