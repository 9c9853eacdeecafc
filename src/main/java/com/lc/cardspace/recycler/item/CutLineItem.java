package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 订单详情 砍价信息
 */
public class CutLineItem extends Item {
    //cut_activity_id
    public String id;
    //砍价状态 cut_activity_status
    public String state;
}
