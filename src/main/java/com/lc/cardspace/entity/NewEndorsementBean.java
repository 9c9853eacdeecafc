package com.lc.cardspace.entity;

import java.util.List;

/**
 * 商品列表 (goods/index) for the endorsement goods, mapped by Gson: one page of goods in result with
 * the paging counters; discount (top level) is the member discount for every good.
 */
public class NewEndorsementBean {

    public int code;

    public String message;

    public int discount;

    public ResultBean result;

    public class ResultBean {

        public int total;

        public int per_page;

        public int current_page;

        public List<DataBean> data;

        public class DataBean {

            public String goods_id;

            public String goods_name;

            public String file;

            public String cart_file;

            public String shop_price;

            public String sales_volume;

            public String goods_number;

            public String store_id;

            public String store_name;

            public String is_vip;

            public String is_group;

            public String is_bargain;

            public String is_limit;

            public String group_num;

            public String group_price;

            public String cut_price;

            public String time_limit_price;
        }
    }
}
