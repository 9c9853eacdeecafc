/*
 * Looks up the six child views of a ShopStyleView row by id and stores them on the holder's
 * fields. unbind sets all six back to null. Each required lookup throws if its id is absent, with
 * the field name in the message.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class ShopStyleView$ViewHolder_ViewBinding implements Unbinder {
  private ShopStyleView.ViewHolder target;

  @UiThread
  public ShopStyleView$ViewHolder_ViewBinding(ShopStyleView.ViewHolder target, View source) {
    this.target = target;

    target.bottom = Utils.findRequiredView(source, R.id.add_contacts_view_bottom, "field 'bottom'");
    target.red = Utils.findRequiredView(source, R.id.add_contacts_view_red, "field 'red'");
    // The typed lookups also check that each view has the given class before it is assigned.
    target.title = Utils.findRequiredViewAsType(source, R.id.add_contacts_view_title, "field 'title'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.add_contacts_view_arrow, "field 'arrow'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.add_contacts_view_bg, "field 'bg'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.add_contacts_view_rec, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopStyleView.ViewHolder target = this.target;
    // unbind works only once. A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the holder no longer refers to the row's views.
    target.bottom = null;
    target.red = null;
    target.title = null;
    target.arrow = null;
    target.bg = null;
    target.recyclerView = null;
  }
}
