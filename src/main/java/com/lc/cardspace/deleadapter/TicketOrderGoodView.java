/*
 * Lists the goods of an order as a linear block in a vlayout DelegateAdapter list, one row per
 * MyOrderGoodItem. Each bound row loads the item's image, shows its name, attribute and quantity,
 * and sets the price area from pay_type as points, money or both. Tapping a row opens
 * TicketGoodsActivity with that item's goods_id. The constructor stores the goods list without
 * copying it, so getItemCount and binding follow whatever that list holds.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.TicketGoodsActivity;
import com.lc.cardspace.recycler.item.CollageLineItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilFormat;

import java.util.List;

/**
 * 订单商品
 */
public class TicketOrderGoodView extends DelegateAdapter.Adapter<TicketOrderGoodView.ViewHolder> {

    private Activity activity;

    private LayoutHelper layoutHelper;
    private List<MyOrderGoodItem> goodItems;
    private final CollageLineItem mCollageItem;

    public TicketOrderGoodView(Activity activity, List<MyOrderGoodItem> buyItems, CollageLineItem mCollageItem) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.goodItems = buyItems;
        this.mCollageItem = mCollageItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance()
                .loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.city_ticket_order_good, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes goodItems directly, so it must stay below goodItems.size(), which is
        // the count getItemCount reports.
        final MyOrderGoodItem goodItem = goodItems.get(position);

        GlideLoader.getInstance().get(activity, goodItem.file, holder.goodiv);
        holder.title.setText(goodItem.goods_name);
        holder.goodattr.setText(goodItem.attr);
        Log.e("祝福祝福祝福祝福","       " + goodItem.pay_type);
        // pay_type decides which of integral, add and money are visible. A value other than "1",
        // "2" or "3" leaves their text and visibility as the recycled view last had them. A null
        // pay_type throws a NullPointerException in the string switch.
        switch (goodItem.pay_type) {
            case "1":
                // select_integral must be a whole-number string, or Integer.valueOf throws
                // NumberFormatException; for example "120" shows as 120 followed by the points
                // suffix.
                holder.integral.setText(Integer.valueOf(goodItem.select_integral) + "积分");
                holder.add.setVisibility(View.GONE);
                holder.money.setVisibility(View.GONE);
                holder.integral.setVisibility(View.VISIBLE);
                break;
            case "2":
                // select_price is parsed as a float, formatted by formatPrice and prefixed with
                // the currency sign; a non-numeric string throws NumberFormatException.
                holder.money.setText("¥" + UtilFormat.getInstance().formatPrice(Float.parseFloat(goodItem.select_price)));
                holder.add.setVisibility(View.GONE);
                holder.money.setVisibility(View.VISIBLE);
                holder.integral.setVisibility(View.GONE);
                break;
            case "3":
                // A mixed payment shows points, a " + " separator and money together. For example,
                // integral "100" and price "9.9" read as 100 plus the points suffix, then " + ",
                // then the currency sign and the formatted price.
                holder.add.setText(" + ");
                holder.integral.setText(Integer.valueOf(goodItem.select_integral) + "积分");
                holder.money.setText("¥" + UtilFormat.getInstance().formatPrice(Float.parseFloat(goodItem.select_price)));
                holder.add.setVisibility(View.VISIBLE);
                holder.money.setVisibility(View.VISIBLE);
                holder.integral.setVisibility(View.VISIBLE);
                break;
        }
        // ChangeUtils.setTextColor runs on all three price views whatever pay_type was, including
        // views hidden in this bind.
        ChangeUtils.setTextColor(holder.add);

        ChangeUtils.setTextColor(holder.money);
        ChangeUtils.setTextColor(holder.integral);


        holder.number.setText("x" + goodItem.quantity);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // goods_id is passed under the extra key "id", so the opened activity must read it
                // by that key.
                activity.startActivity(new Intent(activity , TicketGoodsActivity.class).putExtra("id" , goodItem.goods_id));
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every goods row reports the same fixed view type, whatever the position.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_order_detail_goodiv)
        ImageView goodiv;
        @BindView(R.id.shop_order_detail_goodtitle)
        TextView title;
        @BindView(R.id.shop_order_detail_goodattr)
        TextView goodattr;
        @BindView(R.id.shop_order_detail_goodprice)
        TextView goodprice;
        @BindView(R.id.shop_order_detail_number)
        TextView number;
        @BindView(R.id.shop_order_detail_frfund)
        ViewGroup refund;
        @BindView(R.id.shop_order_detail_tk)
        TextView tk;

        @BindView(R.id.shop_order_detail_integral)
        TextView integral;
        @BindView(R.id.shop_order_detail_add)
        TextView add;
        @BindView(R.id.shop_order_detail_money)
        TextView money;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
