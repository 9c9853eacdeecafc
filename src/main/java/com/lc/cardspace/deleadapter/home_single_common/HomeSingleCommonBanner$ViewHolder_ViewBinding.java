/*
 * Connects the banner view and background image of a HomeSingleCommonBanner.ViewHolder to the
 * row's views, and clears them on unbind. ButterKnife.bind finds this class through the holder's
 * binary name plus "_ViewBinding".
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.homebanner.HomeBannerView;

public class HomeSingleCommonBanner$ViewHolder_ViewBinding implements Unbinder {
    private HomeSingleCommonBanner.ViewHolder target;

    @UiThread
    public HomeSingleCommonBanner$ViewHolder_ViewBinding(HomeSingleCommonBanner.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.home_title_banner_mzbanner, "field 'bannerView'", HomeBannerView.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg,"field 'iv_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeSingleCommonBanner.ViewHolder target = this.target;
        // A second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bannerView = null;
        target.iv_bg=null;
    }
}
