package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 物流详情 快递信息
 */
public class CourierItem extends Item {
    //快递公司
    public String express_name;
    //快递单号
    public String express_number;
}
