/*
 * Holds five strings. stats starts as "0", while day, status1, status2 and time start null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsMiddleItem extends Item {
    public String stats="0";
    public String day;//时间

    public String status1;
    public String status2;

    public String time;
}
