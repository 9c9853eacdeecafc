/*
 * Renders shop search results as a linear vlayout section, with one row per ShopListItem in the
 * public list that callers fill after construction. Each bind shows the shop's logo, name,
 * address, type icon and distance, and wires three kinds of taps. The go-to-shop button and each
 * goods picture open ShopDetailsActivity with the store id. The navigation button posts a
 * RouteEvent with the shop's coordinates on the default EventBus. Up to three goods pictures are
 * shown, and slots without a picture are hidden.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopDetailsActivity;
import com.lc.cardspace.entity.ShopListItem;
import com.lc.cardspace.eventbus.RouteEvent;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchShopAdapter extends DelegateAdapter.Adapter<SearchShopAdapter.ViewHolder> {
    private LinearLayoutHelper layoutHelper;

    public Context context;
    /**
     * Starts empty, and getItemCount reads its size, so rows appear only after the owner adds
     * items and notifies the adapter.
     */
    public List<ShopListItem> list = new ArrayList<>();

    public SearchShopAdapter(Context context) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.good_shop_search, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ShopListItem shopListItem = list.get(position);
        GlideLoader.getInstance().get(context, shopListItem.logo, holder.pic);
        holder.name.setText(shopListItem.store_name);
        // The address goes into the view named attention.
        holder.attention.setText(shopListItem.address);
        // A type outside "0" to "3" matches no case, so the icon keeps whatever a previous bind of
        // a recycled holder set.
        switch (shopListItem.type) {
            //0是普通店铺,1是旗舰店,‎2是专卖店,3是直营店
            case "0":
                holder.ivShopType.setImageResource(R.mipmap.putongdian);
                break;
            case "1":
                holder.ivShopType.setImageResource(R.mipmap.qijiandian);
                break;
            case "2":
                holder.ivShopType.setImageResource(R.mipmap.zhuanmaidian);
                break;
            case "3":
                holder.ivShopType.setImageResource(R.mipmap.zhiyingdian);
                break;
        }

        holder.goshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shopListItem is final so that these anonymous listeners can capture it. Each
                // click opens the details screen with this row's store_id as an extra.
                context.startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("store_id", shopListItem.store_id));
            }
        });
        ChangeUtils.setTextColor(holder.goshop1);
        ChangeUtils.setstroke(holder.goshop1, 1);
        // With no pictures the whole goods container is hidden. Its slot views keep their old
        // state but are invisible along with it.
        if (shopListItem.pictureList.size() == 0) {
            holder.goods.setVisibility(View.GONE);
        } else {
            holder.goods.setVisibility(View.VISIBLE);
            // Each slot reads a fixed index. If the list is shorter, get throws
            // IndexOutOfBoundsException and the catch hides that slot. For example, with two
            // pictures slots 1 and 2 show and slot 3 is hidden.
            try {
                final ShopListItem.PictureBean pictureBean = shopListItem.pictureList.get(0);
                // The slot's first child is cast to ImageView so that Glide can load the picture
                // into it.
                GlideLoader.getInstance().get(context, pictureBean.file, (ImageView) holder.shop1.getChildAt(0));
                holder.shop1.setVisibility(View.VISIBLE);
                holder.shop1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("store_id", shopListItem.store_id));
                    }
                });
            } catch (Exception e) {
                holder.shop1.setVisibility(View.GONE);
            }
            try {
                final ShopListItem.PictureBean pictureBean = shopListItem.pictureList.get(1);
                GlideLoader.getInstance().get(context, pictureBean.file, (ImageView) holder.shop2.getChildAt(0));
                holder.shop2.setVisibility(View.VISIBLE);
                holder.shop2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("store_id", shopListItem.store_id));
                    }
                });
            } catch (Exception e) {
                holder.shop2.setVisibility(View.GONE);
            }

            try {
                final ShopListItem.PictureBean pictureBean = shopListItem.pictureList.get(2);
                GlideLoader.getInstance().get(context, pictureBean.file, (ImageView) holder.shop3.getChildAt(0));
                holder.shop3.setVisibility(View.VISIBLE);
                holder.shop3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ShopDetailsActivity.class).putExtra("store_id", shopListItem.store_id));
                    }
                });
            } catch (Exception e) {
                holder.shop3.setVisibility(View.GONE);
            }
        }

        holder.navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row only posts the event and has no reference to whoever handles it. It
                // supplies 0 together with the shop's lat and lng.
                EventBus.getDefault().post(new RouteEvent(0, shopListItem.lat, shopListItem.lng));
            }
        });
        // Shows distance as given plus a km suffix, so 1.2 becomes "1.2km"; no rounding or unit
        // conversion happens here.
        holder.distance.setText(shopListItem.distance + "km");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type 4, so any holder of this adapter can be recycled
        // for any row.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shop_search_pic)
        ImageView pic;
        @BindView(R.id.shop_search_name)
        TextView name;
        @BindView(R.id.shop_search_attention)
        TextView attention;
        @BindView(R.id.shop_search_goshop)
        LinearLayout goshop;
        @BindView(R.id.shop_search_goshop1)
        TextView goshop1;
        @BindView(R.id.shop_search_distance)
        TextView distance;
        @BindView(R.id.shop_search_goods)
        RelativeLayout goods;
        @BindView(R.id.shop_search_good1)
        RelativeLayout shop1;
        @BindView(R.id.shop_search_good2)
        RelativeLayout shop2;
        @BindView(R.id.shop_search_good3)
        RelativeLayout shop3;
        @BindView(R.id.shop_search_navigation)
        RelativeLayout navigation;
        @BindView(R.id.iv_shop_type)
        ImageView ivShopType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
