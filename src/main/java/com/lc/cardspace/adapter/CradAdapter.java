/*
 * Shows coupon cards in a RecyclerView. The titleType given at construction picks one background
 * and colour scheme for every card. A value of 1 uses the icon_yhj_ljsy image with cMoney text, 2
 * uses the icon_yhj_ysy image, and any other value uses the icon_yhj_ygq image, the last two with
 * grey text. Each card shows the coupon's actual price, its expiry date and a full-reduction
 * title.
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
import com.lc.cardspace.conn.CouponList;

import java.util.List;

public class CradAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The coupons to show. This is the caller's own list, held by reference, so the caller's later
     * changes show up after a rebind.
     */
    List<CouponList.ResultBean.DataBean> list;

    private Context context;
    /**
     * Sets the card style for all rows rather than being read from each item.
     */
    private int titleType;

    public CradAdapter(Context context, List<CouponList.ResultBean.DataBean> list, int titleType) {
        this.context = context;

        this.list = list;

        this.titleType = titleType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_vip_list, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Suppresses lint's API-level check, which Context.getDrawable (API 21) and View.setBackground
     * (API 16) would otherwise raise.
     */
    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (titleType == 1) {
            ((ViewHolder) holder).rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ljsy));
            ((ViewHolder) holder).tvView.setTextColor(context.getResources().getColor(R.color.cMoney));
            ((ViewHolder) holder).tvMoney.setTextColor(context.getResources().getColor(R.color.cMoney));
            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.cMoney));
        } else if (titleType == 2) {
            ((ViewHolder) holder).rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ysy));
            ((ViewHolder) holder).tvView.setTextColor(context.getResources().getColor(R.color.c666));
            ((ViewHolder) holder).tvMoney.setTextColor(context.getResources().getColor(R.color.c666));
            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.com_text_gray));
        } else {

            ((ViewHolder) holder).rlYHJ.setBackground(context.getDrawable(R.mipmap.icon_yhj_ygq));
            ((ViewHolder) holder).tvView.setTextColor(context.getResources().getColor(R.color.c666));
            ((ViewHolder) holder).tvMoney.setTextColor(context.getResources().getColor(R.color.c666));
            ((ViewHolder) holder).tvTitle.setTextColor(context.getResources().getColor(R.color.com_text_gray));
        }

        ((ViewHolder) holder).tvMoney.setText(list.get(position).getActual_price() + "");

        ((ViewHolder) holder).tvTime.setText("有效期至" + list.get(position).getEnd_time());
        // An empty title gives the shop-wide wording, so a threshold of 100 yields
        // "店铺通用满减券，满100可用". Otherwise the title comes first, as in "X满减券，满100可用". getTitle must
        // not return null here.
        if (list.get(position).getTitle().equals("")) {
            ((ViewHolder) holder).tvTitle.setText("店铺通用满减券，满" + list.get(position).getFull_subtraction_price() + "可用");

        } else {
            ((ViewHolder) holder).tvTitle.setText(list.get(position).getTitle() + "满减券，满" + list.get(position).getFull_subtraction_price() + "可用");

        }


        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        //        优惠券
        RelativeLayout rlYHJ;
        /**
         * tvTitle is bound to the tv_jian view. tvView's text is never set here, only its colour.
         */
        TextView tvMoney, tvTitle, tvTime, tvView;

        public ViewHolder(View itemView) {
            super(itemView);
            rlYHJ = itemView.findViewById(R.id.rl_yhj);
            tvMoney = itemView.findViewById(R.id.tv_money);
            tvTitle = itemView.findViewById(R.id.tv_jian);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvView = itemView.findViewById(R.id.tv_view);
        }
    }

    public void setClick(CradAdapter.click click) {
        this.click = click;
    }

    private CradAdapter.click click;

    /**
     * Callback carrying a message string, registered through setClick.
     */
    public interface click {

        void click(String msg);


    }
}
