/*
 * Holds the same three strings as ShopClassfyOneItem: classify id, title and store id.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopClassfySingleItem extends Item {
    public String classify_id;
    public String title;
    public String store_id;
}
