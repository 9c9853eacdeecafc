/*
 * Holds a recharge option's name, file and type, with a choose flag that starts false.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class RechargeTypeItem extends Item {
    public boolean isChoose = false;
    public String name;
    public String file;
    public String type;
}
