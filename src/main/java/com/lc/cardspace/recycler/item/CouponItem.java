package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 优惠券 (优惠券兑换中心、订单的优惠券和红包). Serializable through Item, as OrderBottomItem needs.
 */
public class CouponItem extends Item {
    public String coupon_id;
    public String file;
    public String title;
    //优惠金额
    public String actual_price;
    //满多少可用 full_subtraction_price
    public String price;
    //剩余可兑换数量
    public int exchange_num;
    //兑换所需积分
    public String integral;
}
