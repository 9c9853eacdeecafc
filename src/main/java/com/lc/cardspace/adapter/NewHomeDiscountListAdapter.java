/*
 * Shows store entries from ThemeBean items in a single-column vlayout section: a picture loaded
 * through GlideLoader, the title, a rebate badge, the price and a struck-through original price.
 * Rows are inflated, scaled by the screen helper and bound by ButterKnife. Tapping a row's
 * clickable area opens ShopDetailsNewActivity with that entry's store_id as a string extra.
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
import com.lc.cardspace.activity.ShopDetailsNewActivity;
import com.lc.cardspace.recycler.item.ThemeBean;
import com.zcx.helper.glide.GlideLoader;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/*
 * 新店铺
 */
public class NewHomeDiscountListAdapter extends DelegateAdapter.Adapter<NewHomeDiscountListAdapter.ViewHolder> {

    private Context context;
    private List<ThemeBean> list;
    private final LinearLayoutHelper helper;

    public NewHomeDiscountListAdapter(Context context, List<ThemeBean> list) {
        this.context = context;
        this.list = list;
        // Created once and returned on each onCreateLayoutHelper call.
        helper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public NewHomeDiscountListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewHomeDiscountListAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_home_discount_list_layout_new, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull NewHomeDiscountListAdapter.ViewHolder holder, final int position) {
        GlideLoader.getInstance().get(list.get(position).file, holder.picture);
        holder.name.setText(list.get(position).title);

        // The yuexiao view is always hidden.
        holder.yuexiao.setVisibility(View.GONE);


        // When integrals is null or "0" the badge is set INVISIBLE, which keeps its space in the
        // layout.
        if (list.get(position).integrals == null || list.get(position).integrals.equals("0")) {
            holder.fanli.setVisibility(View.INVISIBLE);
        } else {
            holder.fanli.setVisibility(View.VISIBLE);
        }
        // The text is set even when hidden, e.g. integrals "5" gives "最高返5%积分" and null gives
        // "最高返null%积分".
        holder.fanli.setText("最高返" + list.get(position).integrals + "%积分");
        holder.money.setText(list.get(position).shop_price);
        holder.yuanjia.setText("¥" + list.get(position).market_price);
        // ORs in the strike-through flag and keeps the paint's other flags; repeating this on a
        // recycled row changes nothing.
        holder.yuanjia.getPaint().setFlags(holder.yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // store_id is concatenated with an empty string, so the extra is always a String.
                context.startActivity(new Intent(context, ShopDetailsNewActivity.class).
                        putExtra("store_id", list.get(position).store_id + ""));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 10, so all rows share one view type.
        return 10;
    }

    @Override
    public int getItemCount() {
        // Reads size directly, so list must not be null.
        return list.size();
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
