/*
 * Finds the advertisement row's rounded image by id and stores it in the holder, then clears it on
 * unbind. The lookup throws if the id is absent or has the wrong type.
 */
package com.lc.cardspace.deleadapter.home_multiple_new;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeHorizontalItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeHorizontalItemAdapter.ViewHolder target;

    @UiThread
    public HomeHorizontalItemAdapter$ViewHolder_ViewBinding(HomeHorizontalItemAdapter.ViewHolder target,
                                                            View source) {
        this.target = target;

        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeHorizontalItemAdapter.ViewHolder target = this.target;
        // Unbinding a second time throws, because the target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.riv = null;
    }
}
