/*
 * Binds each view field of CarDialogAdapter.ViewHolder to its view in the inflated row by resource
 * ID, and releases those references on unbind. The constructor runs once per holder.
 * Utils.findRequiredView and findRequiredViewAsType throw if an ID is not found or the view has
 * another type, and the quoted field name goes into that error message. unbind can succeed only
 * once, because it clears target before the fields, so a second call finds target null.
 */
package com.lc.cardspace.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CheckView;

public class CarDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. unbind sets it to null, and that null is the marker that the
     * bindings are already gone.
     */
    private CarDialogAdapter.ViewHolder target;

    @UiThread
    public CarDialogAdapter$ViewHolder_ViewBinding(CarDialogAdapter.ViewHolder target, View source) {
        this.target = target;

        // layout is kept as a plain View, so only its presence is checked and no cast is needed.
        target.layout = Utils.findRequiredView(source, R.id.car_shop_bottom_layout, "field 'layout'");
        target.check = Utils.findRequiredViewAsType(source, R.id.car_shop_bottom_check, "field 'check'", CheckView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.car_shop_bottom_image, "field 'image'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.car_shop_bottom_title, "field 'title'", TextView.class);
        target.attr = Utils.findRequiredViewAsType(source, R.id.car_shop_bottom_attr, "field 'attr'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.car_shop_bottom_price, "field 'price'", TextView.class);
        target.minus = Utils.findRequiredViewAsType(source, R.id.car_shop_bottom_min, "field 'minus'", ImageView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.car_shop_bottom_number, "field 'number'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.car_shop_bottom_add, "field 'add'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarDialogAdapter.ViewHolder target = this.target;
        // A second unbind fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.check = null;
        target.image = null;
        target.title = null;
        target.attr = null;
        target.price = null;
        target.minus = null;
        target.number = null;
        target.add = null;
    }
}
