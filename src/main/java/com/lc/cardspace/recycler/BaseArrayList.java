package com.lc.cardspace.recycler;

import com.lc.cardspace.recycler.item.GoodsItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;

/**
 * A display list. add(item) adds a row as it is; add(item, last) packs items two per GoodsItem
 * row for the two-column goods views. For five items with last set on the fifth, the rows hold 2,
 * 2 and 1. A row is added once it is full or when last is true, so a half row is only added by
 * the last call.
 */
public class BaseArrayList extends ArrayList<Item> {

    /** The row being filled, null when none is open. */
    private GoodsItem goodsItem;

    public void add(Item item, boolean last) {
        if (goodsItem == null) {
            goodsItem = new GoodsItem();
        }
        goodsItem.list.add(item);
        if (goodsItem.list.size() == 2 || last) {
            add(goodsItem);
            goodsItem = null;
        }
    }
}
