/*
 * Maps one page of store payment orders for three order lists: result holds the paging counters
 * and the DataBean orders. Each order carries its number and time, the money breakdown, its store,
 * the refund state with its reasons, and whether a review exists.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of order/merchant, order/refund and order/membership: one page of store payment orders.
 * status is the refund state (1 applied, 2 rejected, 3 refunded) and sale_status 0 leaves the
 * refund open.
 */
public class ShopShangjiaList {
    private int code;    //0 成功
    private String message;
    /**
     * No default, so an answer without result leaves it null.
     */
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
        /**
         * total spans all pages: 21 orders at per_page 10 make three pages, the last with one
         * order.
         */
        private int total;    //总条数
        private int per_page;    //每页条数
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
             * payment_order_id is the numeric key and payment_order_number the order number shown;
             * they are separate values.
             */
            private int payment_order_id;    //主键ID
            private String payment_order_number;    //订单号
            private String create_time;
            /**
             * Amounts are strings as sent, so total, integral, coupon and price must be parsed
             * before any sum; this class does no arithmetic.
             */
            private String total;    //总额
            private String integral;    //积分抵扣
            private String coupon;    //优惠券抵扣
            private String price;    //实付
            private int store_id;
            private String store_name;
            private String store_logo;
            /**
             * 0, the default when the key is absent, is none of the refund states 1 to 3.
             */
            private int status;    //退款状态
            private int sale_status;    //0 可退款
            /**
             * Holds the review id; 0, which is also the absent default, means no review yet.
             */
            private int goods_evaluate_id;    //0 未评价
            private String refund_reason;    //退款理由
            /**
             * refund_reason is the member's text; audit_reason pairs with status 2, the rejected
             * state.
             */
            private String audit_reason;    //驳回原因

            public int getPayment_order_id() {
                return payment_order_id;
            }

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

            public int getStatus() {
                return status;
            }

            public int getSale_status() {
                return sale_status;
            }

            public int getGoods_evaluate_id() {
                return goods_evaluate_id;
            }

            public String getRefund_reason() {
                return refund_reason;
            }

            public String getAudit_reason() {
                return audit_reason;
            }
        }
    }
}
