/*
 * Holds a paged response with a ClssfyImageItem header and a non-null list of GoodItem rows.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.ClssfyImageItem;

import java.util.ArrayList;
import java.util.List;

public class CutListItem {
    public int code;
    public int current_page;
    public int per_page;
    public int total;
    public ClssfyImageItem clssfyImageItem;
    public List<GoodItem> list = new ArrayList<>();

}
