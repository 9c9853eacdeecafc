/*
 * Models a paged response of order groups, each with a store, a refund flag, an attachment id and
 * its goods lines. Every level implements Serializable, and the inner classes also serialize their
 * enclosing instances. MyOrderShopItem and MyOrderGoodItem must be serializable too for that to
 * succeed.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.recycler.item.MyOrderShopItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EvaluateSuccessList implements Serializable {

    public int code;
    public String message;
    public ResultBean result;

    public class ResultBean implements Serializable {

        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data = new ArrayList<>();

        public class DataBean implements Serializable {

            public String store_id;
            public String has_refund;
            public String order_attach_id;
            public MyOrderShopItem store_list;
            /**
             * Declared as ArrayList rather than List, and starts empty.
             */
            public ArrayList<MyOrderGoodItem> order_goods_evaluate = new ArrayList<>();

        }
    }
}
