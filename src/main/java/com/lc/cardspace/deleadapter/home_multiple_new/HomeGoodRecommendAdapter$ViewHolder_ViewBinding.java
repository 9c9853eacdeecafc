/*
 * Finds the recommendation row holder's three plain views, its nested list and its container by
 * id, and stores them in the holder's fields. Unbind clears them again. The required-view helpers
 * throw if an id is missing.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class HomeGoodRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeGoodRecommendAdapter.ViewHolder target;

    @UiThread
    public HomeGoodRecommendAdapter$ViewHolder_ViewBinding(HomeGoodRecommendAdapter.ViewHolder target,
                                                           View source) {
        this.target = target;

        // These three are read only as View, so they use the untyped lookup.
        target.view0 = Utils.findRequiredView(source, R.id.view0, "field 'view0'");
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGoodRecommendAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view0 = null;
        target.view1 = null;
        target.view2 = null;
        target.recyclerview = null;
        target.rl = null;
    }
}
