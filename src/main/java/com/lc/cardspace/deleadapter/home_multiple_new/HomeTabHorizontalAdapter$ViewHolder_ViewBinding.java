/*
 * Connects a HomeTabHorizontalAdapter.ViewHolder to the two halves of its item layout: an image, a
 * text and a container for the top entry, and the same three for the bottom entry. The constructor
 * finds each of the six views by id, casts it and stores it on the holder. unbind nulls them and
 * refuses a second call.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class HomeTabHorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeTabHorizontalAdapter.ViewHolder target;

    @UiThread
    public HomeTabHorizontalAdapter$ViewHolder_ViewBinding(HomeTabHorizontalAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTabHorizontalAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so a repeated unbind fails at the null check
        // above instead of touching a released holder.
        this.target = null;

        target.ivTop = null;
        target.tvTop = null;
        target.llTop = null;
        target.ivBottom = null;
        target.tvBottom = null;
        target.llBottom = null;
    }
}
