/*
 * Adapter for store card-type rows on AppRecyclerAdapter. The constructor maps OrderShopItem items
 * to ShopPayTypeView and ShopPayLineItem items to ShopPayLineView. It keeps the OnChange callback
 * in a public field.
 */
package com.lc.cardspace.adapter;

import android.content.Context;

import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.item.ShopPayLineItem;
import com.lc.cardspace.recycler.view.ShopPayLineView;
import com.lc.cardspace.recycler.view.ShopPayTypeView;
import com.zcx.helper.adapter.AppRecyclerAdapter;

/**
 * 商家办卡类型
 */
public class ShopPayTypeAdapter extends AppRecyclerAdapter {

    public OnChange change;

    public interface OnChange {
        /**
         * Receives the chosen item together with a type string.
         */
        void onType(OrderShopItem item, String type);
    }

    public ShopPayTypeAdapter(Context context, OnChange change) {
        super(context);
        this.change = change;
        addItemHolder(OrderShopItem.class, ShopPayTypeView.class);
        addItemHolder(ShopPayLineItem.class, ShopPayLineView.class);
    }
}
