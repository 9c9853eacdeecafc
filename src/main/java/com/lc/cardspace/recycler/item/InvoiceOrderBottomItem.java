/*
 * Extends the adapter library's CarBottomItem, so it must be built from a ShopItem, which the
 * constructor passes on to the superclass. It adds fields for freight, payment type, message and
 * delivery options. paytype starts as "3" and message as an empty string. The other fields start
 * null, 0 or false.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.CarBottomItem;

public class InvoiceOrderBottomItem extends CarBottomItem {

    public float freight;
    public String paytype = "3";
    public String message = "";//	string	是	买家留言
    public String goods_weight;
    public boolean is_express;
    public boolean is_city;
    public boolean is_shop;
    public String express_freight_price;
    public String city_freight_price;

    public InvoiceOrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
