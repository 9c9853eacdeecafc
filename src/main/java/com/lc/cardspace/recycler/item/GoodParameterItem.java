package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 商品详情 参数数据 (TicketGoodsInfo.goodParameterItem); nothing reads its content yet.
 */
public class GoodParameterItem extends Item {
}
