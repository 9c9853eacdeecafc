/*
 * Holds a paged list of article summaries with a code. Both result and its data list are created
 * up front, so result.data can be read at once without null checks.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class HotListItem {


    public ResultBean result = new ResultBean();

    public int code;

    public class ResultBean {

        public int current_page;

        public int last_page;

        public int per_page;

        public int total;

        public List<DataBean> data = new ArrayList<>();

        public class DataBean {

            public String article_id;

            public String file;

            public String goods_number;

            public String hits;

            public String title;
        }
    }
}
