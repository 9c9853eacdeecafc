/*
 * Puts a single tappable row in a vlayout DelegateAdapter; the row shows only its layout's static
 * content. The tap starts ShopGoodActivity with the item's store_id, then finishes the current
 * Activity, so going back from the goods skips this screen. The item is read only when tapped.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopGoodActivity;
import com.lc.cardspace.recycler.item.ShopAllGoodItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single "全部商品" row at the top of a store's categories. A tap opens the store's goods with no
 * category and closes the category screen, as ShopGoodActivity closes itself when it opens it.
 */
public class ShopAllGoodView extends DelegateAdapter.Adapter<ShopAllGoodView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private ShopAllGoodItem item;

    public ShopAllGoodView(Activity activity, ShopAllGoodItem item) {
        this.activity = activity;
        // A LinearLayoutHelper created per adapter and returned unchanged by onCreateLayoutHelper.
        layoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent and passed through ScaleScreenHelperFactory's
        // loadViewGroup; the holder keeps no views from it.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_shop_all_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Nothing is written into the row; binding only sets the tap listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only store_id is sent, unlike ShopClassfyOneView, which also sends classify_id.
                activity.startActivity(new Intent(activity, ShopGoodActivity.class)
                        .putExtra("store_id", item.store_id));
                // finish is called right after startActivity, so the category screen is gone when
                // the goods screen opens.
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
        // The single row reports view type 1.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder keeps no view references, because nothing in the row changes on bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
