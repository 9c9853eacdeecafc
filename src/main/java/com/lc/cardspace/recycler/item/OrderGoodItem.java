/*
 * Extends the adapter library's GoodItem, so each instance must be built from a ShopItem, which
 * the constructor passes on to the superclass. It implements Serializable. Numeric values are
 * split between typed fields such as single_price, integral and freight and String fields such as
 * max_integral and min_integral. Only the String fields need parsing before arithmetic.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.GoodAttributeEntity;
import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderGoodItem extends GoodItem implements Serializable {

    public String pay_type;
    public String attr;
    public String cart_id;
    public String goods_attr;
    public String goods_id;
    public String id;
    public String max_integral;
    public String min_integral;
    public String products_id;
    public float single_price;
    public String store_id;
    public String thumb_img;
    public String title;
    public int integral;
    public int discount_integral;
    public float discount_price;

    public boolean isCar;
    public List<GoodAttributeEntity> list = new ArrayList<>();
    public int ratio;
    public float freight;
    public int select_integral;

    public OrderGoodItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
