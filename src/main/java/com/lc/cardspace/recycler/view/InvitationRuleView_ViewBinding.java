/*
 * Connects InvitationRuleView's WebView field to the view with the matching id and lets it be
 * released through unbind.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the InvitationRuleView views by id; unbind clears them.
 */
public class InvitationRuleView_ViewBinding implements Unbinder {
  private InvitationRuleView target;

  @UiThread
  public InvitationRuleView_ViewBinding(InvitationRuleView target, View source) {
    this.target = target;

    // Throws at binding time if the id is missing or is not a WebView.
    target.web = Utils.findRequiredViewAsType(source, R.id.invitation_rule_web, "field 'web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationRuleView target = this.target;
    // Calling unbind a second time throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
  }
}
