/*
 * Connects the name field of ShopStyleSmallView.ViewHolder to the item_add_contact2_title TextView
 * inside a given view, and unbind clears it again.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopStyleSmallView$ViewHolder_ViewBinding implements Unbinder {
  private ShopStyleSmallView.ViewHolder target;

  @UiThread
  public ShopStyleSmallView$ViewHolder_ViewBinding(ShopStyleSmallView.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.item_add_contact2_title, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStyleSmallView.ViewHolder target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the field drops the holder's reference to the TextView.
    target.name = null;
  }
}
