/*
 * Holds one condation string, which the only constructor requires.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelConditionItem extends Item {
    public String condation;

    public MyLevelConditionItem(String condation) {
        this.condation = condation;
    }
}
