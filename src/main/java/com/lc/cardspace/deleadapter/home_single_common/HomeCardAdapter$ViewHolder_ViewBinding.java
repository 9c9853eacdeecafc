/*
 * Connects a HomeCardAdapter.ViewHolder to its row view by finding the tab indicator and the pager
 * by id and storing them in the holder's fields, then clears them again in unbind.
 * ButterKnife.bind in the holder's constructor locates and runs this class.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.cardspace.R;
import com.lc.cardspace.view.AutoHeightViewPager;
import com.lc.cardspace.view.indicator.MagicIndicator;

public class HomeCardAdapter$ViewHolder_ViewBinding implements Unbinder {
	private HomeCardAdapter.ViewHolder target;

	@UiThread
	public HomeCardAdapter$ViewHolder_ViewBinding(HomeCardAdapter.ViewHolder target, View source) {
		this.target = target;

		target.hcTab = Utils.findRequiredViewAsType(source, R.id.hc_tab, "field 'hcTab'", MagicIndicator.class);
		target.hcPager = Utils.findRequiredViewAsType(source, R.id.hc_pager, "field 'hcPager'", AutoHeightViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		HomeCardAdapter.ViewHolder target = this.target;
		// Unbind works only once: target is set to null before the fields are cleared, so a second
		// call throws instead of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.hcTab = null;
		target.hcPager = null;
	}
}
