package com.lc.cardspace.eventbus;

/**
 * type has no default, so a null value matches none of the listed codes.
 */
public class TicketOrderEvent {
    public String type;//0=全部订单   1=待消费    2=待评论    3=退单   9=过期  10=取消

}
