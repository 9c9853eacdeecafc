/*
 * Binds the single title TextView of a ScreenTextAdapter.ViewHolder from its item layout and nulls
 * it again on unbind.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ScreenTextAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScreenTextAdapter.ViewHolder target;

  @UiThread
  public ScreenTextAdapter$ViewHolder_ViewBinding(ScreenTextAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails with the quoted field name if the layout lacks this id or the found view is not a
    // TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.screen_tv_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenTextAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since target is cleared the first time through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
