/*
 * Connects the three view fields of a JifenAdapter row holder to views found by id in the row
 * layout, and clears them again on unbind.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CircleImageView;

public class JifenAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JifenAdapter.ViewHolder target;

  @UiThread
  public JifenAdapter$ViewHolder_ViewBinding(JifenAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing from the layout or the view has another
    // type, so the layout and these field types must stay in step.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.icon_user, "field 'portrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSrc = Utils.findRequiredViewAsType(source, R.id.iv_src, "field 'ivSrc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portrait = null;
    target.tvName = null;
    target.ivSrc = null;
  }
}
