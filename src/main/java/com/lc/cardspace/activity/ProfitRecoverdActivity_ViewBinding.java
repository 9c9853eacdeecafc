/*
 * Binds ProfitRecoverdActivity's view fields by id and sends clicks on its three clickable views
 * to the activity's onClick. unbind undoes this: it clears the fields and removes the listeners.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProfitRecoverdActivity_ViewBinding implements Unbinder {
  private ProfitRecoverdActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View view2131299096;

  private View view2131299097;

  private View view2131299093;

  @UiThread
  public ProfitRecoverdActivity_ViewBinding(ProfitRecoverdActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitRecoverdActivity_ViewBinding(final ProfitRecoverdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id, so the layout must
    // contain every bound view.
    view = Utils.findRequiredView(source, R.id.profit_recoverd_rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.profit_recoverd_rl, "field 'rl'", RelativeLayout.class);
    view2131299096 = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profit_recoverd_yes, "field 'all' and method 'onClick'");
    target.all = Utils.castView(view, R.id.profit_recoverd_yes, "field 'all'", TextView.class);
    view2131299097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profit_recoverd_no, "field 'expenditure' and method 'onClick'");
    target.expenditure = Utils.castView(view, R.id.profit_recoverd_no, "field 'expenditure'", TextView.class);
    view2131299093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.profit_recoverd_rec, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.profit_recoverd_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfitRecoverdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.mTitleName = null;
    target.all = null;
    target.expenditure = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131299096.setOnClickListener(null);
    view2131299096 = null;
    view2131299097.setOnClickListener(null);
    view2131299097 = null;
    view2131299093.setOnClickListener(null);
    view2131299093 = null;
  }
}
