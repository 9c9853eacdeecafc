/*
 * Holder filled by JSON mapping from the friend list answer: top-level code and message, then a
 * ResultBean with the paging counts and one DataBean per friend. Only getters are exposed, so
 * callers read these values but cannot change them.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of friend/index: one page of the member's friends.
 */
public class FriendList {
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
        private int current_page;    //当前页
        /**
         * Starts as an empty list rather than null, so it is non-null until mapping sets it.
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

        /**
         * One friend: addby_uid identifies them, and two name fields are kept apart, the remark
         * name (nickname) and the own nickname (nicknames).
         */
        public static class DataBean {
            private int addby_uid;    //好友ID
            private String avatar;
            /**
             * Starts as an empty string, while nicknames starts as null; code that checks which
             * name to show has to allow for both.
             */
            private String nickname = "";    //备注名
            private String nicknames;    //昵称
            private String phone;

            public int getAddby_uid() {
                return addby_uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getNicknames() {
                return nicknames;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
