/*
 * Shows one row per ThemeBean: its image, its title and a price line. The shop_price string is
 * reduced to a whole number. PayStatusUtils.setPayType then fills the integral, money and add
 * views according to pay_type. Tapping a row opens GoodDeatilsActivity with that entry's adv_id.
 */
package com.lc.cardspace.deleadapter.home_single_common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.GoodDeatilsActivity;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.lc.cardspace.utils.PayStatusUtils;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class HomeDiscountListAdapter extends DelegateAdapter.Adapter<HomeDiscountListAdapter.ViewHolder> {

    private Context context;
    private final LinearLayoutHelper helper;
    private List<ThemeBean> list;

    public HomeDiscountListAdapter(Context context, List<ThemeBean> list) {
        this.context = context;
        this.list = list;
        helper = new LinearLayoutHelper();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new HomeDiscountListAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_home_discount_list_layout, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeDiscountListAdapter.ViewHolder holder, final int position) {
        GlideLoader.getInstance().get(list.get(position).file, holder.picture);
        holder.name.setText(list.get(position).title);
        String price = "";
        // Traced cases: "12.00" contains ".00" and is cut at the first dot to "12"; "12.5" is
        // rounded up by Math.ceil to 13.0 and shown as "13"; "12" passes unchanged; "" leaves
        // price empty. Any string containing ".00", such as "12.005", is also cut, giving "12".
        // shop_price must be non-null, and a dotted value without ".00" must parse as a float.
        if (!list.get(position).shop_price.equals("")) {
            if (list.get(position).shop_price.contains(".")) {
                if (list.get(position).shop_price.contains(".00")) {
                    price = list.get(position).shop_price.split("\\.")[0];
                } else {
                    float priceFloat = (float) Math.ceil(Float.valueOf(list.get(position).shop_price));
                    price = "" + (int) priceFloat;
                }
            } else {
                price = list.get(position).shop_price;
            }
        }
        // Receives the entry's raw integral but the reduced price string.
        PayStatusUtils.setPayType(list.get(position).pay_type, holder.integral, holder.money, holder.add, list.get(position).integral, price);
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                GoodDeatilsActivity.StartActivity(context, list.get(position).adv_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row shares view type 10.
        return 10;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //主视图
        @BindView(R.id.home_discount_list_click)
        LinearLayout click;
        //图片
        @BindView(R.id.home_discount_list_picture)
        ImageView picture;
        //名称
        @BindView(R.id.home_discount_list_name)
        TextView name;
        //积分
        @BindView(R.id.home_discount_list_integral)
        TextView integral;
        //人民币
        @BindView(R.id.home_discount_list_money)
        TextView money;
        //加
        @BindView(R.id.home_discount_add)
        TextView add;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
