/*
 * Wires a TicketLowerAdapter.ViewHolder to its seven views. The constructor looks up the integral,
 * separator, money and title texts, the share and attribute layouts and the web view by id in the
 * source view, failing on any that is missing or of another type. unbind drops each of those
 * references along with the holder itself.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class TicketLowerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketLowerAdapter.ViewHolder target;

  @UiThread
  public TicketLowerAdapter$ViewHolder_ViewBinding(TicketLowerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.integral = Utils.findRequiredViewAsType(source, R.id.ticket_lower_integral, "field 'integral'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.ticket_lower_add, "field 'add'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.ticket_lower_money, "field 'money'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.ticket_lower_title, "field 'title'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.ticket_lower_share, "field 'share'", LinearLayout.class);
    target.attr = Utils.findRequiredViewAsType(source, R.id.ticket_lower_attr, "field 'attr'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.ticket_lower_web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketLowerAdapter.ViewHolder target = this.target;
    // Once cleared, the stored holder is null, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.integral = null;
    target.add = null;
    target.money = null;
    target.title = null;
    target.share = null;
    target.attr = null;
    target.webView = null;
  }
}
