/*
 * Wraps a list of CollageItem entries that starts empty.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopCouponItem extends Item {
    public List<CollageItem> list = new ArrayList<>();
}
