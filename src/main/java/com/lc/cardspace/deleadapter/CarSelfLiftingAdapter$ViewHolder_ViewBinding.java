/*
 * Binds the seven views of a CarSelfLiftingAdapter.ViewHolder from a row view: five texts, the
 * check image and the background layout. It clears them again on unbind. ButterKnife.bind in the
 * holder's constructor locates this class by its name. Every lookup is required, so one missing id
 * stops the whole bind.
 */
package com.lc.cardspace.deleadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class CarSelfLiftingAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CarSelfLiftingAdapter.ViewHolder target;

    @UiThread
    public CarSelfLiftingAdapter$ViewHolder_ViewBinding(CarSelfLiftingAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view has another type, and
        // the message names the field.
        target.mSelfLeftingName = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_name, "field 'mSelfLeftingName'", TextView.class);

        target.image = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_image, "field 'image'", ImageView.class);

        target.selfbg = Utils.findRequiredViewAsType(source, R.id.car_self_bg, "field 'selfbg'", LinearLayout.class);

        target.mSelfLeftingPhone = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_phone, "field 'mSelfLeftingPhone'", TextView.class);

        target.mSelfLeftingTime = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_time, "field 'mSelfLeftingTime'", TextView.class);

        target.mSelfLeftingDistance = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_distance, "field 'mSelfLeftingDistance'", TextView.class);

        target.mSelfLeftingAddress = Utils.findRequiredViewAsType(source, R.id.car_self_lefting_address, "field 'mSelfLeftingAddress'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CarSelfLiftingAdapter.ViewHolder target = this.target;
        // A second call to unbind throws here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Dropping target first is what makes a repeated unbind hit the check above. The view
        // fields are then released from the holder.
        this.target = null;
        target.mSelfLeftingName = null;
        target.image = null;
        target.selfbg = null;
        target.mSelfLeftingPhone = null;
        target.mSelfLeftingTime = null;
        target.mSelfLeftingDistance = null;
        target.mSelfLeftingAddress = null;

    }
}
