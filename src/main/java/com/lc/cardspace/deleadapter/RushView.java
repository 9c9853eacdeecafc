package com.lc.cardspace.deleadapter;

import android.app.Activity;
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
 * The goods of one home category in a horizontal list under its banner: picture, name and the
 * price of the good's promotion (rush, group or bargain, in that order) or else its shop price.
 * Tapping a good opens its details.
 */
public class RushView extends RecyclerView.Adapter<RushView.ViewHolder> {
    private Activity activity;
    private List<GoodItem> list;

    public RushView(Activity activity, List<GoodItem> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_rush_view, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final GoodItem item = list.get(position);
        GlideLoader.getInstance().get(activity, item.thumb_img, holder.image, R.mipmap.glide180_180);
        holder.title.setText(item.title);
        String price = price(item);
        holder.price.setText(MoneyUtils.setMoneyAndSymbol2("¥" + (price == null ? "" : price), 0.8f));
        ChangeUtils.setTextColor(holder.price);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    GoodDeatilsActivity.StartActivity(activity, item.id);
                }
            }
        });
    }

    /**
     * The flags are "1" when the good is in that promotion.
     */
    private String price(GoodItem item) {
        if ("1".equals(item.is_limit)) {
            return item.limit_price;
        } else if ("1".equals(item.is_group)) {
            return item.group_price;
        } else if ("1".equals(item.is_bargain)) {
            return item.cut_price;
        }
        return item.shop_price;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The home lists share one pool; the home sections use 2, 3 and 8, RushGoodView 15.
        return 16;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.rush_view_iv);
            title = (TextView) itemView.findViewById(R.id.rush_view_title);
            price = (TextView) itemView.findViewById(R.id.rush_view_price);
        }
    }
}
