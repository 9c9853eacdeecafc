/*
 * Holds a classify id, title and store id as strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopClassfyOneItem extends Item {
    public String classify_id;
    public String title;
    public String store_id;
}
