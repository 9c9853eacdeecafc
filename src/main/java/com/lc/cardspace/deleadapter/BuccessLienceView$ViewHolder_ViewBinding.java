/*
 * Fills the title and image fields of BuccessLienceView.ViewHolder from the row's views when the
 * holder binds, and nulls both again on unbind(), which may run only once.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class BuccessLienceView$ViewHolder_ViewBinding implements Unbinder {
  private BuccessLienceView.ViewHolder target;

  @UiThread
  public BuccessLienceView$ViewHolder_ViewBinding(BuccessLienceView.ViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required; a missing one, or one of the wrong view type, throws
    // IllegalStateException naming the field.
    target.mIdentificationTitle = Utils.findRequiredViewAsType(source, R.id.identification_title, "field 'mIdentificationTitle'", TextView.class);
    target.mIdentificationImageview = Utils.findRequiredViewAsType(source, R.id.identification_imageview, "field 'mIdentificationImageview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuccessLienceView.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdentificationTitle = null;
    target.mIdentificationImageview = null;
  }
}
