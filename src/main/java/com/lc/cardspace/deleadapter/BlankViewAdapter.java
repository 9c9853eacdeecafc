package com.lc.cardspace.deleadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lc.cardspace.R;
import com.zcx.helper.scale.ScaleScreenHelperFactory;

/**
 * The last section of 附近门店: a filler under the shop list, so the list can still scroll its
 * filter bar to the top when it holds few shops. Type 0 is the empty state (picture and "暂无门店"),
 * type 1 a plain blank; either is height design units tall (0 shows nothing).
 */
public class BlankViewAdapter extends DelegateAdapter.Adapter<BlankViewAdapter.ViewHolder> {

    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * Height in design units; NearbyBusinessesFragment sets it before notifying.
     */
    public int height;
    /**
     * 0: no shops found (empty state), 1: blank filler.
     */
    public int type = 1;

    public BlankViewAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_blank_view, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(holder.itemView, ViewGroup.LayoutParams.MATCH_PARENT, Math.max(height, 0));
        holder.empty.setVisibility(type == 0 && height > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View empty;

        public ViewHolder(View itemView) {
            super(itemView);
            empty = itemView.findViewById(R.id.item_blank_view_empty);
        }
    }
}
