/*
 * Shows one heading row inside a vlayout DelegateAdapter, taking its text from the ScreenTitleItem
 * passed at construction. The holder is inflated from a fixed layout and scaled, and each bind
 * writes the item's title into the holder's TextView.
 */
package com.lc.cardspace.deleadapter;

import android.content.Context;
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
import com.lc.cardspace.entity.ScreenTitleItem;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

public class ScreenTextAdapter extends DelegateAdapter.Adapter<ScreenTextAdapter.ViewHolder> {
    private LinearLayoutHelper layoutHelper;
    /**
     * Public and read on each bind, so replacing it or its title takes effect on the next rebind.
     */
    public ScreenTitleItem screenTitleItem;
    public Context context;
    public ScreenTextAdapter(Context context, ScreenTitleItem screenTitleItem){
        this.context = context;
        this.screenTitleItem = screenTitleItem;
        this.layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates unattached because the RecyclerView adds the view itself, and the scale helper
        // adjusts the view tree before binding.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.good_screen_textview, parent,false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(screenTitleItem.title);
    }

    @Override
    public int getItemCount() {
        // Fixed at one row, and onBindViewHolder ignores position.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.screen_tv_title)
        protected TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
