/*
 * Registers, on an AppCarAdapter, which view renders each order-confirmation row type: the
 * consignee address, the payment type, the shop header, the goods, the order bottom, the invoice
 * bottom and a shared public row. Seven item classes are paired with their views, so an entry of
 * any other class has no view registered here.
 */
package com.lc.cardspace.adapter;

import android.content.Context;

import com.lc.cardspace.entity.Address;
import com.lc.cardspace.recycler.item.InvoiceOrderBottomItem;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.recycler.item.OrderPublicItem;
import com.lc.cardspace.recycler.item.OrderShopItem;
import com.lc.cardspace.recycler.item.ShopPayTypeItem;
import com.lc.cardspace.recycler.view.CarOrderShopView;
import com.lc.cardspace.recycler.view.InvoiceOrderBottomView;
import com.lc.cardspace.recycler.view.OrderBottomView;
import com.lc.cardspace.recycler.view.OrderConsigneeView;
import com.lc.cardspace.recycler.view.OrderGoodView;
import com.lc.cardspace.recycler.view.OrderPayTypeView;
import com.lc.cardspace.recycler.view.OrderPublicView;
import com.zcx.helper.adapter.AppCarAdapter;

public class ConfirmOrderAdapter extends AppCarAdapter {

    public ConfirmOrderAdapter(Context context) {
        super(context);
        // Each call maps a data class to the view class used for list entries of that class.
        addItemHolder(Address.class, OrderConsigneeView.class);
        addItemHolder(ShopPayTypeItem.class, OrderPayTypeView.class);
        addItemHolder(OrderShopItem.class, CarOrderShopView.class);
        addItemHolder(OrderGoodItem.class, OrderGoodView.class);
        addItemHolder(OrderBottomItem.class, OrderBottomView.class);
        addItemHolder(InvoiceOrderBottomItem.class, InvoiceOrderBottomView.class);
        addItemHolder(OrderPublicItem.class, OrderPublicView.class);
    }
}
