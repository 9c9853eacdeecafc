/*
 * Shows a single row describing the return shipment: the item's name and number on one line, then
 * its state and time. Views are created once per holder, and the item's fields are read each time
 * the row is bound.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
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
import com.lc.cardspace.recycler.item.RefundDetailExstateItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class RefundDetailExstateView extends DelegateAdapter.Adapter<RefundDetailExstateView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    private RefundDetailExstateItem item;
    public RefundDetailExstateView(Activity activity, RefundDetailExstateItem item){
        this.activity=activity;
        this.layoutHelper=new LinearLayoutHelper();
        this.item=item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching and passed through the scaling helper; the
        // layout root must be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.refund_details_express_state,parent,false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Builds one line as the label, then the name, then the number in parentheses, e.g. name
        // "SF" and number "123" give the label followed by SF(123); a null field appears as the
        // text null.
        holder.name.setText("退货物流:"+item.name+"("+item.number+")");
        holder.state.setText(item.state);
        holder.time.setText(item.time);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 5, not shared with the other refund-detail adapters here.
        return 5;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_detail_express_name)
        TextView name;
        @BindView(R.id.refund_detail_express_state)
        TextView state;
        @BindView(R.id.refund_detail_express_time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
