package com.lc.cardspace.entity;

import java.util.List;

/**
 * 积分商品列表 (integral/goods), mapped by Gson: one page of goods in result, with the paging
 * counters; integral_ratio (top level) is the points-to-money ratio for every good.
 */
public class PointGoodListModel {

    public int code;

    public String message;

    public String integral_ratio;

    public ResultBean result;

    public class ResultBean {

        public int total;

        public int per_page;

        public int current_page;

        public List<DataBean> data;

        public class DataBean {

            public String integral_id;//积分商品ID

            public String integral_name;//名称

            public String file;//图片

            public String integral;//所需积分

            public String price;//所需金额
        }
    }
}
