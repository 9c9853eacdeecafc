/*
 * Finds the grid and cancel views in a ShareImageDialog's window, assigns them to its fields, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * layout must already be set when binding runs.
 */
package com.lc.cardspace.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.zcx.helper.view.AppAdaptGrid;

/**
 * 分享的对话框
 */

public class ShareImageDialog_ViewBinding implements Unbinder {
    private ShareImageDialog target;

    @UiThread
    public ShareImageDialog_ViewBinding(ShareImageDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareImageDialog_ViewBinding(ShareImageDialog target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.share_grid_view, "field 'gridView'", AppAdaptGrid.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.share_cancel, "field 'cancel'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareImageDialog target = this.target;
        // A second unbind throws, because the first one set target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
        target.cancel = null;
    }
}
