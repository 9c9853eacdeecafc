/*
 * Carries a single time string.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopDateItem extends Item {
    public String time;
}
