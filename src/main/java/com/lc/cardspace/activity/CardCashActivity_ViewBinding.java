/*
 * Looks up each bound view of a CardCashActivity by id under a root view, casts it to its field's
 * type and stores it on the activity. It also registers a debounced click on the bottom price view
 * that calls target.onClick. The one-argument constructor uses the activity's decor view as the
 * root. unbind may run once: it nulls the fields and removes the click listener, and a second call
 * throws.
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

/**
 * Binds the CardCashActivity views by id and sends their clicks to the annotated methods; unbind clears them.
 */
public class CardCashActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CardCashActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View view_syt_bottom_price;

  @UiThread
  public CardCashActivity_ViewBinding(CardCashActivity target) {
    // Binds against the whole window, so the views must exist once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardCashActivity_ViewBinding(final CardCashActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.syt_tv_total, "field 'mTotal'", TextView.class);
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.syt_tv_integral, "field 'mIntegral'", TextView.class);
    target.mSytTvPrice = Utils.findRequiredViewAsType(source, R.id.syt_tv_price, "field 'mSytTvPrice'", TextView.class);
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.syt_tv_add, "field 'mAdd'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.syt_tv_rec, "field 'recyclerView'", MyRecyclerview.class);
    // The quoted text names the field and method in the error raised when the id is not found.
    view = Utils.findRequiredView(source, R.id.syt_bottom_price, "field 'mSytBottomPrice' and method 'onClick'");
    target.mSytBottomPrice = Utils.castView(view, R.id.syt_bottom_price, "field 'mSytBottomPrice'", TextView.class);
    view_syt_bottom_price = view;
    // DebouncingOnClickListener ignores a click that follows another too closely.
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
    CardCashActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mTotal = null;
    target.mIntegral = null;
    target.mSytTvPrice = null;
    target.mAdd = null;
    target.recyclerView = null;
    target.mSytBottomPrice = null;

    // Removing the listener stops it from calling into an unbound activity.
    view_syt_bottom_price.setOnClickListener(null);
    view_syt_bottom_price = null;
  }
}
