/*
 * Fills the pic and play image fields of an EvalutaideoBaskView.ViewHolder from its row and clears
 * them on unbind. A missing id fails at construction and names the quoted field. unbind nulls the
 * target before the fields, so calling it twice throws IllegalStateException.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class EvalutaideoBaskView$ViewHolder_ViewBinding implements Unbinder {
    private EvalutaideoBaskView.ViewHolder target;

    @UiThread
    public EvalutaideoBaskView$ViewHolder_ViewBinding(EvalutaideoBaskView.ViewHolder target, View source) {
        this.target = target;

        target.pic = Utils.findRequiredViewAsType(source, R.id.conmment_avater_pic, "field 'pic'", ImageView.class);
        target.play = Utils.findRequiredViewAsType(source, R.id.conmment_avater_play, "field 'play'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvalutaideoBaskView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pic = null;
        target.play = null;
    }
}
