package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 订单详情 拼团信息；set on the order only when the order belongs to a group.
 */
public class CollageLineItem extends Item {
    //group_activity_attach_id
    public String id;
    //拼团状态 group_activity_status，"1" 时订单详情不给商品设置退款入口
    public String state;
}
