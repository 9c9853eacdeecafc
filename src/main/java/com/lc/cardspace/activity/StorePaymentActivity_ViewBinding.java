/*
 * Binds the recycler and refresh layout of StorePaymentActivity by id, throwing if either is
 * missing or has another type; unbind clears both fields and throws if it is called a second time.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StorePaymentActivity_ViewBinding implements Unbinder {
  private StorePaymentActivity target;

  @UiThread
  public StorePaymentActivity_ViewBinding(StorePaymentActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePaymentActivity_ViewBinding(StorePaymentActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.store_payment_recycler, "field 'recycler'", MyRecyclerview.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.store_payment_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
  }
}
