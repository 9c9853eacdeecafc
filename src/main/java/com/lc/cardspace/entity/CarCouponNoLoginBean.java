/*
 * Holds a status code and a non-null list of GoodCouponItem.Coupon entries.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.GoodCouponItem;

import java.util.ArrayList;
import java.util.List;

public class CarCouponNoLoginBean {

    public int code;
    public List<GoodCouponItem.Coupon> result = new ArrayList<>();

}
