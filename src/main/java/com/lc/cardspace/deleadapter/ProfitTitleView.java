/*
 * Shows a single month header row in a vlayout DelegateAdapter. The constructor stores the item
 * with a linear layout helper, onCreateViewHolder inflates and scales the row, and
 * onBindViewHolder writes the month and the prefixed profit. Both fields are read at bind time, so
 * updating the item and notifying the adapter refreshes the header.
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
import com.lc.cardspace.recycler.item.ProfitTitleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * Single-row month header of the profit records: the month and the profit of that month. The
 * records of the month follow as ProfitConView sections.
 */
public class ProfitTitleView extends DelegateAdapter.Adapter<ProfitTitleView.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private ProfitTitleItem item;

    public ProfitTitleView(Context context, ProfitTitleItem item) {
        this.context = context;
        // One LinearLayoutHelper per adapter, returned as is by onCreateLayoutHelper, lays the
        // header out full width.
        layoutHelper = new LinearLayoutHelper();
        this.item = item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without attaching to parent, then passed through
        // ScaleScreenHelperFactory's loadViewGroup before the holder finds its two TextViews.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_profit_title, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Unlike money, the month gets no fallback; a null month goes to setText, which a TextView
        // shows as empty.
        holder.month.setText(item.month);
        // "120.00" shows as "收益 ¥120.00".
        holder.money.setText("收益 ¥" + (item.money == null || item.money.equals("") ? "0.00" : item.money));
    }

    @Override
    public int getItemCount() {
        // Always one row, so position is ignored when binding.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Reports view type 2, unlike the 1 returned by ProfitOrderView, the other single-row
        // profit section.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView month;
        TextView money;

        public ViewHolder(View itemView) {
            super(itemView);
            month = (TextView) itemView.findViewById(R.id.profit_title_month);
            money = (TextView) itemView.findViewById(R.id.profit_title_money);
        }
    }
}
