/*
 * Lists GiftGivingItem records as rows in a vlayout section, showing each record's creation time
 * and gained integral. Tapping a row opens RaisingRecordsActivity for that record. Rows come from
 * item_crowd_records, and ButterKnife fills the holder in its constructor. onBindViewHolder both
 * fills the text and installs the row's click listener, so each bind replaces the listener left by
 * the row's previous item.
 */
package com.lc.cardspace.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.blankj.utilcode.util.ActivityUtils;
import com.lc.cardspace.R;
import com.lc.cardspace.activity.RaisingRecordsActivity;
import com.lc.cardspace.entity.GiftGivingItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

import java.util.List;

public class CrowdRecordsAdapter extends DelegateAdapter.Adapter<CrowdRecordsAdapter.ViewHolder> {
    private Context context;
    public List<GiftGivingItem> list;
    private LayoutHelper layoutHelper;

    public CrowdRecordsAdapter(Context context, List<GiftGivingItem> list) {
        this.context = context;
        this.list = list;
        // One LinearLayoutHelper per adapter, handed back by onCreateLayoutHelper each time it is
        // asked.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The cast
        // means the inflated root must be a ViewGroup for the scale-screen helper call.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_crowd_records, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (list != null) {
            // Declared final so the anonymous listener can capture the item for this position.
            // When the row is recycled, its next bind sets a new listener holding the new item.
            final GiftGivingItem givingItem = list.get(position);
            holder.time.setText(givingItem.create_time);
            holder.integral.setText(givingItem.gain_integral);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The only extra is the record's integral_raise_activity_id, under that same
                    // key. The intent is built with the adapter's context but started through
                    // ActivityUtils.
                    Intent intent = new Intent(context, RaisingRecordsActivity.class);
                    intent.putExtra("integral_raise_activity_id", givingItem.integral_raise_activity_id);
                    ActivityUtils.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner class whose constructor calls ButterKnife.bind, so the three annotated TextViews are
     * set before onBindViewHolder uses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_crowd_records_name)
        TextView name;
        @BindView(R.id.item_crowd_records_time)
        TextView time;
        @BindView(R.id.item_crowd_records_integral)
        TextView integral;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
