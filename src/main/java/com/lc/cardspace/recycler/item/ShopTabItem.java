/*
 * Carries only a goods style string.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopTabItem extends Item {
    public String goods_style;
}
