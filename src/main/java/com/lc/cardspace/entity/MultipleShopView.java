/*
 * A selectable shop entry with id, name, number and a selection flag; it extends Item.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

public class MultipleShopView extends Item {

    public int id;
    public String name;

    public String number;
    public boolean isSelect;

    /**
     * Sets all four fields, and there is no no-arg constructor.
     */
    public MultipleShopView(int id, String name, String number, boolean isSelect) {
        this.id = id;
        this.isSelect = isSelect;
        this.name = name;
        this.number = number;
    }
}
