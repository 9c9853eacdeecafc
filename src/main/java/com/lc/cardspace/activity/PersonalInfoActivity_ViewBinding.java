/*
 * Binds PersonalInfoActivity's nine row fields to views looked up in a source view and sends each
 * row's clicks to the activity's single onClick method. Each row view is also kept in its own
 * field, so unbind can detach the listener and drop every reference, leaving the activity without
 * stale views. A binding can be cleared only once.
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

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Each of these fields holds the row view that got a click listener, so unbind can remove that
   * listener later.
   */
  private View view7f080306;

  private View view7f0802ff;

  private View view7f0802fd;

  private View view7f0802fb;

  private View view7f0802fe;

  private View view7f0802fa;

  private View view7f0802fc;

  private View view7f080301;

  private View view7f080300;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the source, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the row is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.personal_rl_iv, "field 'mPersonalRlIv' and method 'onClick'");
    target.mPersonalRlIv = Utils.castView(view, R.id.personal_rl_iv, "field 'mPersonalRlIv'", RelativeLayout.class);
    view7f080306 = view;
    // A debouncing listener drops a second click that comes in before the first is handled, so a
    // quick double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes the clicked view to the same onClick, which then switches on the view
        // id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_hym, "field 'mPersonalRlHym' and method 'onClick'");
    target.mPersonalRlHym = Utils.castView(view, R.id.personal_rl_hym, "field 'mPersonalRlHym'", RelativeLayout.class);
    view7f0802ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_nickname, "field 'mPersonalRlNickname' and method 'onClick'");
    target.mPersonalRlNickname = Utils.castView(view, R.id.personal_rl_nickname, "field 'mPersonalRlNickname'", RelativeLayout.class);
    view7f0802fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_hyma, "field 'mPersonalRlHyma' and method 'onClick'");
    target.mPersonalRlHyma = Utils.castView(view, R.id.personal_rl_hyma, "field 'mPersonalRlHyma'", RelativeLayout.class);
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_sex, "field 'mPersonalRlSex' and method 'onClick'");
    target.mPersonalRlSex = Utils.castView(view, R.id.personal_rl_sex, "field 'mPersonalRlSex'", RelativeLayout.class);
    view7f080301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_birthday, "field 'birthday' and method 'onClick'");
    target.birthday = Utils.castView(view, R.id.personal_rl_birthday, "field 'birthday'", RelativeLayout.class);
    view7f0802fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_credentials, "field 'credentials' and method 'onClick'");
    target.credentials = Utils.castView(view, R.id.personal_rl_credentials, "field 'credentials'", RelativeLayout.class);
    view7f0802fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_city, "field 'city' and method 'onClick'");
    target.city = Utils.castView(view, R.id.personal_rl_city, "field 'city'", RelativeLayout.class);
    view7f0802fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_rl_introduction, "field 'synopsis' and method 'onClick'");
    target.synopsis = Utils.castView(view, R.id.personal_rl_introduction, "field 'synopsis'", RelativeLayout.class);
    view7f080300 = view;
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
    PersonalInfoActivity target = this.target;
    // A second call to unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the work below, so the binding counts as released even if a
    // later step throws.
    this.target = null;

    // The activity's row fields are set to null, so any later use of them in the activity fails
    // rather than touching views that were unbound.
    target.mPersonalRlIv = null;
    target.mPersonalRlHym = null;
    target.mPersonalRlNickname = null;
    target.mPersonalRlHyma = null;
    target.mPersonalRlSex = null;
    target.birthday = null;
    target.credentials = null;
    target.city = null;
    target.synopsis = null;

    // Each listener is removed before its field is cleared, so the views no longer hold a
    // reference back to the activity.
    view7f080306.setOnClickListener(null);
    view7f080306 = null;
    view7f0802ff.setOnClickListener(null);
    view7f0802ff = null;
    view7f0802fd.setOnClickListener(null);
    view7f0802fd = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
    view7f0802fe.setOnClickListener(null);
    view7f0802fe = null;
    view7f0802fa.setOnClickListener(null);
    view7f0802fa = null;
    view7f0802fc.setOnClickListener(null);
    view7f0802fc = null;
    view7f080300.setOnClickListener(null);
    view7f080300 = null;
  }
}
