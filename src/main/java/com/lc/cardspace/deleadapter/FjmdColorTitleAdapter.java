/*
 * One fixed heading row in a linear section. It holds no data: bind only repaints the bar and
 * title through ChangeUtils. The text and shape come entirely from the item_fjmd_color_title
 * layout.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single-row heading of 附近门店 under the banner: a short bar and the title, both in the shop's
 * main colour.
 */
public class FjmdColorTitleAdapter extends DelegateAdapter.Adapter<FjmdColorTitleAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;

    public FjmdColorTitleAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_fjmd_color_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Recoloured on every bind, so a recreated holder still picks up the current colour.
        ChangeUtils.setViewColor(holder.line);
        ChangeUtils.setTextColor(holder.title);
    }

    @Override
    public int getItemCount() {
        // Always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The single row has one layout.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View line;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.item_fjmd_color_title_line);
            // Both views are found once per holder.
            title = itemView.findViewById(R.id.item_fjmd_color_title_tv);
        }
    }
}
