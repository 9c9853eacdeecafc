/*
 * Wires the views of one phone-contact row into a FriendTelListAdapter.ViewHolder and clears them
 * again. Each required view is found in source by id and stored, typed, in its holder field.
 * unbind may run only once; afterwards the fields are null and another call throws.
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

public class FriendTelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind so that a second call can be detected.
   */
  private FriendTelListAdapter.ViewHolder target;

  @UiThread
  public FriendTelListAdapter$ViewHolder_ViewBinding(FriendTelListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // portrait is looked up as a plain ImageView here, matching the holder's field type; a missing
    // or mistyped view makes the lookup throw.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'portrait'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'name'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendTelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv2 = null;
    target.portrait = null;
    target.name = null;
    target.tel = null;
  }
}
