/*
 * Connects TalkFinishActivity's list, empty image and refresh layout to its layout, and sends
 * tv_go taps to its onClick. unbind nulls those fields and removes the listener, and it throws if
 * called twice.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalkFinishActivity_ViewBinding implements Unbinder {
  private TalkFinishActivity target;

  private View tvGoView;

  @UiThread
  public TalkFinishActivity_ViewBinding(TalkFinishActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TalkFinishActivity_ViewBinding(final TalkFinishActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another class. The quoted
    // text names the field in that message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'ivNo'", ImageView.class);
    target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ticket_order_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onClick'");
    tvGoView = view;
    // Debounced so a double tap on tv_go starts TalkListActivity only once.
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
    TalkFinishActivity target = this.target;
    // target is cleared first, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.ivNo = null;
    target.mFansRefreshLayout = null;

    // Detaches the listener that holds the activity before the stored view is released.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
