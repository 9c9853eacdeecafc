/*
 * Binds AddFriendActivity's three row fields by id and routes clicks on each of them to the
 * activity's onClick. Every row view is also held separately so that unbind can detach its
 * listener, after which the activity's fields are nulled.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which makes any later unbind call throw.
   */
  private AddFriendActivity target;

  /**
   * Copies of the clicked views, kept only for listener removal in unbind.
   */
  private View rlTwoView;
  private View rlThreeView;
  private View rlEwmView;

  @UiThread
  public AddFriendActivity_ViewBinding(AddFriendActivity target) {
    // Searches the whole window by starting the lookup from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rTWwo' and method 'onClick'");
    target.rTWwo = Utils.castView(view, R.id.rl_two, "field 'rTWwo'", RelativeLayout.class);
    rlTwoView = view;
    // Debounced, so repeated taps before the next frame run onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_three, "field 'rlThree' and method 'onClick'");
    target.rlThree = Utils.castView(view, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ewm, "field 'rlEwm' and method 'onClick'");
    target.rlEwm = Utils.castView(view, R.id.rl_ewm, "field 'rlEwm'", RelativeLayout.class);
    rlEwmView = view;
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
    AddFriendActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rTWwo = null;
    target.rlThree = null;
    target.rlEwm = null;

    // Clearing the listeners releases the references they hold to the activity.
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
    rlThreeView.setOnClickListener(null);
    rlThreeView = null;
    rlEwmView.setOnClickListener(null);
    rlEwmView = null;
  }
}
