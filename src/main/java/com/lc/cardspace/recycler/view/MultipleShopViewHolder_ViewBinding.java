/*
 * Connects MultipleShopViewHolder's check, name and number fields to their views in the store row
 * and clears them in unbind.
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
 * Binds the MultipleShopViewHolder views by id; unbind clears them.
 */
public class MultipleShopViewHolder_ViewBinding implements Unbinder {
  private MultipleShopViewHolder target;

  @UiThread
  public MultipleShopViewHolder_ViewBinding(MultipleShopViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, and names the field in
    // the message.
    target.check = Utils.findRequiredViewAsType(source, R.id.multiple_shop_check, "field 'check'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.multiple_shop_name, "field 'name'", TextView.class);
    // number must exist even for stores without a phone number; the holder only hides it.
    target.number = Utils.findRequiredViewAsType(source, R.id.multiple_shop_number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleShopViewHolder target = this.target;
    // unbind may run only once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the row's views from the holder.
    target.check = null;
    target.name = null;
    target.number = null;
  }
}
