/*
 * Holds a goods id and a file string.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class WordItem extends Item {
    public String goods_id;
    public String file;
}
