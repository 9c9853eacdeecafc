/*
 * Shows shop goods rows, one per ResultBean, in a vlayout single-column section. Each row shows
 * the picture, name, shop price and a struck-through market price. It shows the fanli label only
 * when jifenShop is set and is not "0". Tapping the row opens MedioPhoneNewActivity with a
 * one-item list holding that goods picture. The same jifenShop value is used for every row.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MedioPhoneNewActivity;
import com.lc.cardspace.conn.ShopHomeIndexList;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ShopTopAdapter extends DelegateAdapter.Adapter<ShopTopAdapter.ViewHolder> {

    private Context context;
    private List<ShopHomeIndexList.ResultBean> list;
    private final LinearLayoutHelper helper;
    /**
     * Passed in once by the constructor and read on every bind; it is not per item.
     */
    String jifenShop;

    public ShopTopAdapter(Context context, List<ShopHomeIndexList.ResultBean> list,String jifenShop) {
        this.context = context;
        this.list = list;
        this.jifenShop = jifenShop;
        helper = new LinearLayoutHelper();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same inflate pattern as the other adapters, using the discount list item layout; the row
        // is not attached here because RecyclerView does that.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_shop_discount_list_layout_new, parent,
                false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideLoader.getInstance().get(list.get(position).getFile(), holder.picture);
        holder.name.setText(list.get(position).getGoods_name());
        // Hidden on every bind, so the yuexiao view never shows in this adapter.
        holder.yuexiao.setVisibility(View.GONE);
        // Null and "0" hide the label; any other string shows it, for example "5".
        if (jifenShop!=null&&!jifenShop.equals("0")){
            holder.fanli.setVisibility(View.VISIBLE);
        }else {
            holder.fanli.setVisibility(View.GONE);
        }
        // Text is set even when the label is hidden, so the value is already in place if
        // visibility changes.
        holder.fanli.setText("最高返"+jifenShop+"%积分");
        holder.money.setText(list.get(position).getShop_price());
        holder.yuanjia.setText("¥" + list.get(position).getMarket_price());
        // Strike-through is added to the paint's existing flags rather than replacing them.
        holder.yuanjia.getPaint().setFlags(holder.yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Holds only this item's single file, so the viewer always opens with exactly one picture
        // at index "0".
        ArrayList<String> pic = new ArrayList<>();
        pic.add(list.get(position).getFile());

        // The whole row is the click target, not just the image.
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class).putStringArrayListExtra("shop_goods", pic).putExtra("pos", "0"));
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_discount_list_click)
        LinearLayout click;
        @BindView(R.id.home_discount_list_picture)
        ImageView picture;
        @BindView(R.id.home_discount_list_name)
        TextView name;
        @BindView(R.id.tv_yuexiao)
        TextView yuexiao;
        @BindView(R.id.tv_fanli)
        TextView fanli;
        @BindView(R.id.tv_money)
        TextView money;
        @BindView(R.id.tv_yuanjia)
        TextView yuanjia;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
