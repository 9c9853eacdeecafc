/*
 * Binds one second-level category item to a single-row vlayout section. The constructor stores the
 * activity and item and builds the linear helper once. onCreateViewHolder inflates the row, and
 * onBindViewHolder writes the title and connects the tap to SearchResultActivity. The item is held
 * by reference, so a changed title shows only after the section is rebound.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.recycler.item.ClssfyThreeTitleItem;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single-row heading of a second-level category, above the grid of its third-level categories
 * (ClssfyThreeItemView). A tap opens the search results of the whole second-level category.
 */
public class ClssfyThreeTitleView extends DelegateAdapter.Adapter<ClssfyThreeTitleView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private ClssfyThreeTitleItem item;

    public ClssfyThreeTitleView(Activity activity, ClssfyThreeTitleItem item) {
        this.activity = activity;
        this.item = item;
        // Created once here; onCreateLayoutHelper hands back this same helper on every call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row goes through the shared ScaleScreenHelperFactory instance's
        // loadViewGroup before the holder looks up its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_clssfy_three_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start is gated by Utils.notFastClick, so a tap it rejects does nothing at
                // all.
                if (Utils.notFastClick()) {
                    // The extras carry goods_name as an empty string and status 0, which leaves
                    // goods_classify_id as the only filter they hold.
                    activity.startActivity(new Intent(activity, SearchResultActivity.class)
                            .putExtra("goods_classify_id", item.goods_classify_id)
                            .putExtra("status", 0)
                            .putExtra("goods_name", ""));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the item holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type, since the section's single row always uses the same layout.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only sets the text.
            title = itemView.findViewById(R.id.item_clssfy_three_title_tv);
        }
    }
}
