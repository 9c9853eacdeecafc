/*
 * Shows one fixed row, the bottom part of a distribution-center level page, inside a vlayout
 * DelegateAdapter. It inflates distribution_my_level_bottom and passes it through the screen
 * scaling helper. It binds no data, so the row looks exactly as the layout defines it.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 分销中心我的等级底部RecyclerView
 */

public class MyLevelBottomRView extends DelegateAdapter.Adapter<MyLevelBottomRView.ViewHolder> {
	
	private LayoutHelper layoutHelper;
	private Activity activity;
	
	public MyLevelBottomRView(Activity activity) {
		this.activity = activity;
		layoutHelper = new LinearLayoutHelper();
	}
	
	
	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated against parent without attaching, so the RecyclerView adds the row itself.
		ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_level_bottom, parent, false);
		return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
	
	}
	
	@Override
	public int getItemCount() {
		// Exactly one row, which reports view type 7 below.
		return 1;
	}
	@Override
	public int getItemViewType(int position) {
		return 7;
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		 public ViewHolder(View itemView) {
			super(itemView);
			 // The holder declares no @BindView fields, so there is nothing here for this bind to
			 // fill.
			 ButterKnife.bind(this,itemView);
		}
	}
}
