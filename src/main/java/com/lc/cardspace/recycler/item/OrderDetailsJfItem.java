/*
 * Holds four strings, all null until a caller assigns them.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class OrderDetailsJfItem extends Item {
    public String shop_title;
    public String jf;
    public String shop_id;
    public String phone;
}
