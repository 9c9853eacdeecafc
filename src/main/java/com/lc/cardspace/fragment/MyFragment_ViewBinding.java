/*
 * Binds MyFragment's views for ButterKnife: the constructor finds the three views in source,
 * assigns them to the fragment's fields and sends my_car clicks to onClick through a
 * DebouncingOnClickListener. unbind undoes this once.
 */
package com.lc.cardspace.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.AsyFragmentView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131298651;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.asyFragmentView = Utils.findRequiredViewAsType(source, R.id.my_asy, "field 'asyFragmentView'", AsyFragmentView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.my_rec, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_car, "field 'car' and method 'onClick'");
    target.car = Utils.castView(view, R.id.my_car, "field 'car'", ImageView.class);
    view2131298651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asyFragmentView = null;
    target.recyclerView = null;
    target.car = null;

    // Detaching the listener drops the view's reference to the fragment held by the anonymous
    // listener.
    view2131298651.setOnClickListener(null);
    view2131298651 = null;
  }
}
