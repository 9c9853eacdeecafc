/*
 * Holds two strings, file and goods_id, both null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewItem extends Item {

    public String file;
    public String goods_id;
}
