/*
 * Adds a voucher's pay type, ratio, integral bounds, prices, file, id and name to the helper
 * library's GoodItem.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;

public class VoucherItem extends GoodItem implements Serializable {
    public String pay_type;
    //折扣比例
    public String ratio;
    //兑换专用
    public String integral;
    public String shop_price;
    public String max_integral;
    public String min_integral;
    public String file;
    public String max_price;
    public String voucher_id;
    public String voucher_name;

    /**
     * Takes the library ShopItem by its full name, since this package has its own ShopItem.
     */
    public VoucherItem(com.zcx.helper.adapter.ShopItem item) {
        super(item);
    }
}
