/*
 * Shows integral transfer records as one linearly laid out vlayout section. Each GiftGivingItem
 * gets one row with its nickname, creation time and transferred amount. The list is public and
 * held by reference. getItemCount and onBindViewHolder both treat a null list as having no rows.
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
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

//积分转让明细
public class TransferRecordsAdapter extends DelegateAdapter.Adapter<TransferRecordsAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    public List<GiftGivingItem> list;

    public TransferRecordsAdapter(Context context, List<GiftGivingItem> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public TransferRecordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, then scaled by the screen helper before
        // the holder binds its views.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_transfer_records, parent, false);
        ScaleScreenHelperFactory.getInstance().loadViewGroup(layout);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null list leaves the row untouched rather than throwing.
        if (list != null) {
            GiftGivingItem output = list.get(position);
            holder.name.setText(output.nickname);
            holder.time.setText(output.create_time);
            // Amounts are shown as deductions, so an integral of 50 becomes "-50".
            holder.integral.setText("-" + output.integral);

        }

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_transfer_records_name)
        TextView name;
        @BindView(R.id.item_transfer_records_time)
        TextView time;
        @BindView(R.id.item_transfer_records_integral)
        TextView integral;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
