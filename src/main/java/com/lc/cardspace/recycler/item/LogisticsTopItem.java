/*
 * Holds one address string, null until assigned.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class LogisticsTopItem extends Item {
    public String address;
}
