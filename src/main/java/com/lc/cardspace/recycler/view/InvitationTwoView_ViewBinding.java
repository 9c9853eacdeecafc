/*
 * Connects InvitationTwoView's people, pocket and order fields to their TextViews and clears them
 * again in unbind.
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
 * Binds the InvitationTwoView views by id; unbind clears them.
 */
public class InvitationTwoView_ViewBinding implements Unbinder {
  private InvitationTwoView target;

  @UiThread
  public InvitationTwoView_ViewBinding(InvitationTwoView target, View source) {
    this.target = target;

    // Each call throws when its id is missing or is not a TextView; the quoted name identifies the
    // field in that error.
    target.people = Utils.findRequiredViewAsType(source, R.id.invitation_two_people, "field 'people'", TextView.class);
    target.pocket = Utils.findRequiredViewAsType(source, R.id.invitation_two_pocket, "field 'pocket'", TextView.class);
    target.order = Utils.findRequiredViewAsType(source, R.id.invitation_two_order, "field 'order'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationTwoView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all three fields drops the holder's references to the row's views.
    target.people = null;
    target.pocket = null;
    target.order = null;
  }
}
