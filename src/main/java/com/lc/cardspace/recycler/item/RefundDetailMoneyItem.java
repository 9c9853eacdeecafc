/*
 * Holds a refund's channel and money plus integral, refund amount and spent subtotal figures, all
 * as strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailMoneyItem extends Item {
    public String channel;
    public String money;

    public String subtotal_integral;//退款积分
    public String refund_integral;//原书积分
    public String refund_amount;//原数金额
    public String subtotal_price;//消费金额
}
