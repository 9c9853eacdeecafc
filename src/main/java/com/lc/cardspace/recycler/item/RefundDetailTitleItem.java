/*
 * Holds a refund header: status, time both as a string and as a long, money, channel, store name
 * and id, and refund number.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailTitleItem extends Item {
    public String status;
    public String time;
    public long ftime;
    //退款金额
    public String money;
    public String channel;
    //商城名
    public String store_name;
    //商城id
    public String store_id;
    //退款编号
    public String order_goods_refund_number;
}
