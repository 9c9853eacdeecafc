/*
 * Recycler adapter with three row types, pairing ProfitOrderItem, ProfitTitleItem and
 * ProfitConItem data with ProfitOrderView, ProfitTitleView and ProfitConView holders in that
 * order.
 */
package com.lc.cardspace.adapter;

import android.content.Context;

import com.lc.cardspace.deleadapter.ProfitConView;
import com.lc.cardspace.deleadapter.ProfitOrderView;
import com.lc.cardspace.deleadapter.ProfitTitleView;
import com.lc.cardspace.recycler.item.ProfitConItem;
import com.lc.cardspace.recycler.item.ProfitOrderItem;
import com.lc.cardspace.recycler.item.ProfitTitleItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

public class ProfitRecoverAdapter extends AppRecyclerAdapter {

    public ProfitRecoverAdapter(Context context) {
        super(context);
        // Casting through raw Class makes the compiler accept each view class as Class<? extends
        // ViewHolder>. The cast is unchecked, so it proves nothing about the class at compile
        // time.
        addItemHolder(ProfitOrderItem.class, (Class<? extends ViewHolder>) (Class) ProfitOrderView.class);
        addItemHolder(ProfitTitleItem.class, (Class<? extends ViewHolder>) (Class) ProfitTitleView.class);
        addItemHolder(ProfitConItem.class, (Class<? extends ViewHolder>) (Class) ProfitConView.class);
    }
}
