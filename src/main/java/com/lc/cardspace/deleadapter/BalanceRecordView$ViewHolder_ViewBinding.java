/*
 * Binds the title, time and amount TextViews of a balance record row by id and sets them back to
 * null on unbind(). Each lookup throws, naming its field, if the id is missing or the view is not
 * a TextView.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class BalanceRecordView$ViewHolder_ViewBinding implements Unbinder {
  private BalanceRecordView.ViewHolder target;

  @UiThread
  public BalanceRecordView$ViewHolder_ViewBinding(BalanceRecordView.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.inte_detali_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.inte_detali_time, "field 'time'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.inte_detali_money, "field 'money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRecordView.ViewHolder target = this.target;
    // Repeating unbind() is rejected with an exception because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.money = null;
  }
}
