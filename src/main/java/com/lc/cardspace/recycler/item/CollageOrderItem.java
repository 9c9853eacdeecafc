package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 我的拼团 订单列表的一项 (CollageOrderList.result.data). All fields are strings, statuses
 * included, so compare them as text.
 */
public class CollageOrderItem extends Item {
    public String order_id;
    //团id
    public String group_activity_attach_id;
    public String goods_id;
    public String goods_name;
    public String file;
    //规格
    public String attr;
    //拼团价
    public String group_price;
    //几人成团
    public String group_num;
    //购买数量
    public String number;
    //拼团状态 0 拼团中 1 拼团成功 2 拼团失败
    public String status;
}
