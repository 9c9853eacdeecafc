/*
 * Wires the views of one message row into a JiaoYiAdapter.ViewHolder and clears them again. Each
 * view is found in source by id and stored, typed, in its field. unbind can run once; a second
 * call throws because target is already null.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class JiaoYiAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JiaoYiAdapter.ViewHolder target;

  @UiThread
  public JiaoYiAdapter$ViewHolder_ViewBinding(JiaoYiAdapter.ViewHolder target, View source) {
    this.target = target;

    // Field type takes tv_title and des takes tv_info; a missing view makes the lookup throw.
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiaoYiAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.time = null;
    target.des = null;
  }
}
