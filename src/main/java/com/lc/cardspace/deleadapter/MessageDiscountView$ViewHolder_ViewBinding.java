/*
 * Connects a MessageDiscountView.ViewHolder to the six views of a discount-message row: four
 * TextViews, the RelativeLayout overlay and the ImageView picture. The lookups run in the
 * constructor. unbind nulls target first and then clears the same six fields, so a second unbind
 * throws instead of touching the holder again.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class MessageDiscountView$ViewHolder_ViewBinding implements Unbinder {
  private MessageDiscountView.ViewHolder target;

  @UiThread
  public MessageDiscountView$ViewHolder_ViewBinding(MessageDiscountView.ViewHolder target,
      View view) {
    this.target = target;
    target.type = Utils.findRequiredViewAsType(view, R.id.message_discount_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.message_discount_time, "field 'time'", TextView.class);
    target.look = Utils.findRequiredViewAsType(view, R.id.message_discount_look, "field 'look'", TextView.class);
    target.content = Utils.findRequiredViewAsType(view, R.id.message_discount_content, "field 'content'", TextView.class);
    // The overlay is looked up as a RelativeLayout, so the view with this id in the layout must be
    // that class or a subclass, not just any container.
    target.black = Utils.findRequiredViewAsType(view, R.id.message_discount_black, "field 'black'", RelativeLayout.class);
    target.pic = Utils.findRequiredViewAsType(view, R.id.message_discount_pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDiscountView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.time = null;
    target.look = null;
    target.content = null;
    target.black = null;
    target.pic = null;
  }
}
