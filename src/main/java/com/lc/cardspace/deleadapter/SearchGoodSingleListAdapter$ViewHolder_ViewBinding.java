/*
 * Looks up the picture, tag row, shop name and price views of a
 * SearchGoodSingleListAdapter.ViewHolder in its goods-list item layout, and clears them on unbind.
 * Each lookup fails with the quoted field name if the id is absent or the view is of another type.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class SearchGoodSingleListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchGoodSingleListAdapter.ViewHolder target;

  @UiThread
  public SearchGoodSingleListAdapter$ViewHolder_ViewBinding(SearchGoodSingleListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_pic, "field 'pic'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_tab, "field 'tabs'", LinearLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_shopname, "field 'shopName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.goodlist1_item_price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodSingleListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so later calls throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.tabs = null;
    target.shopName = null;
    target.price = null;
  }
}
