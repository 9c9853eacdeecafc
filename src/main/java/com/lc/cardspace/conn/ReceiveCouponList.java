package com.lc.cardspace.conn;

/**
 * Answer of member_coupon/get. number is 1 when the coupon was claimed.
 */
public class ReceiveCouponList {
    private int code;    //0 成功
    private String message;
    private int number;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getNumber() {
        return number;
    }
}
