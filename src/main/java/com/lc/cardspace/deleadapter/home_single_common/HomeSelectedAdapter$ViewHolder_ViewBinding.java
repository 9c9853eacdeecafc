/*
 * Fills a HomeSelectedAdapter.ViewHolder with its vertical list, the "more" container and the
 * "more" label, found by id in the row view, and nulls those fields again in unbind.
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

public class HomeSelectedAdapter$ViewHolder_ViewBinding implements Unbinder {
	private HomeSelectedAdapter.ViewHolder target;

	@UiThread
	public HomeSelectedAdapter$ViewHolder_ViewBinding(HomeSelectedAdapter.ViewHolder target, View source) {
		this.target = target;

		// Each lookup stops the bind with an error naming the field if the id is absent or the
		// view has another type.
		target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_selected_recycle_rview, "field 'recyclerview'", RecyclerView.class);
		target.more = Utils.findRequiredViewAsType(source, R.id.home_selected_more, "field 'more'", LinearLayout.class);
		target.moreTv = Utils.findRequiredViewAsType(source, R.id.home_selected_more_tv, "field 'moreTv'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeSelectedAdapter.ViewHolder target = this.target;
		// Once target is null, any further unbind call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerview = null;
		target.more = null;
		target.moreTv = null;
	}
}
