/*
 * Generic response with a code, message, result string, two activity ids and data holding an order
 * number.
 */
package com.lc.cardspace.entity;

public class Info {


    public int code;

    public DataBean data;

    public String message;

    public String result;

    public String group_activity_attach_id;

    public String cut_activity_id;

    public class DataBean {

        public String order_number;
    }
}
