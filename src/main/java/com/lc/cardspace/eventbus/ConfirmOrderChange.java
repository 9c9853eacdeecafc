/*
 * Groups three order-page item objects with an Address. No constructor is declared, so every field
 * stays null until it is assigned directly.
 */
package com.lc.cardspace.eventbus;

import com.lc.cardspace.entity.Address;
import com.lc.cardspace.recycler.item.OrderBottomItem;
import com.lc.cardspace.recycler.item.OrderGoodItem;
import com.lc.cardspace.recycler.item.OrderPublicItem;

public class ConfirmOrderChange {
    /**
     * 地址组件
     */
    public OrderPublicItem orderPublicItem;
    /**
     * 商品组件
     */
    public OrderGoodItem orderGoodItem;
    /**
     * 底部结算组件
     */
    public OrderBottomItem orderBottomItem;

    /**
     * 地址
     */
    public Address address;
}
