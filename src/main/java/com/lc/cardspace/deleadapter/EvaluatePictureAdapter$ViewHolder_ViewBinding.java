/*
 * Fills the seven view fields of an EvaluatePictureAdapter.ViewHolder from its inflated cell and
 * clears them on unbind. Each lookup finds a view by id and casts it to ImageView or ViewGroup as
 * declared. If the id is absent from the layout, it fails immediately and names the quoted field.
 * unbind needs a live target: it drops the reference, then nulls each field, and a second call
 * throws IllegalStateException.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class EvaluatePictureAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EvaluatePictureAdapter.ViewHolder target;

    @UiThread
    public EvaluatePictureAdapter$ViewHolder_ViewBinding(EvaluatePictureAdapter.ViewHolder target, View source) {
        this.target = target;

        target.phone = Utils.findRequiredViewAsType(source, R.id.bottom_phone, "field 'phone'", ImageView.class);
        target.ss = Utils.findRequiredViewAsType(source, R.id.bottom_phone_ss, "field 'ss'", ImageView.class);
        target.viewGroup = Utils.findRequiredViewAsType(source, R.id.item_evaluate_video, "field 'viewGroup'", ViewGroup.class);
        target.nophone = Utils.findRequiredViewAsType(source, R.id.item_evaluate_nophone, "field 'nophone'", ViewGroup.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.evaluate_image, "field 'image'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.evaluate_delete, "field 'delete'", ImageView.class);
        target.yesphone = Utils.findRequiredViewAsType(source, R.id.item_evaluate_yesphone, "field 'yesphone'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvaluatePictureAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran and the fields were nulled then, so a repeat call
        // is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone = null;
        target.ss = null;
        target.viewGroup = null;
        target.nophone = null;
        target.image = null;
        target.delete = null;
        target.yesphone = null;
    }
}
