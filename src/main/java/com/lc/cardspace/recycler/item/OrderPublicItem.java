/*
 * Holds two lists, several id strings and numeric totals. It extends Item and implements
 * Serializable, so both lists' element types must be serializable for it to serialize.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderPublicItem extends Item implements Serializable {

    public List<GoodCouponItem.Coupon> couponList = new ArrayList<>();
    public List<RedPocketItem> pocketList = new ArrayList<>();

    /**
     * The id fields start as empty strings rather than null, so string methods can be called on
     * them before assignment.
     */
    public String couponId = "";//	优惠码id
    public String shopCouponId = "";//	优惠码id
    public String pocketId = "";     //	红包id
    public String id_set = "";

    public String order_type = "1";
    public String pay_type;
    /**
     * coupon, redpocket, total, fright and discount_price are floats, and the integral values are
     * ints, so all start at 0 and need no parsing.
     */
    public float coupon;//	优惠卷的优惠金额
    public float redpocket;//	红包的优惠金额
    public float total;
    public float fright;
    public int integral;
    public String discount = "";
    public int discount_integral;
    public int total_integral;
    public int select_integral;//选择可分配的积分
    public float discount_price;
    /**
     * A boolean that starts true, separate from the String pay_type field above.
     */
    public boolean payType = true;


}
