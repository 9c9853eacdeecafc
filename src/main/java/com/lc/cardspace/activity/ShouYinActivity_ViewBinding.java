/*
 * Binds ShouYinActivity's view fields to views found by id in a source view and sends clicks on
 * the bottom price view to target.onClick through a debouncing listener. unbind clears those
 * fields and the listener. It can run only once; a second call throws IllegalStateException.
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
import com.lc.cardspace.view.MyRecyclerview;

public class ShouYinActivity_ViewBinding implements Unbinder {
  private ShouYinActivity target;

  private View mSytBottomPriceView;

  @UiThread
  public ShouYinActivity_ViewBinding(ShouYinActivity target) {
    // Without an explicit source, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShouYinActivity_ViewBinding(final ShouYinActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type, and the string names the
    // field in that error.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mSytTvPrice = Utils.findRequiredViewAsType(source, R.id.syt_tv_price, "field 'mSytTvPrice'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.syt_tv_integral, "field 'mIntegral'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.syt_tv_add, "field 'mAdd'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.syt_tv_total, "field 'mTotal'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.syt_tv_rec, "field 'recyclerView'", MyRecyclerview.class);
    // The bottom view is both a field and a click target, so it is kept for unbind to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.syt_bottom_price, "field 'mSytBottomPrice' and method 'onClick'");
    target.mSytBottomPrice = Utils.castView(view, R.id.syt_bottom_price, "field 'mSytBottomPrice'", TextView.class);
    mSytBottomPriceView = view;
    // Rapid repeat clicks are filtered here before onClick, which also applies its own fast-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShouYinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.mTitleName = null;
    target.mSytTvPrice = null;
    target.mIntegral = null;
    target.mAdd = null;
    target.mTotal = null;
    target.recyclerView = null;
    target.mSytBottomPrice = null;

    mSytBottomPriceView.setOnClickListener(null);
    mSytBottomPriceView = null;
  }
}
