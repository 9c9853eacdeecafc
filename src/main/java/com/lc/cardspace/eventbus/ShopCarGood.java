/*
 * Pairs a CarGoodItem with a string type flag, both fixed by the constructor.
 */
package com.lc.cardspace.eventbus;

import com.lc.cardspace.adapter.CarGoodItem;

public class ShopCarGood {

    public String type;//0=隐藏所有  1=显示

    public CarGoodItem goodItem;

    public ShopCarGood(CarGoodItem goodItem, String type) {
        this.goodItem = goodItem;
        this.type = type;
    }
}
