/*
 * Holds a type, month, money and come value, all as strings.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class ProfitTitleItem extends Item {
    public String type;
    public String month;
    public String money;
    public String come;
}
