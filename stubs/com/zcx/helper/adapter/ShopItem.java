// Stand-in for zcx-helper's ShopItem: a shop of the cart, holding the goods built for it.
package com.zcx.helper.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop row. Every GoodItem built with this shop adds itself to goods, in creation order.
 */
public class ShopItem extends CarItem {
    public List<GoodItem> goods = new ArrayList<>();
}
