/*
 * Holds four strings. thumb starts as an empty string, and the others start null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsGoodItem extends Item {
    public String title;
    public String thumb="";
    public String integral;
    public String price;
}
