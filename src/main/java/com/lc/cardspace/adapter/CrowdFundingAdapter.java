/*
 * Shows GiftGivingItem entries as rows in a vlayout DelegateAdapter section, one financing_layout
 * row per item, stacked by a linear layout helper. onCreateViewHolder inflates a row, and
 * ButterKnife fills the holder's fields in its constructor. onBindViewHolder then copies each
 * item's nickname, creation time and granted integral into those fields. The list is a public
 * field, so a caller that replaces or changes it must notify the adapter itself for the rows to
 * refresh.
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

public class CrowdFundingAdapter extends DelegateAdapter.Adapter<CrowdFundingAdapter.ViewHolder> {
    private Context context;
    public List<GiftGivingItem> list;
    /**
     * Created once in the constructor and returned by every onCreateLayoutHelper call, so the
     * section keeps one helper instance.
     */
    private LayoutHelper layoutHelper;

    public CrowdFundingAdapter(Context context, List<GiftGivingItem> list) {
        this.list = list;
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView can attach the row itself. The root is
        // cast to ViewGroup before it goes to the scale-screen helper, so the layout's root
        // element must be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.financing_layout, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (list != null) {
            GiftGivingItem item = list.get(position);
            holder.title.setText(item.nickname);
            // The creation time follows a fixed label prefix and is joined as a string, so a null
            // create_time shows as the text "null".
            holder.time.setText("筹集时间: " + item.create_time);
            holder.integral.setText(item.grant_integral);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Not static, so each holder keeps a reference to its adapter. ButterKnife.bind fills the
     * three annotated fields from the row view when the holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.financing_layout_name)
        TextView title;
        @BindView(R.id.financing_layout_time)
        TextView time;
        @BindView(R.id.financing_layout_integral)
        TextView integral;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
