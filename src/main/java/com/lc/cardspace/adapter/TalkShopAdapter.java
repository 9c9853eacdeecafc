/*
 * Lists stores as one vlayout section with rows stacked linearly, each showing a store logo, the
 * store name and a talk control. The caller supplies the entry list, and a callback through
 * setClick. onCreateViewHolder inflates and screen-scales a row, and onBindViewHolder fills it
 * from the entry at its position. Tapping the talk control passes that entry's store name, payment
 * order number and store id to the callback. The list is kept by reference, so later binds read
 * whatever the caller's list holds at that time.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.Glide;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.TalkAllNoList;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class TalkShopAdapter extends DelegateAdapter.Adapter<TalkShopAdapter.ViewHolder> {
    private Context context;
    private final LinearLayoutHelper helper;
    List<TalkAllNoList.ResultBean.DataBean> list;
    private click click;

    /**
     * The talk listeners read this field at tap time, so it has to be set before any row's talk
     * control is pressed.
     */
    public void setClick(TalkShopAdapter.click click) {
        this.click = click;
        notifyDataSetChanged();
    }

    public interface click {
        void click(String shopName, String paymentOrderNumber, String storeId);
    }

    public TalkShopAdapter(Context context, List<TalkAllNoList.ResultBean.DataBean> list) {
        this.context = context;
        this.list = list;
        helper = new LinearLayoutHelper();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop)
        ImageView ivShop;
        @BindView(R.id.tv_shop)
        TextView tvShop;
        @BindView(R.id.tv_talk)
        TextView tvTalk;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public TalkShopAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_talk_list_finish, parent, false);
        // The scaling helper takes a ViewGroup, so the root of the row layout must be a view group
        // for the cast above to succeed.
        ScaleScreenHelperFactory.getInstance().loadViewGroup(layout);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@android.support.annotation.NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(list.get(position).getStore_logo()).into(holder.ivShop);
        holder.tvShop.setText(list.get(position).getStore_name());

        holder.tvTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time picks the entry. The order number and the id
                // become strings by concatenation with an empty string.
                click.click(list.get(position).getStore_name(), list.get(position).getPayment_order_number() + "", list.get(position).getStore_id() + "");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }
}
