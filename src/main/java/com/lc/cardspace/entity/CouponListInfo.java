/*
 * Holds a status, a message, paging counters, three strings named for unused, used and expired
 * states, and a non-null CarItem list.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.CarItem;

import java.util.ArrayList;

public class CouponListInfo {
    public int code;
    public int current_page;
    public int per_page;
    public int total;
    public String message;
    public String unused;
    public String been_used;
    public String have_expired;

    public ArrayList<CarItem> list = new ArrayList<>();
}
