/*
 * Plain data for one shop coupon: title, description and validity start and end, all held as
 * strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

/**
 * 店铺优惠券的一条（首页精选店铺、店铺详情、搜索结果里显示的优惠信息）
 */
public class ShopItem1 extends Item {
    public String title;
    public String description;
    public String start_time;
    public String end_time;
}
