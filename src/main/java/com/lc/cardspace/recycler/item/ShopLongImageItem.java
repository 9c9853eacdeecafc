package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

//店铺精品 广告语 精品推荐
public class ShopLongImageItem extends Item {
    //广告语图片
    public String recomme_file;
    /**
     * Goods identifier paired with the slogan image above.
     */
    public String goods_id;
}
