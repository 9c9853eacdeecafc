/*
 * Shows a shop's payment orders in a RecyclerView, one row per DataBean from the list given to the
 * constructor. onBindViewHolder fills each row with the order number, the store logo (loaded with
 * Glide), name, time, total, integral and coupon deductions, and the paid price. It then decides
 * from sale_status and goods_evaluate_id whether the back and talk buttons are shown. The back
 * button opens ShopBackMoneyActivity with the row's display strings unless status is 1. The talk
 * button opens TalkActvity with the store name, order number and store id.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopBackMoneyActivity;
import com.lc.cardspace.activity.TalkActvity;
import com.lc.cardspace.conn.ShopShangjiaList;

import java.util.List;

public class ShopPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter keeps the caller's list itself, not a copy, and reads it on every bind and
     * click. Changes to it appear only after a notify call.
     */
    List<ShopShangjiaList.ResultBean.DataBean> list;

    public ShopPayAdapter(Context context, List<ShopShangjiaList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获取viewHolder对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_pay_list, null);
        return new ShopPayAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast always succeeds because onCreateViewHolder only creates this class's own
        // ViewHolder.
        final ShopPayAdapter.ViewHolder viewHolder = (ShopPayAdapter.ViewHolder) holder;

        // rl1 is set visible on every bind, whatever the item holds.
        viewHolder.rl1.setVisibility(View.VISIBLE);
        // Appending "" makes a String whatever type the getter returns, so setText always takes
        // the value as text.
        viewHolder.tvOrder.setText(list.get(position).getPayment_order_number() + "");
        Glide.with(context).load(list.get(position).getStore_logo()).into(viewHolder.ivPic);
        viewHolder.tvName.setText(list.get(position).getStore_name());
        viewHolder.tvTime.setText(list.get(position).getCreate_time());
        // Amounts get the currency sign as a prefix, and the integral and coupon deductions also
        // get a leading minus. For example, an integral of 5 shows as -¥5.
        viewHolder.tvTotal.setText("\u00a5" + list.get(position).getTotal());
        viewHolder.tvJifen.setText("-\u00a5" + list.get(position).getIntegral());
        viewHolder.tvYouhuijuan.setText("-\u00a5" + list.get(position).getCoupon());
        viewHolder.tvShifu.setText("\u00a5" + list.get(position).getPrice());

        // Only sale_status 0 shows both buttons and wires the back click. Any other value hides
        // the back button.
        if (list.get(position).getSale_status() == 0) {
            viewHolder.tvBack.setVisibility(View.VISIBLE);
            viewHolder.tvTalk.setVisibility(View.VISIBLE);
            viewHolder.tvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras reuse the row's display formatting, with the sign and minus
                    // already in the strings, and add payment_order_id under "id". When status is
                    // 1 a short toast is shown and no screen opens.
                    if (list.get(position).getStatus() != 1) {
                        context.startActivity(new Intent(context, ShopBackMoneyActivity.class).
                                putExtra("pic", list.get(position).getStore_logo()).
                                putExtra("name", list.get(position).getStore_name()).
                                putExtra("time", list.get(position).getCreate_time()).
                                putExtra("order", list.get(position).getPayment_order_number() + "").
                                putExtra("total", "\u00a5" + list.get(position).getTotal()).
                                putExtra("jifen", "-\u00a5" + list.get(position).getIntegral()).
                                putExtra("youhui", "-\u00a5" + list.get(position).getCoupon()).
                                putExtra("shifu", "\u00a5" + list.get(position).getPrice()).
                                putExtra("id", list.get(position).getPayment_order_id() + ""));
                    } else {
                        Toast.makeText(context, "你已提交过申请", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            viewHolder.tvBack.setVisibility(View.GONE);
            // With back hidden, talk stays visible only when goods_evaluate_id is nonzero, so an
            // id of 0 hides it.
            if (list.get(position).getGoods_evaluate_id() == 0) {
                viewHolder.tvTalk.setVisibility(View.GONE);
            } else {
                viewHolder.tvTalk.setVisibility(View.VISIBLE);
            }
        }

        // This listener is attached on every bind, even when the button is hidden. Here "id"
        // carries the order number, while the back screen receives payment_order_id under the same
        // key.
        viewHolder.tvTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, TalkActvity.class).
                        putExtra("name", list.get(position).getStore_name()).
                        putExtra("id", list.get(position).getPayment_order_number() + "").
                        putExtra("shopId", list.get(position).getStore_id() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing on size().
        return list == null ? 0 : list.size();
    }

    /**
     * The holder looks each child view up once by id, so binds reuse the stored references.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout rl1;
        private TextView tvOrder;
        private ImageView ivPic;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvTotal;
        private TextView tvJifen;
        private TextView tvYouhuijuan;
        private TextView tvShifu;
        private TextView tvTalk;
        private TextView tvBack;

        public ViewHolder(View view) {
            super(view);
            rl1 = view.findViewById(R.id.rl_type1);
            tvOrder = view.findViewById(R.id.tv_order);
            ivPic = view.findViewById(R.id.icon_img);
            tvName = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvTotal = view.findViewById(R.id.tv_total);
            tvJifen = view.findViewById(R.id.tv_jifen);
            tvYouhuijuan = view.findViewById(R.id.tv_youhuijuan);
            tvShifu = view.findViewById(R.id.tv_shifu);
            tvTalk = view.findViewById(R.id.tv_talk);
            tvBack = view.findViewById(R.id.tv_back);
        }
    }
}
