package com.lc.cardspace.recycler.view;

import android.content.Context;
import android.view.View;

import com.lc.cardspace.R;
import com.lc.cardspace.recycler.item.ShopPayLineItem;
import com.zcx.helper.adapter.AppRecyclerAdapter;
import com.zcx.helper.adapter.ViewHolder;

/**
 * 分隔线 between two shops of the pay-type dialog.
 */
public class ShopPayLineView extends ViewHolder<ShopPayLineItem> {

    public ShopPayLineView(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    public int resourceId() {
        return R.layout.item_shop_pay_line;
    }

    /**
     * The line has nothing to fill.
     */
    @Override
    public void load(int position, ShopPayLineItem item) {
    }
}
