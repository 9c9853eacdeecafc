// Stand-in for zcx-helper's GoodItem: one goods row of a shop, with its count, price and points.
package com.zcx.helper.adapter;

/**
 * A goods row. The constructor ties it to its shop: shopItem is set and the good is appended to
 * shopItem.goods (nothing happens for a null shop). AppCarAdapter sums price * number and
 * integral * number over the selected goods.
 */
public class GoodItem extends CarItem {
    public ShopItem shopItem;
    public int number;
    public float price;
    public int integral;

    public GoodItem(ShopItem shopItem) {
        this.shopItem = shopItem;
        if (shopItem != null) {
            shopItem.goods.add(this);
        }
    }
}
