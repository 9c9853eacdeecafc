/*
 * Sets the four view fields that ShopPayTypeView reads in load and style, checking each against
 * its widget type. unbind nulls them again. A second unbind throws.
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
 * Binds the ShopPayTypeView views by id; unbind clears them.
 */
public class ShopPayTypeView_ViewBinding implements Unbinder {
  /**
   * Null marks a released binding.
   */
  private ShopPayTypeView target;

  @UiThread
  public ShopPayTypeView_ViewBinding(ShopPayTypeView target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent under source or the view is not of the
    // requested type.
    target.logo = Utils.findRequiredViewAsType(source, R.id.shop_pay_type_logo, "field 'logo'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.shop_pay_type_name, "field 'name'", TextView.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.shop_pay_type_online, "field 'online'", TextView.class);
    target.delivery = Utils.findRequiredViewAsType(source, R.id.shop_pay_type_delivery, "field 'delivery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopPayTypeView target = this.target;
    // Guards against a second unbind, which would otherwise clear an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.name = null;
    target.online = null;
    target.delivery = null;
  }
}
