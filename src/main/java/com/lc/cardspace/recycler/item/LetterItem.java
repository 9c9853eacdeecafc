/*
 * Holds one name string, which the only constructor requires.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LetterItem extends Item {
    public String name;

    public LetterItem(String name) {
        this.name = name;
    }
}
