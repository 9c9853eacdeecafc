/*
 * Binds and releases the view fields of one CarGoodView. The constructor looks up each field's
 * view by id in the row's root view and assigns it, failing if any view is absent. unbind nulls
 * those same fields and can succeed only once per binding.
 */
package com.lc.cardspace.recycler.view;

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

/**
 * Keeps the bound holder so that unbind can clear the same fields later.
 */
public class CarGoodView_ViewBinding implements Unbinder {
	private CarGoodView target;

	@UiThread
	public CarGoodView_ViewBinding(CarGoodView target, View source) {
		this.target = target;

		// layout is looked up as a plain View with no class check, since only its click listener
		// is used.
		target.layout = Utils.findRequiredView(source, R.id.car_good_check_layout, "field 'layout'");
		target.check = Utils.findRequiredViewAsType(source, R.id.car_good_check, "field 'check'", CheckView.class);
		target.image = Utils.findRequiredViewAsType(source, R.id.car_good_image, "field 'image'", ImageView.class);
		target.hdtype = Utils.findRequiredViewAsType(source, R.id.car_good_hdtype, "field 'hdtype'", TextView.class);
		target.cd = Utils.findRequiredViewAsType(source, R.id.car_good_cd, "field 'cd'", TextView.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.car_good_title, "field 'title'", TextView.class);
		target.price = Utils.findRequiredViewAsType(source, R.id.car_good_price, "field 'price'", TextView.class);
		target.integral = Utils.findRequiredViewAsType(source, R.id.car_good_integral, "field 'integral'", TextView.class);
		target.plus = Utils.findRequiredViewAsType(source, R.id.car_good_plus, "field 'plus'", TextView.class);
		target.money = Utils.findRequiredViewAsType(source, R.id.car_good_money, "field 'money'", TextView.class);
		target.attr = Utils.findRequiredViewAsType(source, R.id.car_good_attr, "field 'attr'", RelativeLayout.class);
		target.normal = Utils.findRequiredViewAsType(source, R.id.car_good_normal, "field 'normal'", RelativeLayout.class);
		target.noinv = Utils.findRequiredViewAsType(source, R.id.car_good_noinv, "field 'noinv'", RelativeLayout.class);
		target.minus = Utils.findRequiredViewAsType(source, R.id.car_good_minus, "field 'minus'", TextView.class);
		target.number = Utils.findRequiredViewAsType(source, R.id.car_good_number, "field 'number'", TextView.class);
		target.add = Utils.findRequiredViewAsType(source, R.id.car_good_add, "field 'add'", TextView.class);
		target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
	}

	/**
	 * Nulls every bound field so the holder stops referencing views.
	 */
	@Override
	@CallSuper
	public void unbind() {
		// The target is detached before the fields are cleared. A second call then sees null and
		// throws instead of silently running twice.
		CarGoodView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layout = null;
		target.check = null;
		target.image = null;
		target.hdtype = null;
		target.cd = null;
		target.title = null;
		target.price = null;
		target.integral = null;
		target.plus = null;
		target.money = null;
		target.attr = null;
		target.normal = null;
		target.noinv = null;
		target.minus = null;
		target.number = null;
		target.add = null;
        target.tv_hint = null;
	}
}
