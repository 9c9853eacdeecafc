/*
 * Holds a single string field, interval_name, and nothing else.
 */
package com.lc.cardspace.entity;

public class BindPhoneBean {

    public String interval_name;
}
