/*
 * Maps one page of the member's own reviews: result holds the paging counters and the DataBean
 * reviews. Each review names its store and the paid order it reviews, and carries its text, time,
 * two star ratings and pictures.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of order/myEvaluateList: one page of the member's reviews of store payments.
 */
public class TalkAllList {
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
         * With total 8 and per_page 10 everything fits on page 1.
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
            private int store_id;
            private String store_name;
            /**
             * Ties the review to its store payment by order number, the same field that
             * TalkAllNoList and ShopShangjiaList carry.
             */
            private String payment_order_number;
            private String content;
            private String create_time;
            /**
             * Whole stars, for example 5; star_num is quality and store_star_num is service, under
             * the same keys as ShopTalkList, so the order of the fields does not matter for
             * mapping by name.
             */
            private int star_num;    //质量评分
            private int store_star_num;    //服务评分
            /**
             * Starts empty, so a review without pictures gives size 0 unless the mapping writes
             * null into it.
             */
            private List<String> multiple_file = new ArrayList<>();

            public int getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getPayment_order_number() {
                return payment_order_number;
            }

            public String getContent() {
                return content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public int getStar_num() {
                return star_num;
            }

            public int getStore_star_num() {
                return store_star_num;
            }

            public List<String> getMultiple_file() {
                return multiple_file;
            }
        }
    }
}
