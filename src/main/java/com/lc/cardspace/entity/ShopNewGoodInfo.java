/*
 * Holds a BaseArrayList that starts empty, with code, message and paging counters.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.BaseArrayList;

public class ShopNewGoodInfo {
    public BaseArrayList list = new BaseArrayList();
    public int total;
    public int code;
    public int per_page;
    public int current_page;
    public String message;
}
