/*
 * Holds a code, a goods count and a ResultBean carrying shop fields, hits, title and a goods list
 * that starts empty. ResultBean and ShopBean are non-static inner classes, so each instance is
 * tied to an enclosing instance.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class ShopDynamicDetail {

    public int code;
    public ResultBean result;
    public int goods_num;

    public class ResultBean {

        public ShopBean shop;
        public String hits;
        public String title;
        public List<HotDetailsBean.ResultBean.GoodsBean> goods = new ArrayList<>();

        public class ShopBean {

            public String state;
            public String store_name;
            public String logo;
        }


    }
}
