/*
 * Looks up AddMsgActivity's five views by id and assigns them to its fields. No click listeners
 * are attached here, and unbind nulls the same five fields.
 */
package com.lc.cardspace.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CircleImageView;

public class AddMsgActivity_ViewBinding implements Unbinder {
  private AddMsgActivity target;

  @UiThread
  public AddMsgActivity_ViewBinding(AddMsgActivity target) {
    // The decor view is the search root, so any view in the window can match.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMsgActivity_ViewBinding(AddMsgActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMsgActivity target = this.target;
    // Throws on a second call, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUser = null;
    target.tvName = null;
    target.tvTel = null;
    target.etName = null;
    target.tvBtn = null;
  }
}
