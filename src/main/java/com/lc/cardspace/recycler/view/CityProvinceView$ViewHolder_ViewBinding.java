/*
 * Binds the name TextView of a CityProvinceView row holder to the view with id city_province_name
 * when constructed, and keeps the holder until unbind, which clears that field and may run only
 * once.
 */
package com.lc.cardspace.recycler.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

/**
 * Binds the name of a CityProvinceView row and clears it on unbind.
 */
public class CityProvinceView$ViewHolder_ViewBinding implements Unbinder {
	private CityProvinceView.ViewHolder target;

	@UiThread
	public CityProvinceView$ViewHolder_ViewBinding(CityProvinceView.ViewHolder target, View source) {
		this.target = target;

		target.name = Utils.findRequiredViewAsType(source, R.id.city_province_name, "field 'name'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CityProvinceView.ViewHolder target = this.target;
		// A second unbind throws, because target is set to null before the name field is cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.name = null;
	}
}
