/*
 * Holds four strings, all null until a caller assigns them.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyLevelRuleItem extends Item {
    public String title;
    public String uprule;
    public String pic;
    public String downrule;
}
