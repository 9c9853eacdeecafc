/*
 * Adds a red packet's prices, type, title, start and end times, collect and packet ids and a
 * choose flag to the helper library's GoodItem.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.GoodItem;

import java.io.Serializable;

public class RedPocketItem extends GoodItem implements Serializable {
    public String actual_price;
    public String full_subtraction_price;
    public String type;
    public String title;
    public boolean isChoose = false;
    public String start_time;
    public String end_time;
    public String collect_id;
    public String id;  //红包id

    /**
     * Takes the library's ShopItem by its full name, apart from this package's own ShopItem.
     */
    public RedPocketItem(com.zcx.helper.adapter.ShopItem item) {
        super(item);
    }
}
