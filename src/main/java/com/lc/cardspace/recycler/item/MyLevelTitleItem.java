/*
 * Holds two title strings. The two-argument constructor sets both, while the one-argument
 * constructor sets only title and leaves title2 null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelTitleItem extends Item {
    public String title;
    public String title2;

    public MyLevelTitleItem(String title, String title2) {
        this.title = title;
        this.title2 = title2;
    }

    public MyLevelTitleItem(String title) {
        this.title = title;
    }
}
