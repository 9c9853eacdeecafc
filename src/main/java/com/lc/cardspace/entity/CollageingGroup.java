/*
 * Holds one row of CollageBroItem.CollageingGroupList entries, which BaseBroList fills with at
 * most two.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.CollageBroItem;
import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class CollageingGroup extends Item {
    public List<CollageBroItem.CollageingGroupList> list = new ArrayList<>();
}
