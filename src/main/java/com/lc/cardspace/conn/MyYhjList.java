/*
 * Getter-only bean for the coupons usable in a payment. Unlike the paged answers here, the coupons
 * sit directly in a top-level list, not under result.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of my/setcoupon: the member's coupons that can be used for a payment at one store.
 */
public class MyYhjList {
    private int code;    //0 成功
    private String message;
    /**
     * Starts empty, so getList is non-null when the answer has no list key.
     */
    private List<ListBean> list = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int member_coupon_id;    //会员优惠券ID
        /**
         * The discount is an int while its threshold is a string, so comparing them needs a
         * conversion first.
         */
        private int actual_price;    //优惠金额
        private String full_subtraction_price;    //满多少可用
        private String title = "";
        private String end_time;    //有效期至

        public int getMember_coupon_id() {
            return member_coupon_id;
        }

        public int getActual_price() {
            return actual_price;
        }

        public String getFull_subtraction_price() {
            return full_subtraction_price;
        }

        public String getTitle() {
            return title;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
