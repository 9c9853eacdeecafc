/*
 * Lists GiftGivingItem records as a linear section of a vlayout DelegateAdapter. Each record gets
 * one item_transfer_records row showing its nickname, creation time and integral. The list field
 * is public and read at bind time, so callers may change it directly and then call a notify
 * method.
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

public class RaisingRecordsAdapter extends DelegateAdapter.Adapter<RaisingRecordsAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;

    public List<GiftGivingItem> list;

    public RaisingRecordsAdapter(Context context, List<GiftGivingItem> list) {
        this.context = context;
        this.list = list;
        // One LinearLayoutHelper is created here, and onCreateLayoutHelper returns that same
        // instance on every call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it to the parent, and passes it through the scale
        // helper before wrapping it in a holder.
        ViewGroup view = ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_transfer_records, parent, false));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With a null list, getItemCount is 0 and no binds happen; this guard covers a list set to
        // null between counting and binding.
        if (list != null) {
            GiftGivingItem item = list.get(position);
            holder.name.setText(item.nickname);
            holder.time.setText(item.create_time);
            holder.integral.setText(item.integral);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_transfer_records_name)
        TextView name;
        @BindView(R.id.item_transfer_records_integral)
        TextView integral;
        @BindView(R.id.item_transfer_records_time)
        TextView time;

        /**
         * ButterKnife.bind fills the three fields through the binding class; the fields stay null
         * if the layout lacks an id, because the lookup throws first.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
