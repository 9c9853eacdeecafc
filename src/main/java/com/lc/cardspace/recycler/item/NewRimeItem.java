/*
 * Holds a states string and a long time that starts at 0.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class NewRimeItem extends Item {
    public String states;
    public long time;
}
