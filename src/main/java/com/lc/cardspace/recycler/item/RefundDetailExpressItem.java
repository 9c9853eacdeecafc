/*
 * Holds the store, order goods and refund ids used for a refund's logistics data.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RefundDetailExpressItem extends Item {
    //物流数据
    public String store_id;
    public String order_goods_id;//快递id
    public String order_goods_refund_id;//订单编号
}
