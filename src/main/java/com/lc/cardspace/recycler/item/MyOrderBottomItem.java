/*
 * Adds nothing to CarBottomItem except a constructor that passes the required ShopItem on to it.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.CarBottomItem;

public class MyOrderBottomItem extends CarBottomItem {
    public MyOrderBottomItem(com.zcx.helper.adapter.ShopItem shopItem) {
        super(shopItem);
    }
}
