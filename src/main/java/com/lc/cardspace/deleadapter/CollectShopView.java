/*
 * Adapts a list of followed shops into RecyclerView rows, using one layout for every item. Each
 * bind shows the shop logo, name and follower count, then sets the row tap. In the inherited
 * delete mode the tap toggles item.isDelete and calls accounting(). Otherwise it opens
 * ShopDetailsNewActivity with the shop's store_id. The is_invalid flag picks white or grey
 * backgrounds and shows or hides the overlay.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.recycler.item.CollectShopItem;
import com.lc.cardspace.view.CheckView;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class CollectShopView extends BaseCarAdapter<CollectShopView.ViewHolder> {

    public CollectShopView(ArrayList<Item> l, Context context, VirtualLayoutManager mLayoutManager) {
        super(l, context, mLayoutManager);
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns type 2, so every row uses one holder type.
        return 2;
    }

    @Override
    public CollectShopView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root is cast to ViewGroup, inflated without attaching, and passed through
        // loadViewGroup before wrapping.
        return new CollectShopView.ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.item_collect_shop_view, parent, false)));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collect_shop_item_pic)
        ImageView image;
        @BindView(R.id.collect_shop_item_title)
        TextView title;
        @BindView(R.id.collect_shop_item_des)
        TextView des;

        @BindView(R.id.collect_shop_item_layout)
        View checkLayout;
        @BindView(R.id.collect_shop_item_check)
        CheckView check;
        @BindView(R.id.ll_bg)
        LinearLayout ll_bg;
        @BindView(R.id.rl_shop_invalid)
        RelativeLayout rl_shop_invalid;
        @BindView(R.id.rl_bg)
        RelativeLayout rl_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        CollectShopView.ViewHolder holder = (CollectShopView.ViewHolder) holder1;
        // Items must be CollectShopItem instances, or this cast throws.
        CollectShopItem item = (CollectShopItem) l.get(position);

        if (isDeleteType) {
            holder.checkLayout.setVisibility(View.VISIBLE);
        } else {
            holder.checkLayout.setVisibility(View.GONE);
        }

        GlideLoader.getInstance().get(context, item.logo, holder.image);
        holder.title.setText(item.store_name);
        // collect is appended as it is. For example, 120 gives "120人关注".
        holder.des.setText(item.collect + "人关注");

        if (isDeleteType) {
            holder.checkLayout.setVisibility(View.VISIBLE);
            // The check view is set from item.isDelete only here, at bind time. A tap flips the
            // flag and calls the inherited accounting().
            holder.check.setCheck(item.isDelete, false);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isDelete = !item.isDelete;
                    accounting();
                }
            });
        } else {
            holder.checkLayout.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop is passed to the details screen as the "store_id" extra.
                    context.startActivity(new Intent(context, ShopDetailsNewActivity.class).putExtra("store_id", item.store_id));
                }
            });
        }
        // Backgrounds are set from fixed resources on every bind, so a recycled row loses the grey
        // styling of an earlier invalid shop. A value other than "0" or "1" changes nothing here
        // and leaves whatever an earlier bind set.
        if (item.is_invalid.equals("0")) {
            holder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.rl_shop_invalid.setVisibility(View.GONE);
            holder.rl_bg.setBackgroundResource(R.drawable.layer_white_solid_e8_bottom);
        }else if (item.is_invalid.equals("1")){
            holder.ll_bg.setBackgroundColor(context.getResources().getColor(R.color.f6));
            holder.rl_shop_invalid.setVisibility(View.VISIBLE);
            holder.rl_bg.setBackgroundResource(R.drawable.layer_f6_solid_e8_bottom);
        }
    }
}
