/*
 * Connects a MemberView.ViewHolder to its row's hint text, image and name text, and clears those
 * references on unbind, which throws if it is called a second time.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class MemberView$ViewHolder_ViewBinding implements Unbinder {
  private MemberView.ViewHolder target;

  @UiThread
  public MemberView$ViewHolder_ViewBinding(MemberView.ViewHolder target, View source) {
    this.target = target;

    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.member_big_int, "field 'tv_hint'", TextView.class);
    // The image slot is the view with id iv, looked up as an ImageView; as with the text fields, a
    // missing or differently typed view makes the lookup fail.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_big = Utils.findRequiredViewAsType(source, R.id.member_big_name, "field 'tv_big'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hint = null;
    target.iv = null;
    target.tv_big = null;
  }
}
