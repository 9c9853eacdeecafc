/*
 * Finds the tab row holder's six views in the inflated row by id and stores them in the holder's
 * fields, then clears those fields on unbind. Each lookup uses ButterKnife's required-view
 * helpers, which throw if the id is absent from the layout.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.UPMarqueeView;

public class HomeFragmentTabAdapter$TabViewHolder_ViewBinding implements Unbinder {
    private HomeFragmentTabAdapter.TabViewHolder target;

    @UiThread
    public HomeFragmentTabAdapter$TabViewHolder_ViewBinding(HomeFragmentTabAdapter.TabViewHolder target,
                                                            View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
        target.fl_bar = Utils.findRequiredViewAsType(source, R.id.fl_bar, "field 'fl_bar'", FrameLayout.class);
        // The indicator field is a plain View, so it needs no type cast. The other five lookups go
        // through the typed variant instead.
        target.vIndicator = Utils.findRequiredView(source, R.id.main_line, "field 'vIndicator'");
        target.home_tt_hot = Utils.findRequiredViewAsType(source, R.id.home_tt_hot, "field 'home_tt_hot'", LinearLayout.class);
        target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_tt_up, "field 'upMarqueeView'", UPMarqueeView.class);
        target.ivTt = Utils.findRequiredViewAsType(source, R.id.home_tt_sctt, "field 'ivTt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragmentTabAdapter.TabViewHolder target = this.target;
        // Nulling the stored target before clearing the fields makes a second unbind call hit this
        // check and throw. Without it, a repeated call would silently null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.fl_bar = null;
        target.vIndicator = null;
        target.home_tt_hot = null;
        target.upMarqueeView = null;
        target.ivTt = null;
    }
}
