/*
 * Holds a paged response of ShopDynimicItem rows with counters. ResultBean is static, and result
 * itself starts null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.ShopDynimicItem;

import java.util.ArrayList;
import java.util.List;

public class ArticleListBean {

    public int code;
    public ResultBean result;

    public static class ResultBean {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<ShopDynimicItem> data = new ArrayList<>();
    }
}
