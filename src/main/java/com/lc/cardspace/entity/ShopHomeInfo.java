/*
 * Collects shop home content: two item lists that start empty, a coupon item and a banner item
 * that start null, and a code, message and paging counters current_page, per_page and total.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.ShopBannerItem;
import com.lc.cardspace.recycler.item.ShopCouponItem;
import com.lc.cardspace.recycler.item.ShopHomeGlideImageItem;
import com.lc.cardspace.recycler.item.ShopLongImageItem;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeInfo {

    public List<ShopHomeGlideImageItem> list = new ArrayList<>();
    public List<ShopLongImageItem> shopLongImageItem = new ArrayList<>();
    public int code;
    public String message;
    public int current_page;
    public int per_page;
    public int total;
    public ShopCouponItem shopCouponItem;
    public ShopBannerItem shopBannerItem;
}
