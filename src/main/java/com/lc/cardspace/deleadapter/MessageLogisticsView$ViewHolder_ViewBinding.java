/*
 * Connects a MessageLogisticsView.ViewHolder to the title, time and info TextViews of a message
 * row, then releases them on unbind. The field names differ from the ids: type reads tv_title,
 * time reads tv_time and des reads tv_info. Any id that is missing or not a TextView makes the
 * constructor fail.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class MessageLogisticsView$ViewHolder_ViewBinding implements Unbinder {
  private MessageLogisticsView.ViewHolder target;

  @UiThread
  public MessageLogisticsView$ViewHolder_ViewBinding(MessageLogisticsView.ViewHolder target,
      View view) {
    this.target = target;
    target.type = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'time'", TextView.class);
    target.des = Utils.findRequiredViewAsType(view, R.id.tv_info, "field 'des'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageLogisticsView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.time = null;
    target.des = null;
  }
}
