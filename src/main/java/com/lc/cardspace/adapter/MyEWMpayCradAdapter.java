/*
 * Shows a member's coupons as cards, each with the amount, an expiry line and a title naming the
 * minimum spend. Every row is drawn with the same background and money color. A tap passes the
 * coupon's member_coupon_id as a string, its actual price and its title to the listener set with
 * setClick.
 */
package com.lc.cardspace.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lc.cardspace.R;
import com.lc.cardspace.conn.MyYhjList;

import java.util.ArrayList;
import java.util.List;

public class MyEWMpayCradAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The empty default is always overwritten by the constructor's argument, which may be null;
     * getItemCount treats null as empty.
     */
    private List<MyYhjList.ListBean> list = new ArrayList<>();

    public MyEWMpayCradAdapter(Context context, List<MyYhjList.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    private MyEWMpayCradAdapter.click click;

    public void setClick(MyEWMpayCradAdapter.click click) {
        this.click = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_card_vip_list, viewGroup, false);
        return new MyEWMpayCradAdapter.ViewHolder(view);
    }

    /**
     * Context.getDrawable needs API level 21, and this annotation silences the lint warning about
     * that.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        MyEWMpayCradAdapter.ViewHolder holder = (MyEWMpayCradAdapter.ViewHolder) viewHolder;
        // Background and colors are set on every bind, so a recycled card always gets the same
        // look.
        holder.rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ljsy));
        holder.tvView.setTextColor(context.getResources().getColor(R.color.cMoney));
        holder.tvMoney.setTextColor(context.getResources().getColor(R.color.cMoney));
        holder.tvTitle.setTextColor(context.getResources().getColor(R.color.cMoney));


        holder.tvMoney.setText(list.get(i).getActual_price() + "");
        // Prefixes the end time with the text for "valid until".
        holder.tvTime.setText("有效期至" + list.get(i).getEnd_time());
        // An empty title gives the store-wide wording; otherwise the title leads, e.g. title "Tea"
        // and threshold 50 give "Tea满减券，满50可用".
        if (list.get(i).getTitle().equals("")) {
            holder.tvTitle.setText("店铺通用满减券，满" + list.get(i).getFull_subtraction_price() + "可用");
        } else {
            holder.tvTitle.setText(list.get(i).getTitle() + "满减券，满" + list.get(i).getFull_subtraction_price() + "可用");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the coupon at the position captured at bind time; click must already be
                // set.
                click.click(list.get(i).getMember_coupon_id() + "", list.get(i).getActual_price(), list.get(i).getTitle());
            }
        });

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlYHJ;
        TextView tvMoney, tvTitle;
        TextView tvTime;
        TextView tvView;

        public ViewHolder(View itemView) {
            super(itemView);
            rlYHJ = itemView.findViewById(R.id.rl_yhj);
            tvMoney = itemView.findViewById(R.id.tv_money);
            // The title field is bound to the tv_jian view.
            tvTitle = itemView.findViewById(R.id.tv_jian);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvView = itemView.findViewById(R.id.tv_view);

        }
    }

    public interface click {
        void click(String id,int price,String name);
    }
}
