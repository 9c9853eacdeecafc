/*
 * Maps a detail response holding a goods record and a list of VipCatBean categories, each with its
 * own DataBean options. A DataBean carries the same fields as DirectAmountBean except isSelect.
 */
package com.lc.cardspace.entity;

import java.util.List;

public class DirectDetailBean {

    public int code;
    public String message;
    public ResultBean result;

    public static class ResultBean {

        public GoodsBean goods;
        /**
         * Neither vip_cat nor each category's data list has an initializer, so both can be null.
         */
        public List<VipCatBean> vip_cat;

        public static class GoodsBean {

            public int id;
            public String title;
            public String label;
            public int types;
            public String cat_1;
            public String cat_2;
            public String instructions;
            public String denomination;
            public String account_number;
            public String type;
            public String good_img;

        }

        public static class VipCatBean {

            public int id;
            public String name;
            public List<DataBean> data;

            public static class DataBean {
                public int id;
                public int direct_goods_id;
                public String name;
                public String price;
                public String price_y;
                public String type;
                public String gy_name;
                /**
                 * lables is typed Object here too, so its shape must be checked before casting.
                 */
                public Object lables;
                public String code;
            }

        }
    }
}
