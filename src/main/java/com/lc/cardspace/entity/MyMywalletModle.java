/*
 * Wallet totals under data (coupon, pay points, red packet and usable money, all strings), with a
 * code.
 */
package com.lc.cardspace.entity;

public class MyMywalletModle {


    public MywalletData data;

    public int code;

    public class MywalletData {

        public String coupon;

        public String pay_points;

        public String red_packet;

        public String usable_money;
    }
}
