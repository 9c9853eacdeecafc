/*
 * Maps a response whose result pairs a goods record with a member account record. GoodsBean
 * repeats the card product fields and adds price_y beside price. MemberBean carries profile data,
 * login history, several open ids, points and money balances. Many of its fields are typed Object,
 * so their runtime type is not fixed here.
 */
package com.lc.cardspace.entity;

public class CardPayBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        /**
         * Both nested beans have no initializer and start null, so check them before reading.
         */
        public GoodsBean goods;
        public MemberBean member;

        public static class GoodsBean {

            public int id;
            public String title;
            public String label;
            public String explain;
            public String term;
            public String describe;
            public String price;
            /**
             * price and price_y are both strings, so they must be parsed before any comparison or
             * arithmetic.
             */
            public String price_y;
            public String head_img;
            public String good_img;
            public int types;
            public int stock;
            public String face_value;
            public int stor;
            public int cat_1;
            public int cat_2;
            public String api_code;
        }

        public static class MemberBean {

            public int member_id;
            public String username;
            public String password;
            public String nickname;
            public String avatar;
            /**
             * Object-typed fields such as birthday, desc and the open ids need a runtime type
             * check before any cast.
             */
            public Object birthday;
            public int sex;
            public String phone;
            public String invite_code;
            public String login_time;
            public String login_ip;
            public int login_num;
            public String register_time;
            public String last_login_time;
            public String last_login_ip;
            public String register_ip;
            public String area;
            public Object desc;
            public int status;
            public Object qq_open_id;
            public Object wechat_open_id;
            public Object subscribe_time;
            public String update_time;
            public Object delete_time;
            public Object micro_open_id;
            /**
             * rank_points is an int, while pay_points, usable_money, frozen_money and
             * cumulative_order_sum are strings that need parsing before arithmetic.
             */
            public int rank_points;
            public String cumulative_order_sum;
            public Object pay_password;
            public String frozen_money;
            public String card_number;
            public Object card_id;
            public Object web_open_id;
            public Object app_open_id;
            public int is_gift;
            public int distribution_superior;
            public int crown;
            public Object store_login_time;
            public Object store_last_login_time;
            public String usable_money;
            public String pay_points;
        }
    }
}
