/*
 * Fills a two-column vlayout grid from the public list, which the owning screen extends page by
 * page and then notifies. The constructor sets the grid's gaps and padding, sized through
 * ScaleScreenHelperFactory. Each bind chooses a price by deal flag, substitutes defaults for
 * missing price and sales, and sets a tap that opens that row's goods. No rows show until the list
 * is filled.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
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
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.entity.NewEndorsementBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 代言商品: the endorsement goods in two columns, each with its picture, name, the price of its
 * current deal (group, bargain or limited time, else the shop price) and its sales. A tap opens
 * the goods details. The screen appends the next pages to list.
 */
public class EndorsementGoodView extends DelegateAdapter.Adapter<EndorsementGoodView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    /**
     * Public and owned by the screen. It starts empty, so the grid shows nothing until pages are
     * added.
     */
    public List<NewEndorsementBean.ResultBean.DataBean> list = new ArrayList<>();

    public EndorsementGoodView(Activity activity) {
        this.activity = activity;
        // Two columns. With auto-expand off, a lone last item keeps its single-column width
        // instead of stretching across the row. For example, with five goods the fifth sits by
        // itself at half width.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setAutoExpand(false);
        // The gaps of 16 and the padding of 20 are given in design units and converted by
        // getWidthHeight before vlayout uses them.
        gridLayoutHelper.setHGap(ScaleScreenHelperFactory.getInstance().getWidthHeight(16));
        gridLayoutHelper.setVGap(ScaleScreenHelperFactory.getInstance().getWidthHeight(16));
        int padding = ScaleScreenHelperFactory.getInstance().getWidthHeight(20);
        gridLayoutHelper.setPadding(padding, padding, padding, padding);
        layoutHelper = gridLayoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup inflate = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_endorsement_good, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(inflate));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener can hold this position's goods.
        final NewEndorsementBean.ResultBean.DataBean good = list.get(position);
        GlideLoader.getInstance().get(activity, good.file, holder.image, R.mipmap.glide180_180);
        holder.title.setText(good.goods_name);
        String price;
        // Same priority as the other goods rows: group, then bargain, then limited time, then shop
        // price. A null flag never matches "1".
        if ("1".equals(good.is_group)) {
            price = good.group_price;
        } else if ("1".equals(good.is_bargain)) {
            price = good.cut_price;
        } else if ("1".equals(good.is_limit)) {
            price = good.time_limit_price;
        } else {
            price = good.shop_price;
        }
        // Null and empty both fall back, so a shop_price of "" shows "¥0.00" while "19.9" shows
        // "¥19.9" before MoneyUtils formats it.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + (price == null || price.equals("") ? "0.00" : price)));
        ChangeUtils.setTextColor(holder.price);
        // A missing count reads "已售0件", and "12" reads "已售12件".
        holder.sales.setText("已售" + (good.sales_volume == null || good.sales_volume.equals("") ? "0" : good.sales_volume) + "件");
        // A new listener is made on every bind, so a recycled holder opens the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    GoodDeatilsActivity.StartActivity(activity, good.goods_id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list size. Appended pages need the screen's notify call before they
        // appear.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView sales;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.endorsement_good_image);
            title = itemView.findViewById(R.id.endorsement_good_title);
            price = itemView.findViewById(R.id.endorsement_good_price);
            sales = itemView.findViewById(R.id.endorsement_good_sales);
        }
    }
}
