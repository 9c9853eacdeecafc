/*
 * Shows store payment records as one vertical column of rows inside a vlayout DelegateAdapter.
 * Each row is built from one GiftGivingItem in the shared list and shows the store name, the time,
 * and the cash and points deducted. Either amount is hidden when it is zero. Rows are inflated
 * from item_store_payment and passed through the screen-scaling helper before the holder binds its
 * views.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.GiftGivingItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

/**
 * 门店支付记录
 */
public class StorePaymentAdapter extends DelegateAdapter.Adapter<StorePaymentAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The list is public and held by reference, so the caller can change it and then call a notify
     * method on this adapter.
     */
    public List<GiftGivingItem> list;

    public StorePaymentAdapter(Context context, List<GiftGivingItem> list){
        this.context = context;
        this.list = list;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_store_payment, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(null != list) {
            GiftGivingItem item = list.get(position);
            ChangeUtils.setTextColor(holder.money);
            ChangeUtils.setTextColor(holder.comma);
            ChangeUtils.setTextColor(holder.integral);
            holder.name.setText(item.store_name);
            holder.time.setText(item.create_time);
            // 现金:如果为0就隐藏
            if(Float.valueOf(item.price) > 0) {
                // This branch runs only when price parses to a float above zero. A non-numeric
                // price makes Float.valueOf throw NumberFormatException. The comma is shown here,
                // but the points branch below can hide it again.
                holder.money.setVisibility(View.VISIBLE);
                holder.money.setText("- " + item.price + "元");
                holder.comma.setVisibility(View.VISIBLE);
            }else {
                holder.money.setVisibility(View.GONE);
                holder.comma.setVisibility(View.GONE);
            }
            // 积分:如果为0就隐藏
            if(Integer.valueOf(item.integral) > 0) {
                // The points branch runs only when integral parses to an int above zero. A value
                // such as "1.5" makes Integer.valueOf throw NumberFormatException.
                holder.integral.setVisibility(View.VISIBLE);
                holder.integral.setText("- " + item.integral + "积分");
            }else {
                holder.integral.setVisibility(View.GONE);
                // The comma is shown only when both amounts are positive. With price "5.00" and
                // integral "0", the row shows only "- 5.00元". With integral "20" as well, it shows
                // "- 5.00元", the comma, and "- 20积分".
                holder.comma.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are package-private so the matching ViewBinding class can assign them when
     * ButterKnife.bind runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_store_payment_name)
        TextView name;// 名字
        @BindView(R.id.item_store_payment_time)
        TextView time;// 时间
        @BindView(R.id.item_store_payment_money)
        TextView money;// 现金
        @BindView(R.id.item_store_payment_comma)
        TextView comma;// ,
        @BindView(R.id.item_store_payment_integral)
        TextView integral;// 积分

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
