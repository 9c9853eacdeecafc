/*
 * Holds a type that starts as "1" and a list of OrderShopItem entries that starts empty.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopPayTypeItem extends Item {
    public String type = "1";
    public List<OrderShopItem> list = new ArrayList<>();
}
