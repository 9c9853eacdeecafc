/*
 * Holds one cart entry and passes its owning ShopItem to the GoodItem constructor. Most fields are
 * public strings, and inventory is an int. select_pay_type and storagePayType start as empty
 * strings rather than null, so equals can be called on them before any value is assigned.
 */
package com.lc.cardspace.adapter;

import com.zcx.helper.adapter.GoodItem;
import com.zcx.helper.adapter.ShopItem;

public class CarGoodItem extends GoodItem {
    public String cart_id;
    public String products_id;
    public int inventory;// 商品库存量
    public String member_id;
    public String goods_id;
    public String title;
    public String attr;
    public String file;
    public String is_putaway;
    public String goods_classify_id;
    public String shop_price;// 商城售价
    public String store_id;// 店铺编号
    public String store_name;// 店铺名称
    public String store_status;
    public String pay_type;
    public String rebate_percentage;//商品特权返利比例，可空
    public String ratio;//兑换比，可空
    public String max_price;
    public String goods_attr;// 商品属性ID
    public String spread;// 推广佣金比例
    public String initial_integral;// 兑换积分初始数量
    public String min_integral;
    public String thumb_img;// 缩略图
    public String max_integral;// 最大积分
    public String id;
    public String select_pay_type = "";
    public String storagePayType = "";

    public CarGoodItem(ShopItem root) {
        super(root);
    }

}
