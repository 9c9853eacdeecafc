/*
 * Shows one progress row per MyLevelDytjItem on a distribution-center level page, inside a vlayout
 * DelegateAdapter. onBindViewHolder writes the item's name, range labels and current value. It
 * sets the progress bar from current against endNumber, then sets a margin on the jd label derived
 * from the bar's progress. The constructor keeps a reference to the list rather than a copy, so
 * the list's size at bind time decides the row count.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.MyLevelDytjItem;
import com.lc.cardspace.utils.MoneyUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

/**
 * 分销中心我的等级我的等级推进图
 */

public class MyLevelDytjView extends DelegateAdapter.Adapter<MyLevelDytjView.ViewHolder> {
	
	private LayoutHelper layoutHelper;
	private Activity activity;
	/**
	 * getItemCount also reads this list, so the adapter must be notified whenever the list
	 * changes.
	 */
	private List<MyLevelDytjItem> cashConItem;
	
	public MyLevelDytjView(Activity activity, List<MyLevelDytjItem> cashConItem) {
		this.activity = activity;
		layoutHelper = new LinearLayoutHelper();
		this.cashConItem = cashConItem;
	}
	
	@Override
	public LayoutHelper onCreateLayoutHelper() {
		return layoutHelper;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.distribution_my_level_dytj, parent, false);
		return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		MyLevelDytjItem myLevelDytjItem = cashConItem.get(position);
		// Positions 0 and 2 show current as it is and leave the name untouched. Other positions
		// set the name and pass current through MoneyUtils.clearD.
		if (position==0||position==2){
			holder.mMylevelDytjStart.setText("0.00");
			holder.jd.setText(myLevelDytjItem.current);
		}else {
			holder.mMylevelDytjName.setText(myLevelDytjItem.name);
			holder.jd.setText(MoneyUtils.clearD(myLevelDytjItem.current));
		}
		holder.mMylevelDytjStart.setText(myLevelDytjItem.startNumber);
		// An end of "∞" has no upper bound, so the item's own pb value is used as the percentage.
		if ("\u221e".equals(myLevelDytjItem.endNumber)) {
			holder.mMylevelDytjProgressbar.setProgress(myLevelDytjItem.pb);
			holder.mMylevelDytjEnd.setText("\u221e");
		} else {
			holder.mMylevelDytjEnd.setText(myLevelDytjItem.endNumber);
			// current and endNumber must parse as floats. Reaching or passing the end gives 100.
			// Otherwise, current 30 and end 120 give 30*100/120 = 25, and the int cast truncates
			// any fraction.
			if (Float.valueOf(myLevelDytjItem.current) >= Float.valueOf(myLevelDytjItem.endNumber)) {
				holder.mMylevelDytjProgressbar.setProgress(100);
			} else {
				int pb = (int) ((Float.valueOf(myLevelDytjItem.current)*100) / Float.valueOf(myLevelDytjItem.endNumber));
				holder.mMylevelDytjProgressbar.setProgress(pb);
			}
		}
		// Turns the bar's percentage into an offset with integer math: 25 gives 25*576/100 + 5 =
		// 149, and 100 gives 581. That offset is passed with 57, 0, 0 to loadViewMargin for jd.
		int progress = (holder.mMylevelDytjProgressbar.getProgress()*576 )/100+5;
		Log.e( "load: ","距离："+progress );
		ScaleScreenHelperFactory.getInstance().loadViewMargin(holder.jd,progress,57,0,0);
	}
	
	@Override
	public int getItemCount() {
		return cashConItem.size();
	}
	@Override
	public int getItemViewType(int position) {
		// Every row reports view type 7.
		return 7;
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.mylevel_dytj_name)
		TextView mMylevelDytjName;
		@BindView(R.id.mylevel_dytj_progressbar)
		ZzHorizontalProgressBar mMylevelDytjProgressbar;
		@BindView(R.id.mylevel_dytj_start)
		TextView mMylevelDytjStart;
		@BindView(R.id.mylevel_dytj_end)
		TextView mMylevelDytjEnd;
		@BindView(R.id.mylevel_dytj_jd)
		TextView jd;
		
		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
