/*
 * Maps a store's coupon list: a code and a message, then one ResultBean per coupon with its id,
 * discount, threshold, title, claim start, expiry and claim state.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/storecoupon: the coupons a store hands out. member_state 0 means the member has
 * not claimed the coupon yet.
 */
public class ShopYhjList {
    private int code;    //0 成功
    private String message;
    private List<ResultBean> result = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int coupon_id;    //优惠券ID
        /**
         * The discount is a whole int while the threshold beside it is a string, for example 10
         * off once "100" is spent.
         */
        private int actual_price;    //优惠金额
        private String full_subtraction_price;    //满多少可用
        private String title = "";
        private String receive_start_time;
        private String end_time;    //有效期至
        /**
         * 0, which is also what an absent key leaves, means not claimed; no other value is named
         * here.
         */
        private int member_state;    //0 未领取

        public int getCoupon_id() {
            return coupon_id;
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

        public String getReceive_start_time() {
            return receive_start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getMember_state() {
            return member_state;
        }
    }
}
