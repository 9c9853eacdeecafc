/*
 * Connects InvitationTitleView's qr and invite fields to their views in the header layout and
 * clears them again in unbind.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the InvitationTitleView views by id; unbind clears them.
 */
public class InvitationTitleView_ViewBinding implements Unbinder {
  private InvitationTitleView target;

  @UiThread
  public InvitationTitleView_ViewBinding(InvitationTitleView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, naming the field in the
    // message.
    target.qr = Utils.findRequiredViewAsType(source, R.id.invitation_title_qr, "field 'qr'", ImageView.class);
    target.invite = Utils.findRequiredViewAsType(source, R.id.invitation_title_invite, "field 'invite'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationTitleView target = this.target;
    // unbind works once; a repeated call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qr = null;
    target.invite = null;
  }
}
