/*
 * Binds and releases the view fields of one CarShopView. The constructor looks up the check
 * layout, checkbox, name, background and coupon views by id in the row's root view, failing if any
 * is absent. unbind detaches the holder first, so a second call throws, and then nulls those
 * fields.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.CheckView;

public class CarShopView_ViewBinding implements Unbinder {
	private CarShopView target;

	@UiThread
	public CarShopView_ViewBinding(CarShopView target, View source) {
		this.target = target;

		target.layout = Utils.findRequiredView(source, R.id.car_shop_check_layout, "field 'layout'");
		target.check = Utils.findRequiredViewAsType(source, R.id.car_shop_check, "field 'check'", CheckView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.car_shop_name, "field 'name'", TextView.class);
		target.llbg = Utils.findRequiredViewAsType(source, R.id.car_shop_llbg, "field 'llbg'", RelativeLayout.class);
		target.coupon = Utils.findRequiredViewAsType(source, R.id.car_shop_coupon, "field 'coupon'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CarShopView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.layout = null;
		target.check = null;
		target.name = null;
		target.llbg = null;
		target.coupon = null;
	}
}
