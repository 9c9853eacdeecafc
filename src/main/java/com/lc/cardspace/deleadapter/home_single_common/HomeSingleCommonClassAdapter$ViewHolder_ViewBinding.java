/*
 * Connects the image, nested list and container fields of a
 * HomeSingleCommonClassAdapter.ViewHolder to a row's views, and clears them on unbind.
 * ButterKnife.bind reaches this class through the holder's binary name plus "_ViewBinding".
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeSingleCommonClassAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeSingleCommonClassAdapter.ViewHolder target;

    @UiThread
    public HomeSingleCommonClassAdapter$ViewHolder_ViewBinding(HomeSingleCommonClassAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another class, and the quoted
        // text names the field in that error.
        target.riv = Utils.findRequiredViewAsType(source, R.id.riv, "field 'riv'", RoundedImageView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSingleCommonClassAdapter.ViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.riv = null;
        target.recyclerview = null;
        target.ll = null;
    }
}
