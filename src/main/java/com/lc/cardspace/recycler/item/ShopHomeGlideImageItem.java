/*
 * Wraps a list of ShopLongImageItem entries that starts empty rather than null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopHomeGlideImageItem extends Item {
    public List<ShopLongImageItem> longImageItems = new ArrayList<>();
}
