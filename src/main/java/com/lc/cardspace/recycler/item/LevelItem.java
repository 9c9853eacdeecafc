/*
 * Holds a name, two int level values starting at 0, and an isLast flag starting false.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LevelItem extends Item{
    public String  name;
    public int myLevel;
    public int currentLevel;
    public boolean isLast;
}
