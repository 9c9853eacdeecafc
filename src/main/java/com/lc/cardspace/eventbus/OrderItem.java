package com.lc.cardspace.eventbus;

public class OrderItem {
    /**
     * There is no constructor, so type starts null rather than "0".
     */
    public String type;//0=全部订单   1=代支付订单   2=已完成订单   3=取消订单


}
