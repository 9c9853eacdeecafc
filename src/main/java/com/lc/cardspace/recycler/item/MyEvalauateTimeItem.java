/*
 * Holds three strings, evaluate, attr and time, all null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class MyEvalauateTimeItem extends Item {
    public String evaluate;
    public String attr;
    public String time;
}
