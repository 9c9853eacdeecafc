/*
 * Holds one time slot's name, end time and id, its countdown, and its goods in a list that starts
 * empty.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.GoodItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class RushsItem extends Item {
    public String interval_name;
    public String end_time;
    /**
     * A long, so it reads 0 until it is set.
     */
    public long count_down;
    public List<GoodItem> list = new ArrayList<>();
    public String limit_interval_id;
}
