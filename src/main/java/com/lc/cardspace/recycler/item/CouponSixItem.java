package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 兑换中心 已兑换完的优惠券 (exchange_num 为 0)
 */
public class CouponSixItem extends Item {
    public CouponItem couponItem;
}
