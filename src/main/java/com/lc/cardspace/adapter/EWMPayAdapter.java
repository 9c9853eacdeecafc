/*
 * Lists ShopShangjiaList order entries in item_ewm_pay_list rows. Each row shows the order number,
 * store logo and name, time, total, integral and coupon deductions, and the amount paid. It uses
 * the same row layout as DDMXAdapter, but each row takes its store name and logo from its own
 * entry, not from adapter-wide fields. Rows have no click handling.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopShangjiaList;

import java.util.List;

public class EWMPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public EWMPayAdapter(Context context, List<ShopShangjiaList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Held by reference, so a caller changing it must notify the adapter. A null list counts as
     * zero rows.
     */
    List<ShopShangjiaList.ResultBean.DataBean> list;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ewm_pay_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).tvOrder.setText(list.get(position).getPayment_order_number() + "");
        // Glide ties the load to the row's image view and replaces any pending request from the
        // row's previous item.
        Glide.with(context).load(list.get(position).getStore_logo()).into(((ViewHolder) holder).ivPic);
        ((ViewHolder) holder).tvName.setText(list.get(position).getStore_name());
        ((ViewHolder) holder).tvTime.setText(list.get(position).getCreate_time());
        ((ViewHolder) holder).tvTotal.setText("¥" + list.get(position).getTotal());
        ((ViewHolder) holder).tvJifen.setText("-¥" + list.get(position).getIntegral());
        ((ViewHolder) holder).tvYouhuijuan.setText("-¥" + list.get(position).getCoupon());
        ((ViewHolder) holder).tvShifu.setText("¥" + list.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before the data arrives.
        return list==null?0:list.size();
    }

    /**
     * Static nested class with no adapter reference. It looks up the eight row views once when the
     * row is created.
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
        }
    }
}
