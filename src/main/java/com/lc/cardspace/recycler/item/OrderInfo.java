/*
 * Holds a code and message, an OrderPublicItem, and lists of Item rows, coupons and
 * OrderBottomItem entries. It implements Serializable and does not extend Item. The lists start
 * empty, but orderItem and shopPayTypeItem start null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderInfo implements Serializable {

    public String message;
    public int code;
    public OrderPublicItem orderItem;
    public String goods_id;

    public List<Item> list = new ArrayList<>();
    public List<GoodCouponItem.Coupon> couponList = new ArrayList<>();
    public ShopPayTypeItem shopPayTypeItem;

    public List<OrderBottomItem> orderBottomItems = new ArrayList<>();
}
