/*
 * Holds one page of GoodsItem entries with a status code and paging counts; the list starts empty
 * rather than null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfo {

    public List<GoodsItem> list = new ArrayList<>();

    public int code;

    public int current_page;
    public int per_page;
    public int total;
}
