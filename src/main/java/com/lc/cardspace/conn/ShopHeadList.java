/*
 * Carries the header of the store page as mapped from a JSON answer: a code and a message, then a
 * single ResultBean with the store's display data and a nested list of its coupon titles. There
 * are getters only, so the mapping is the only writer and screens just read.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of store/head: the header of the store page. state 1 means the member collected the store;
 * integrals is the cashback percentage.
 */
public class ShopHeadList {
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
        private String store_name;
        private String logo;
        /**
         * back_image, notice and phone start as empty strings, so a key left out of the answer
         * reads as "" rather than null; store_name, logo and distance have no such default.
         */
        private String back_image = "";
        private String notice = "";    //公告
        private String phone = "";
        /**
         * A double such as 4.5, unlike the whole-number integrals beside it.
         */
        private double score;    //评分
        /**
         * Whole percent: integrals 5 reads as 5 percent back.
         */
        private int integrals;    //购物返积分%
        /**
         * An absent key leaves 0, which is not the collected value 1.
         */
        private int state;    //1 已收藏
        private String distance;    //km
        private List<ShopCouponBean> shop_coupon = new ArrayList<>();

        public String getStore_name() {
            return store_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getBack_image() {
            return back_image;
        }

        public String getNotice() {
            return notice;
        }

        public String getPhone() {
            return phone;
        }

        public double getScore() {
            return score;
        }

        public int getIntegrals() {
            return integrals;
        }

        public int getState() {
            return state;
        }

        public String getDistance() {
            return distance;
        }

        public List<ShopCouponBean> getShop_coupon() {
            return shop_coupon;
        }

        public static class ShopCouponBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
