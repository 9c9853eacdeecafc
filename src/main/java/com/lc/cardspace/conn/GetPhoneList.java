/*
 * Holder filled by JSON mapping for the member search answer: code, message and the matching
 * members, each with id, avatar, nickname and phone.
 */
package com.lc.cardspace.conn;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of friend/select: the members found for a phone number or keyword.
 */
public class GetPhoneList {
    private int code;    //0 成功
    private String message;
    /**
     * Starts as an empty list rather than null.
     */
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
        /**
         * An int here, while ids sent by the request classes are strings.
         */
        private int member_id;
        private String avatar;
        private String nickname;
        private String phone;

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
    }
}
