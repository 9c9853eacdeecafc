package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 购物车没有可购买的商品时显示的空视图
 */
public class CarEmptyItem extends Item {
}
