/*
 * Gathers a paged goods response into one object: code and message, page size, current page and
 * total, the goods list, a long current time and two attached objects.
 */
package com.lc.cardspace.recycler.item;

import com.lc.cardspace.entity.GoodItem;
import com.zcx.helper.view.asy.AsyViewLayout;

import java.util.ArrayList;
import java.util.List;

public class RushGoodsInfo {
    public int code;
    public String message;
    public int per_page;
    public int current_page;
    public int total;
    public List<GoodItem> goodItems = new ArrayList<>();
    public long current_time;
    /**
     * Null until assigned, as is newRimeItem below.
     */
    public AsyViewLayout.AsyList asyList;

    public NewRimeItem newRimeItem;
}
