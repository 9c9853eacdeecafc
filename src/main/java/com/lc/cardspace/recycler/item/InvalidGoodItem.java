/*
 * Holds the values for one entry as public fields. inventory is the only int and starts at 0.
 * Every other field is a String that starts null, so callers must set or null-check it before use.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvalidGoodItem extends Item {
    public String thumb_img;
    public String title;
    public String attr;
    public String cart_id;
    public int inventory;
    public String goods_attr;
    public String goods_id;
    public String id;
    public String spread;
    public String member_id;
    public String is_putaway;
    public String rebate_percentage;
    public String store_name;
    public String store_status;
}
