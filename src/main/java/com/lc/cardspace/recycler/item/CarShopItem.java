package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.ShopItem;

/**
 * 购物车中的店铺；its goods are the CarGoodItems built with it.
 */
public class CarShopItem extends ShopItem {
    //店铺id (store_id)
    public String shop_id;
    //店铺名
    public String title;
    //是否有优惠券 "0" 没有
    public String coupon_status;
    //店铺里所有商品的分类id，逗号分隔
    public String goods_classify_id;
}
