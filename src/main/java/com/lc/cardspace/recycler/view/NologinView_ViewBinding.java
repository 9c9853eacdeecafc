/*
 * Connects NologinView's login field to its TextView and clears it again in unbind.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the NologinView views by id; unbind clears them.
 */
public class NologinView_ViewBinding implements Unbinder {
  private NologinView target;

  @UiThread
  public NologinView_ViewBinding(NologinView target, View source) {
    this.target = target;

    // Throws at binding time if the id is missing or the view is not a TextView.
    target.login = Utils.findRequiredViewAsType(source, R.id.car_nologin_login, "field 'login'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NologinView target = this.target;
    // A repeated unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
  }
}
