/*
 * Holds four strings and an int pb, which starts at 8 instead of 0.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelDytjItem extends Item {
    public String name;
    public String current;
    public String startNumber;
    public String endNumber;
    public int pb = 8;
}
