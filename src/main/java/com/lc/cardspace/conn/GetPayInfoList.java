/*
 * Holder filled by JSON mapping for the payment-info answer: code and message at top level, a
 * member block and a store block that holds only the store name. Both blocks start as null, so a
 * caller reading member_info or store_info needs a null check before going deeper.
 */
package com.lc.cardspace.conn;

/**
 * Answer of my/get_payment_info: the paying member and the store for the payment code screen.
 */
public class GetPayInfoList {
    private int code;    //0 成功
    private String message;
    private MemberInfoBean member_info;
    private StoreInfoBean store_info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public static class MemberInfoBean {
        private String nickname;
        private String avatar;
        /**
         * Held as a string, like usable_money, so it must be parsed before any arithmetic.
         */
        private String pay_points;    //可用积分
        private String usable_money;    //可抵现金额

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPay_points() {
            return pay_points;
        }

        public String getUsable_money() {
            return usable_money;
        }
    }

    public static class StoreInfoBean {
        private String store_name;

        public String getStore_name() {
            return store_name;
        }
    }
}
