/*
 * Binds the eight views of MyIntegralAdapter.ViewHolder, looking each one up by its my_integral id
 * in the item view, and sets them all to null on unbind. Each binding instance can unbind once.
 * The held target is cleared before the fields are, so a second unbind throws
 * IllegalStateException.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class MyIntegralAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private MyIntegralAdapter.ViewHolder target;

  @UiThread
  public MyIntegralAdapter$ViewHolder_ViewBinding(MyIntegralAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field names differ from their ids; for example, portrait binds my_integral_portrait. The
    // quoted name is the one reported if an id is missing from the layout.
    target.portrait = Utils.findRequiredViewAsType(source, R.id.my_integral_portrait, "field 'portrait'", ImageView.class);
    target.derail = Utils.findRequiredViewAsType(source, R.id.my_integral_derail, "field 'derail'", LinearLayout.class);
    target.unlisted = Utils.findRequiredViewAsType(source, R.id.my_integral_unlisted, "field 'unlisted'", LinearLayout.class);
    target.logon = Utils.findRequiredViewAsType(source, R.id.my_integral_logon, "field 'logon'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.my_integral_name, "field 'name'", TextView.class);
    target.display = Utils.findRequiredViewAsType(source, R.id.my_integral_display, "field 'display'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.my_integral_number, "field 'number'", TextView.class);
    target.detailed = Utils.findRequiredViewAsType(source, R.id.my_integral_detailed, "field 'detailed'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralAdapter.ViewHolder target = this.target;
    // Fails fast on a repeat call instead of nulling the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portrait = null;
    target.derail = null;
    target.unlisted = null;
    target.logon = null;
    target.name = null;
    target.display = null;
    target.number = null;
    target.detailed = null;
  }
}
