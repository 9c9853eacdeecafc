/*
 * Lists MyShopBackOrderList order rows for one shop. Every row shows the same shop name and
 * picture, which come from the adapter's setters, next to each order's own number, time and
 * amounts. setShopName, setShopPic and setShopId should be called before rows are bound, because
 * onBindViewHolder reads those fields then and the setters do not refresh the list. Tapping a
 * row's shop area opens ShopDetailsNewActivity with the stored ShopId. The ViewHolder looks up its
 * views once per row with findViewById.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.conn.MyShopBackOrderList;

import java.util.List;

public class DDMXAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private String ShopId;
    private String ShopName;
    private String ShopPic = "";

    /**
     * Read only when a shop area is tapped, so a new value also applies to rows already on screen.
     */
    public void setShopId(String shopId) {
        ShopId = shopId;
    }

    public void setShopName(String shopName) {
        ShopName = shopName;
    }

    public void setShopPic(String shopPic) {
        ShopPic = shopPic;
    }

    public DDMXAdapter(Context context, List<MyShopBackOrderList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Kept by reference; getItemCount treats a null list as zero rows.
     */
    List<MyShopBackOrderList.ResultBean.DataBean> list;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ewm_pay_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Appending an empty string turns the order number into text whatever its type. This keeps
        // setText from taking a numeric value as a resource id.
        holder1.tvOrder.setText(list.get(position).getPayment_order_number() + "");
        // The same ShopPic is loaded into every row. Glide replaces any earlier request on a
        // recycled row's image view.
        Glide.with(context).load(ShopPic).into(holder1.ivPic);
        holder1.tvName.setText(ShopName);
        holder1.tvTime.setText(list.get(position).getCreate_time());
        holder1.tvTotal.setText("¥" + list.get(position).getTotal());
        // Integral and coupon are shown as deductions with a leading minus, while total and paid
        // price are plain amounts. Values are joined unformatted, so decimals appear exactly as
        // the bean returns them.
        holder1.tvJifen.setText("-¥" + list.get(position).getIntegral());
        holder1.tvYouhuijuan.setText("-¥" + list.get(position).getCoupon());
        holder1.tvShifu.setText("¥" + list.get(position).getPrice());
        // A new listener is set on each bind. It reads ShopId at tap time, not at bind time.
        holder1.rlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ShopDetailsNewActivity.class)
                        .putExtra("store_id", ShopId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Static nested class, so it holds no adapter reference. It caches the nine row views once so
     * binding needs no repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrder;
        private ImageView ivPic;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvTotal;
        private TextView tvJifen;
        private TextView tvYouhuijuan;
        private TextView tvShifu;
        private RelativeLayout rlShop;

        public ViewHolder(View itemView) {
            super(itemView);
            tvOrder = itemView.findViewById(R.id.tv_order);
            ivPic = itemView.findViewById(R.id.icon_img);
            tvName = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTotal = itemView.findViewById(R.id.tv_total);
            tvJifen = itemView.findViewById(R.id.tv_jifen);
            tvYouhuijuan = itemView.findViewById(R.id.tv_youhuijuan);
            tvShifu = itemView.findViewById(R.id.tv_shifu);
            rlShop = itemView.findViewById(R.id.rl_shop);
        }
    }
}
