/*
 * Shows one row per order comment in a vlayout linear section, reading each row from the DataBean
 * list passed in. Each bind fills in the store name, order number, comment text, time and two star
 * counts. It then shows up to three pictures in fixed card slots. Tapping a picture opens
 * MedioPhoneNewActivity with the row's whole picture list and the slot index. Tapping the store
 * header opens ShopDetailsNewActivity for that store.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MedioPhoneNewActivity;
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.conn.TalkAllList;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class TalkAdapter extends DelegateAdapter.Adapter<TalkAdapter.ViewHolder> {
    private final LinearLayoutHelper helper;
    private Context context;
    /**
     * The list is package-private and held by reference, and getItemCount treats null as zero
     * rows.
     */
    List<TalkAllList.ResultBean.DataBean> list;

    public TalkAdapter(Context context, List<TalkAllList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
        helper = new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated without attaching to parent and passed through the screen-scaling
        // helper before ButterKnife binds the holder.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_talk_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull TalkAdapter.ViewHolder holder, int position) {

        holder.tvShop.setText(list.get(position).getStore_name());
        holder.tvOrder.setText("订单号：" + list.get(position).getPayment_order_number());
        holder.tvInfo.setText(list.get(position).getContent());
        holder.tvTime.setText("时间：" + list.get(position).getCreate_time());
        // The star counts are appended to an empty string so setText gets a CharSequence. A bare
        // int would be read as a string resource id instead.
        holder.tvZhilaing.setText(list.get(position).getStar_num() + "");
        holder.tvFuwu.setText(list.get(position).getStore_star_num() + "");
        // pic is a new ArrayList copied from the entry's file list. It is effectively final, so
        // the click listeners below can capture it, and because it is an ArrayList the cast for
        // putStringArrayListExtra succeeds.
        final List<String> pic = new ArrayList<>();
        for (int i = 0; i < list.get(position).getMultiple_file().size(); i++) {
            pic.add(list.get(position).getMultiple_file().get(i));
        }
        // The picture count picks the layout. Zero hides the whole strip, one to three show that
        // many cards, and more than three show only the first three. Unused cards are made
        // INVISIBLE rather than GONE, so they keep their space in the strip.
        if (pic.size() == 0) {
            holder.llImg.setVisibility(View.GONE);
        } else if (pic.size() == 1) {
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            holder.cv1.setVisibility(View.VISIBLE);
            holder.cv2.setVisibility(View.INVISIBLE);
            holder.cv3.setVisibility(View.INVISIBLE);
        } else if (pic.size() == 2) {
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            GlideLoader.getInstance().get(pic.get(1), holder.ivTwo);
            holder.cv1.setVisibility(View.VISIBLE);
            holder.cv2.setVisibility(View.VISIBLE);
            holder.cv3.setVisibility(View.INVISIBLE);
        } else {
            // With five URLs, this branch loads the first three into the cards, but a tap still
            // hands all five to the viewer.
            holder.llImg.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(pic.get(0), holder.ivOne);
            GlideLoader.getInstance().get(pic.get(1), holder.ivTwo);
            GlideLoader.getInstance().get(pic.get(2), holder.ivThree);
            holder.cv1.setVisibility(View.VISIBLE);
            holder.cv2.setVisibility(View.VISIBLE);
            holder.cv3.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind, replacing those left from the row's previous
        // item. The pos extra is sent as a String, "0", "1" or "2", matching the tapped slot.
        holder.ivOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class).putStringArrayListExtra("shop_goods", (ArrayList<String>) pic).putExtra("pos", "0"));

            }
        });
        holder.ivTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class).putStringArrayListExtra("shop_goods", (ArrayList<String>) pic).putExtra("pos", "1"));

            }
        });
        holder.ivThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class).putStringArrayListExtra("shop_goods", (ArrayList<String>) pic).putExtra("pos", "2"));

            }
        });
        holder.rlShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store id is read from the list at tap time and sent as a String extra.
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

    /**
     * The fields are package-private so the binding class can assign and clear them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_shop)
        TextView tvShop;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_zhiliang)
        TextView tvZhilaing;
        @BindView(R.id.tv_fuwu)
        TextView tvFuwu;
        @BindView(R.id.cv_1)
        CardView cv1;
        @BindView(R.id.cv_2)
        CardView cv2;
        @BindView(R.id.cv_3)
        CardView cv3;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.rl_shop)
        RelativeLayout rlShop;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
