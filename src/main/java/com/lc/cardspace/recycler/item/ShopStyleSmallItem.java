/*
 * Holds a sub category's parent id, id and title; the choose flag defaults to false.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ShopStyleSmallItem extends Item {
    public String parent_id;
    public String title;
    public String classify_id;
    public boolean isChoose;
}
