/*
 * Maps one page of store payments still waiting for the member's review: result holds the paging
 * counters and the DataBean payments. Each payment carries its order number, time, money breakdown
 * and store.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of order/myorderlist: one page of store payments still waiting for a review.
 */
public class TalkAllNoList {
    private int code;    //0 成功
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private int total;    //总条数
        private int per_page;    //每页条数
        /**
         * With total 11 and per_page 10, page 2 holds the single remaining payment.
         */
        private int current_page;    //当前页
        private List<DataBean> data = new ArrayList<>();

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * There is no payment_order_id here, unlike ShopShangjiaList, so the order number is
             * the only key these rows carry.
             */
            private String payment_order_number;    //订单号
            private String create_time;
            /**
             * Amounts are strings as sent; this class does no arithmetic on total, integral,
             * coupon or price.
             */
            private String total;    //总额
            private String integral;    //积分抵扣
            private String coupon;    //优惠券抵扣
            private String price;    //实付
            /**
             * store_id is an int while the store's name and logo are strings, matching the order
             * rows of ShopShangjiaList.
             */
            private int store_id;
            private String store_name;
            private String store_logo;

            public String getPayment_order_number() {
                return payment_order_number;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getTotal() {
                return total;
            }

            public String getIntegral() {
                return integral;
            }

            public String getCoupon() {
                return coupon;
            }

            public String getPrice() {
                return price;
            }

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getStore_logo() {
                return store_logo;
            }
        }
    }
}
