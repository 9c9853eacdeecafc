/*
 * Renders voucher items as purchasable cards, reusing the list, context and layout manager held by
 * BaseCarAdapter. Each bind paints the card and button backgrounds, loads the image, and shows a
 * points price, a cash price or both according to the item's pay_type code. The purchase button
 * opens TicketGoodsActivity for that voucher.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.TicketGoodsActivity;
import com.lc.cardspace.recycler.item.VoucherItem;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;

public class CardTicketView extends BaseCarAdapter<CardTicketView.ViewHolder> {


    /**
     * The list, context and VirtualLayoutManager go straight to BaseCarAdapter. The fields l and
     * context used below are inherited from it.
     */
    public CardTicketView(ArrayList<Item> l, Context context, VirtualLayoutManager layoutHelper) {
        super(l, context, layoutHelper);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.card_ticket_item,parent,false)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder h= (ViewHolder) holder;
        // Each entry of l must be a VoucherItem, or this cast throws. The next two lines call
        // mutate on each background before recoloring it, so the drawable state shared by rows
        // built from the same resource is not changed for all of them. Both backgrounds must be
        // GradientDrawables for those casts to hold.
        VoucherItem item= (VoucherItem) l.get(position);
        ((GradientDrawable)h.ll_bg.getBackground().mutate()).setColor(ContextCompat.getColor(context, R.color.white));
        ((GradientDrawable)h.purchase.getBackground().mutate()).setColor(ContextCompat.getColor(context, R.color.integral));
        GlideLoader.getInstance().get(context,item.file,h.pic);
        h.title.setText(item.voucher_name);

        Log.e("卡券支付","    "+item.pay_type);
        // pay_type must be non-null, because a switch on a String throws on null. Code "3" alone
        // uses max_integral and max_price, and "1,2,3" pairs max_integral with shop_price. Codes
        // "1,3" and "2,3" show only points and only cash respectively.
        switch (item.pay_type){
            case "1":
                h.integral.setText(item.integral+"积分");
                h.moneyBg.setVisibility(View.GONE);
                h.integralBg.setVisibility(View.VISIBLE);
                break;
            case "2":
                h.money.setText(item.shop_price+"元");
                h.moneyBg.setVisibility(View.VISIBLE);
                h.integralBg.setVisibility(View.GONE);
                break;
            case "3":

                h.integral.setText(item.max_integral+"积分");
                h.money.setText(item.max_price+"元");
                h.moneyBg.setVisibility(View.VISIBLE);
                h.integralBg.setVisibility(View.VISIBLE);
                break;
            // For example, integral "100" and shop_price "9.9" show "100积分" and "9.9元", with both
            // price blocks visible.
            case "1,2":
                h.integral.setText(item.integral+"积分");
                h.money.setText(item.shop_price+"元");
                h.moneyBg.setVisibility(View.VISIBLE);
                h.integralBg.setVisibility(View.VISIBLE);
                break;
            case "1,3":
                h.integral.setText(item.integral+"积分");
                h.moneyBg.setVisibility(View.GONE);
                h.integralBg.setVisibility(View.VISIBLE);
                break;
            case "2,3":
                h.money.setText(item.shop_price+"元");
                h.moneyBg.setVisibility(View.VISIBLE);
                h.integralBg.setVisibility(View.GONE);
                break;
            case "1,2,3":
                h.integral.setText(item.max_integral+"积分");
                h.money.setText(item.shop_price+"元");
                h.moneyBg.setVisibility(View.VISIBLE);
                h.integralBg.setVisibility(View.VISIBLE);
                break;
        }

        // The listener captures the item from this bind, so a tap opens the voucher_id of the item
        // last bound to this row.
        h.purchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TicketGoodsActivity.class)
                        .putExtra("id",item.voucher_id));
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every card reports view type 2.
        return 2;
    }

    /**
     * The constructor fills these fields through ButterKnife.bind, and they stay set until the
     * binding is unbound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_card_ticket_bg)
        LinearLayout ll_bg;
        @BindView(R.id.item_card_ticket_image)
        ImageView pic;
        @BindView(R.id.item_card_ticket_title)
        TextView title;
        @BindView(R.id.item_card_ticket_integral)
        TextView integral;
        @BindView(R.id.item_card_ticket_money)
        TextView money;
        @BindView(R.id.item_card_ticket_purchase)
        TextView purchase;
        @BindView(R.id.item_card_ticket_integral_bg)
        LinearLayout integralBg;
        @BindView(R.id.item_card_ticket_money_bg)
        LinearLayout moneyBg;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);



        }
    }
}
