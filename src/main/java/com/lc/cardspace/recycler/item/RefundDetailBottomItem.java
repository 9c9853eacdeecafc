/*
 * Holds refund goods data: number, thumb, title, money, attributes, count and subtotal, plus
 * refund integrals, amount, reason and time.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailBottomItem extends Item {
    public String no;
    /**
     * Starts empty rather than null.
     */
    public String thumb = "";
    public String title;
    public String money;
    public String attr;
    public String number;
    public String subtotal_price;

    public String subtotal_integral;//退款积分
    public String refund_integral;//原书积分
    public String refund_amount;//原数金额
    public String reason;//退款原因
    public String time;//申请时间
}
