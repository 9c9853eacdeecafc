package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 我的砍价 订单列表的一项 (CutOrderList.result.data). An empty one is also posted on the EventBus
 * after a bargain is started, so the bargain list reloads. All fields are strings.
 */
public class CutOrderItem extends Item {
    public String cut_activity_id;
    public String order_id;
    public String goods_id;
    public String goods_name;
    public String file;
    //规格
    public String attr;
    //原价
    public String shop_price;
    //砍价底价
    public String cut_price;
    //已砍金额
    public String cut_money;
    //砍价状态 0 砍价中 1 砍价成功 2 砍价失败
    public String status;
}
