/*
 * Shows one row per order inside a vlayout linear section, giving the store logo, name, time,
 * order number and a price breakdown. Tapping the comment area opens TalkActvity for that order,
 * and tapping the store area opens ShopDetailsNewActivity. The holder gets its views in two ways:
 * ButterKnife binds the two tap areas, and findViewById fills in the rest.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.activity.TalkActvity;
import com.lc.cardspace.conn.TalkAllNoList;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class TalkNoAdapter extends DelegateAdapter.Adapter<TalkNoAdapter.ViewHolder> {
    private final LinearLayoutHelper helper;
    private Context context;
    /**
     * The list is package-private and held by reference, and a null list counts as zero rows.
     */
    List<TalkAllNoList.ResultBean.DataBean> list;

    public TalkNoAdapter(Context context, List<TalkAllNoList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
        helper = new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_talk_list_no, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull TalkNoAdapter.ViewHolder holder, int position) {
        holder.tvOrder.setText("" + list.get(position).getPayment_order_number());
        // Glide loads the store logo into ivPic asynchronously, tied to the lifecycle of context.
        Glide.with(context).load(list.get(position).getStore_logo()).into(holder.ivPic);
        holder.tvName.setText(list.get(position).getStore_name());
        holder.tvTime.setText(list.get(position).getCreate_time());
        // Amounts are printed as received, and nothing is computed here. Total and price get a "¥"
        // prefix, while the integral and coupon deductions get "-¥", so an integral of 10 shows as
        // -¥10.
        holder.tvTotal.setText("¥" + list.get(position).getTotal());
        holder.tvJifen.setText("-¥" + list.get(position).getIntegral());
        holder.tvYouhuijuan.setText("-¥" + list.get(position).getCoupon());
        holder.tvShifu.setText("¥" + list.get(position).getPrice());
        holder.rlTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order number and store id are sent as String extras, together with the store
                // name under "name".
                context.startActivity(new Intent(context, TalkActvity.class).putExtra("name", list.get(position).getStore_name()).putExtra("id", list.get(position).getPayment_order_number() + "").putExtra("shopId", list.get(position).getStore_id() + ""));
            }
        });
        holder.rlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ShopDetailsNewActivity.class).putExtra("store_id", list.get(position).getStore_id() + ""));
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_talk)
        RelativeLayout rlTalk;
        @BindView(R.id.rl_shop)
        RelativeLayout rlShop;
        /**
         * These views are found by id in the constructor rather than through ButterKnife, so the
         * binding class neither sets nor clears them.
         */
        private ImageView ivPic;
        private TextView tvBack;
        private TextView tvName,tvTime,tvTotal,tvJifen,tvYouhuijuan,tvShifu,tvOrder,tvTalk;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // findViewById returns null for an id that is absent from item_talk_list_no, and
            // onBindViewHolder uses these fields without null checks. So every id used there must
            // exist in that layout.
            tvOrder = itemView.findViewById(R.id.tv_order);
            ivPic = itemView.findViewById(R.id.icon_img);
            tvName=itemView.findViewById(R.id.tv_title);
            tvTime=itemView.findViewById(R.id.tv_time);
            tvTotal=itemView.findViewById(R.id.tv_total);
            tvJifen=itemView.findViewById(R.id.tv_jifen);
            tvYouhuijuan=itemView.findViewById(R.id.tv_youhuijuan);
            tvShifu=itemView.findViewById(R.id.tv_shifu);
            tvTalk=itemView.findViewById(R.id.tv_talk);
            tvBack=itemView.findViewById(R.id.tv_back);
        }
    }
}
