package com.lc.cardspace.conn;

/**
 * Answer of friend/selectid: the member behind a scanned QR code. isfriend 1 means already a friend.
 */
public class GetEwmInfoList {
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
        private String avatar;
        private String nickname;
        private String phone;
        private int isfriend;    //1 已是好友

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhone() {
            return phone;
        }

        public int getIsfriend() {
            return isfriend;
        }
    }
}
