/*
 * Fills the five view fields of a MyLevelDytjView.ViewHolder from the inflated row: the name, the
 * progress bar, the start and end labels, and the jd label. unbind sets them to null again.
 * Binding must come first, and unbind may run only once.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MyLevelDytjView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null after unbind, which marks the bindings as cleared.
     */
    private MyLevelDytjView.ViewHolder target;

    @UiThread
    public MyLevelDytjView$ViewHolder_ViewBinding(MyLevelDytjView.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw, and the quoted field name
        // appears in the message.
        target.mMylevelDytjName = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_name, "field 'mMylevelDytjName'", TextView.class);
        target.mMylevelDytjProgressbar = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_progressbar, "field 'mMylevelDytjProgressbar'", ZzHorizontalProgressBar.class);
        target.mMylevelDytjStart = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_start, "field 'mMylevelDytjStart'", TextView.class);
        target.mMylevelDytjEnd = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_end, "field 'mMylevelDytjEnd'", TextView.class);
        target.jd = Utils.findRequiredViewAsType(source, R.id.mylevel_dytj_jd, "field 'jd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLevelDytjView.ViewHolder target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMylevelDytjName = null;
        target.mMylevelDytjProgressbar = null;
        target.mMylevelDytjStart = null;
        target.mMylevelDytjEnd = null;
        target.jd = null;
    }
}
