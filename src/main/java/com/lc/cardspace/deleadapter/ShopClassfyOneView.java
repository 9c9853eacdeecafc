/*
 * Puts a one-row category header in a vlayout DelegateAdapter. Binding writes the category title
 * and sets a tap that starts ShopGoodActivity with the item's store_id and classify_id. The same
 * tap finishes the current Activity. The item is read at bind time for the title and at tap time
 * for the extras.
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
import com.lc.cardspace.activity.ShopGoodActivity;
import com.lc.cardspace.recycler.item.ShopClassfyOneItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single-row header of a store category that has sub categories; the sub categories follow as
 * ShopClassfyTwoView sections. A tap opens the goods of the whole category and closes the
 * category screen.
 */
public class ShopClassfyOneView extends DelegateAdapter.Adapter<ShopClassfyOneView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private ShopClassfyOneItem item;

    public ShopClassfyOneView(Activity activity, ShopClassfyOneItem item) {
        this.activity = activity;
        // Each adapter owns its LinearLayoutHelper, returned by onCreateLayoutHelper.
        layoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false and scaled through
        // ScaleScreenHelperFactory's loadViewGroup before the holder finds the title.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_shop_classfy_one, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position is not read, since the section holds only this item.
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both extras are taken from the item when the tap happens, not when the row was
                // bound.
                activity.startActivity(new Intent(activity, ShopGoodActivity.class)
                        .putExtra("store_id", item.store_id)
                        .putExtra("classify_id", item.classify_id));
                // Closing the category screen after starting the goods screen means back returns
                // past it.
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Reports view type 2, unlike the 1 of ShopAllGoodView.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            // The only view looked up; the header shows just the title.
            title = (TextView) itemView.findViewById(R.id.shop_classfy_one_title);
        }
    }
}
