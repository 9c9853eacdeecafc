/*
 * Wires the views of one friend-list row into a FriendListAdapter.ViewHolder and clears them
 * again. The constructor looks up each required view in source by id and stores it, typed, in the
 * matching holder field. unbind may run once; after it the holder fields are null and a second
 * call throws.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CircleImageView;

public class FriendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FriendListAdapter.ViewHolder target;

  @UiThread
  public FriendListAdapter$ViewHolder_ViewBinding(FriendListAdapter.ViewHolder target, View source) {
    this.target = target;

    // If an id is missing or the view has another type, findRequiredViewAsType throws, and the
    // quoted field name goes into its message.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'portrait'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tel'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portrait = null;
    target.name = null;
    target.tel = null;
    target.tv1 = null;
    target.tv2 = null;
  }
}
