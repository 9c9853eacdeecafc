/*
 * Stores the TextView with id tv from an item view in SearchResultTitleAdapter.ViewHolder.name and
 * later clears that reference. The constructor must run before unbind, and unbind works only once.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class SearchResultTitleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchResultTitleAdapter.ViewHolder target;

  @UiThread
  public SearchResultTitleAdapter$ViewHolder_ViewBinding(SearchResultTitleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming field 'name' when the layout has no
    // R.id.tv or the view there is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.tv, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultTitleAdapter.ViewHolder target = this.target;
    // unbind nulls target right after this check, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
