/*
 * Connects the dialog's fields and click handlers to the views of its layout, and undoes that
 * connection on unbind. Each required view is looked up by id under the source view and cast where
 * a field needs a concrete type. The four buttons get debounced listeners that forward to the
 * dialog's single onClick, and the views are kept here so unbind can detach those listeners.
 */
package com.lc.cardspace.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JifenDialog_ViewBinding implements Unbinder {
  private JifenDialog target;

  private View iconCloseView;

  private View tvNoView;

  private View tvYesView;

  private View tvSearchView;

  @UiThread
  public JifenDialog_ViewBinding(JifenDialog target) {
    // Without an explicit root the dialog window's decor view is searched, so setContentView must
    // have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JifenDialog_ViewBinding(final JifenDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.icon_close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.icon_close, "field 'close'", ImageView.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mFansRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refreshLayout, "field 'mFansRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onClick'");
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    JifenDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;
    target.rv = null;
    target.etSearch = null;
    target.mFansRefreshLayout = null;

    // Listeners are detached and the view references dropped so the views no longer reach the
    // dialog.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
