/*
 * Holds one time string, null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LiftingTimeItem extends Item {
    public String time;
}
