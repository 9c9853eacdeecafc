/*
 * Getter-only bean for the my-QR-code answer: code, message, and a result with the member's id,
 * avatar, nickname, phone and referrer.
 */
package com.lc.cardspace.conn;

/**
 * Answer of my/user_code: what the my-QR-code screen shows, the member with avatar and referrer.
 */
public class MyEwmList {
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
         * member_id is an int while the other fields are strings, so an id the mapping does not
         * set reads as 0 rather than null.
         */
        private int member_id;
        private String avatar;
        private String nickname;
        private String phone;
        private String referrer;    //推荐人

        public int getMember_id() {
            return member_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public String getReferrer() {
            return referrer;
        }
    }
}
