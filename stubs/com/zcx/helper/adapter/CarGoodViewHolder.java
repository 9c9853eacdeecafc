// Stand-in for zcx-helper's CarGoodViewHolder: holder of a goods row of an AppCarAdapter.
package com.zcx.helper.adapter;

import android.content.Context;
import android.view.View;

/**
 * Goods row: each bind calls load(context, adapter, item, isDelete) with the cart adapter and
 * whether it is in delete mode (adapter null and false when the adapter is not an AppCarAdapter).
 */
public abstract class CarGoodViewHolder<T extends GoodItem> extends ViewHolder<T> {

    public CarGoodViewHolder(AppRecyclerAdapter adapter, Context context, View itemView) {
        super(adapter, context, itemView);
    }

    @Override
    protected void load(int position, T item) {
        AppCarAdapter carAdapter = adapter instanceof AppCarAdapter ? (AppCarAdapter) adapter : null;
        load(context, carAdapter, item, carAdapter != null && carAdapter.isDelete);
    }

    protected abstract void load(Context context, AppCarAdapter adapter, T item, boolean isDelete);
}
