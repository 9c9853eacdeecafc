// Stand-in for zcx-helper's CarBottomItem: the footer row shown under a shop's goods.
package com.zcx.helper.adapter;

/**
 * Footer row of a shop; it keeps the shop it closes but is not one of the shop's goods.
 */
public class CarBottomItem extends Item {
    public ShopItem shopItem;

    public CarBottomItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }
}
