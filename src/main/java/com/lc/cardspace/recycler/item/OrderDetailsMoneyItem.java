/*
 * Holds eleven values. Ten are String and start null, while discount_price is a float starting at
 * 0.0, so it alone can be used in arithmetic without parsing.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderDetailsMoneyItem extends Item {
    public String goodMoney;
    public String pocket;
    public String coupon;
    public String specialmoney;
    public String fright;
    public String original_integral;
    public float discount_price;
    public String money;
    public String subtotal_integral;
    public String order_type;
    public String total_packet_price;
}
