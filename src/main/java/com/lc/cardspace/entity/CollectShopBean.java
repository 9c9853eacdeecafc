/*
 * Wraps a paged list of CollectShopItem rows. Neither result nor its data list has an initializer,
 * so both can be null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.CollectShopItem;

import java.util.List;

public class CollectShopBean {

    public int code;
    public ResultBean result;

    public class ResultBean {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<CollectShopItem> data;

    }
}
