/*
 * Adds one fixed row built from the buccess_bottom layout to a vlayout DelegateAdapter; it carries
 * no data, so binding does nothing and the row looks the same every time.
 */
package com.lc.cardspace.deleadapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class BuccessBottomView extends DelegateAdapter.Adapter<BuccessBottomView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;

    public BuccessBottomView(Activity activity) {
        this.activity = activity;
        // One LinearLayoutHelper is created here and handed back on every onCreateLayoutHelper
        // call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BuccessBottomView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BuccessBottomView.ViewHolder holder = new BuccessBottomView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.buccess_bottom, parent, false)));
        return holder;
    }

    /**
     * Nothing to bind, because the row shows only what the inflated layout already contains.
     */
    @Override
    public void onBindViewHolder(BuccessBottomView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 6, apart from the 2 and 7 used by the other adapters here.
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            // The holder declares no @BindView fields, so this call has nothing to fill.
            ButterKnife.bind(this, view);
        }
    }
}
