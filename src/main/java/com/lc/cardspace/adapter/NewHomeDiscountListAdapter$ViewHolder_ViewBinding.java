/*
 * Attaches the seven view fields of a NewHomeDiscountListAdapter row holder to views found by id
 * in the row layout. On unbind it sets them back to null, so the holder no longer points at those
 * views.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class NewHomeDiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewHomeDiscountListAdapter.ViewHolder target;

  @UiThread
  public NewHomeDiscountListAdapter$ViewHolder_ViewBinding(NewHomeDiscountListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so any layout
    // change must keep these ids and types.
    target.click = Utils.findRequiredViewAsType(source, R.id.home_discount_list_click, "field 'click'", LinearLayout.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.home_discount_list_picture, "field 'picture'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.home_discount_list_name, "field 'name'", TextView.class);
    target.yuexiao = Utils.findRequiredViewAsType(source, R.id.tv_yuexiao, "field 'yuexiao'", TextView.class);
    target.fanli = Utils.findRequiredViewAsType(source, R.id.tv_fanli, "field 'fanli'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
    target.yuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'yuanjia'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeDiscountListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.click = null;
    target.picture = null;
    target.name = null;
    target.yuexiao = null;
    target.fanli = null;
    target.money = null;
    target.yuanjia = null;
  }
}
