package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 商品详情 配送部分 (TicketGoodsInfo.distributionItem); nothing reads its content yet.
 */
public class GoodDistributionItem extends Item {
}
