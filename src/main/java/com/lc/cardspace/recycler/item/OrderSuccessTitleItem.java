/*
 * Holds the goods type, money and integral total for an order result header, all set once through
 * the constructor as strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderSuccessTitleItem extends Item {
    public OrderSuccessTitleItem(String goods_type,String money, String totalIntegral) {
    this.goods_type = goods_type;
        this.money = money;
        this.totalIntegral = totalIntegral;
    }
    //1代金券，2积分，3实物
    public String goods_type;

    public String money;
    public String totalIntegral;
}
