/*
 * Holds a header item, member and attachment ids, a remaining count, paging counters and a goods
 * list. The two id strings default to empty rather than null, and list starts empty.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.CollinglItem;
import com.lc.cardspace.recycler.item.GoodsItem;

import java.util.ArrayList;
import java.util.List;

public class CollageDetailBean {
    public CollinglItem collinglItem;
    public String member_id = "";
    public String group_activity_attach_id = "";
    public int stillleft;
    public int total;
    public int per_page;
    public int current_page;
    public int code;
    public String message;
    public List<GoodsItem> list = new ArrayList<>();
}
