/*
 * Holds a list of Item entries that starts empty, plus several strings and an int id, which starts
 * at 0.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class MyLevelMyItem extends Item {
    public List<Item> list = new ArrayList<>();
    public String distribution_id;//	用户分销id
    public String level_id;
    public String name;
    public String pic;
    public int id;

}
