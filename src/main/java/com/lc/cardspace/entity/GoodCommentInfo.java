/*
 * Holds a comment page: status, message, a tab header item, a non-null list of comment items and
 * paging counters.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.GoodDeatilsComentItem;
import com.lc.cardspace.recycler.item.GoodDeatilsComentTabItem;

import java.util.ArrayList;
import java.util.List;

public class GoodCommentInfo {
    public int code;
    public String message;
    public GoodDeatilsComentTabItem tabItem;
    public List<GoodDeatilsComentItem> list = new ArrayList<>();
    public int current_page;
    public int per_page;
    public int total;
}
