/*
 * Fills the image and name views of a Hodler share cell from the item view, and nulls them on
 * unbind.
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
 * Binds the Hodler views by id; unbind clears them.
 */
public class Hodler_ViewBinding implements Unbinder {
  private Hodler target;

  @UiThread
  public Hodler_ViewBinding(Hodler target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when its id is missing or the view has another
    // type, leaving the holder only partly bound.
    target.image = Utils.findRequiredViewAsType(source, R.id.collage_share_image, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.collage_share_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Hodler target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
  }
}
