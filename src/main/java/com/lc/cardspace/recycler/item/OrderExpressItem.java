/*
 * Holds three strings, orderTime, orderNumber and message, and implements Serializable. All three
 * start null.
 */
package com.lc.cardspace.recycler.item;

import com.zcx.helper.adapter.Item;

import java.io.Serializable;

/**
 * 物流单号
 */
public class OrderExpressItem extends Item implements Serializable {
    public String orderTime;
    public String orderNumber;
    public String message;

}
