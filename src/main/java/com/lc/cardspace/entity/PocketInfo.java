/*
 * A page of Item entries with unused, been_used and have_expired strings, plus code, message and
 * paging ints; the list starts empty.
 */
package com.lc.cardspace.entity;

import com.zcx.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class PocketInfo {

    public List<Item> list = new ArrayList<>();

    public String unused;

    public String been_used;

    public String have_expired;

    public int code;

    public String message;

    public int current_page;

    public int per_page;

    public int total;
}
