/*
 * Shows one upgrade condition as a single bulleted row. Each instance holds one
 * MyLevelConditionItem and contributes exactly one row, so a list of conditions needs one instance
 * per item.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.MyLevelConditionItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 分销中心我的等级升级条件: one condition of the next level, as a dotted line of text.
 */
public class MyLevelConditionView extends DelegateAdapter.Adapter<MyLevelConditionView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Set only in the constructor; there is no setter, so showing a different condition means a
     * new adapter.
     */
    private MyLevelConditionItem item;

    public MyLevelConditionView(Activity activity, MyLevelConditionItem item) {
        this.activity = activity;
        this.item = item;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated into a ViewGroup because the scaling helper works on a ViewGroup.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_my_level_condition, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Prefixes the text with a bullet character and a space. Example: condation "邀请10人" shows
        // as "• 邀请10人". Because this is string concatenation, a null condation shows "• null".
        holder.condition.setText("\u2022 " + item.condation);
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, for its one condition.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row reports view type 5.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView condition;

        public ViewHolder(View itemView) {
            super(itemView);
            condition = itemView.findViewById(R.id.my_level_condition);
        }
    }
}
