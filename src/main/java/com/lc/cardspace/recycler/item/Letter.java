/*
 * Holds one name string, set by the caller after construction.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class Letter extends Item {
    public String name;

}
