/*
 * Getter-only bean for the message statistics answer, filled by JsonUtil.parseJsonToBean in
 * MessageTongjiPost. Its result holds three blocks; each shares InfoBean's type, date_time and
 * describe and adds one unread count under its own key. MessageTongjiPost returns null when result
 * or any block is absent, so callers of that request always get all three.
 */
package com.lc.cardspace.conn;

/**
 * Answer of message/statistics: the latest notice and unread count of each message type.
 */
public class MessageTongjiList {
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

    /**
     * Any of the three getters may return null on this bean itself; only MessageTongjiPost rules
     * that out.
     */
    public static class ResultBean {
        private ExpressInfoBean express_info;    //交易物流
        private CommonInfoBean common_info;    //系统通知
        private ActivityInfoBean activity_info;    //优惠活动

        public ExpressInfoBean getExpress_info() {
            return express_info;
        }

        public CommonInfoBean getCommon_info() {
            return common_info;
        }

        public ActivityInfoBean getActivity_info() {
            return activity_info;
        }

        /** The latest notice of a type: type 1 when there is one. */
        public static class InfoBean {
            private int type;    //1 有消息
            private String date_time;
            private String describe;

            public int getType() {
                return type;
            }

            public String getDate_time() {
                return date_time;
            }

            public String getDescribe() {
                return describe;
            }
        }

        /**
         * The unread count's key differs per block (express, common, activity), so each block
         * needs its own subclass instead of one shared class.
         */
        public static class ExpressInfoBean extends InfoBean {
            private int express;    //未读数

            public int getExpress() {
                return express;
            }
        }

        public static class CommonInfoBean extends InfoBean {
            private int common;    //未读数

            public int getCommon() {
                return common;
            }
        }

        public static class ActivityInfoBean extends InfoBean {
            private int activity;    //未读数

            public int getActivity() {
                return activity;
            }
        }
    }
}
