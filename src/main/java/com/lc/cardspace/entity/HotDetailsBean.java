/*
 * Models one article detail response: its title, id, web content, a file, an attention state and
 * the goods linked to it, with a code. result is null until assigned, and its goods list starts
 * empty.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class HotDetailsBean {



    public ResultBean result;

    public int code;


    public class ResultBean {

        public String title;

        public String article_id;

        public String web_content;

        public String file;

        public String attention_state;

        public List<GoodsBean> goods = new ArrayList<>();

        /**
         * Each linked good carries shop, market, group, cut and time-limited prices, its flags and
         * its integral limits, all as strings.
         */
        public class GoodsBean {
            public String goods_id;

            public String goods_name;

            public String file;

            public String shop_price;

            public String market_price;

            public String group_price;

            public String cut_price;

            public String time_limit_price;


            public String is_group;

            public String is_bargain;

            public String is_limit;

            public String is_vip;

            public String max_integral;

            public String min_integral;

            public String max_price;

            public String ratio;

            public String integral;

            public String pay_type;
        }
    }
}
