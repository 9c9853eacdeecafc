/*
 * Holds one page of a product list response: two lists, a discount, a status code and message, and
 * paging numbers.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class GoodListInfo {

    public List<GoodsItem> list = new ArrayList<>();
    public List<GoodItem> singlelist = new ArrayList<>();

    public int discount;

    public int code;

    public String message;

    public int current_page;

    public int per_page;

    public int total;

    /**
     * This is the only constructor, so callers must pass a flag; both lists start empty.
     */
    public GoodListInfo(boolean init) {
    }
}
