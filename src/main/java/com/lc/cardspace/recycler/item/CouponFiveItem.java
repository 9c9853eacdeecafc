/*
 * Wraps one CouponItem; couponItem stays null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 兑换中心 还可以兑换的优惠券 (exchange_num > 0)
 */
public class CouponFiveItem extends Item {
    public CouponItem couponItem;
}
