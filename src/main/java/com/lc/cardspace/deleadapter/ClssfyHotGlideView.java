/*
 * Builds one three-column grid section from a single ClssfyHotBrandItemItem whose list holds the
 * brands; position n binds brand n, showing its logo from file and its brand_name, and a tap on
 * the cell starts a goods search. The item is held by reference, so its list is read afresh on
 * each count and bind, and changes show only after the adapter is notified.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.SearchResultActivity;
import com.lc.cardspace.recycler.item.ClssfyHotBrandItemItem;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * 热门品牌 of a category, three logos to a row with the brand's name under each. A tap searches
 * the goods by the brand's name.
 */
public class ClssfyHotGlideView extends DelegateAdapter.Adapter<ClssfyHotGlideView.ViewHolder> {

    private Activity activity;
    private GridLayoutHelper layoutHelper;
    private ClssfyHotBrandItemItem item;

    public ClssfyHotGlideView(Activity activity, ClssfyHotBrandItemItem item) {
        this.activity = activity;
        this.item = item;
        layoutHelper = new GridLayoutHelper(3);
        // With auto-expand off, a last row with fewer than three brands keeps each logo at a third
        // of the width instead of stretching across the row.
        layoutHelper.setAutoExpand(false);
        // Only the bottom padding is set, to the scale helper's size for 20 design units, leaving
        // a gap under the grid before the next section.
        layoutHelper.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(20));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_clssfy_hot_glide, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClssfyHotBrandItemItem.Brand brand = item.list.get(position);
        GlideLoader.getInstance().get(activity, brand.file, holder.logo, R.mipmap.glide180_180);
        holder.name.setText(brand.brand_name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps go through Utils.notFastClick(); the search opens only when it returns
                // true.
                if (Utils.notFastClick()) {
                    // Unlike the category cells, this search is keyed by the brand's name as
                    // goods_name, with the same status value they send.
                    activity.startActivity(new Intent(activity, SearchResultActivity.class)
                            .putExtra("goods_classify_id", "")
                            .putExtra("status", 0)
                            .putExtra("goods_name", brand.brand_name));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if the item or its list is null; an empty list gives an empty section.
        return item.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.item_clssfy_hot_glide_logo);
            name = itemView.findViewById(R.id.item_clssfy_hot_glide_name);
        }
    }
}
