/*
 * Holds a category's id, title and sub list, plus choose and spread flags that both start false.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class ShopStyleItem extends Item {
    public boolean isChoose = false;
    public String classify_id;
    public boolean isSpread = false;

    public String title;
    public List<ShopStyleSmallItem> list = new ArrayList<>();
}
