/*
 * Binds `ShopBackOrderActivity`'s three views through ButterKnife: the list, the refresh layout
 * and the empty-state image. Each is fetched under a root view and type-checked. No listeners are
 * set here, so `unbind()` only nulls those fields, and a second call throws.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopBackOrderActivity_ViewBinding implements Unbinder {
  private ShopBackOrderActivity target;

  @UiThread
  public ShopBackOrderActivity_ViewBinding(ShopBackOrderActivity target) {
    // The window's decor view serves as the search root for the one-argument form.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopBackOrderActivity_ViewBinding(ShopBackOrderActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws, naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopBackOrderActivity target = this.target;
    // Calling `unbind` twice throws, because `target` was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.mFansRefreshLayout = null;
    target.ivNo = null;
  }
}
