/*
 * Connects a LotteryRecordViewHolder.ViewHolder to the three TextViews of its row layout, and
 * later detaches them. The constructor must run before the holder's fields are read, and unbind
 * may run only once after that.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class LotteryRecordViewHolder$ViewHolder_ViewBinding implements Unbinder {
  private LotteryRecordViewHolder.ViewHolder target;

  @UiThread
  public LotteryRecordViewHolder$ViewHolder_ViewBinding(LotteryRecordViewHolder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is absent from source or
    // the view found is not a TextView.
    target.nickname = Utils.findRequiredViewAsType(source, R.id.item_lore_nickname, "field 'nickname'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.item_lore_phone, "field 'phone'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.item_lore_level, "field 'level'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryRecordViewHolder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.phone = null;
    target.level = null;
  }
}
