/*
 * Holds two title strings, both set by the only constructor; there is no no-argument constructor.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class HomeWntjItem extends Item {
    public String title1;
    public String title2;

    public HomeWntjItem(String title1, String title2) {
        this.title1 = title1;
        this.title2 = title2;
    }
}
