package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the member coupon list (one tab per status). The paging figures sit in result and the
 * three tab counts in statistics.
 */
public class CouponList {
    private int code;    //0 成功
    private String message;
    private ResultBean result;
    private StatisticsBean statistics;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public StatisticsBean getStatistics() {
        return statistics;
    }

    public static class ResultBean {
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
            private int actual_price;    //优惠金额
            private String full_subtraction_price;    //满多少可用
            private String title = "";    //店铺名，空为店铺通用
            private String end_time;    //有效期至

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

    /**
     * Counts shown on the three tabs; they come as text.
     */
    public static class StatisticsBean {
        private String unused;    //未使用
        private String been_used;    //使用记录
        private String have_expired;    //已过期

        public String getUnused() {
            return unused;
        }

        public String getBeen_used() {
            return been_used;
        }

        public String getHave_expired() {
            return have_expired;
        }
    }
}
