/*
 * Binds a list of GoodItem into a plain RecyclerView.Adapter for a horizontal strip, not a vlayout
 * section. Each bind loads the thumbnail and picks the price text from limit_price and shop_price.
 * It also attaches a tap that opens GoodDeatilsActivity with the good's id once Utils.notFastClick
 * allows it. The adapter only reads the list it was given; it changes nothing in it.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
 * The goods of the current rush session in a horizontal list on the home page: picture, rush
 * price and the struck-through shop price. Tapping a good opens its details.
 */
public class RushGoodView extends RecyclerView.Adapter<RushGoodView.ViewHolder> {
    private Activity activity;
    private List<GoodItem> list;

    public RushGoodView(Activity activity, List<GoodItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_rush_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodItem item = list.get(position);
        // The thumbnail is loaded with R.mipmap.glide180_180 passed as GlideLoader's extra image
        // argument.
        GlideLoader.getInstance().get(activity, item.thumb_img, holder.image, R.mipmap.glide180_180);
        // A good without a rush price shows its shop price alone.
        if (TextUtils.isEmpty(item.limit_price)) {
            // TextUtils.isEmpty treats null and "" alike. Example: limit_price "" with shop_price
            // "99" shows "¥99" and hides the old price; limit_price "59" shows "¥59" with "¥99"
            // struck through below.
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + item.shop_price, 0.8f));
            // GONE also frees the old price's space. The other branch sets VISIBLE again, which a
            // recycled holder needs.
            holder.oldPrice.setVisibility(View.GONE);
        } else {
            holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + item.limit_price, 0.8f));
            holder.oldPrice.setVisibility(View.VISIBLE);
            holder.oldPrice.setText("¥" + item.shop_price);
            // MoneyUtils.setLine is applied after the text is set, and only in this branch.
            MoneyUtils.setLine(holder.oldPrice);
        }
        // The price colour is applied in both branches.
        ChangeUtils.setTextColor(holder.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final and captured per bind, so a reused holder opens the good it
                // currently shows.
                if (Utils.notFastClick()) {
                    GoodDeatilsActivity.StartActivity(activity, item.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty strip.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The home lists share one pool; the home sections use 2, 3 and 8, RushView 16.
        return 15;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView price;
        TextView oldPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.rush_good_iv);
            price = (TextView) itemView.findViewById(R.id.rush_good_price);
            oldPrice = (TextView) itemView.findViewById(R.id.rush_good_old_price);
        }
    }
}
