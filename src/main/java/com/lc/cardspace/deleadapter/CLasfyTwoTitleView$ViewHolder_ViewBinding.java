/*
 * Fills the banner field of a CLasfyTwoTitleView.ViewHolder from a row view and clears it on
 * unbind. ButterKnife.bind in the holder's constructor locates this class by its name.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CLasfyTwoTitleView$ViewHolder_ViewBinding implements Unbinder {

    private CLasfyTwoTitleView.ViewHolder target;

    @UiThread
    public CLasfyTwoTitleView$ViewHolder_ViewBinding(CLasfyTwoTitleView.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row lacks the clasfy_onebutton_tv view or that view is not a TextView.
        target.banner = Utils.findRequiredViewAsType(source, R.id.clasfy_onebutton_tv, "field 'banner'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CLasfyTwoTitleView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.banner = null;

    }
}
