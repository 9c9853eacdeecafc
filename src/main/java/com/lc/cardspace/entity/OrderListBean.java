/*
 * A paged list of orders. Each entry carries status and type strings, ids and numbers, its goods
 * list, its store, price totals, and freight, invoice and integral fields. The response, its page
 * and each entry declare Serializable. result and the page's data list start null.
 */
package com.lc.cardspace.entity;

import com.lc.cardspace.recycler.item.MyOrderGoodItem;
import com.lc.cardspace.recycler.item.MyOrderShopItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListBean implements Serializable {

    public int code;

    public String message;

    public ResultBean result;

    public class ResultBean implements Serializable{


        public int current_page;

        public int last_page;

        public int per_page;

        public int total;

        public List<DataBean> data;


        public class DataBean implements Serializable{

            public String status;

            public String group_take;

            public String has_pay_password;

            public String has_refund;

            public String express_number;

            public String distribution_type;

            public String order_type;

            public String store_id;

            public String pay_type;

            public String order_attach_id;

            public String number;

            /**
             * Starts empty, so an entry without goods still yields a list to iterate.
             */
            public List<MyOrderGoodItem> order_goods_list = new ArrayList<>();

            public String create_time;

            public String subtotal_price;

            public String order_attach_number;

            public MyOrderShopItem store_list;

            public String subtotal_freight_price;

            public String express_value;
            public String is_invoice;

            public String subtotal_integral;

            public String dada;
        }
    }
}
