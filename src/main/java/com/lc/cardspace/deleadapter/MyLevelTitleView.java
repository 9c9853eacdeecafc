/*
 * Shows one section title row. The constructor takes the MyLevelTitleItem, onCreateViewHolder
 * inflates item_my_level_title, and onBindViewHolder writes item.title and item.title2 into the
 * row's two text views.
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
import com.lc.cardspace.recycler.item.MyLevelTitleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 分销中心我的等级分组标题: a section title with, when title2 is set, a note at its right.
 */
public class MyLevelTitleView extends DelegateAdapter.Adapter<MyLevelTitleView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    private MyLevelTitleItem item;

    public MyLevelTitleView(Activity activity, MyLevelTitleItem item) {
        this.activity = activity;
        this.item = item;
        // Built once and returned on every onCreateLayoutHelper call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to parent, so RecyclerView adds the view itself. The layout root must be a
        // ViewGroup for the cast.
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_my_level_title, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(item.title);
        // A null title2 becomes "", so the right-hand note is empty while the view stays in place.
        holder.title2.setText(item.title2 == null ? "" : item.title2);
    }

    @Override
    public int getItemCount() {
        // The section is always one row, whatever position is asked for.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed row type. It must stay distinct from types that other layouts use in the same
        // pool.
        return 4;
    }

    /**
     * Caches both text views, so each bind skips the findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView title2;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.my_level_title);
            title2 = itemView.findViewById(R.id.my_level_title2);
        }
    }
}
