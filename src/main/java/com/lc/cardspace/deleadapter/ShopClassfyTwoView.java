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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopGoodActivity;
import com.lc.cardspace.recycler.item.ShopClassfyTwoItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * One line of up to two sub categories under a store category, as two grid cells (a lone sub
 * category takes the left one). A tap opens the goods of that sub category and closes the
 * category screen.
 */
public class ShopClassfyTwoView extends DelegateAdapter.Adapter<ShopClassfyTwoView.ViewHolder> {
    private Activity activity;
    private GridLayoutHelper layoutHelper;
    private ShopClassfyTwoItem item;

    public ShopClassfyTwoView(Activity activity, ShopClassfyTwoItem item) {
        this.activity = activity;
        layoutHelper = new GridLayoutHelper(2);
        // A lone cell keeps half the width instead of stretching over the line.
        layoutHelper.setAutoExpand(false);
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_shop_classfy_two, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopClassfyTwoItem.Child child = item.list.get(position);
        holder.title.setText(child.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ShopGoodActivity.class)
                        .putExtra("store_id", child.store_id)
                        .putExtra("classify_id", child.id));
                activity.finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return item.list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.shop_classfy_two_title);
        }
    }
}
