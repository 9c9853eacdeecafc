/*
 * Finds the activity's point labels, input field and two buttons under a root view, and wires both
 * buttons to the activity's onClick. On unbind it clears the fields and the listeners. The button
 * views are kept in their own fields because unbind needs them after the activity's fields are
 * nulled.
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

public class ZhongchouOrderActivity_ViewBinding implements Unbinder {
  private ZhongchouOrderActivity target;

  private View tvBtnYesView;
  private View tvBtnNoView;

  @UiThread
  public ZhongchouOrderActivity_ViewBinding(ZhongchouOrderActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhongchouOrderActivity_ViewBinding(final ZhongchouOrderActivity target, View source) {
    this.target = target;

    target.tvJifenNeed = Utils.findRequiredViewAsType(source, R.id.tv_jifen_chongchou, "field 'tvJifenNeed'", TextView.class);
    target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    View view;
    // Each button is found as a plain view first, so the same view gets both the field and the
    // listener; the message names the field and method for the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_btn_yes, "field 'tvBtnYes' and method 'onClick'");
    target.tvBtnYes = Utils.castView(view, R.id.tv_btn_yes, "field 'tvBtnYes'", TextView.class);
    tvBtnYesView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before calling the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_no, "field 'tvBtnNo' and method 'onClick'");
    target.tvBtnNo = Utils.castView(view, R.id.tv_btn_no, "field 'tvBtnNo'", TextView.class);
    tvBtnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etJifen = Utils.findRequiredViewAsType(source, R.id.et_jifen, "field 'etJifen'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhongchouOrderActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJifenNeed = null;
    target.tvJifen = null;
    target.tvBtnYes = null;
    target.tvBtnNo = null;
    target.etJifen = null;

    // Removing the listeners drops their hold on the activity, which they reach through target.
    tvBtnYesView.setOnClickListener(null);
    tvBtnYesView = null;
    tvBtnNoView.setOnClickListener(null);
    tvBtnNoView = null;
  }
}
