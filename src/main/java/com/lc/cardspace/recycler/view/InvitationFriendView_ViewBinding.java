/*
 * Connects InvitationFriendView's list and empty fields to their views in the row layout, and lets
 * them be released again through unbind.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the InvitationFriendView views by id; unbind clears them.
 */
public class InvitationFriendView_ViewBinding implements Unbinder {
  private InvitationFriendView target;

  @UiThread
  public InvitationFriendView_ViewBinding(InvitationFriendView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.list = Utils.findRequiredViewAsType(source, R.id.invitation_friend_list, "field 'list'", LinearLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.invitation_friend_empty, "field 'empty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFriendView target = this.target;
    // An Unbinder is single-use, so a second call to unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the holder outlive its views without keeping them alive.
    target.list = null;
    target.empty = null;
  }
}
