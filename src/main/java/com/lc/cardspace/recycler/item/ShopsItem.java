/*
 * Wraps a list that takes any Item subtype and starts empty.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopsItem extends Item {
    public List<Item> list = new ArrayList<>();
}
