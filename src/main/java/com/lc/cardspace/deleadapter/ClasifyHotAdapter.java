/*
 * Shows the first-level categories as one grid section of a vlayout list, binding each cell from
 * the list entry at its position. The list is held by reference and read at count and bind time,
 * so changes show after the adapter is notified. Each bind sets a fresh click listener that
 * captures that position's category, replacing the listener of any earlier binding of the holder.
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
import com.lc.cardspace.entity.ClassfyFragmentInfo;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 分类页 at level "0": the first-level categories as a two-column grid of picture cards (thumb and
 * title). A tap opens the search results of that category.
 */
public class ClasifyHotAdapter extends DelegateAdapter.Adapter<ClasifyHotAdapter.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<ClassfyFragmentInfo.ClassFyOneItem> list;

    public ClasifyHotAdapter(Activity activity, List<ClassfyFragmentInfo.ClassFyOneItem> list) {
        this.activity = activity;
        this.list = list;
        // Two columns, like the GridLayoutManager ClassfyFragment gives the list.
        layoutHelper = new GridLayoutHelper(2);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_clasify_hot, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is final so the listener created below keeps this cell's category; rebinding
        // the holder replaces both the content and the listener.
        final ClassfyFragmentInfo.ClassFyOneItem item = list.get(position);
        GlideLoader.getInstance().get(activity, item.thumb, holder.image, R.mipmap.glide180_180);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing starts when Utils.notFastClick() returns false, so a tap it rejects
                // opens no extra results page.
                if (Utils.notFastClick()) {
                    // The search is keyed by the category's goods_classify_id, with the same
                    // status value the third-level cells send.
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
        // A null list would make this throw, so callers must pass a list, possibly empty.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell reports the same fixed type.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_clasify_hot_image);
            title = itemView.findViewById(R.id.item_clasify_hot_title);
        }
    }
}
