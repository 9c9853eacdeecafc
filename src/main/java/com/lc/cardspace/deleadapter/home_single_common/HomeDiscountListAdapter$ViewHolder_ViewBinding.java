/*
 * Fills a HomeDiscountListAdapter.ViewHolder with its click, picture, name, integral, money and
 * add views, found by id in the row view, and nulls those fields in unbind.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class HomeDiscountListAdapter$ViewHolder_ViewBinding implements Unbinder {
	private HomeDiscountListAdapter.ViewHolder target;

	@UiThread
	public HomeDiscountListAdapter$ViewHolder_ViewBinding(HomeDiscountListAdapter.ViewHolder target, View source) {
		this.target = target;

		// Any missing id or mismatched view type here stops the bind with an error naming the
		// field.
		target.click = Utils.findRequiredViewAsType(source, R.id.home_discount_list_click, "field 'click'", LinearLayout.class);
		target.picture = Utils.findRequiredViewAsType(source, R.id.home_discount_list_picture, "field 'picture'", ImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.home_discount_list_name, "field 'name'", TextView.class);
		target.integral = Utils.findRequiredViewAsType(source, R.id.home_discount_list_integral, "field 'integral'", TextView.class);
		target.money = Utils.findRequiredViewAsType(source, R.id.home_discount_list_money, "field 'money'", TextView.class);
		target.add = Utils.findRequiredViewAsType(source, R.id.home_discount_add, "field 'add'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeDiscountListAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is nulled before the fields, so a repeat unbind throws instead of clearing twice.
		this.target = null;

		target.click = null;
		target.picture = null;
		target.name = null;
		target.integral = null;
		target.money = null;
		target.add = null;
	}
}
