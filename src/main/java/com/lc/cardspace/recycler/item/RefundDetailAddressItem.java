/*
 * Holds a name, phone and address for a refund detail, all as strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailAddressItem extends Item {
    public String name;
    public String phone;
    public String address;
}
