/*
 * Shows one row with the failure reason of a refund, taken from a RefundDetailFailItem passed to
 * the constructor. The holder binds one TextView, and the adapter always reports a single item
 * laid out by a LinearLayoutHelper.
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
import com.lc.cardspace.recycler.item.RefundDetailFailItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class RefundDetailFailView extends DelegateAdapter.Adapter<RefundDetailFailView.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Activity activity;
    private RefundDetailFailItem wntjItem;
    public RefundDetailFailView(Activity activity, RefundDetailFailItem item){
        this.activity=activity;
        this.layoutHelper=new LinearLayoutHelper();
        this.wntjItem=item;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout root must be a ViewGroup for the cast; the row is not attached here because
        // the RecyclerView adds it itself.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.return_details_fail,parent,false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The reason is read from the item on every bind, so changes to that item show once the
        // row is rebound.
        holder.reason.setText(wntjItem.reason);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 6, distinct from the 3, 4 and 5 of the other refund-detail adapters here.
        return 6;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.refund_detail_fail_reason)
        TextView reason;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
