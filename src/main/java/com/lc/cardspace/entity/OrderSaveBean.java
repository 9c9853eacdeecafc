/*
 * Result of saving an order: a code, a message and a result string.
 */
package com.lc.cardspace.entity;

public class OrderSaveBean {



    public int code;

    public String message;

    public String result;
}
