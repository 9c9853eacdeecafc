/*
 * Fills GoodAttributeViewHolder's name text and its GoodAttributeView line from the item view, and
 * nulls both on unbind.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.GoodAttributeView;

/**
 * Binds the GoodAttributeViewHolder views by id; unbind clears them.
 */
public class GoodAttributeViewHolder_ViewBinding implements Unbinder {
  private GoodAttributeViewHolder target;

  @UiThread
  public GoodAttributeViewHolder_ViewBinding(GoodAttributeViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.good_attribute_item_name, "field 'name'", TextView.class);
    // The layout view with this id must be a GoodAttributeView; any other type makes the lookup
    // throw IllegalStateException.
    target.line = Utils.findRequiredViewAsType(source, R.id.good_attribute_item_line, "field 'line'", GoodAttributeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodAttributeViewHolder target = this.target;
    // The first unbind already cleared target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.line = null;
  }
}
