/*
 * Recycler adapter that registers one row type, showing OrderGoodItem data in OrderGoodItemView
 * holders; the base class drives everything else.
 */
package com.lc.cardspace.adapter;

import android.content.Context;

import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.recycler.view.OrderGoodItemView;
import com.zcx.helper.adapter.AppRecyclerAdapter;

public class PayTypePhotoAdapter extends AppRecyclerAdapter {

    public PayTypePhotoAdapter(Context context) {
        super(context);
        addItemHolder(OrderGoodItem.class, OrderGoodItemView.class);
    }
}
