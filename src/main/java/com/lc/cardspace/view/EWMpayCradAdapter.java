/*
 * Shows shop coupons in a RecyclerView, one row per ShopYhjList.ResultBean, and reports the tapped
 * coupon to a listener. Rows are inflated from item_card_vip_list and filled with the coupon's
 * price, end time and a title line built from the bean, and every row gets the same styling. The
 * caller passes the list in the constructor and registers the listener through setClick; the
 * adapter keeps the caller's list reference and reads from it on each bind.
 */
package com.lc.cardspace.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.ShopYhjList;

import java.util.ArrayList;
import java.util.List;

public class EWMpayCradAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The initial empty list is replaced by the constructor argument, which may be null, in which
     * case getItemCount reports zero rows.
     */
    private List<ShopYhjList.ResultBean> list = new ArrayList<>();
    private click click;

    public EWMpayCradAdapter(Context context, List<ShopYhjList.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setClick(EWMpayCradAdapter.click click) {
        this.click = click;
    }

    /**
     * Receives the coupon id as text, its actual price, and its raw title, which may be empty.
     */
    public interface click {
        void click(String couponId, int actualPrice, String title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_vip_list, parent, false);
        return new EWMpayCradAdapter.ViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Background and colours are set on every bind, so a recycled row always looks the same as
        // a fresh one.
        viewHolder.rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ljsy));
        viewHolder.tvView.setTextColor(context.getResources().getColor(R.color.cMoney));
        viewHolder.tvMoney.setTextColor(context.getResources().getColor(R.color.cMoney));
        viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.cMoney));
        viewHolder.tvMoney.setText(list.get(position).getActual_price() + "");
        viewHolder.tvTime.setText("有效期至" + list.get(position).getEnd_time());
        // An empty title selects the shop-wide wording; otherwise the title is put in front, so a
        // title "A" with a threshold of 100 reads "A满减券，满100可用".
        if (list.get(position).getTitle().equals("")) {
            viewHolder.tvTitle.setText("店铺通用满减券，满" + list.get(position).getFull_subtraction_price() + "可用");
        } else {
            viewHolder.tvTitle.setText(list.get(position).getTitle() + "满减券，满" + list.get(position).getFull_subtraction_price() + "可用");
        }

        // The listener captures this bind's position and reads the bean at that index when the row
        // is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.click(list.get(position).getCoupon_id() + "", list.get(position).getActual_price(), list.get(position).getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlYHJ;
        TextView tvMoney;//金额
        TextView tvTitle;//标题
        TextView tvTime;//有效期
        TextView tvView;//立即使用

        public ViewHolder(final View itemView) {
            super(itemView);
            rlYHJ = itemView.findViewById(R.id.rl_yhj);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvTitle = itemView.findViewById(R.id.tv_jian);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvView = itemView.findViewById(R.id.tv_view);
        }
    }
}
