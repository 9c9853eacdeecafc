/*
 * Wraps a list of ThemeBean entries that starts empty; the field name keeps its capital S.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class Selected extends Item {

    public List<ThemeBean> SelectedItems = new ArrayList<>();

}
