/*
 * Extends Item with a single string path and nothing else.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class PhoneItem extends Item {
    public String path;

}
