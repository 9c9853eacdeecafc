/*
 * Lists goods from ShopAllGoodsList as one vlayout section. Each row shows an image, title, price,
 * a struck-through market price, and an optional tag controlled by jifenShop. Tapping a row opens
 * MedioPhoneNewActivity with that row's single image file. jifenShop is public and shared by all
 * rows, so a change to it shows on the next bind. The goods list is held by reference, and null
 * means no rows.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.MedioPhoneNewActivity;
import com.lc.cardspace.conn.ShopAllGoodsList;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.ArrayList;
import java.util.List;

public class ShopDownRightAdapter extends DelegateAdapter.Adapter<ShopDownRightAdapter.ViewHolder> {
    /**
     * null or "0" hides the tvJifen tag in every row. Any other value shows the tag with that
     * value placed before a percent sign.
     */
    public String jifenShop;
    private Context context;
    private List<ShopAllGoodsList.ResultBean.DataBean> list;
    private final LinearLayoutHelper helper;

    public ShopDownRightAdapter(Context context, List<ShopAllGoodsList.ResultBean.DataBean> list,String jifenShop) {
        this.context = context;
        this.list = list;
        this.jifenShop = jifenShop;
        this.helper = new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.down_shop_right_list, parent, false));
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        GlideLoader.getInstance().get(list.get(position).getFile(), holder.ivPic);
        holder.tvTitle.setText(list.get(position).getGoods_name());
        // tvYuexiao is hidden on every bind, whatever the data holds.
        holder.tvYuexiao.setVisibility(View.GONE);

        // Both branches set visibility because a recycled holder keeps whatever the previous row
        // set.
        if (jifenShop==null||jifenShop.equals("0")){
            holder.tvJifen.setVisibility(View.GONE);
        }else {
            holder.tvJifen.setVisibility(View.VISIBLE);
        }
        // The text is set even while the tag is hidden. For example, jifenShop "5" shows a tag
        // containing "5%", while "0" keeps it hidden.
        holder.tvJifen.setText("最高返"+jifenShop+"%积分");
        holder.tvMoney.setText(list.get(position).getShop_price());
        // The market price gets a ¥ prefix, while the shop price is shown exactly as returned.
        holder.yuanjia.setText("¥" + list.get(position).getMarket_price());
        // OR-ing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and draws a line through
        // the market price.
        holder.yuanjia.getPaint().setFlags(holder.yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Each bind builds its own one-element list holding this row's image, so handlers on
        // recycled rows never share a list.
        final ArrayList<String> pic = new ArrayList<>();
        pic.add(list.get(position).getFile());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MedioPhoneNewActivity with the one-image list under shop_goods and the
                // string "0" under pos.
                context.startActivity(new Intent(context, MedioPhoneNewActivity.class).putStringArrayListExtra("shop_goods",pic).putExtra("pos","0"));
            }
        });
        holder.yuanjia.getPaint().setFlags(holder.yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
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
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_yuexiao)
        TextView tvYuexiao;
        @BindView(R.id.tv_jifen)
        TextView tvJifen;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_yuanjia)
        TextView yuanjia;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface click {
        void click(int postion);
    }
}
