/*
 * Holds order goods, attach and refund ids, two status codes, a freight price and a phone, all as
 * strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RevokeAndChangeItem extends Item {
    //接口5参数
    public String order_goods_id;
    //0为未添加物流，1为添加物流
    public String order_attach_id;
    public String status;
    public String sub_freight_price;
    //订单退款Id
    public String order_goods_refund_id;
    public String phone;
    //物流状态
    public String order_attach_status;
}
