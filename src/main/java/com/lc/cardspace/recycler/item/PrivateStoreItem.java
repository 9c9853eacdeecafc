/*
 * Holds a store entry's address name and address, time, type, goods name and price, a qr string
 * and a title. The remaining time starts at 0.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class PrivateStoreItem extends Item {
    //倒计时
    public long remaining_time = 0;
    public String address_name;
    public String address_address;
    public String time;
    public String type;
    public String good_price;
    public String good_name;
    public String qr;
    public String documentTitle;
}
