/*
 * Holds three strings, day, time and state, all null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsBottomItem extends Item {
    public String day;
    public String time;
    public String state;
}
