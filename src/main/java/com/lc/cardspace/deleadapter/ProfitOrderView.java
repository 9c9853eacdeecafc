/*
 * Shows a single totals row in a vlayout DelegateAdapter. The constructor keeps the item and a
 * linear layout helper. onCreateViewHolder inflates and scales the row, and onBindViewHolder
 * copies the order count and the amount into it. The item's fields are read on each bind, so a
 * change to them shows once the adapter is notified.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ProfitOrderItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single-row totals block at the top of the profit records: how many orders brought profit and
 * how much.
 */
public class ProfitOrderView extends DelegateAdapter.Adapter<ProfitOrderView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private ProfitOrderItem item;

    public ProfitOrderView(Context context, ProfitOrderItem item) {
        this.context = context;
        // A fresh LinearLayoutHelper per adapter, handed back unchanged by onCreateLayoutHelper,
        // stacks this section's row full width.
        layoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so RecyclerView can add it itself. The
        // result goes through ScaleScreenHelperFactory's loadViewGroup before the holder looks up
        // its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_profit_order, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Missing values show as 0 rather than "null".
        holder.count.setText(item.order_all == null || item.order_all.equals("") ? "0" : item.order_all);
        // Example: money null or "" shows "0.00", while "35.50" shows as is. In both cases
        // ChangeUtils then recolours the text.
        holder.money.setText(item.money == null || item.money.equals("") ? "0.00" : item.money);
        ChangeUtils.setTextColor(holder.money);
    }

    @Override
    public int getItemCount() {
        // The section is always exactly one row, which is why onBindViewHolder never reads
        // position.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row of this adapter reports view type 1, whatever the position.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView count;
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            count = (TextView) itemView.findViewById(R.id.profit_order_count);
            money = (TextView) itemView.findViewById(R.id.profit_order_money);
        }
    }
}
