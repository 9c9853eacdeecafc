/*
 * Plain bean with getters only for one page of message-list results. It gets its values from
 * JsonUtil.parseJsonToBean in MessageListPostNew, which returns null when result is absent. Each
 * DataBean is one notice.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of message/index: one page of notices of one type. jump_state picks the screen a tap
 * opens and attach_id (launch_id for crowdfunding) the record it shows.
 */
public class MessageListNew {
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
        /**
         * The three counts describe paging: with total 25 and per_page 10 there are 3 pages, and
         * current_page 3 is the last.
         */
        private int total;    //总条数
        private int per_page;    //每页条数
        private int current_page;    //当前页
        /**
         * Starts as an empty list, so getData is non-null whenever the mapping leaves it alone.
         */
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
            private String title;
            private String describe;
            /**
             * Empty-string defaults let date_time and jump_state be compared or shown without null
             * checks.
             */
            private String date_time = "";
            private String jump_state = "";
            /**
             * Both ids are ints, so an id the mapping does not set reads as 0.
             */
            private int attach_id;
            private int launch_id;

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getDate_time() {
                return date_time;
            }

            public String getJump_state() {
                return jump_state;
            }

            public int getAttach_id() {
                return attach_id;
            }

            public int getLaunch_id() {
                return launch_id;
            }
        }
    }
}
