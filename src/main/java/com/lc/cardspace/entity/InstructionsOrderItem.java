/*
 * A paged response of orders, each with an attach id, store name and total price. It extends Item,
 * but result and its data list both start null, so callers must check both.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

import java.util.List;

public class InstructionsOrderItem extends Item {


    public int code;

    public String message;

    public ResultBean result;

    public class ResultBean {

        public int current_page;

        public int last_page;

        public int per_page;

        public int total;

        public List<DataBean> data;

        public class DataBean {

            public String order_attach_id;

            public String store_name;

            public String total_price;
        }
    }
}
