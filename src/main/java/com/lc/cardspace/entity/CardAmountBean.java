/*
 * Holds a status code, a message and one string result.
 */
package com.lc.cardspace.entity;

public class CardAmountBean {

    public int code;
    public String message;
    public String result;

}
