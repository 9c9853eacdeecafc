/*
 * Holds a number string and car_ids, which starts as an empty string rather than null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

public class InvalidTitleItem extends Item {
    public String number;
    public String car_ids="";
}
