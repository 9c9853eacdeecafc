/*
 * Fills one three-column grid section from a ClssfyThreeItemItem: cell n binds the child at index
 * n of the item's list, showing its thumb and title, and a tap on any cell opens
 * SearchResultActivity for that child's goods_classify_id. The item is held by reference, so its
 * list is read afresh on each count and bind.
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
import com.lc.cardspace.recycler.item.ClssfyThreeItemItem;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The third-level categories of one second-level category, three to a row: icon and title. A tap
 * opens the search results of that category.
 */
public class ClssfyThreeItemView extends DelegateAdapter.Adapter<ClssfyThreeItemView.ViewHolder> {

    private Activity activity;
    private GridLayoutHelper layoutHelper;
    private ClssfyThreeItemItem item;

    public ClssfyThreeItemView(Activity activity, ClssfyThreeItemItem item) {
        this.activity = activity;
        this.item = item;
        layoutHelper = new GridLayoutHelper(3);
        // A short last row keeps its cells at a third of the width.
        layoutHelper.setAutoExpand(false);
        // The bottom padding is the scale helper's size for 20 design units, leaving a gap under
        // the grid; the other three sides stay at zero.
        layoutHelper.setPadding(0, 0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(20));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_clssfy_three_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // child is final so the listener set below captures this position's child; a rebind
        // replaces the listener along with the content.
        final ClssfyThreeItemItem.Child child = item.list.get(position);
        GlideLoader.getInstance().get(activity, child.thumb, holder.image, R.mipmap.glide180_180);
        holder.title.setText(child.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts only when Utils.notFastClick() returns true; otherwise the
                // tap is dropped.
                if (Utils.notFastClick()) {
                    // Like the first-level cards, this search is keyed by category id with status
                    // 0; the brand section instead searches by name.
                    activity.startActivity(new Intent(activity, SearchResultActivity.class)
                            .putExtra("goods_classify_id", child.goods_classify_id)
                            .putExtra("status", 0)
                            .putExtra("goods_name", ""));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null item or list would throw here; an empty list gives an empty section.
        return item.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All cells of this section share one fixed type.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_clssfy_three_item_image);
            title = itemView.findViewById(R.id.item_clssfy_three_item_title);
        }
    }
}
