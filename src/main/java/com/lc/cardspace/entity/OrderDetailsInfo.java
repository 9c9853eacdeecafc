/*
 * Collects what one order detail screen shows: the order's good items; shop, money and integral
 * sections; title, express, group and cut lines; store and contact parts; plus order numbers,
 * prices, coordinates, status strings and a code. Only aList starts as an empty list; each section
 * item starts null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.CollageLineItem;
import com.lc.cardspace.recycler.item.CutLineItem;
import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.recycler.item.MyOrderShopItem;
import com.lc.cardspace.recycler.item.OrderDetailsJfItem;
import com.lc.cardspace.recycler.item.OrderDetailsMoneyItem;
import com.lc.cardspace.recycler.item.OrderDistTel;
import com.lc.cardspace.recycler.item.OrderExpressItem;
import com.lc.cardspace.recycler.item.OrderTitleFrightItem;
import com.lc.cardspace.recycler.item.PrivateStoreItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderDetailsInfo implements Serializable {

    public List<MyOrderGoodItem> aList = new ArrayList<>();

    public MyOrderShopItem infoOrderShopItem;

    public OrderDetailsMoneyItem moneyItem;

    public OrderDetailsJfItem jfItem;

    public OrderTitleFrightItem orderTitleFrightItem;

    public OrderExpressItem orderExpressItem;

    public CollageLineItem collageLineItem;

    public CutLineItem cutLineItem;

    public PrivateStoreItem privateStoreItem;

    public OrderDistTel orderDistTel;

    public String express_number;

    public String order_attach_number;

    public int code;

    public String message;


    /**
     * Price and integral figures are kept as strings, so any arithmetic on them needs parsing
     * first.
     */
    public String discount_price;

    public String dada;

    public String discount_integral;

    public String subtotal_price;

    public String express_value;

    public String active_price;
    /**
     * take_lat and take_lng are doubles and stay 0.0 when not set.
     */
    public double take_lat;
    public double take_lng;

    public String type;

    public String sale_after_status;

    public String status;

    public String is_invoice;
}
