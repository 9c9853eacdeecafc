/*
 * Wraps a paged list of CollageOrderItem rows. result starts null, and its data list starts empty
 * once a ResultBean exists.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.CollageOrderItem;

import java.util.ArrayList;
import java.util.List;

public class CollageOrderList {

    public int code;
    public ResultBean result;

    public class ResultBean {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<CollageOrderItem> data = new ArrayList<>();

    }
}
