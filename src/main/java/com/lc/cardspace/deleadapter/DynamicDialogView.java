/*
 * Renders a list owned by the caller as a linear vlayout section, one row per goods entry. Each
 * bind picks a price from the deal flags in a fixed order, formats it with the currency sign, and
 * applies the shop colour to the price and the button. Both the button and the row get the same
 * listener. The list is held by reference, so the owner's changes show only after it notifies the
 * adapter.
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.entity.HotDetailsBean;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.utils.MoneyUtils;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * The goods of a hot article, listed in DynamicGoodsDialog: picture, name and the price of the
 * goods' current deal (group, bargain or limited time, else the shop price), with a "去看看"
 * button. A tap opens the goods details.
 */
public class DynamicDialogView extends DelegateAdapter.Adapter<DynamicDialogView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private List<HotDetailsBean.ResultBean.GoodsBean> list;

    public DynamicDialogView(Activity activity, List<HotDetailsBean.ResultBean.GoodsBean> list) {
        this.activity = activity;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_dynamic_dialog_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener built below can capture this row's goods.
        final HotDetailsBean.ResultBean.GoodsBean good = list.get(position);
        GlideLoader.getInstance().get(activity, good.file, holder.image, R.mipmap.glide180_180);
        holder.title.setText(good.goods_name);
        String price;
        // The flags are checked in a fixed order, group, then bargain, then limited time. For
        // example, is_group "1" together with is_bargain "1" shows group_price. Comparing from the
        // "1" side makes a null flag count as off.
        if ("1".equals(good.is_group)) {
            price = good.group_price;
        } else if ("1".equals(good.is_bargain)) {
            price = good.cut_price;
        } else if ("1".equals(good.is_limit)) {
            price = good.time_limit_price;
        } else {
            price = good.shop_price;
        }
        // A null price shows as "¥0.00". The "¥" is joined on before MoneyUtils.setMoneyAndSymbol
        // receives the whole string.
        holder.price.setText(MoneyUtils.setMoneyAndSymbol("¥" + (price == null ? "0.00" : price)));
        // The colours are applied on every bind because holders are recycled between goods.
        ChangeUtils.setTextColor(holder.price);
        ChangeUtils.setViewColor(holder.look);
        // One listener is shared, so tapping the button or anywhere on the row opens the same
        // goods.
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    GoodDeatilsActivity.StartActivity(activity, good.goods_id);
                }
            }
        };
        holder.look.setOnClickListener(open);
        holder.itemView.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so additions need a notify call to
        // appear.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, hence one type.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView price;
        TextView look;

        public ViewHolder(View itemView) {
            super(itemView);
            // All four views are found once here and reused on each bind.
            image = itemView.findViewById(R.id.item_dynamic_dialog_image);
            title = itemView.findViewById(R.id.item_dynamic_dialog_title);
            price = itemView.findViewById(R.id.item_dynamic_dialog_price);
            look = itemView.findViewById(R.id.item_dynamic_dialog_look);
        }
    }
}
