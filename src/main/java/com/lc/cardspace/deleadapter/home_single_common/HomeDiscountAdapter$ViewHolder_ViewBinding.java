/*
 * Fills a HomeDiscountAdapter.ViewHolder with its horizontal list, the "more" container and the
 * "more" label, all found by id in the row view, and nulls those fields again in unbind.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;

public class HomeDiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
	private HomeDiscountAdapter.ViewHolder target;

	@UiThread
	public HomeDiscountAdapter$ViewHolder_ViewBinding(HomeDiscountAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup stops the bind with an error naming the field if the id is absent or the
		// view is of another type.
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_discount_recycle_rview, "field 'recyclerview'", RecyclerView.class);
		target.more = Utils.findRequiredViewAsType(source, R.id.home_discount_more, "field 'more'", LinearLayout.class);
		target.moreTv = Utils.findRequiredViewAsType(source, R.id.home_discount_more_tv, "field 'moreTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeDiscountAdapter.ViewHolder target = this.target;
		// A second unbind throws, because target was already set to null by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerview = null;
		target.more = null;
		target.moreTv = null;
	}
}
