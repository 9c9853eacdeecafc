/*
 * Adds an order status string, under data, to what BaseModle carries.
 */
package com.lc.cardspace.entity;

import com.lc.kefu.connmodle.BaseModle;

public class OrderStatusModle extends BaseModle {


    public OrderStatus data;

    public class OrderStatus {

        public String status;
    }
}
