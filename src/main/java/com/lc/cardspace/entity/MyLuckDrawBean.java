/*
 * Paged lucky draw records under data, with a code and message; data and its record list both
 * start null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.MyLuckDrawItem;

import java.util.List;

public class MyLuckDrawBean {


    public int code;

    public DataBean data;

    public String message;

    public class DataBean {


        public int current_page;

        public int last_page;

        public int per_page;

        public int total;

        public List<MyLuckDrawItem> data;
    }
}
