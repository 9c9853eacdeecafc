/*
 * Carries only a store id string.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopAllGoodItem extends Item {
    public String store_id;
}
