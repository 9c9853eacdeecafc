/*
 * Wraps a paged list of ShopListItem rows with a status code. Both result and its data list start
 * non-null.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class BrankListBean {

    public int code;
    public ResultBean result = new ResultBean();

    public class ResultBean {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<ShopListItem> data = new ArrayList<>();

    }
}
