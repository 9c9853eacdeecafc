/*
 * Holds an order total, a money amount and a type, all as strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ProfitOrderItem extends Item {
    public String order_all;
    public String money;
    public String type;
}
