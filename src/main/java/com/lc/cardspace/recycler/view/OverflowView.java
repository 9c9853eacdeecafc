package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.OverflowItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * 为你推荐: the fixed heading between the cart and the recommended goods.
 */
public class OverflowView extends ViewHolder<OverflowItem> {

    public OverflowView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_car_overflow;
    }

    /**
     * The item carries nothing; the layout's text is all the row shows.
     */
    @Override
    public void load(int position, OverflowItem item) {
    }
}
