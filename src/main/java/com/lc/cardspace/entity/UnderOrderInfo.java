/*
 * Holds a code and message, three prebuilt items for the shop, express and money sections, and the
 * paging counters total, per_page and current_page. The items start as null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.InstructionsOrderMoneyItem;
import com.lc.cardspace.recycler.item.OrderExpressItem;
import com.lc.cardspace.recycler.item.OrderShopItem;

public class UnderOrderInfo {
    public int code;
    public String message;
    public OrderShopItem orderShopItem;
    public OrderExpressItem orderExpressItem;
    public InstructionsOrderMoneyItem moneyItem;
    public int total;
    public int per_page;
    public int current_page;
}
