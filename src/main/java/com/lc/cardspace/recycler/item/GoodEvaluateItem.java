package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 商品详情 评价数据 (TicketGoodsInfo.goodEvaluateItem); nothing reads its content yet.
 */
public class GoodEvaluateItem extends Item {
}
