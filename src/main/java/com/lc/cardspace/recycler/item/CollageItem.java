package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.ShopItem;

/**
 * 店铺首页的优惠券 (ShopCouponItem.list).
 * price here is a string (满减门槛) and hides GoodItem's float price.
 */
public class CollageItem extends GoodItem {
    //优惠券id
    public String id;
    public String store_id;
    //优惠金额
    public String actual_price;
    //满多少可用
    public String price;

    public CollageItem(ShopItem shopItem) {
        super(shopItem);
    }
}
