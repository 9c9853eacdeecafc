/*
 * Binds a caller-owned list of goods into rows, one good per position. For each bind it picks one
 * promotion and its price by testing the flags in a fixed order. It then shows or hides the tag
 * and the struck-through shop price together, keyed on whether a promotion was found. The click
 * handler captures the bound good and opens its details by id, but only after the fast-click gate.
 * A null list gives no rows.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.entity.GoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The goods under one category card of the home page (HomeSingleCommonClassAdapter), one row
 * each: picture, name, the promotion tag and price (rush, group or bargain, in that order) with
 * the struck-through shop price, or else the shop price alone. Tapping a row opens the good.
 */
public class HomeSingleCommonClassItemAdapter extends RecyclerView.Adapter<HomeSingleCommonClassItemAdapter.ViewHolder> {

    private Context mContext;
    private List<GoodItem> mList;

    public HomeSingleCommonClassItemAdapter(Context mContext, List<GoodItem> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_home_single_common_class_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GoodItem item = mList.get(position);
        GlideLoader.getInstance().get(mContext, item.thumb_img, holder.image, R.mipmap.glide180_180);
        holder.title.setText(item.title);

        // A null tag means no promotion matched. It alone decides whether the tag and old price
        // views are shown below.
        String tag = null;
        String price = item.shop_price;
        // Comparing as "1".equals treats a null or "0" flag as off without risk of a
        // NullPointerException. The first flag found wins: a good with is_limit "1" and is_group
        // "1" shows the rush tag with limit_price. A good with is_limit "0" and is_group "1" with
        // group_price "59" shows the group tag and "¥59".
        if ("1".equals(item.is_limit)) {
            tag = "限时抢购";
            price = item.limit_price;
        } else if ("1".equals(item.is_group)) {
            tag = "拼团";
            price = item.group_price;
        } else if ("1".equals(item.is_bargain)) {
            tag = "砍价";
            price = item.cut_price;
        }
        // The price chosen above may be null, for instance a flagged promotion without its price;
        // the row then shows only "¥".
        holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + (price == null ? "" : price), 0.8f));
        ChangeUtils.setTextColor(holder.price);
        // Every branch sets both views because holders are recycled. Otherwise a plain good could
        // inherit a tag and old price from an earlier promotional row.
        if (tag == null) {
            holder.tag.setVisibility(View.GONE);
            holder.oldPrice.setVisibility(View.GONE);
        } else {
            holder.tag.setVisibility(View.VISIBLE);
            holder.tag.setText(tag);
            ChangeUtils.setTextColor(holder.tag);
            // The tag gets the theme colour and a 1-unit stroke on each bind, so a change of
            // colour applies to recycled rows too.
            ChangeUtils.setstroke(holder.tag, 1);
            holder.oldPrice.setVisibility(View.VISIBLE);
            // Against any promotion price, the shop price is shown here, struck through by
            // setLine.
            holder.oldPrice.setText("¥" + item.shop_price);
            MoneyUtils.setLine(holder.oldPrice);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    // Opens by the good's id, not by the row position.
                    GoodDeatilsActivity.StartActivity(mContext, item.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never dereferences it.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView tag;
        TextView price;
        TextView oldPrice;

        ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.class_item_iv);
            title = (TextView) itemView.findViewById(R.id.class_item_title);
            tag = (TextView) itemView.findViewById(R.id.class_item_tag);
            price = (TextView) itemView.findViewById(R.id.class_item_price);
            oldPrice = (TextView) itemView.findViewById(R.id.class_item_old_price);
        }
    }
}
