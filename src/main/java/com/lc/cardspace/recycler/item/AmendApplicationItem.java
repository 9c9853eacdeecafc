/*
 * Plain holder of four public string fields, each null until set, with no behaviour of its own.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 退款详情 修改申请
 */
public class AmendApplicationItem extends Item {
    public String order_attach_id;
    //订单退款Id
    public String order_goods_refund_id;
    //物流状态
    public String order_attach_status;
    public String order_goods_id;
}
