/*
 * Models a paged after-sales response in which each DataBean is one ordered goods line. A DataBean
 * holds prices, quantity, attributes and string status codes, and nests its store and its refund
 * record.
 */
package com.lc.cardspace.entity;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesList {
    public int code;
    /**
     * result has no initializer, unlike the inner data list, so it stays null unless assigned.
     */
    public ResultBean result;
    public String message;

    public class ResultBean {
        public int current_page;
        public int last_page;
        public int per_page;
        public int total;
        public List<DataBean> data = new ArrayList<>();

        /**
         * DataBean and its nested beans are inner, non-static classes, so each instance needs an
         * enclosing instance.
         */
        public class DataBean  {
            public String order_goods_id;
            public String store_id;
            public String order_attach_status;//0 未申请 1 审核中 2 审核拒绝 3 审核同意 4 配送中 5 配送成功
            public String goods_name;
            public String file;
            public String select_price;
            public String single_price;
            public String pay_type;
            public String quantity;
            public String attr;
            public String status;//待发货 待收货 待评价
            public String goods_name_style;//0 是,1 否
            public String goods_attr;
            public String distribution_type;//0实物商品,1虚拟商品,2虚拟卡密
            /**
             * select_integral and single_integral are the points counterparts of select_price and
             * single_price, and like them are strings.
             */
            public String select_integral;
            public String single_integral;
            /**
             * Neither nested bean has an initializer, so both can be null and need checking before
             * use.
             */
            public OrderGoodsRefundStoreBean order_goods_refund_store;
            public OrderGoodsRefundListBean order_goods_refund_list;

            public class OrderGoodsRefundStoreBean {
                public String store_id;
                public String store_name;
                public String logo;
            }

            public class OrderGoodsRefundListBean {
                public String order_goods_refund_id;//0 不存在
                public String order_goods_id;
                public String status;//1.提交申请 2.审核中 3.等待退货 4.退货中 5.退款中 6.退款成功
            }
        }
    }
}
