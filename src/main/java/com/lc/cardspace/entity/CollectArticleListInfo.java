/*
 * Holds a status, a message, paging counters and a non-null Item list.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class CollectArticleListInfo {
    public int code;
    public String message;
    public List<Item> list = new ArrayList<>();
    public int current_page;
    public int per_page;
    public int total;
}
