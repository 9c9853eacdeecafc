/*
 * Holds two int level values, both 0 until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LevelProgressItem extends Item {
    public int myLevel;
    public int currentLevel;
}
